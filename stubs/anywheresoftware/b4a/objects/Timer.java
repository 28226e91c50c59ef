// Stand-in for the B4A runtime's Timer (replacement written for this project): while enabled, raises
// <event>_tick every interval ms through BA.handler on the main thread.
package anywheresoftware.b4a.objects;

import java.util.Locale;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class Timer extends AbsObjectWrapper<Runnable> {
    private BA ba;
    private String event;
    private long interval;
    private boolean enabled;

    public void Initialize(BA ba, String eventName, long interval) {
        setEnabled(false);
        this.ba = ba;
        this.event = eventName.toLowerCase(Locale.ENGLISH) + "_tick";
        this.interval = interval;
        setObject(new Runnable() {
            public void run() {
                BA.handler.postDelayed(this, Timer.this.interval);
                Timer.this.ba.raiseEvent2(Timer.this, false, event, false);
            }
        });
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean on) {
        if (on == enabled) {
            return;
        }
        enabled = on;
        BA.handler.removeCallbacks(getObject());
        if (on) {
            BA.handler.postDelayed(getObject(), interval);
        }
    }

    public void setInterval(long interval) {
        this.interval = interval;
        if (enabled) {
            BA.handler.removeCallbacks(getObject());
            BA.handler.postDelayed(getObject(), interval);
        }
    }
}
