package welsara;

@interface SinceVersion {
    String version();
}
