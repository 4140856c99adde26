package welsara;

interface Base {
}
