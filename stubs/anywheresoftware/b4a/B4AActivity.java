// Stand-in for the B4A runtime's B4AActivity (replacement written for this project): the interface that
// activity modules implement.
package anywheresoftware.b4a;

public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
