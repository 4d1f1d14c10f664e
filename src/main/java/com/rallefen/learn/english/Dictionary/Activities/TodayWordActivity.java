/*
 * Shows one randomly chosen dictionary word with its Urdu meaning, plus cards that open the
 * dictionary, the bookmarks or the vocabulary test, or exit the app. onCreate initialises the
 * database and stores the DictionaryDB in a static field, which the static getTodayWord and
 * getRandomWord helpers read, so those helpers work only after onCreate has run. It loads a banner
 * ad and an interstitial ad. Each of the three navigation cards shows the interstitial if it has
 * loaded and starts its target activity when the ad closes; otherwise it starts the target at
 * once. onResume sets the action bar title and subtitle.
 */
package com.rallefen.learn.english.Dictionary.Activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.rallefen.learn.english.Dictionary.Database.DatabaseInitializer;
import com.rallefen.learn.english.Dictionary.Database.DictionaryDB;
import com.rallefen.learn.english.Dictionary.Model.Word;
import com.rallefen.learn.english.Dictionary.utils.MainActivity_dic;
import com.rallefen.learn.english.R;

import java.util.Random;

public class TodayWordActivity extends AppCompatActivity {

    DatabaseInitializer initializer;
    /**
     * Static, so it is shared with the static helpers below; each onCreate assigns a new instance,
     * replacing any earlier one.
     */
    private static DictionaryDB dictionaryDB;
    TextView word;
    TextView meaning;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.todayword);
        initializer = new DatabaseInitializer(getBaseContext());
        initializer.initializeDataBase();
        // The DictionaryDB is built from the initializer only after initializeDataBase has run,
        // and getTodayWord on the next lines reads through it.
        dictionaryDB = new DictionaryDB(initializer);
        word = findViewById(R.id.word);
        meaning = findViewById(R.id.mean);
        Word word1 = getTodayWord();
        word.setText(word1.english);
        meaning.setText(word1.urdu);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
//====================================InteretialAd===================================================
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.InteritalAdUnitId));
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest1);
        CardView start_Home = findViewById(R.id.start_Home);
        start_Home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is attached only when the ad is ready, so navigation waits for the
                // ad to close; when the ad has not loaded, the same activity starts directly
                // without any ad.
                if (mInterstitialAd.isLoaded())
                {
                    mInterstitialAd.setAdListener(new AdListener()
                    {
                        @Override
                        public void onAdClosed()
                        {
                            Intent dictionary = new Intent(TodayWordActivity.this, MainActivity_dic.class);
                            startActivity(dictionary);
                        }
                    });
                    mInterstitialAd.show();
                }
                else
                {
                    Intent dictionary = new Intent(TodayWordActivity.this, MainActivity_dic.class);
                    startActivity(dictionary);
                }
            }
        });
        CardView Bookmarked_Words_Home = findViewById(R.id.Bookmarked_Words_Home);
        Bookmarked_Words_Home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same show-ad-then-navigate pattern as the dictionary card; setAdListener
                // replaces the previous listener, so only this card's target opens when the ad
                // closes.
                if (mInterstitialAd.isLoaded())
                {
                    mInterstitialAd.setAdListener(new AdListener()
                    {
                        @Override
                        public void onAdClosed()
                        {
                            Intent bookmarkActivity = new Intent(TodayWordActivity.this, BookMarkedWordsActivity.class);
                            startActivity(bookmarkActivity);
                        }
                    });
                    mInterstitialAd.show();
                }
                else
                {
                    Intent bookmarkActivity = new Intent(TodayWordActivity.this, BookMarkedWordsActivity.class);
                    startActivity(bookmarkActivity);
                }
            }
        });
        CardView Vocabulary_Test_Home = findViewById(R.id.Vocabulary_Test_Home);
        Vocabulary_Test_Home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd.isLoaded())
                {
                    mInterstitialAd.setAdListener(new AdListener()
                    {
                        @Override
                        public void onAdClosed()
                        {
                            Intent testActivity = new Intent(TodayWordActivity.this, TestMenueActivity.class);
                            startActivity(testActivity);
                        }
                    });
                    mInterstitialAd.show();
                }
                else
                {
                    Intent testActivity = new Intent(TodayWordActivity.this, TestMenueActivity.class);
                    startActivity(testActivity);
                }
            }
        });
        CardView exit_Home = findViewById(R.id.exit_Home);
        exit_Home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity, available from API 16, closes this activity and the ones below
                // it in the task; older devices can only finish this one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    finishAffinity();
                } else {
                    finish();
                }

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * Draws an id below VocabularyTestActivity.WORDS_COUNT and looks it up.
     */
    public static Word getTodayWord() {
        return getRandomWord(getRandomDigit(VocabularyTestActivity.WORDS_COUNT));
    }

    /**
     * Creates a new Random on each call; nextInt returns 0..n-1 and throws
     * IllegalArgumentException when n is zero or negative.
     */
    public static int getRandomDigit(int n) {
        Random rand = new Random();
        return rand.nextInt(n);
    }
    public static Word getRandomWord(int n){
        // Reads the static dictionaryDB, which is null until an onCreate has assigned it.
        return dictionaryDB.getWordById(n);

    }

    @Override
    protected void onResume() {
        super.onResume();
        ActionBar bar = getSupportActionBar();
        bar.setTitle(getResources().getString(R.string.app_name));
        bar.setSubtitle("Today Word");
    }
}
