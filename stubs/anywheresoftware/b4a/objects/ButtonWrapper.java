// Stand-in for the B4A runtime's ButtonWrapper (replacement written for this project): wraps a Button.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Button;

public class ButtonWrapper extends TextViewWrapper<Button> {
    @Override
    protected Button makeView(Context c) {
        Button b = new Button(c);
        b.setAllCaps(false);
        return b;
    }
}
