// Stand-in for the B4A runtime's ScrollViewWrapper (replacement written for this project): a vertical
// ScrollView holding one BALayout panel that keeps the size set on it.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    @Override
    protected ScrollView makeView(Context c) {
        ScrollView sv = new ScrollView(c) {
            @Override
            protected void measureChildWithMargins(View ch, int ws, int wUsed, int hs, int hUsed) {
                ViewGroup.LayoutParams lp = ch.getLayoutParams();
                ch.measure(exact(lp.width, ws), exact(lp.height, hs));
            }
        };
        sv.addView(new BALayout(c), new FrameLayout.LayoutParams(-1, -1));
        return sv;
    }

    private static int exact(int size, int spec) {
        return View.MeasureSpec.makeMeasureSpec(size >= 0 ? size : View.MeasureSpec.getSize(spec), View.MeasureSpec.EXACTLY);
    }

    public PanelWrapper getPanel() {
        PanelWrapper p = new PanelWrapper();
        p.setObject((ViewGroup) getObject().getChildAt(0));
        return p;
    }

    public int getScrollPosition() {
        return getObject().getScrollY();
    }

    // Scrolls now and again after the next layout, when the panel's new height is known.
    public void setScrollPosition(int y) {
        ScrollView sv = getObject();
        sv.scrollTo(0, y);
        sv.post(() -> sv.scrollTo(0, y));
    }
}
