/*
 * A channel sink that can also combine two values into one result.
 */
package welsara;

interface Merger extends ChannelSink {
   Object merge(Object first, Object second);
}
