// Stand-in for the B4A runtime's AbsObjectWrapper (replacement written for this project): the base of every
// wrapper; it holds the wrapped object itself, never a copy.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
    private T object;

    public T getObject() {
        if (object == null) {
            throw new RuntimeException("Object should first be initialized");
        }
        return object;
    }

    public void setObject(T o) {
        object = o;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <W extends AbsObjectWrapper> W ConvertToWrapper(W w, Object o) {
        w.setObject(o);
        return w;
    }
}
