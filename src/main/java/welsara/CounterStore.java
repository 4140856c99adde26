/*
 * Defines a stored record with created, updated, expiry and last-seen times, a duration, a level,
 * a count, a reason and an owner; owner and the four times are set and read through paired
 * accessors, while owner only has a setter.
 */
package welsara;

interface CounterStore {
    boolean begun = computeBegun();

    static boolean computeBegun() {
        return true;
    }

    long getCreatedAt();

    void setDuration(long duration);

    long getUpdatedAt();

    void setExpiresAt(long expiresAt);

    long getExpiresAt();

    void setUpdatedAt(long updatedAt);

    long getDuration();

    void setCreatedAt(long createdAt);

    long getLastSeen();

    void setLastSeen(long lastSeen);

    int getLevel();

    void setLevel(int level);

    int getCount();

    void setCount(int count);

    void setReason(String reason);

    void setOwner(String owner);

    String getReason();
}
