package welsara;

final class DecodeException extends RuntimeException {
    DecodeException(String message) {
        super(message);
    }
}
