package welsara;

/**
 * The kind of a cross-server message.
 */
enum MessageKind {
    /** A plain text to relay. */
    PLAIN,
    /** A text to relay, preceded by its type and a separator. */
    PREFIXED,
    /** A status request; its text is the request id. */
    REQUEST,
    /** A reply to a request; its text is the request id. */
    NAMED,
    /** A search for a player who is not on this server. */
    LOOKUP
}
