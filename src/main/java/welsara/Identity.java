package welsara;

/**
 * The identity of this installation: the id that the settings keep for this server.
 */
final class Identity {
    static volatile String token = "";
}
