package welsara;

/**
 * A transfer of entries: the server they are on, the server they go to, and whether they are moved or copied.
 */
final class EntryTransfer {
    private final String source;
    private final String target;
    private final String mode;

    EntryTransfer(String source, String target, String mode) {
        this.source = source;
        this.target = target;
        this.mode = mode;
    }

    public final String getSource() {
        return this.source;
    }

    public final String getTarget() {
        return this.target;
    }

    public final String getMode() {
        return this.mode;
    }
}
