package welsara;

final class NotifierGuard {
}
