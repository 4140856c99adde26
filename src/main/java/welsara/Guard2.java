package welsara;

final class Guard2 {
}
