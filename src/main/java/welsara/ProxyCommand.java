package welsara;

class ProxyCommand extends BaseCommand {
   protected static transient String filler = "";
}
