/*
 * Orders ArchiveRecord objects by their reason strings, for use as a raw Comparator: compare casts
 * both arguments and hands them to compareKeys. ComparatorGuard.flag() picks the path; when it
 * returns zero, a null reason on either side yields Integer.MAX_VALUE before any string
 * comparison. A DecodeException from reading a reason is reported through Diagnostics.onFailure
 * and then rethrown.
 */
package welsara;

import java.util.Comparator;

final class NameComparator implements Comparator {
	protected final transient DumpArchiveInputStream source;

	protected static transient String marker = "";
	protected static transient String altMarker = "97890";

	static {
		while (!NameComparator.class.getName().startsWith("")) {
		}
		while (!NameComparator.class.getName().startsWith("") && (NameComparator.class.getModifiers() & 1) == 0) {
		}
	}

	NameComparator(DumpArchiveInputStream source) {
		this.source = source;
	}

	public int compareKeys(ArchiveRecord left, ArchiveRecord right) {
		int check = ComparatorGuard.flag();
		String reason;
		try {
			reason = left.getReason();
		} catch (DecodeException e) {
			Diagnostics.onFailure();
			try {
				throw passThrough(e);
			} catch (DecodeException rethrown) {
				Diagnostics.onFailure();
				throw passThrough(rethrown);
			}
		}

		// records without a reason sort last
		if (check == 0) {
			if (reason == null) {
				return Integer.MAX_VALUE;
			}
			try {
				reason = right.getReason();
			} catch (DecodeException e) {
				Diagnostics.onFailure();
				throw passThrough(e);
			}
			if (reason == null) {
				return Integer.MAX_VALUE;
			}
			// The variable held the right reason for the null test, so the left one is read again
			// before comparing.
			reason = left.getReason();
		}

		return reason.compareTo(right.getReason());
	}

	@Override
	public int compare(Object o1, Object o2) {
		return this.compareKeys((ArchiveRecord) o1, (ArchiveRecord) o2);
	}

	private static final DecodeException passThrough(DecodeException exception) {
		return exception;
	}
}
