package welsara;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class CheckContext
{
    protected final transient CommandRunner runner;
    private transient String server;
    private transient String reason;
    private transient int revision;
    private transient Endpoint record;
    private transient int matchCount;
    private transient boolean changed;
    private transient boolean forced;
    private transient boolean done;
    private transient boolean silent;
    private final transient CommandSource holder;
    private final transient String label;
    private final transient boolean enabled;
    private static final transient String decodedValue;
    
    public final Endpoint getRecord() {
        return this.record;
    }
    
    public final void setRecord(final Endpoint record) {
        this.record = record;
    }
    
    public final int getRevision() {
        return this.revision;
    }
    
    public final void setRevision(final int revision) {
        this.revision = revision;
    }
    
    public final String getReason() {
        return this.reason;
    }
    
    public final void setReason(final String reason) {
        this.reason = reason;
    }
    
    public final boolean isSilent() {
        return this.silent;
    }
    
    public final void setSilent(final boolean silent) {
        this.silent = silent;
    }
    
    public final String getServer() {
        return this.server;
    }
    
    public final void setServer(final String server) {
        this.server = server;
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
    
    public final CheckContext verify() {
        final PluginHost host = this.runner.getPlugin();
        final DataSource dataSource = host.getPluginByClass(DataSource.class);
        final Settings settings = host.getPluginByClass(Settings.class);
        try {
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
        final Set<String> validEntries = settings.getConfig().getKnownServers();
        final String label = this.label;
        final Locale locale = Locale.ENGLISH;
        String s;
        if (label != null) {
            s = label.toLowerCase(locale);
        }
        else {
            try {
                throw new CodecException(CheckContext.decodedValue);
            }
            catch (final Exception error2) {
                ErrorReporter.report();
                throw rethrow(wrapError(error2));
            }
        }
        final Collection<String> col = validEntries;
        try {
            // a listed label ends the check; callers without the enabled flag are told why
            if (!col.isEmpty() && validEntries.contains(s)) {
                if (!this.enabled && this.holder != null) {
                    CommandBase.sendMessage(this.holder, Messages.NO_ACCESS);
                }
                this.done = true;
                return this;
            }
        }
        catch (final Exception error3) {
            ErrorReporter.report();
            throw rethrow(wrapError(error3));
        }
        final SyncState name = SyncState.forName(this.label);
        DataSource.submit(dataSource, false, new AccountsLookup(this, this.label, settings, validEntries, name, host), 1, null);
        return this;
    }
    
    public final void buildQuery(final Database database, final Settings settings, final Set<String> visited, final Map<String, String> userNames, final List<Endpoint> endpoints, final StringBuilder builder, final CommandSource... holders) {
        final boolean strict = settings.getConfig().isStrictMode();
        final String separator = Messages.SEPARATOR.toString();
        final Set<String> validEntries = settings.getConfig().getKnownServers();
        final Iterator<Endpoint> iterator = endpoints.iterator();
        while (iterator.hasNext()) {
            final Endpoint endpoint = iterator.next();
            final String playerName = endpoint.getName();
            final String uuid = endpoint.getUuid();
            final String kind = endpoint.getIp();
            try {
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
                // entries matching the configured list by name, uuid or kind are left out
                if (!validEntries.isEmpty()) {
                    final String lowerName = playerName.toLowerCase(Locale.ENGLISH);
                    if (validEntries.contains(lowerName) || validEntries.contains(uuid) || CollectionHelpers.contains(validEntries, kind)) {
                        continue;
                    }
                }
                boolean matched = false;
                boolean listed = false;
                for (final CommandSource holder : holders) {
                    final boolean matchFound = StringHelpers.equalsIgnoreCase(uuid, holder.getWorld(), true);
                    if (matchFound) {
                        final String address = holder.getAddress();
                        if (ObjectUtils.areEqual(playerName, address)) {
                            if (visited.contains(address)) {
                                listed = true;
                            }
                            else {
                                final boolean strictMatch = strict && database.findEntry(uuid, kind, EntryFilter.STRICT) != null;
                                builder.append(Messages.OPEN_MARK);
                                if (strictMatch) {
                                    builder.append(Messages.SUFFIX);
                                }
                                builder.append(address);
                                visited.add(address);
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
                if (visited.contains(playerName)) {
                    listed = true;
                }
                if (!listed) {
                    ++this.matchCount;
                    if (!matched) {
                        final boolean permissive = database.findEntry(uuid, kind, EntryFilter.PERMISSIVE) != null;
                        final boolean strictMatch = strict && database.findEntry(uuid, kind, EntryFilter.STRICT) != null;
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
                builder.append(separator);
            }
            catch (final ToggleRuntimeException ex) {
                ErrorReporter.report();
                throw rethrow(wrapError(ex));
            }
        }
    }
    
    public CheckContext(final CommandRunner runner, final CommandSource holder, final String label, final boolean enabled) {
        this.runner = runner;
        this.holder = holder;
        this.label = label;
        this.enabled = enabled;
        this.server = "";
        try {
            if (this.holder == null && !this.enabled) {
                throw new IllegalArgumentException();
            }
        }
        catch (final ToggleRuntimeException ex) {
            ErrorReporter.report();
            throw rethrow(wrapError(ex));
        }
    }
    
    public static final boolean isEnabled(final CheckContext context) {
        return context.enabled;
    }
    
    public static final CommandSource getHolder(final CheckContext context) {
        return context.holder;
    }
    
    public static final void setDone(final CheckContext context, final boolean done) {
        context.done = done;
    }
    
    private static final Exception wrapError(final Exception ex) {
        return ex;
    }
    
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T) t;
    }
    
    static {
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
