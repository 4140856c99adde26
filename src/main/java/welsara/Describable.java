package welsara;

interface Describable {
}
