package welsara;

/**
 * The kind of a punishment entry: what a command gives and what an entry is. Each kind keeps its entries
 * in a table of its own.
 */
enum PunishmentType {
    BAN("bans"),
    MUTE("mutes"),
    WARNING("warnings"),
    KICK("kicks");

    private final String tableName;

    PunishmentType(String tableName) {
        this.tableName = tableName;
    }

    public final String getTableName() {
        return this.tableName;
    }
}
