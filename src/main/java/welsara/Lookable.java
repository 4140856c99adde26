package welsara;

interface Lookable {
}
