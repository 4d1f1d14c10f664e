/*
 * Plays a looping raw-resource track for as long as the service runs. The player is made once in
 * onCreate, which runs before onStartCommand, started by a start request only if idle, and stopped
 * and released in onDestroy.
 */
package com.rallefen.learn.english.Dictionary.Services;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.rallefen.learn.english.R;

/**
 * Plays the looping background track while started; stopping the service stops and releases it.
 */
public class backgroundMusic extends Service {

    MediaPlayer player;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        player = MediaPlayer.create(this, R.raw.background_music);
        player.setLooping(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Checking first leaves a track that is already playing alone when another start request
        // arrives.
        if (!player.isPlaying()) {
            player.start();
        }
        // START_STICKY asks the system to recreate the service after killing it; the intent is
        // unused, so a null one then does no harm.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        player.stop();
        // After release the player cannot be used again, so this must come after stop and last.
        player.release();
        super.onDestroy();
    }
}
