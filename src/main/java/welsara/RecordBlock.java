/*
 * Decodes a fixed-layout byte block into a list of time ranges plus a completion flag. Twenty-one
 * 24-byte slots are read, and only ranges with a positive start or end are kept.
 */
package welsara;

import java.util.ArrayList;
import java.util.List;

final class RecordBlock implements StartupMarker {
	
	private transient boolean complete;
	private transient List records;
	protected static transient String tag = "";
	protected static transient String tag2 = "63827";
	
	public RecordBlock(final byte... data) {
		final int[] flowState = ServiceRegistry.getFlowState();
		int offset = 0;
		this.records = new ArrayList();
		// Slot i starts at i * 24, so slot 20 starts at 480 and the slots fill bytes 0 to 503,
		// which is why the flag is read at 504.
		for (int i = 0; i < 21; ++i) {
			final TimeRange range = BlockDecoder.readRange(data, offset + i * 24);
			if (flowState == null) {
				return;
			}
			try {
				if (range.getEnd() > 0L || range.getStart() > 0L) {
					this.records.add(range);
				}
			} catch (CodecException ex) {
				// The hook runs before the same exception is rethrown unchanged.
				ExceptionHook.sanitize();
				throw unwrap(ex);
			}
		}
		offset += 504;
		this.complete = BlockDecoder.readFlag(data, offset);
	}
	
	public final boolean isComplete() {
		return this.complete;
	}
	
	public final List getRecords() {
		return this.records;
	}
	
	private static final CodecException unwrap(final CodecException ex) {
		return ex;
	}
}
