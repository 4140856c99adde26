package welsara;

final class Joiner {
    private static final NotifierGuard[] guards = new NotifierGuard[0];

    public static final NotifierGuard[] currentGuards() {
        return guards;
    }

    /**
     * The text with each key of the pairs (key, value, key, value...) replaced by its value.
     */
    public static final String replaceAll(CharSequence text, CharSequence[] pairs) {
        String result = text.toString();
        for (int index = 0; index + 1 < pairs.length; index += 2) {
            result = StringUtils.replace(result, pairs[index].toString(), pairs[index + 1].toString());
        }
        return result;
    }

    /**
     * The server whose entries a list shows: the one the player who asks is on, else the default.
     */
    public static final String resolveServer(CommandSource sender, String[] args, String defaultServer) {
        String server = sender.getServerName();
        return server != null ? server : defaultServer;
    }
}
