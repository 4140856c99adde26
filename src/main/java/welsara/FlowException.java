package welsara;

final class FlowException extends RuntimeException {
}
