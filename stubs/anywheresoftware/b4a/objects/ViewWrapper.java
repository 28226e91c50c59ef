// Stand-in for the B4A runtime's ViewWrapper (replacement written for this project): wraps an android View,
// keeps its position in BALayout.LayoutParams and routes taps to the module's <event>_click/_longclick/_touch subs.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import java.util.Locale;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    public void Initialize(BA ba, String eventName) {
        T v = makeView(ba.context);
        v.setId(++lastId);
        setObject(v);
        events(ba, eventName);
    }

    @SuppressWarnings("unchecked")
    protected T makeView(Context c) {
        return (T) new View(c);
    }

    protected void events(BA ba, String eventName) {
        String e = eventName.toLowerCase(Locale.ENGLISH);
        View v = getObject();
        if (ba.subExists(e + "_click")) {
            v.setOnClickListener(x -> ba.raiseEvent2(x, false, e + "_click", false));
        }
        if (ba.subExists(e + "_longclick")) {
            v.setOnLongClickListener(x -> {
                ba.raiseEvent2(x, false, e + "_longclick", false);
                return true;
            });
        }
        if (ba.subExists(e + "_touch")) {
            v.setOnTouchListener((x, m) -> Boolean.TRUE.equals(
                    ba.raiseEvent2(x, false, e + "_touch", false, m.getAction(), m.getX(), m.getY())));
        }
    }

    private ViewGroup.LayoutParams lp() {
        if (getObject().getLayoutParams() == null) {
            getObject().setLayoutParams(new BALayout.LayoutParams(0, 0, 0, 0));
        }
        return getObject().getLayoutParams();
    }

    // Size from the layout params; before the first layout a MATCH_PARENT view takes its parent's size.
    private static int size(View v, boolean horizontal) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        int s = lp == null ? -1 : horizontal ? lp.width : lp.height;
        if (s >= 0) {
            return s;
        }
        int real = horizontal ? v.getWidth() : v.getHeight();
        return real > 0 || !(v.getParent() instanceof View) ? real : size((View) v.getParent(), horizontal);
    }

    public int getLeft() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).left : getObject().getLeft();
    }

    public void setLeft(int left) {
        if (lp() instanceof BALayout.LayoutParams) {
            ((BALayout.LayoutParams) lp()).left = left;
        }
        getObject().requestLayout();
    }

    public int getTop() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).top : getObject().getTop();
    }

    public void setTop(int top) {
        if (lp() instanceof BALayout.LayoutParams) {
            ((BALayout.LayoutParams) lp()).top = top;
        }
        getObject().requestLayout();
    }

    public int getWidth() {
        return size(getObject(), true);
    }

    public void setWidth(int width) {
        lp().width = width;
        getObject().requestLayout();
    }

    public int getHeight() {
        return size(getObject(), false);
    }

    public void setHeight(int height) {
        lp().height = height;
        getObject().requestLayout();
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setBackground(Drawable d) {
        getObject().setBackground(d);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public void setElevation(float e) {
        getObject().setElevation(e);
    }

    public Object getParent() {
        return getObject().getParent();
    }

    public void BringToFront() {
        getObject().bringToFront();
    }

    public void RemoveView() {
        if (getObject().getParent() instanceof ViewGroup) {
            ((ViewGroup) getObject().getParent()).removeView(getObject());
        }
    }

    public void Invalidate() {
        getObject().invalidate();
    }
}
