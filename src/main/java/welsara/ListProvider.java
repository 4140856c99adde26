package welsara;

import java.util.ArrayList;
import java.util.List;

final class ListProvider implements ListSource {
   protected final transient ListOwner delegate;
   protected static transient String spare = "";
   protected static transient String spareTwo = "";

   @Override
   public final List createList() {
      return new ArrayList(16);
   }

   ListProvider(ListOwner delegate) {
      this.delegate = delegate;
   }
}
