package welsara;

@interface Since {
    String version() default "";

    String value() default "";
}
