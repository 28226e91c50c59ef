/*
 * Wraps one process-wide MediaPlayerWrapper in static helpers, so any module can load, play,
 * pause, seek and release audio. _process_globals creates the wrapper, and _initialize or
 * initializeWithEvents must then initialize it. Until then, every helper except those two and
 * isInitialized does nothing, and the getters return 0 or false. The player is static, so all
 * callers share one loaded track, position and looping flag.
 */
package com.lanlelor.playtheharmonica;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;

public class mdp {
    private static mdp instance = new mdp();

    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * Stays null until _process_globals runs; calling _initialize, initializeWithEvents or
     * isInitialized before that throws a NullPointerException.
     */
    public static MediaPlayerWrapper player = null;
    public Common __c = null;
    public main _main = null;
    public kaipin _kaipin = null;
    public harpsetup _harpsetup = null;
    public starter _starter = null;
    public harpinstrument _harpinstrument = null;
    public jn _jn = null;
    public shop _shop = null;
    public harpmusicxlist _harpmusicxlist = null;
    public pr _pr = null;
    public helpdoc _helpdoc = null;
    public hx _hx = null;
    public jm _jm = null;
    public mph _mph = null;
    public pid _pid = null;
    public qqaderr _qqaderr = null;
    public qx _qx = null;
    public rsplsh _rsplsh = null;
    public uskis _uskis = null;
    public zwmodule _zwmodule = null;
    public httputils2service _httputils2service = null;

    public static String _initialize(BA ba) throws Exception {
        player.Initialize();
        return "";
    }

    public static String initializeWithEvents(BA ba, String eventName) throws Exception {
        // Events go to eventName subs on processBA when this BA has one, and otherwise on the BA
        // passed in.
        player.Initialize2((ba.processBA != null) ? ba.processBA : ba, eventName);
        return "";
    }

    public static boolean isInitialized(BA ba) throws Exception {
        return player.IsInitialized();
    }

    public static boolean isPlaying(BA ba) throws Exception {
        // The guard lets callers ask before initialization and get false instead of a call into an
        // uninitialized player.
        return player.IsInitialized() ? player.IsPlaying() : false;
    }

    public static String load(BA ba, String dir, String fileName) throws Exception {
        if (player.IsInitialized()) {
            player.Load(dir, fileName);
        }
        return "";
    }

    public static String pause(BA ba) throws Exception {
        if (player.IsInitialized()) {
            player.Pause();
        }
        return "";
    }

    public static String play(BA ba) throws Exception {
        // Checking IsPlaying first makes repeated play calls do nothing while audio is running.
        if (player.IsInitialized() && !player.IsPlaying()) {
            player.Play();
        }
        return "";
    }

    public static String _process_globals() throws Exception {
        player = new MediaPlayerWrapper();
        return "";
    }

    public static int getDuration(BA ba) throws Exception {
        // Returns 0 when uninitialized, so callers cannot tell "no player" apart from a
        // zero-length track.
        return player.IsInitialized() ? player.getDuration() : 0;
    }

    public static boolean getLooping(BA ba) throws Exception {
        return player.IsInitialized() ? player.getLooping() : false;
    }

    public static int getPosition(BA ba) throws Exception {
        return player.IsInitialized() ? player.getPosition() : 0;
    }

    public static String release(BA ba) throws Exception {
        if (player.IsInitialized()) {
            player.Release();
        }
        return "";
    }

    /**
     * Left and right volumes are passed through unchanged, with no range check here.
     */
    public static String setVolume(BA ba, float leftVolume, float rightVolume) throws Exception {
        if (player.IsInitialized()) {
            player.SetVolume(leftVolume, rightVolume);
        }
        return "";
    }

    public static String stop(BA ba) throws Exception {
        if (player.IsInitialized()) {
            player.Stop();
        }
        return "";
    }

    public static String setLooping(BA ba, boolean looping) throws Exception {
        if (player.IsInitialized()) {
            player.setLooping(looping);
        }
        return "";
    }

    /**
     * The position is passed through unchanged; this method does no bounds check against
     * getDuration.
     */
    public static String setPosition(BA ba, int position) throws Exception {
        if (player.IsInitialized()) {
            player.setPosition(position);
        }
        return "";
    }
}
