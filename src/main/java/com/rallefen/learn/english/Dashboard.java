/*
 * Acts as the home screen: seven cards each open one section, and the back key opens an exit
 * dialog instead of leaving. Every card tap stores its destination in mIntent and shows the
 * preloaded interstitial if it is ready; onAdClosed later starts mIntent and requests the next ad.
 * Otherwise the destination starts at once. Because mIntent is shared, the ad callback launches
 * whichever card was tapped last. onCreate also initializes Mobile Ads, loads the banner and
 * stores the action bar in the static field used by setSubtitle and onResume.
 */
package com.rallefen.learn.english;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.rallefen.learn.english.Dictionary.Activities.TestMenueActivity;
import com.rallefen.learn.english.Dictionary.Activities.TodayWordActivity;
import com.rallefen.learn.english.Dictionary.Activities.VocabularyTestActivity;
import com.rallefen.learn.english.Dictionary.utils.MainActivity_dic;
import com.rallefen.learn.english.dialogLraning.learnDialog;

public class Dashboard extends AppCompatActivity {
    CardView basic,dialogue,Dictionary,Tense,hundredQuiz,todayQuiz,todayWord;
    /**
     * Static so that setSubtitle can be called without an instance. It refers to the action bar of
     * the most recently created Dashboard and is null until onCreate has run.
     */
    static ActionBar actionBar;
    /**
     * Destination chosen by the most recent card tap, read later by onAdClosed.
     */
    Intent mIntent;
    /**
     * Set to 1 through 7 in card order on each tap; it is not read anywhere in this class.
     */
    int chk=0;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard);
        basic=findViewById(R.id.cv_basic);
        dialogue=findViewById(R.id.cv_dialogue);
        Tense=findViewById(R.id.cv_tense);
        Dictionary=findViewById(R.id.cv_dictionary);
        hundredQuiz=findViewById(R.id.cv_quiz_all);
        todayQuiz=findViewById(R.id.cv_quiz_today);
        todayWord=findViewById(R.id.cv_word_today);
        // Assigned before setSubtitle can run from onResume, which comes after onCreate in the
        // lifecycle.
        actionBar = getSupportActionBar();
        actionBar.setTitle(getResources().getString(R.string.app_name));
        // Initializes the ads SDK with the app id before any banner or interstitial request is
        // made.
        MobileAds.initialize(this,getResources().getString(R.string.AppAdId));
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.InteritalAdUnitId));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Only onAdClosed acts; the other callbacks are empty, so a failed load just leaves
        // isLoaded false and taps navigate directly.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {


            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {
                // Navigates first, then loads a new ad so the following tap may show one.
                startActivity(mIntent);
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        basic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                chk=1;
                mIntent=new Intent(Dashboard.this,CategoriesList.class);
                if(mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                else {
                    startActivity(mIntent);
                }
            }
        });
        dialogue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chk=2;
               mIntent=new Intent(Dashboard.this, learnDialog.class);
                if(mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                else {
                    startActivity(mIntent);
                }
            }
        });
        // Opens MainActivity_dic, the same activity as the Dictionary card. Without a ready ad it
        // starts a newly built Intent to that class rather than mIntent, which has the same
        // target.
        Tense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chk=3;
               mIntent=new Intent(Dashboard.this, MainActivity_dic.class);
                if(mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                else {
                    startActivity(new Intent(Dashboard.this, MainActivity_dic.class));
                }
            }
        });
        Dictionary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chk=4;
                mIntent=new Intent(Dashboard.this,MainActivity_dic.class);
                if(mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                else {
                    startActivity(mIntent);
                }
            }
        });
        hundredQuiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chk=5;
                mIntent=new Intent(Dashboard.this, TestMenueActivity.class);
                if(mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                else {
                    startActivity(mIntent);
                }

            }
        });
        todayQuiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chk=6;
                mIntent=new Intent(Dashboard.this, VocabularyTestActivity.class);
                if(mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                else {
                    startActivity(mIntent);
                }

            }
        });
        todayWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chk=7;
                mIntent=new Intent(Dashboard.this, TodayWordActivity.class);
                if(mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                else {
                    startActivity(mIntent);
                }
            }
        });

    }

    /**
     * Builds a new Dialog on every back press from dialog_exit, with rate, cancel and exit
     * buttons.
     */
    private void dialogExit()
    {
        final Dialog mExitDialog = new Dialog(Dashboard.this);
        mExitDialog.setContentView(R.layout.dialog_exit);
        Button mRate = mExitDialog.findViewById(R.id.rate);
        Button mCancel = mExitDialog.findViewById(R.id.canel);
        Button mExit = mExitDialog.findViewById(R.id.exit);

        mRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Opens the Play Store listing for this package through the market: scheme; the
                // dialog stays open behind it.
                startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=" + getPackageName())));
            }
        });

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mExitDialog.dismiss();
            }
        });

        mExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On JELLY_BEAN (API 16) and later, finishAffinity closes this activity and those
                // below it with the same affinity in the task; older versions only finish this
                // one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                { finishAffinity();
                }
                else
                    {
                    finish();
                    }
            }
        });

        mExitDialog.show();
    }

    /**
     * Replaces the default back behaviour, so leaving goes through the exit dialog's exit button.
     */
    @Override
    public void onBackPressed() {
        dialogExit();
    }

    /**
     * Sets the subtitle on the shared static action bar. Calling it before any Dashboard has been
     * created throws a NullPointerException.
     */
    public static void setSubtitle(String subtitle)
    {
        actionBar.setSubtitle(subtitle);
    }

    @Override
    protected void onResume() {
        // Resets the subtitle whenever the user returns here, since other screens may have changed
        // the shared action bar.
        super.onResume();
        setSubtitle("Dashboard");
    }
}
