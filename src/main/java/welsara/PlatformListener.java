package welsara;

/**
 * A part that the host registers with the platform; the BansListener ones are proxy listeners.
 */
interface PlatformListener {
}
