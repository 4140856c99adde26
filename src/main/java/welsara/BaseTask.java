package welsara;

class BaseTask {
}
