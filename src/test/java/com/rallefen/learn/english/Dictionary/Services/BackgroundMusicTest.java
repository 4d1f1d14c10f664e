/*
 * Starts backgroundMusic as a started service and checks that its player loops while playing and
 * is released when the service is destroyed.
 */
package com.rallefen.learn.english.Dictionary.Services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class BackgroundMusicTest {

    @Test
    public void playsTheLoopingTrackWhileStartedAndReleasesItOnStop() {
        // Gives every data source a 2000 ms track that prepares without delay, so the shadow
        // player can load and start it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        ServiceController<backgroundMusic> music = Robolectric.buildService(backgroundMusic.class).create().startCommand(0, 1);
        assertTrue(music.get().player.isPlaying());
        assertTrue(music.get().player.isLooping());
        music.destroy();
        // END is the state a MediaPlayer enters after release().
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music.get().player).getState());
    }
}
