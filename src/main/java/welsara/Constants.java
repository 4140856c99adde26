package welsara;

import java.util.Collections;
import java.util.List;

final class Constants {
    static final List EMPTY = Collections.emptyList();
}
