// Stand-in for the B4A runtime's BA (replacement written for this project): a module's context and event
// dispatcher. Events call the module's public static "_<event lower-case>" subs by reflection; an activity BA
// shares the sub table of its process BA. Pending Wait Fors take an event before its sub.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
    public static Context applicationContext;
    public static String packageName;
    public static Handler handler = new Handler(Looper.getMainLooper());
    public static Locale cul = Locale.US;
    // The sender of the event whose sub is running (read by Common.Sender).
    public static Object currentSender;
    private static final ArrayList<Object[]> waits = new ArrayList<>(); // {event, ResumableSub, BA, senderFilter}

    public final Context context;
    public final String className;
    public Activity activity;
    public BA processBA;
    public BALayout vg;
    public Service service;
    public SharedProcessBA sharedProcessBA;
    public HashMap<String, Method> htSubs;

    public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
        this.context = context;
        this.vg = vg;
        this.processBA = processBA;
        this.className = className;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        applicationContext = context.getApplicationContext();
        packageName = applicationContext.getPackageName();
        if (processBA != null) {
            htSubs = processBA.htSubs;
            sharedProcessBA = processBA.sharedProcessBA;
        } else {
            sharedProcessBA = new SharedProcessBA();
            try {
                htSubs = subsOf(Class.forName(className));
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
    }

    // The public static "_xxx" methods of a module, keyed by "xxx" in lower case.
    public static HashMap<String, Method> subsOf(Class<?> cls) {
        HashMap<String, Method> subs = new HashMap<>();
        for (Method m : cls.getMethods()) {
            if (Modifier.isStatic(m.getModifiers()) && m.getName().startsWith("_")) {
                subs.put(m.getName().substring(1).toLowerCase(Locale.ENGLISH), m);
            }
        }
        return subs;
    }

    // Helper for the stubs (not a runtime member): the Activity shown for this BA (its own, else its process's), or null.
    public Activity currentActivity() {
        BA shown = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
        return activity != null ? activity : shown == null ? null : shown.activity;
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs.putAll(subsOf(cls));
    }

    // The name is looked up as given: callers pass it in lower case, as the sub table keeps it.
    public boolean subExists(String sub) {
        return htSubs.containsKey(sub);
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    // Pause state is not checked: events reach their subs whenever they are raised.
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwIfMissing, Object... params) {
        String key = event.toLowerCase(Locale.ENGLISH);
        if (resumeWaits(htSubs, key, sender, params)) {
            return null;
        }
        Method m = htSubs.get(key);
        if (m == null) {
            return null;
        }
        Object old = currentSender;
        currentSender = sender;
        try {
            return m.invoke(null, params == null ? new Object[0] : params);
        } catch (InvocationTargetException e) {
            throw unchecked(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            currentSender = old;
        }
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(() -> raiseEvent2(sender, false, event, false, params));
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
            final boolean throwIfMissing, final Object[] params) {
        handler.post(() -> raiseEvent2(sender, true, event, throwIfMissing, params));
    }

    public static void waitFor(String event, BA ba, ResumableSub rs, Object senderFilter) {
        waits.add(new Object[] {event.toLowerCase(Locale.ENGLISH), rs, ba, senderFilter});
    }

    // Only the Wait Fors of the raising module (the BAs sharing its sub table) take the event.
    private static boolean resumeWaits(HashMap<String, Method> subs, String event, Object sender, Object[] params) {
        boolean found = false;
        for (Iterator<Object[]> it = waits.iterator(); it.hasNext();) {
            Object[] w = it.next();
            if (((BA) w[2]).htSubs == subs && w[0].equals(event) && (w[3] == null || w[3].equals(sender))) {
                it.remove();
                resumeLater((BA) w[2], (ResumableSub) w[1], params, 0);
                found = true;
            }
        }
        return found;
    }

    public static void resumeLater(final BA ba, final ResumableSub rs, final Object[] result, long delayMs) {
        handler.postDelayed(() -> {
            try {
                rs.resume(ba, result);
            } catch (Exception e) {
                throw unchecked(e);
            }
        }, Math.max(0, delayMs));
    }

    private static RuntimeException unchecked(Throwable t) {
        if (t instanceof Error) {
            throw (Error) t;
        }
        return t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
    }

    // No hooks in this app.
    public boolean runHook(String name, Object target, Object[] args) {
        return false;
    }

    // Pause state is not checked (see raiseEvent2) and nothing reads the last exception back.
    public void setActivityPaused(boolean paused) {
    }

    public void setLastException(Exception e) {
    }

    // Nothing in the app waits for activity results.
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String msg) {
        Log.i("B4A", msg);
    }

    public static String NumberToString(int n) {
        return Integer.toString(n);
    }

    public static String NumberToString(double d) {
        if (Double.isNaN(d) || Double.isInfinite(d)) {
            return Double.toString(d);
        }
        return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence && !(o instanceof StringBuilder) ? (CharSequence) o : String.valueOf(o);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o).trim());
    }

    public static long ObjectToLongNumber(Object o) {
        if (o instanceof Double || o instanceof Float) {
            return (long) ((Number) o).doubleValue();
        }
        if (o instanceof Number) {
            return ((Number) o).longValue();
        }
        String s = String.valueOf(o).trim();
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return (long) Double.parseDouble(s);
        }
    }

    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (v == null ? test == null : v.equals(test)
                    || v instanceof Number && test instanceof Number
                    && ((Number) v).doubleValue() == ((Number) test).doubleValue()) {
                return i;
            }
        }
        return -1;
    }

    // "[name=value, ...]" over the public instance fields.
    public static String TypeToString(Object o, boolean unused) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : o.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers())) {
                continue;
            }
            try {
                sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append('=').append(f.get(o));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return sb.append(']').toString();
    }

    public abstract static class ResumableSub {
        public int state;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public interface IterableList {
        Object Get(int index);

        int getSize();
    }

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    public @interface Author {
        String value();
    }

    public @interface ShortName {
        String value();
    }

    public @interface Version {
        float value();
    }

    public @interface ActivityObject {
    }

    public @interface Hide {
    }
}
