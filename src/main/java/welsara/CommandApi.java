package welsara;

class CommandApi {
}
