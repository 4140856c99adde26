/*
 * Describes a party that issues commands or gets messages, player or console, with its name,
 * address, server, unique id and permission checks, plus ways to message it, kick it or send raw
 * text and bytes on a named channel.
 */
package welsara;

import java.util.UUID;

interface CommandSource {
    CommandSource[] NONE = computeNone();
    UUID ZERO_ID = new UUID(0, 0);
    boolean begun = computeBegun();

    static CommandSource[] computeNone() {
        while (!CommandSource.class.getName().endsWith("")) {
        }
        // A shared empty array lets callers use NONE instead of allocating an empty array each
        // time.
        return new CommandSource[0];
    }

    static boolean computeBegun() {
        return true;
    }

    void setName(String name);

    String getName();

    Object getHandle();

    String getIp();

    String getSenderName();

    String getServerName();

    UUID getUniqueId();

    String getUuidString();

    boolean hasPermission(String permission);

    boolean isOnline();

    boolean isConsole();

    boolean isPlayer();

    void sendMessage(String message);

    void kick(String reason);

    void sendRaw(String text);

    void sendBytes(String channel, byte ... data);
}
