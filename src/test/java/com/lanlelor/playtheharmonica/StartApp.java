package com.lanlelor.playtheharmonica;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (mvn -B -q test -Pstart): launches the app as Android would, runs each screen's clock for 10 s,
 * prints each screen's visible views and where the app stops (with the exception when it throws).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        AppHost host = new AppHost();
        Activity shown = null;
        String end;
        try {
            Activity a = host.launch(main.class);
            while (true) {
                show(shown = a);
                host.idle(10000);
                a = host.follow();
                if (a == null) {
                    break;
                }
            }
            end = shown.isFinishing() ? "it quit" : "it waits for the user";
        } catch (Throwable t) {
            Activity top = host.controllers.isEmpty() ? null : host.top().get();
            if (top != null && top != shown) {
                show(shown = top);
            }
            end = "it throws " + describe(t);
        }
        String toast = ShadowToast.getTextOfLatestToast();
        System.out.println("== the app stops at " + (shown == null ? "start" : shown.getClass().getSimpleName()) + ": "
                + end + (toast == null ? "" : " (last toast: \"" + toast + "\")") + " ==");
    }

    private static void show(Activity a) {
        System.out.println("== screen " + a.getClass().getSimpleName() + " ==");
        System.out.print(AppHost.describe(a));
    }

    /** The root cause and the app's frames it went through (innermost first, at most 4). */
    private static String describe(Throwable t) {
        while (t.getCause() != null) {
            t = t.getCause();
        }
        StringBuilder sb = new StringBuilder(t.getClass().getName()).append(" \"").append(t.getMessage()).append('"');
        int n = 0;
        for (StackTraceElement e : t.getStackTrace()) {
            String c = e.getClassName();
            if (c.startsWith("com.lanlelor.") && !c.endsWith("AppHost") && !c.endsWith("StartApp") && n++ < 4) {
                sb.append(n == 1 ? "\n   in " : " < ").append(c.substring(c.lastIndexOf('.') + 1)).append('.')
                        .append(e.getMethodName()).append(':').append(e.getLineNumber());
            }
        }
        return sb.toString();
    }
}
