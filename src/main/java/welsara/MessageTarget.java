package welsara;

/**
 * A message to send: the host that sends it and its receiver.
 */
final class MessageTarget {
    PluginHost plugin;
    CommandSource target;
}
