// Stand-in for the boundary library's BoundaryInterfaceReflectionUtil (org.chromium.support_lib_boundary.util): objects crossing the WebView boundary.
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class BoundaryInterfaceReflectionUtil {
    /** Casts a boundary InvocationHandler to the interface cls; null stays null. */
    public static Object castToSuppLibClass(Class<?> cls, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return Proxy.newProxyInstance(cls.getClassLoader(), new Class<?>[]{cls}, handler);
    }

    /** Wraps an object as an InvocationHandler that calls its method of the same name and parameters. */
    public static InvocationHandler createInvocationHandlerFor(Object delegate) {
        if (delegate == null) {
            return null;
        }
        return (proxy, method, args) -> {
            Method target = delegate.getClass().getMethod(method.getName(), method.getParameterTypes());
            target.setAccessible(true);
            try {
                return target.invoke(delegate, args);
            } catch (java.lang.reflect.InvocationTargetException e) {
                throw e.getCause();
            }
        };
    }
}
