/*
 * Declares an empty package-private subclass of HolderBase, adding no members.
 */
package welsara;

class InitHolder extends HolderBase
{
}
