/*
 * Runs one cleanup pass for the owning service: it opens a database from the owner's source, drops
 * ended bans, and commits.
 */
package welsara;

final class ScopedRunnable implements Runnable {
	
	protected final transient PunishmentService owner;
	protected static transient String tag = "";
	
	ScopedRunnable(final PunishmentService owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		final String[] flowState = Database.stateTokens();
		final Database database = this.owner.source.open();
		try {
			this.owner.dropEndedBans(database, true);
			database.commit();
		} catch (Throwable e) {
			// The same test guards closing on both paths; after closing, the failure is rethrown
			// as it was caught.
			if (flowState == null || database != null) {
				database.close();
			}
			throw e;
		}
		if (flowState == null || database != null) {
			database.close();
		}
	}
	
	private static final CodecException unwrap(final CodecException ex) {
		return ex;
	}
}
