/*
 * Posts one notification per alarm broadcast. From Android 8 it first makes sure the channel
 * exists, then wraps an intent for TodayWordActivity in a PendingIntent that fires when the
 * notification is tapped.
 */
package com.rallefen.learn.english.Dictionary.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.rallefen.learn.english.Dictionary.Activities.TodayWordActivity;
import com.rallefen.learn.english.R;

/**
 * Receives HomeActivity's daily alarm and posts a reminder that opens today's word.
 */
public class AlarmReceiver extends BroadcastReceiver {

    static final String CHANNEL_ID = "today_word";
    /**
     * A fixed id means each day's reminder replaces the previous one instead of stacking.
     */
    static final int NOTIFICATION_ID = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String appName = context.getString(R.string.app_name);
        // Channels exist only from API 26; creating one again with the same id does not add a
        // second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, appName, NotificationManager.IMPORTANCE_DEFAULT));
        }
        // FLAG_UPDATE_CURRENT refreshes an earlier matching PendingIntent; FLAG_IMMUTABLE is
        // required on newer platform targets.
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, TodayWordActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // setAutoCancel makes a tap dismiss the reminder as well as open the screen.
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(appName)
                .setContentText("Learn today's word")
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }
}
