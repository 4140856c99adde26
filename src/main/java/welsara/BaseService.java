/*
 * Declares no members of its own and inherits everything from LazyValues.
 */
package welsara;

class BaseService extends LazyValues
{
}
