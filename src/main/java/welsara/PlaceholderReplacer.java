package welsara;

/**
 * Fills the placeholders of a message: %player%, %uuid%, %ip% of a player; %id%, %type%, %reason%,
 * %server%, %executor%, %date%, %until% of an entry; %1% to %4% of given values.
 */
final class PlaceholderReplacer {
    private static int[] state = new int[1];

    public static final String replace(CharSequence template, CharSequence key, Object value) {
        return StringUtils.replace(template.toString(), key.toString(), String.valueOf(value));
    }

    /**
     * The template with its &-colour codes turned into colours.
     */
    public static final String replace(CharSequence template) {
        return Messages.colorize(template.toString());
    }

    public static final String replace(CharSequence template, PunishmentEntry entry) {
        if (entry == null) {
            return template.toString();
        }
        PunishmentService handle = ServiceRegistry.instance.get().getPluginByClass(PunishmentService.class);
        String text = template.toString();
        text = replace(text, "%id%", entry.id);
        text = replace(text, "%type%", entry.type);
        text = replace(text, "%uuid%", entry.uuid);
        text = replace(text, "%ip%", entry.ip);
        text = replace(text, "%reason%", entry.reason);
        text = replace(text, "%server%", entry.server);
        text = replace(text, "%executor%", entry.executorName);
        text = replace(text, "%date%", handle.format(entry.time));
        return replace(text, "%until%", entry.isPermanent() ? "" : handle.format(entry.until));
    }

    public static final String replace(CharSequence template, Endpoint player) {
        if (player == null) {
            return template.toString();
        }
        return replace(replace(replace(template, "%player%", player.getName()), "%uuid%", player.getUuid()), "%ip%", player.getIp());
    }

    public static final String replace(CharSequence template, CommandSource sender) {
        if (sender == null) {
            return template.toString();
        }
        return replace(replace(template, "%player%", sender.getName()), "%uuid%", sender.getUniqueId());
    }

    public static final String replace(CharSequence template, String first, String second, String third, String fourth) {
        return replace(replace(replace(replace(template, "%1%", first), "%2%", second), "%3%", third), "%4%", fourth);
    }

    public static final void setState(int[] values) {
        state = values;
    }

    public static final int[] getState() {
        return state;
    }
}
