package welsara;

class BaseService extends CommandUtils
{
}
