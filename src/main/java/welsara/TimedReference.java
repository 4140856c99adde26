/*
 * Pairs a Reference with a long timestamp. Static accessors read or replace either field, and each
 * setter returns the value it stored. No checks are made, so a null reference is accepted.
 */
package welsara;

import java.lang.ref.Reference;

final class TimedReference
{
    private transient Reference reference;
    private transient long timestamp;
    
    public TimedReference(final Reference reference, final long timestamp) {
        this.reference = reference;
        this.timestamp = timestamp;
    }
    
    static final long getTimestamp(final TimedReference timedReference) {
        return timedReference.timestamp;
    }
    
    static final Reference getReference(final TimedReference timedReference) {
        return timedReference.reference;
    }
    
    static final Reference setReference(final TimedReference timedReference, final Reference reference) {
        return timedReference.reference = reference;
    }
    
    static final long setTimestamp(final TimedReference timedReference, final long timestamp) {
        return timedReference.timestamp = timestamp;
    }
}
