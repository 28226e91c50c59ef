// Stand-in for the JavaObject library (replacement written for this project): reflective calls and interface proxies.
package anywheresoftware.b4j.object;

import android.app.Activity;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.Locale;

public class JavaObject extends AbsObjectWrapper<Object> {
    // Wraps the Activity that ba currently shows (else the BA's context).
    public JavaObject InitializeContext(BA ba) {
        Activity a = ba.currentActivity();
        setObject(a != null ? a : ba.context);
        return this;
    }

    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(findClass(className));
        return this;
    }

    // Class.forName that also takes nested classes written with dots (a.b.Outer.Inner).
    private static Class<?> findClass(String name) throws ClassNotFoundException {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            int dot = name.lastIndexOf('.');
            if (dot < 0) {
                throw e;
            }
            return findClass(name.substring(0, dot) + "$" + name.substring(dot + 1));
        }
    }

    // Calls the public method with this name and fitting arguments (static on a wrapped class).
    public Object RunMethod(String name, Object[] args) throws Exception {
        Object target = getObject();
        boolean isClass = target instanceof Class;
        Class<?> cls = isClass ? (Class<?>) target : target.getClass();
        Object[] a = args == null ? new Object[0] : args;
        for (Method m : cls.getMethods()) {
            if (m.getName().equals(name) && fits(m.getParameterTypes(), a)
                    && (!isClass || Modifier.isStatic(m.getModifiers()))) {
                return m.invoke(isClass ? null : target, a);
            }
        }
        throw new NoSuchMethodException(cls.getName() + "." + name);
    }

    private static boolean fits(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            Class<?> t = types[i].isPrimitive() ? boxed(types[i]) : types[i];
            if (args[i] == null ? types[i].isPrimitive() : !t.isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> boxed(Class<?> p) {
        return MethodType.methodType(p).wrap().returnType();
    }

    // Returns a proxy of the interface whose calls raise <eventName>_event(methodName, args) on ba's main thread.
    public Object CreateEventFromUI(final BA ba, String interfaceName, String eventName, final Object defaultReturn)
            throws ClassNotFoundException {
        Class<?> itf = findClass(interfaceName);
        final String event = eventName.toLowerCase(Locale.ENGLISH) + "_event";
        return Proxy.newProxyInstance(itf.getClassLoader(), new Class<?>[]{itf}, (proxy, m, args) -> {
            if (m.getDeclaringClass() == Object.class) {
                switch (m.getName()) {
                    case "equals": return proxy == args[0];
                    case "hashCode": return System.identityHashCode(proxy);
                    default: return interfaceName;
                }
            }
            ba.raiseEventFromUI(proxy, event, new Object[]{m.getName(), args});
            return m.getReturnType() == void.class ? null : defaultReturn;
        });
    }
}
