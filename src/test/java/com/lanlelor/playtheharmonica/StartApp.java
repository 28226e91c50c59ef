package com.lanlelor.playtheharmonica;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start command (mvn -B -q test -Pstart): launches the app as Android would and prints each screen. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        AppHost host = new AppHost();
        Activity a = null;
        try {
            a = host.launch(main.class);
            while (a != null) {
                System.out.println("== screen " + a.getClass().getSimpleName() + " ==");
                System.out.print(AppHost.describe(a));
                host.idle(10000);
                Activity next = host.follow();
                if (next == null) {
                    break;
                }
                a = next;
            }
            System.out.println("== the app stops at " + (a == null ? "start" : a.getClass().getSimpleName())
                    + (a != null && a.isFinishing() ? " (finishing)" : " (waiting for the user)") + " ==");
        } catch (Throwable t) {
            System.out.println("== the app stops at " + (a == null ? "start" : a.getClass().getSimpleName())
                    + " with " + t + " ==");
            t.printStackTrace(System.out);
        }
    }
}
