package welsara;

class BaseCommand extends CommandApi {
   protected static transient String filler = "39726";
}
