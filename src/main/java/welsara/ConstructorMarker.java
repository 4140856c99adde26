package welsara;

final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
