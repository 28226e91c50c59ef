// Stand-in for the B4A runtime's Common keywords (replacement written for this project): the static
// keywords the app calls (Sleep, WaitFor, CallSubDelayed, StartActivity, conversions, ...).
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Random;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/**
 * Static keywords that go through BA's main-thread handler and wait list, plus conversions and
 * sizing helpers that read the application context's display metrics.
 */
public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static float Density = 1f;
    public static final anywheresoftware.b4a.keywords.Bit Bit = new anywheresoftware.b4a.keywords.Bit();
    public static final anywheresoftware.b4a.keywords.DateTime DateTime = new anywheresoftware.b4a.keywords.DateTime();
    public static final anywheresoftware.b4a.keywords.Regex Regex = new anywheresoftware.b4a.keywords.Regex();
    public static final anywheresoftware.b4a.keywords.constants.Colors Colors = new anywheresoftware.b4a.keywords.constants.Colors();
    public static final anywheresoftware.b4a.keywords.constants.Gravity Gravity = new anywheresoftware.b4a.keywords.constants.Gravity();
    public static final anywheresoftware.b4a.keywords.constants.KeyCodes KeyCodes = new anywheresoftware.b4a.keywords.constants.KeyCodes();
    public static final anywheresoftware.b4a.keywords.constants.TypefaceWrapper Typeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
    public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
    private static Random random = new Random();

    public static void Sleep(BA ba, BA.ResumableSub rs, int ms) {
        BA.resumeLater(ba, rs, null, ms);
    }

    // rs resumes with the event's parameters the next time the event is raised (with this sender, if given).
    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
        BA.waitFor(event, ba, rs, senderFilter);
    }

    /**
     * The ba argument is ignored and the sub runs on the next main-loop pass whether or not its
     * module's component is running, unlike B4A, which first starts a stopped service or activity,
     * or waits for a paused activity to resume.
     */
    public static void CallSubDelayed(BA ba, Object component, String sub) {
        callLater(component, sub);
    }

    public static void CallSubDelayed3(BA ba, Object component, String sub, Object arg1, Object arg2) {
        callLater(component, sub, arg1, arg2);
    }

    private static void callLater(Object component, String sub, Object... args) {
        Class<?> cls = component instanceof Class ? (Class<?>) component : component.getClass();
        final Method m = BA.subsOf(cls).get(sub.toLowerCase(Locale.ENGLISH));
        if (m == null) {
            BA.LogInfo("CallSubDelayed: no sub " + sub + " in " + cls.getName());
            return;
        }
        BA.handler.post(() -> {
            try {
                m.invoke(null, args);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        });
    }

    // target: a module class or an Intent.
    public static void StartActivity(BA ba, Object target) {
        Activity a = ba.currentActivity();
        Context c = a != null ? a : ba.context;
        Intent in = target instanceof Intent ? (Intent) target
                : new Intent(c, target instanceof Class ? (Class<?>) target : target.getClass());
        if (!(c instanceof Activity)) {
            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        c.startActivity(in);
    }

    public static Object Sender(BA ba) {
        return BA.currentSender;
    }

    public static void ToastMessageShow(CharSequence text, boolean longDuration) {
        Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * The id and color are dropped, so every message goes to logcat under the tag B4A.
     */
    public static void LogImpl(String id, String message, int color) {
        Log.i("B4A", message);
    }

    private static float scale() {
        return BA.applicationContext != null ? BA.applicationContext.getResources().getDisplayMetrics().density : Density;
    }

    public static int DipToCurrent(int dip) {
        return Math.round(dip * scale());
    }

    public static int PerXToCurrent(float percent, BA ba) {
        int w = ba.vg != null && ba.vg.getWidth() > 0 ? ba.vg.getWidth()
                : ba.context.getResources().getDisplayMetrics().widthPixels;
        return Math.round(percent / 100f * w);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        int h = ba.vg != null && ba.vg.getHeight() > 0 ? ba.vg.getHeight()
                : ba.context.getResources().getDisplayMetrics().heightPixels;
        return Math.round(percent / 100f * h);
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String file, int width, int height,
            boolean keepAspectRatio) {
        byte[] data;
        try {
            data = anywheresoftware.b4a.objects.streams.File.ReadBytes(dir, file);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Bitmap b = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (b == null) {
            throw new RuntimeException("Cannot decode bitmap: " + file);
        }
        if (keepAspectRatio) {
            float f = Math.min((float) width / b.getWidth(), (float) height / b.getHeight());
            width = Math.max(1, Math.round(b.getWidth() * f));
            height = Math.max(1, Math.round(b.getHeight() * f));
        }
        return AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                Bitmap.createScaledBitmap(b, width, height, true));
    }

    public static List ArrayToList(Object[] items) {
        return AbsObjectWrapper.ConvertToWrapper(new List(), new ArrayList<Object>(Arrays.asList(items)));
    }

    public static String BytesToString(byte[] data, int start, int length, String charset) {
        return new String(data, start, length, Charset.forName(charset));
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static long Round(double d) {
        return Math.round(d);
    }

    // Random int in [min, max).
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static void RndSeed(long seed) {
        random = new Random(seed);
    }
}
