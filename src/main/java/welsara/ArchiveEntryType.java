package welsara;

/**
 * The kind of an archive entry, read from the upper four bits of its mode (the POSIX file types).
 */
enum ArchiveEntryType {
    FIFO(1),
    CHARACTER_DEVICE(2),
    DIRECTORY(4),
    BLOCK_DEVICE(6),
    FILE(8),
    LINK(10),
    SOCKET(12),
    WHITEOUT(14),
    DEFAULT(15);

    private final int id;

    ArchiveEntryType(int id) {
        this.id = id;
    }

    /**
     * Returns the kind with the given id; an id of no kind gives DEFAULT.
     */
    static ArchiveEntryType fromId(int id) {
        for (ArchiveEntryType type : values()) {
            if (type.id == id) {
                return type;
            }
        }
        return DEFAULT;
    }
}
