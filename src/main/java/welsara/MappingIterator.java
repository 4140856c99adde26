package welsara;

import java.util.Iterator;

public final class MappingIterator implements Iterator, StartupGuard
{
  protected final transient gs source;
  private final transient Iterator delegate;
  private static final transient String removeErrorMessage;
  protected static String spare = "";
  protected static String spare0 = "";


  @Override
  public final boolean hasNext()
  {
    return delegate.hasNext();
  }
  
  @Override
  public final Object next()
  {
    return gs.getConverter(source).convert(delegate.next());
  }
  
  @Override
  public final void remove()
  {
    throw new UnsupportedOperationException(removeErrorMessage);
  }
  
  MappingIterator(gs source)
  {
    this.source = source;
    delegate = gs.getSource(source).iterator();
  }

static {
    // the message is kept masked in the class and unmasked here, one char at a time
    char[] messageChars = ""
        .toCharArray();
    int[] mask = {77, 32, 54, 13, 76, 2, 95};
    int pos = 0;
    while (pos < messageChars.length) {
      messageChars[pos] = (char) (messageChars[pos] ^ (114 ^ mask[pos % 7]));
      pos++;
    }
    removeErrorMessage = new String(messageChars);
  }
}
