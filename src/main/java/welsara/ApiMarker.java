package welsara;

@interface ApiMarker {
}
