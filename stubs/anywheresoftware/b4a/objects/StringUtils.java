// Stand-in for the B4A runtime's StringUtils (replacement written for this project): text measuring.
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

public class StringUtils {
    // Height in px of the text wrapped at the view's inner width with the view's paint.
    public int MeasureMultilineTextHeight(TextView tv, CharSequence text) {
        ViewWrapper<TextView> w = new ViewWrapper<>();
        w.setObject(tv);
        int width = w.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight();
        return new StaticLayout(text, tv.getPaint(), Math.max(1, width), Layout.Alignment.ALIGN_NORMAL,
                tv.getLineSpacingMultiplier(), tv.getLineSpacingExtra(), tv.getIncludeFontPadding()).getHeight();
    }
}
