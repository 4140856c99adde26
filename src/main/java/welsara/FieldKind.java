package welsara;

/**
 * What to read of the entries of a table: their UUIDs.
 */
enum FieldKind {
    UUIDS;

    /**
     * The flags that select the entries of the kind of that table.
     */
    public final EntryFilter forType(Kind kind) {
        return EntryFilter.valueOf(kind.getType().name());
    }
}
