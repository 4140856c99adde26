package welsara;

/**
 * The kind of a record, given by the number in its first word.
 */
enum Block {
    FOOTER(3),
    HEADER(6);

    private final int code;

    Block(int code) {
        this.code = code;
    }

    /**
     * Returns the kind with the given number, or null for a number of another kind.
     */
    static Block of(int code) {
        for (Block block : values()) {
            if (block.code == code) {
                return block;
            }
        }
        return null;
    }
}
