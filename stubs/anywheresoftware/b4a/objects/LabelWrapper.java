// Stand-in for the B4A runtime's LabelWrapper (replacement written for this project): wraps a TextView.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.TextView;

public class LabelWrapper extends TextViewWrapper<TextView> {
    @Override
    protected TextView makeView(Context c) {
        return new TextView(c);
    }
}
