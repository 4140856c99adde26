package welsara;

import net.md_5.bungee.api.ChatColor;

/**
 * The colours of the plugin's status and admin output.
 */
final class MessageConstants {
    static final ChatColor HEADER = ChatColor.GOLD;
    static final ChatColor TAG = ChatColor.DARK_GRAY;
    static final ChatColor NAME = ChatColor.AQUA;
    static final ChatColor LABEL = ChatColor.GRAY;
    static final ChatColor VALUE = ChatColor.WHITE;
    static final ChatColor SUFFIX = ChatColor.RESET;
    static final ChatColor ALERT = ChatColor.RED;
    static final ChatColor HIGHLIGHT = ChatColor.YELLOW;
    static final ChatColor EMPHASIS = ChatColor.ITALIC;
    static final ChatColor ACCENT = ChatColor.GREEN;
}
