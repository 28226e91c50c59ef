package com.lanlelor.playtheharmonica;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

/** The host's part in tests: a fresh process, the starter service, activities started as Android would. */
public class AppHost {
    static final Class<?>[] ACTIVITIES = {main.class, kaipin.class, harpsetup.class, harpinstrument.class, helpdoc.class,
            shop.class, harpmusicxlist.class};
    public final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    /** Clears what a new process would not have: Robolectric keeps the app's static fields between tests. */
    public AppHost() {
        try {
            for (Class<?> c : ACTIVITIES) {
                set(c, "mostCurrent", null);
                set(c, "processBA", null);
                set(c, "isFirst", true);
                set(c, "afterFirstLayout", false);
                set(c, "processGlobalsRun", false);
            }
            set(starter.class, "processBA", null);
            set(starter.class, "mostCurrent", null);
            set(ServiceHelper.StarterHelper.class, "starterCreated", false);
            ((List<?>) get(ServiceHelper.StarterHelper.class, "waiting")).clear();
            ((List<?>) get(anywheresoftware.b4a.BA.class, "waits")).clear();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs the process globals as the first start would, then gives the values that the app hides (its strings
     * are blanked, so each is "" when run): the tests' own asset names and keys.
     */
    public BA giveHiddenValues() {
        BA ba = new BA(RuntimeEnvironment.getApplication(), null, null, "com.lanlelor.playtheharmonica",
                "com.lanlelor.playtheharmonica.starter");
        main.initializeProcessGlobals();
        jm.encryptionKey = TestAssets.KEY;
        return ba;
    }

    static void set(Class<?> c, String name, Object value) throws ReflectiveOperationException {
        Field f;
        try {
            f = c.getDeclaredField(name);
        } catch (NoSuchFieldException e) {
            return;
        }
        f.setAccessible(true);
        f.set(null, value);
    }

    static Object get(Class<?> c, String name) throws ReflectiveOperationException {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    /** Starts an activity as Android would, creating the starter service when it is asked for. */
    public <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    public <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(c);
        startServices();
        idle(50);
        return c.get();
    }

    /** Creates and starts the services that the app asked Android for. */
    public void startServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent in;
        while ((in = shadowOf(app).getNextStartedService()) != null) {
            if (in.getComponent() != null && in.getComponent().getClassName().endsWith(".starter")) {
                if (starter.mostCurrent == null) {
                    Robolectric.buildService(starter.class, in).create().startCommand(0, 1);
                } else {
                    starter.mostCurrent.onStartCommand(in, 0, 1);
                }
            }
        }
    }

    /** Runs the main looper for the given time. */
    public void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app started, or null. */
    public Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Pauses the activity on top and starts the next activity the app started; null when none. */
    public Activity follow() {
        Intent in = nextStarted();
        if (in == null || in.getComponent() == null) {
            return null;
        }
        try {
            if (!controllers.isEmpty()) {
                ActivityController<? extends Activity> top = controllers.get(controllers.size() - 1);
                if (!top.get().isFinishing()) {
                    top.pause().stop();
                } else {
                    top.pause().stop().destroy();
                }
            }
            @SuppressWarnings("unchecked")
            Class<Activity> cls = (Class<Activity>) Class.forName(in.getComponent().getClassName());
            return launch(cls, in);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Each visible view bound to a module field: its name and text. */
    public static String describe(Activity a) {
        StringBuilder sb = new StringBuilder();
        for (Field f : a.getClass().getFields()) {
            if (!AbsObjectWrapper.class.isAssignableFrom(f.getType()) || java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
                continue;
            }
            try {
                AbsObjectWrapper<?> w = (AbsObjectWrapper<?>) f.get(a);
                if (w == null || !w.IsInitialized() || !(w.getObject() instanceof View)) {
                    continue;
                }
                View v = (View) w.getObject();
                if (!v.isShown()) {
                    continue;
                }
                sb.append(f.getName().substring(1));
                if (v instanceof TextView) {
                    sb.append(": \"").append(((TextView) v).getText()).append('"');
                } else if (v instanceof ViewGroup) {
                    sb.append(" (").append(((ViewGroup) v).getChildCount()).append(" views)");
                }
                sb.append('\n');
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return sb.toString();
    }
}
