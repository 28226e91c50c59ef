// Stand-in for the B4A runtime's KeyCodes constants (replacement written for this project): Android's
// KeyEvent key codes.
package anywheresoftware.b4a.keywords.constants;

import android.view.KeyEvent;

public class KeyCodes {
    public static final int KEYCODE_HOME = KeyEvent.KEYCODE_HOME;
    public static final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK;
}
