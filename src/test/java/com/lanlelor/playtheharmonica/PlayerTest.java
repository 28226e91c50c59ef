package com.lanlelor.playtheharmonica;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** mdp: playback through the real MediaPlayer; Robolectric's media player gives every data source 3 s of media. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    // As harpinstrument does: initialize on resume, load the tune from the assets, play, pause; release on pause.
    @Test
    public void tuneIsLoadedPlayedPausedAndReleased() throws Exception {
        AppHost host = new AppHost();
        BA ba = host.giveHiddenValues();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        mdp._initialize(ba);
        mdp.load(ba, File.getDirAssets(), "happy_birthday1.mid");
        assertEquals(3000, mdp.getDuration(ba));
        mdp.setVolume(ba, 0.5f, 0.25f);
        mdp.play(ba);
        host.idle(1000);
        assertTrue(mdp.isPlaying(ba));
        assertEquals(1000, mdp.getPosition(ba));
        mdp.pause(ba);
        host.idle(500);
        assertFalse(mdp.isPlaying(ba));
        assertEquals(1000, mdp.getPosition(ba));
        mdp.setPosition(ba, 2500);
        mdp.setLooping(ba, true);
        mdp.play(ba);
        host.idle(1000); // past the end: looping goes on
        assertTrue(mdp.isPlaying(ba) && mdp.getLooping(ba));
        ShadowMediaPlayer shadow = shadowOf(mdp.player.getObject());
        assertEquals(0.25f, shadow.getRightVolume(), 0f);
        mdp.stop(ba);
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadow.getState());
        mdp.release(ba);
        assertEquals(ShadowMediaPlayer.State.END, shadow.getState());
    }

    // Before it is initialized the player does nothing and reports nothing playing.
    @Test
    public void callsBeforeInitializeDoNothing() throws Exception {
        BA ba = new AppHost().giveHiddenValues();
        mdp.load(ba, File.getDirAssets(), "happy_birthday1.mid");
        mdp.play(ba);
        mdp.pause(ba);
        mdp.stop(ba);
        mdp.release(ba);
        assertFalse(mdp.isInitialized(ba) || mdp.isPlaying(ba));
        assertEquals(0, mdp.getPosition(ba) + mdp.getDuration(ba));
    }
}
