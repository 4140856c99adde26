package welsara;

import java.util.UUID;

final class ij {
    private static final transient UUID nilUuid;

    static {
        while (ij.class.getName().charAt(3) != 'e' && (ij.class.getModifiers() & 4096) != 0 && (ij.class.getModifiers() & 1) == 0) {
        }
        nilUuid = new UUID(0L, 0L);
        nilRecord = new PlayerRecord(null, nilUuid);
        while (!ij.class.getName().equals("welsara.ij")) {
        }
    }

    private static final transient PlayerRecord nilRecord;
    protected static transient String stamp = "22732";
    public static final UUID getNilUuid() {
        return nilUuid;
    }
    public static final PlayerRecord getNilRecord() {
        return nilRecord;
    }
}
