package welsara;

import java.util.List;

interface ListSource {
    List createList();
}
