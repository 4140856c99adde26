package welsara;

/**
 * The source of the online players that the host hands out.
 */
interface PlayerSource {
    int getPlayerCount();

    CommandSource[] getOnlinePlayers();

    static String[] flags() {
        return null;
    }
}
