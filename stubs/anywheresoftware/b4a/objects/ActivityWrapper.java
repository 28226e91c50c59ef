// Stand-in for the B4A runtime's ActivityWrapper (replacement written for this project): the activity's
// root BALayout seen as a panel.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper extends PanelWrapper {
    private BA ba;

    public ActivityWrapper(BA ba, String eventName) {
        reinitializeForShell(ba, eventName);
    }

    public void reinitializeForShell(BA ba, String eventName) {
        this.ba = ba;
        setObject(ba.vg);
        events(ba, eventName);
    }

    @Override
    public BALayout getObject() {
        return (BALayout) super.getObject();
    }

    public void Finish() {
        ba.activity.finish();
    }
}
