package welsara;

interface StartableTask extends ChannelSink
{
    public static final boolean begun = begin();
    
    Object getValue();
    
    static boolean begin() {
        return true;
    }
}
