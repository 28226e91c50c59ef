// Stand-in for the Reflection library (replacement written for this project): reflective calls on Target or a class.
package anywheresoftware.b4a.agraham.reflection;

public class Reflection {
    public Object Target;

    public Object RunMethod(String name) throws Exception {
        return Target.getClass().getMethod(name).invoke(Target);
    }

    // argTypes are class names such as "java.lang.String"; null args/argTypes mean no arguments.
    public Object RunStaticMethod(String className, String name, Object[] args, String[] argTypes) throws Exception {
        Class<?>[] types = new Class<?>[argTypes == null ? 0 : argTypes.length];
        for (int i = 0; i < types.length; i++) {
            types[i] = Class.forName(argTypes[i]);
        }
        return Class.forName(className).getMethod(name, types).invoke(null, args == null ? new Object[0] : args);
    }
}
