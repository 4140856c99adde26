package welsara;

interface ValueFunction extends ChannelSink
{
    public static final boolean begun = begin();
    
    Object getValue();
    
    static boolean begin() {
        return true;
    }
}
