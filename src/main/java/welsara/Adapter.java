package welsara;

interface Adapter {
}
