package welsara;

interface Adapter extends Marker2 {
}
