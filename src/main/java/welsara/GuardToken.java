package welsara;

final class GuardToken {
}
