package welsara;

interface MessageSourceChannel {
}
