/*
 * Holds the state of one account check that a command source starts for a target name. verify
 * stops early on errors or configured ignored names; otherwise it hands this context to an
 * AccountsLookup submitted through DataSource. appendAccounts is the formatting step. It walks
 * endpoint records into a StringBuilder with markers and separators, and updates the match count
 * and the changed and forced flags that callers read afterwards. Exceptions in these steps go to
 * ErrorReporter and are rethrown unchecked through rethrow.
 */
package welsara;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Final fields are fixed in the constructor and decide who hears about refusals; the mutable
 * fields are written by verify, appendAccounts, the setters and setDone.
 */
final class CheckContext
{
    protected final transient CommandRunner runner;
    private transient String accounts;
    private transient String address;
    private transient int addressCount;
    private transient Endpoint player;
    /**
     * Counts endpoints that passed every filter in appendAccounts and were not already in the
     * visited set.
     */
    private transient int matchCount;
    /**
     * Set when any offline entry has a PERMISSIVE database entry; nothing here clears it.
     */
    private transient boolean changed;
    /**
     * Set when strict mode is on and any offline entry has a STRICT database entry; nothing here
     * clears it.
     */
    private transient boolean forced;
    /**
     * True when verify ended the check itself, so no lookup was submitted.
     */
    private transient boolean done;
    private transient boolean silent;
    private final transient CommandSource sender;
    private final transient String target;
    private final transient boolean enabled;
    /**
     * Filled once by the static initializer and used as the message of the CodecException raised
     * for a null target.
     */
    private static final transient String decodedValue;
    
    public final Endpoint getPlayer() {
        return this.player;
    }
    
    public final void setPlayer(final Endpoint player) {
        this.player = player;
    }
    
    public final int getAddressCount() {
        return this.addressCount;
    }
    
    public final void setAddressCount(final int addressCount) {
        this.addressCount = addressCount;
    }
    
    public final String getAddress() {
        return this.address;
    }
    
    public final void setAddress(final String address) {
        this.address = address;
    }
    
    public final boolean isSilent() {
        return this.silent;
    }
    
    public final void setSilent(final boolean silent) {
        this.silent = silent;
    }
    
    public final String getAccounts() {
        return this.accounts;
    }
    
    public final void setAccounts(final String accounts) {
        this.accounts = accounts;
    }
    
    public final int getMatchCount() {
        return this.matchCount;
    }
    
    public final boolean isChanged() {
        return this.changed;
    }
    
    public final boolean isForced() {
        return this.forced;
    }
    
    public final boolean isDone() {
        return this.done;
    }
    
    /**
     * Returns this context in every non-throwing path, so callers inspect isDone to tell an early
     * stop from a submitted lookup.
     */
    public final CheckContext verify() {
        final PluginHost host = this.runner.getPlugin();
        final DataSource dataSource = host.getPluginByClass(DataSource.class);
        final Settings settings = host.getPluginByClass(Settings.class);
        try {
            // A reflective static read on WelsaRaCommand; a null result or any reflection failure
            // is reported through Settings.handleError and ends the check with done set.
            if (WelsaRaCommand.class.getDeclaredField("").get(null) == null) {
                throw new ToggleRuntimeException();
            }
        }
        catch (final Exception error) {
            ErrorReporter.report();
            Settings.handleError(settings, error, 0, 2, null);
            this.done = true;
            return this;
        }
        final Set<String> ignored = settings.getConfig().getIgnoredAccounts();
        final String target = this.target;
        // A fixed locale keeps the lowercasing independent of the JVM default, so ignored-name
        // matching behaves the same on every server.
        final Locale locale = Locale.ENGLISH;
        String lowerTarget;
        if (target != null) {
            lowerTarget = target.toLowerCase(locale);
        }
        else {
            // A null target is not a soft stop: the CodecException is rethrown unchecked out of
            // verify.
            try {
                throw new CodecException(CheckContext.decodedValue);
            }
            catch (final Exception error2) {
                ErrorReporter.report();
                throw rethrow(wrapError(error2));
            }
        }
        final Collection<String> col = ignored;
        try {
            // a listed target ends the check; callers without the enabled flag are told why
            if (!col.isEmpty() && ignored.contains(lowerTarget)) {
                if (!this.enabled && this.sender != null) {
                    CommandBase.sendMessage(this.sender, Messages.NO_ACCESS);
                }
                this.done = true;
                return this;
            }
        }
        catch (final Exception error3) {
            ErrorReporter.report();
            throw rethrow(wrapError(error3));
        }
        // SyncState and the lookup get the target in its original case; only the ignore check uses
        // the lowercased form.
        final SyncState syncState = SyncState.forName(this.target);
        // Returns before the lookup finishes; its results reach this context through the
        // AccountsLookup that holds it.
        DataSource.submit(dataSource, false, new AccountsLookup(this, this.target, settings, ignored, syncState, host), 1, null);
        return this;
    }
    
