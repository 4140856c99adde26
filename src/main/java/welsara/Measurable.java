package welsara;

interface Measurable {
}
