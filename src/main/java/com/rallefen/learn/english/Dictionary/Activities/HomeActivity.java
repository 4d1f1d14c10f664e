/*
 * Serves as the start screen. On creation it prepares the dictionary database, schedules a daily
 * broadcast to AlarmReceiver, loads a banner and an interstitial ad, and wires four buttons. Three
 * buttons open the dictionary, bookmarked-words and vocabulary-test screens, passing through the
 * interstitial first when one is loaded. The fourth button ends this activity and, where the API
 * allows, those below it in the task. One InterstitialAd is shared by all three navigation
 * buttons, and a new ad is requested only after a shown one is closed, through StartActivity.
 */
package com.rallefen.learn.english.Dictionary.Activities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.rallefen.learn.english.Dictionary.Database.DatabaseInitializer;
import com.rallefen.learn.english.Dictionary.Database.DictionaryDB;
import com.rallefen.learn.english.Dictionary.utils.AlarmReceiver;
import com.rallefen.learn.english.Dictionary.utils.MainActivity_dic;
import com.rallefen.learn.english.R;

import java.util.Calendar;

public class HomeActivity extends AppCompatActivity {

    /**
     * Static, so each newly created HomeActivity replaces the instance, and it outlives any single
     * activity instance.
     */
    private static DictionaryDB dictionaryDB;
    DatabaseInitializer initializer;
    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // initializeDataBase runs before DictionaryDB is built, so the DictionaryDB constructor
        // receives an initializer that has already done its work.
        initializer = new DatabaseInitializer(getBaseContext());
        initializer.initializeDataBase();
        dictionaryDB = new DictionaryDB(initializer);
        setNotificatiom();

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(getResources().getString(R.string.app_name));
        actionBar.setSubtitle("Home");

        // Loaded once here; later loads are requested only from StartActivity, after an ad has
        // been shown and closed.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.InteritalAdUnitId));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());


        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        findViewById(R.id.start_Home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is set again on each click, so the close callback opens the screen
                // of the most recently clicked button. The user reaches the target only after
                // dismissing the ad, and going through StartActivity rather than startActivity
                // requests the next ad.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.setAdListener(new AdListener()
                    {
                        @Override
                        public void onAdClosed()
                        {
                            Intent intent = new Intent(HomeActivity.this, MainActivity_dic.class);
                            StartActivity(intent);
                        }
                    });
                    mInterstitialAd.show();
                } else {
                    // Without a loaded ad the screen opens at once through the framework's
                    // startActivity, and no new ad is requested on this path.
                    Intent intent = new Intent(HomeActivity.this, MainActivity_dic.class);
                    startActivity(intent);
                }
            }
        });

        findViewById(R.id.Bookmarked_Words_Home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same ad-then-navigate flow as the start button; only the target class differs.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.setAdListener(new AdListener()
                    {
                        @Override
                        public void onAdClosed()
                        {
                            Intent intent = new Intent(HomeActivity.this, BookMarkedWordsActivity.class);
                            StartActivity(intent);
                        }
                    });
                    mInterstitialAd.show();
                } else {
                    Intent intent = new Intent(HomeActivity.this, BookMarkedWordsActivity.class);
                    startActivity(intent);
                }
            }
        });

        findViewById(R.id.Vocabulary_Test_Home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same ad-then-navigate flow as the start button, here leading to
                // TestMenueActivity.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.setAdListener(new AdListener()
                    {
                        @Override
                        public void onAdClosed()
                        {
                            Intent intent = new Intent(HomeActivity.this, TestMenueActivity.class);
                            StartActivity(intent);
                        }
                    });
                    mInterstitialAd.show();
                } else {
                    Intent intent = new Intent(HomeActivity.this, TestMenueActivity.class);
                    startActivity(intent);
                }
            }
        });


        findViewById(R.id.exit_Home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // finishAffinity exists from API 16 and finishes this activity and those below it
                // in the task with the same affinity; any exception from it, and older versions,
                // fall back to finishing only this activity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

                    try {
                        finishAffinity();
                    } catch (Exception e) {
                        finish();
                    }
                } else
                    finish();

            }
        });


    }

    // Starts the activity and preloads the next interstitial ad
    public void StartActivity(Intent startintent){
        startActivity(startintent);

        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Sets today's date to 16:21:00 (milliseconds keep the current value) and registers a daily
     * inexact RTC_WAKEUP alarm that broadcasts to AlarmReceiver. Opened at 09:00, the first
     * trigger falls the same afternoon; opened at 18:00, the time is already past, so AlarmManager
     * delivers it soon rather than a day later. Request code 0 with the same Intent gives the same
     * PendingIntent on every call, so each onCreate replaces the alarm instead of adding another.
     */
    private void setNotificatiom() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 16);
        calendar.set(Calendar.MINUTE, 21);
        calendar.set(Calendar.SECOND, 0);

        Intent intent = new Intent(this, AlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
