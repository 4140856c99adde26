package welsara;

/**
 * The case numbers of PagedListSender's switch over the kind of an entry: 1 for a ban, 2 for a mute.
 */
final class EntryTypeMappings {
    static final int[] $SwitchMap$welsara$PunishmentType;

    static {
        $SwitchMap$welsara$PunishmentType = new int[PunishmentType.values().length];
        $SwitchMap$welsara$PunishmentType[PunishmentType.BAN.ordinal()] = 1;
        $SwitchMap$welsara$PunishmentType[PunishmentType.MUTE.ordinal()] = 2;
    }

    private EntryTypeMappings() {
    }
}
