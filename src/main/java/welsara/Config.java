package welsara;

final class Config {
    private Config() {
    }
}
