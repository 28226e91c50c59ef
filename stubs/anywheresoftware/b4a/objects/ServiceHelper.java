// Stand-in for the B4A runtime's ServiceHelper (replacement written for this project): the starter
// service's helper; init() routes uncaught exceptions to starter's application_error. StarterHelper holds the
// activities' layout runnables until the starter service is created.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public ServiceHelper(Service service) {
    }

    // An uncaught exception raises starter's application_error on its process BA (the error and its stack
    // trace); when the sub returns True it goes on to the handler that was there before.
    public static void init() {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            StringWriter trace = new StringWriter();
            e.printStackTrace(new PrintWriter(trace));
            try {
                BA starterBA = (BA) Class.forName(BA.packageName + ".starter").getField("processBA").get(null);
                if (Boolean.FALSE.equals(starterBA.raiseEvent(null, "application_error",
                        AbsObjectWrapper.ConvertToWrapper(new B4AException(), e), trace.toString()))) {
                    return;
                }
            } catch (ReflectiveOperationException unused) {
            }
            if (previous != null) {
                previous.uncaughtException(thread, e);
            }
        });
    }

    // The service is never put in the foreground, so there is nothing to stop.
    public void StopAutomaticForeground() {
    }

    public static class StarterHelper {
        private static boolean starterCreated;
        private static final ArrayList<Runnable> waiting = new ArrayList<>();

        // True when the starter service exists (the caller then posts waitForLayout itself); otherwise
        // queues waitForLayout, asks Android to start <package>.starter and returns false.
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean unused) {
            if (starterCreated) {
                return true;
            }
            waiting.add(waitForLayout);
            activity.startService(new Intent().setClassName(activity, activity.getPackageName() + ".starter"));
            return false;
        }

        // Called at the end of starter.onCreate: posts the queued runnables.
        public static void runWaitForLayouts() {
            starterCreated = true;
            for (Runnable r : waiting) {
                BA.handler.post(r);
            }
            waiting.clear();
        }

        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            if (!starterCreated) {
                return false;
            }
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            waiting.add(r);
        }

        // The queued runnables are dropped when they are posted, so nothing is left to remove.
        public static void removeWaitForLayout() {
        }

        // The intent that the receiver wrapped, or the service's own intent.
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
            Intent in = intent;
            if (intent != null && intent.hasExtra("b4a_internal_intent")) {
                in = intent.getParcelableExtra("b4a_internal_intent", Intent.class);
            }
            return AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), in);
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> unused) {
            try {
                context.startService(intent);
            } catch (IllegalStateException e) {
                BA.LogInfo("Cannot start service from the background: " + e);
            }
        }
    }
}
