package welsara;

/**
 * The kind of entries that a query takes: the punishment tables it searches and how an entry is matched
 * to a player. An entry matches by its UUID, or by its address when it is an IP entry; PERMISSIVE matches
 * any entry of the address, STRICT the UUID alone.
 */
enum EntryFilter {
    BAN(EntryFilter.PLAYER, PunishmentType.BAN),
    MUTE(EntryFilter.PLAYER, PunishmentType.MUTE),
    WARNING(EntryFilter.PLAYER, PunishmentType.WARNING),
    KICK(EntryFilter.PLAYER, PunishmentType.KICK),
    /** The punishments that stay in force: bans, mutes and warnings. */
    DEFAULT(EntryFilter.PLAYER, PunishmentType.BAN, PunishmentType.MUTE, PunishmentType.WARNING),
    ALL(EntryFilter.PLAYER, PunishmentType.BAN, PunishmentType.MUTE, PunishmentType.WARNING, PunishmentType.KICK),
    /** Bans and mutes. */
    LOOKUP(EntryFilter.PLAYER, PunishmentType.BAN, PunishmentType.MUTE),
    PERMISSIVE(EntryFilter.ADDRESS, PunishmentType.BAN),
    STRICT(EntryFilter.UUID, PunishmentType.BAN);

    /** Matches the UUID, or the address of an IP entry. */
    static final int PLAYER = 0;
    /** Matches the UUID or the address. */
    static final int ADDRESS = 1;
    /** Matches the UUID alone. */
    static final int UUID = 2;

    private final int match;
    private final PunishmentType[] types;

    EntryFilter(int match, PunishmentType... types) {
        this.match = match;
        this.types = types;
    }

    /**
     * The punishment kinds searched, in this order.
     */
    public final PunishmentType[] getTypes() {
        return this.types.clone();
    }

    /**
     * How an entry is matched to a player: PLAYER, ADDRESS or UUID.
     */
    public final int getMatch() {
        return this.match;
    }

    public static final String[] get() {
        return null;
    }

    public static final int getMode() {
        return 0;
    }
}
