// Stand-in for the B4A runtime's CSBuilder (replacement written for this project): builds a
// SpannableStringBuilder; each style opens a span that PopAll closes over the text appended since.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;
import java.util.Locale;

public class CSBuilder extends AbsObjectWrapper<SpannableStringBuilder> {
    private final ArrayList<Object> spans = new ArrayList<>();
    private final ArrayList<Integer> starts = new ArrayList<>();

    public CSBuilder Initialize() {
        setObject(new SpannableStringBuilder());
        spans.clear();
        starts.clear();
        return this;
    }

    public CSBuilder Append(CharSequence text) {
        getObject().append(text);
        return this;
    }

    private CSBuilder open(Object span) {
        spans.add(span);
        starts.add(getObject().length());
        return this;
    }

    public CSBuilder Color(int color) {
        return open(new ForegroundColorSpan(color));
    }

    public CSBuilder Size(int size) {
        return open(new AbsoluteSizeSpan(size, true));
    }

    public CSBuilder Underline() {
        return open(new UnderlineSpan());
    }

    public CSBuilder Typeface(Typeface tf) {
        return open(new MetricAffectingSpan() {
            @Override
            public void updateMeasureState(TextPaint p) {
                p.setTypeface(tf);
            }

            @Override
            public void updateDrawState(TextPaint p) {
                p.setTypeface(tf);
            }
        });
    }

    // A click on the span raises <eventName>_click(tag); its look comes from the other styles.
    public CSBuilder Clickable(BA ba, String eventName, Object tag) {
        String event = eventName.toLowerCase(Locale.ENGLISH) + "_click";
        return open(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ba.raiseEvent2(widget, false, event, false, tag);
            }

            // Left empty, so the span neither underlines the text nor gives it the link colour,
            // unlike Android's ClickableSpan, whose updateDrawState does both.
            @Override
            public void updateDrawState(TextPaint p) {
            }
        });
    }

    public CSBuilder PopAll() {
        int end = getObject().length();
        for (int i = spans.size() - 1; i >= 0; i--) {
            if (starts.get(i) < end) {
                getObject().setSpan(spans.get(i), starts.get(i), end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        spans.clear();
        starts.clear();
        return this;
    }

    public void EnableClickEvents(TextView tv) {
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
