// Stand-in for the B4A runtime's Msgbox (replacement written for this project): the app shows no modal
// message boxes, so there is never one to dismiss on pause.
package anywheresoftware.b4a;

public class Msgbox {
    public static boolean isDismissing;

    public static void dismiss(boolean onlyIfNotDismissing) {
    }
}
