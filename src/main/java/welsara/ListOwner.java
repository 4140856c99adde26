package welsara;

final class ListOwner {
}