    /**
     * visited and userNames are shared across calls, so a name written once is not written again,
     * and a uuid keeps the first name seen for it.
     */
    public final void appendAccounts(final Database database, final Settings settings, final Set<String> visited, final Map<String, String> userNames, final List<Endpoint> endpoints, final StringBuilder builder, final CommandSource... onlinePlayers) {
        final boolean strict = settings.getConfig().isStrictMode();
        final String separator = Messages.SEPARATOR.toString();
        final Set<String> ignored = settings.getConfig().getIgnoredAccounts();
        final Iterator<Endpoint> iterator = endpoints.iterator();
        while (iterator.hasNext()) {
            final Endpoint endpoint = iterator.next();
            final String playerName = endpoint.getName();
            final String uuid = endpoint.getUuid();
            final String ip = endpoint.getIp();
            try {
                // Entries skipped by continue also skip the separator at the end of the loop body.
                if (uuid == null || playerName == null) {
                    continue;
                }
                final String value = userNames.get(uuid);
                if (value == null) {
                    userNames.put(uuid, playerName);
                }
                else if (!ObjectUtils.areEqual(playerName, value)) {
                    continue;
                }
                // entries matching the configured list by name, uuid or ip are left out
                if (!ignored.isEmpty()) {
                    final String lowerName = playerName.toLowerCase(Locale.ENGLISH);
                    if (ignored.contains(lowerName) || ignored.contains(uuid) || CollectionHelpers.contains(ignored, ip)) {
                        continue;
                    }
                }
                boolean matched = false;
                boolean listed = false;
                // The first online source whose uuid matches wins, because of the break.
                for (final CommandSource online : onlinePlayers) {
                    final boolean matchFound = StringHelpers.areEqual(uuid, online.getUuidString(), true);
                    if (matchFound) {
                        final String onlineName = online.getSenderName();
                        if (ObjectUtils.areEqual(playerName, onlineName)) {
                            if (visited.contains(onlineName)) {
                                listed = true;
                            }
                            else {
                                // An online entry gets SUFFIX only if strict mode is on and a
                                // STRICT database entry exists.
                                final boolean strictMatch = strict && database.findEntry(uuid, ip, EntryFilter.STRICT) != null;
                                builder.append(Messages.OPEN_MARK);
                                if (strictMatch) {
                                    builder.append(Messages.SUFFIX);
                                }
                                builder.append(onlineName);
                                visited.add(onlineName);
                            }
                        }
                        else if (visited.contains(playerName)) {
                            listed = true;
                        }
                        else {
                            builder.append(Messages.PLAIN_MARK).append(playerName);
                            visited.add(playerName);
                        }
                        matched = true;
                        break;
                    }
                }
                // Every online match above adds playerName to visited, so this also sets listed
                // for those entries; only offline entries not yet visited reach the count.
                if (visited.contains(playerName)) {
                    listed = true;
                }
                if (!listed) {
                    ++this.matchCount;
                    if (!matched) {
                        // Marker precedence is PERMISSIVE_MARK, then SUFFIX, then PLAIN_MARK. With
                        // both lookups true, changed and forced are both set and PERMISSIVE_MARK
                        // is written.
                        final boolean permissive = database.findEntry(uuid, ip, EntryFilter.PERMISSIVE) != null;
                        final boolean strictMatch = strict && database.findEntry(uuid, ip, EntryFilter.STRICT) != null;
                        if (permissive) {
                            this.changed = true;
                        }
                        if (strictMatch) {
                            this.forced = true;
                        }
                        final Messages marker;
                        if (permissive) {
                            marker = Messages.PERMISSIVE_MARK;
                        }
                        else if (strictMatch) {
                            marker = Messages.SUFFIX;
                        }
                        else {
                            marker = Messages.PLAIN_MARK;
                        }
                        builder.append(marker).append(playerName);
                        visited.add(playerName);
                    }
                }
                // Appended for every entry that survives the filters, even when nothing was
                // written for it because it was already listed.
                builder.append(separator);
            }
            catch (final ToggleRuntimeException ex) {
                ErrorReporter.report();
                throw rethrow(wrapError(ex));
            }
        }
    }
    
    public CheckContext(final CommandRunner runner, final CommandSource sender, final String target, final boolean enabled) {
        this.runner = runner;
        this.sender = sender;
        this.target = target;
        this.enabled = enabled;
        // Starts empty rather than null, so callers can read accounts before a lookup fills it.
        this.accounts = "";
        try {
            // A context with no sender must be enabled. The IllegalArgumentException is not a
            // ToggleRuntimeException, so it leaves the constructor unreported.
            if (this.sender == null && !this.enabled) {
                throw new IllegalArgumentException();
            }
        }
        catch (final ToggleRuntimeException ex) {
            ErrorReporter.report();
            throw rethrow(wrapError(ex));
        }
    }
    
    /**
     * Static accessors give helpers such as AccountsLookup access to private state without adding
     * instance methods.
     */
    public static final boolean isEnabled(final CheckContext context) {
        return context.enabled;
    }
    
    public static final CommandSource getSender(final CheckContext context) {
        return context.sender;
    }
    
    public static final void setDone(final CheckContext context, final boolean done) {
        context.done = done;
    }
    
    /**
     * Returns its argument unchanged, so rethrow receives the original exception object.
     */
    private static final Exception wrapError(final Exception ex) {
        return ex;
    }
    
    /**
     * The unchecked cast lets checked exceptions leave methods that declare none; the declared
     * RuntimeException return lets callers write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T) t;
    }
    
    static {
        // Runs once at class load, before any verify call can use decodedValue.
        final char[] source = "".toCharArray();
        final int length = source.length;
        int index = 0;
        // each char is XORed with 40 and a key chosen by its position
        while (index < length) {
            final int key;
            switch (index % 7) {
                case 0:
                    key = 19;
                    break;
                case 1:
                    key = 6;
                    break;
                case 2:
                    key = 51;
                    break;
                case 3:
                    key = 14;
                    break;
                case 4:
                    key = 8;
                    break;
                case 5:
                    key = 50;
                    break;
                default:
                    key = 77;
                    break;
            }
            source[index] = (char)(source[index] ^ (40 ^ key));
            index++;
        }
        decodedValue = new String(source);
    }
}
