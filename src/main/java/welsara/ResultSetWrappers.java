package welsara;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Wraps the driver's result sets so that they name the pooled statement that made them.
 */
final class ResultSetWrappers {
    private ResultSetWrappers() {
    }

    static final ResultSet wrap(ConnectionHandle connection, Statement statement, ResultSet results) {
        if (results == null) {
            return null;
        }
        InvocationHandler handler = (proxy, method, args) -> invoke(connection, statement, results, method, args);
        return (ResultSet) Proxy.newProxyInstance(ResultSetWrappers.class.getClassLoader(), new Class<?>[]{ResultSet.class}, handler);
    }

    private static Object invoke(ConnectionHandle connection, Statement statement, ResultSet results, Method method, Object[] args) throws Throwable {
        if (method.getName().equals("getStatement") && method.getParameterCount() == 0) {
            return statement;
        }
        try {
            return method.invoke(results, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof SQLException) {
                connection.checkException((SQLException) cause);
            }
            throw cause;
        }
    }
}
