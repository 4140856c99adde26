package welsara;

interface ProtectedMarker extends Marker2, ScriptBase, Startable3 {
  boolean begin$ = begin$();
  
  static boolean begin$() {
    return true;
  }

  @Override
  boolean equals(Object paramObject);
  
  @Override
  int hashCode();
}
