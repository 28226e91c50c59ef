// Stand-in for the B4A runtime's LayoutBuilder (replacement written for this project): loads a layout
// asset "<name>.bal", a JSON array of {"name", "type", "parent"} (and "text" for a button without art,
// "image" for an image view's picture), into views bound to the module's
// `_<name>` fields, then runs the layout's designer script LS_<name>.
package anywheresoftware.b4a.keywords;

import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Locale;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds each listed view through its wrapper, using the module field's wrapper type when the
 * listed type doesn't fit that field. Each view is nested under its named parent, or under a
 * scroll view's inner panel, and bound to the module's mostCurrent instance. The designer script
 * then sizes every view. loadLayout also stores the screen ratio that scaleAll reads, so scaleAll
 * has to run after the layout is loaded.
 */
public class LayoutBuilder {
    private static double scaleRate;
    private static double screenRatio = 1;

    public interface DesignerTextSizeMethod {
        void setTextSize(float size);
    }

    public static class ViewWrapperAndAnchor {
        public ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    // Grows or shrinks every view by the screen's size against a 320x480 dip screen, damped by the rate.
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        double f = 1 + scaleRate * (screenRatio - 1);
        for (ViewWrapperAndAnchor a : views.values()) {
            a.vw.setLeft((int) (a.vw.getLeft() * f));
            a.vw.setTop((int) (a.vw.getTop() * f));
            a.vw.setWidth((int) (a.vw.getWidth() * f));
            a.vw.setHeight((int) (a.vw.getHeight() * f));
        }
    }

    // Entry point of ActivityWrapper/PanelWrapper.LoadLayout; width/height are the parent's size in px.
    public static LinkedHashMap<String, ViewWrapperAndAnchor> loadLayout(String name, BA ba, ViewGroup parent,
            int width, int height) {
        String file = name.toLowerCase(Locale.ENGLISH);
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        try {
            Class<?> module = Class.forName(ba.className);
            Object current = module.getField("mostCurrent").get(null);
            JSONArray list = new JSONArray(File.ReadString(File.getDirAssets(), file + ".bal"));
            for (int i = 0; i < list.length(); i++) {
                JSONObject o = list.getJSONObject(i);
                String view = o.getString("name"), key = view.toLowerCase(Locale.ENGLISH);
                Class<?> type = type(o.optString("type"));
                Field field = field(module, "_" + key);
                if (field != null && ViewWrapper.class.isAssignableFrom(field.getType())
                        && (type == null || !field.getType().isAssignableFrom(type))) {
                    type = field.getType();
                }
                if (type == null) {
                    throw new RuntimeException("Unknown view type in " + file + ".bal: " + o.optString("type"));
                }
                ViewWrapper<?> w = (ViewWrapper<?>) type.getDeclaredConstructor().newInstance();
                w.Initialize(ba, view);
                if (o.has("text")) { // the word on a button whose art is missing
                    ((TextView) w.getObject()).setText(o.getString("text"));
                }
                if (o.has("image")) { // an image view's picture, from the assets
                    try (InputStream in = ba.context.getAssets().open(o.getString("image"))) {
                        ((ImageView) w.getObject()).setImageBitmap(BitmapFactory.decodeStream(in));
                    }
                }
                String p = o.optString("parent", "").toLowerCase(Locale.ENGLISH);
                ViewWrapper<?> pw = p.isEmpty() ? null : views.get(p).vw;
                ViewGroup group = pw == null ? parent
                        : pw instanceof ScrollViewWrapper ? ((ScrollViewWrapper) pw).getPanel().getObject()
                        : (ViewGroup) pw.getObject();
                PanelWrapper target = new PanelWrapper();
                target.setObject(group);
                // Views start at the top-left corner with zero size, and only the designer script
                // places them, so a layout without an LS_ class stays collapsed; B4A's own layout
                // files store each view's position and size.
                target.AddView(w.getObject(), 0, 0, 0, 0);
                if (field != null && current != null && field.getType().isInstance(w)) {
                    field.set(current, w);
                }
                views.put(key, new ViewWrapperAndAnchor(w));
            }
            float scale = ba.context.getResources().getDisplayMetrics().density;
            screenRatio = (width + height) / (800.0 * scale);
            String pkg = ba.className.substring(0, ba.className.lastIndexOf('.'));
            Class<?> script;
            try {
                script = Class.forName(pkg + ".designerscripts.LS_" + file);
            } catch (ClassNotFoundException e) {
                return views;
            }
            runScript(script, "LS_general", views, width, height, scale);
            // Only these two variant names are tried, chosen by orientation, whereas B4A matches
            // the screen against the variants the layout defines.
            runScript(script, height >= width ? "LS_320x480_1" : "LS_480x320_1", views, width, height, scale);
            return views;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static Class<?> type(String type) {
        switch (type) {
            case "Panel": return PanelWrapper.class;
            case "Label": return LabelWrapper.class;
            case "Button": return ButtonWrapper.class;
            case "ImageView": return ImageViewWrapper.class;
            case "ScrollView": return ScrollViewWrapper.class;
            default: return null;
        }
    }

    private static Field field(Class<?> module, String name) {
        try {
            return module.getField(name);
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    private static void runScript(Class<?> script, String method, LinkedHashMap<String, ViewWrapperAndAnchor> views,
            int width, int height, float scale) throws Exception {
        Method m;
        try {
            m = script.getMethod(method, LinkedHashMap.class, int.class, int.class, float.class);
        } catch (NoSuchMethodException e) {
            return;
        }
        try {
            m.invoke(null, views, width, height, scale);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : new RuntimeException(e.getCause());
        }
    }
}
