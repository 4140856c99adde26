package welsara;

@interface ApiVersion {
    String value();
}
