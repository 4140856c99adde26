package welsara;

interface ChannelSink {
}
