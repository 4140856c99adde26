package welsara;

/**
 * A message to send: the host that sends it and its receiver.
 */
final class ServiceHolder2 {
    PluginHost plugin;
    CommandSource target;
}
