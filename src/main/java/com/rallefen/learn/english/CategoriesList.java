/*
 * Shows the word categories supplied by DataAdapter and opens DetailActivity for the tapped row,
 * passing the row position as the "id" extra. onCreate loads a banner ad and preloads an
 * interstitial with the same request. A tap stores the target Intent in the intent field and then
 * either shows the interstitial or, when no ad is ready, starts the Intent at once. Closing the ad
 * starts that stored Intent and loads the next ad.
 */
package com.rallefen.learn.english;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class CategoriesList extends AppCompatActivity {


    InterstitialAd interstitialAd;
    /**
     * Pending navigation, kept as a field so onAdClosed can start the Intent built by the last
     * item tap.
     */
    Intent intent;
    public static int check;
    AdView adView;
    AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories_list);
        ListView myList = findViewById(R.id.listbutton);
        DataAdapter adapterobj = new DataAdapter(this);
        adView = findViewById(R.id.adView1);
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.InteritalAdUnitId));
        interstitialAd.loadAd(adRequest);
        myList.setAdapter(adapterobj);
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
             // Requests a fresh ad before navigating, so the next tap can show one; an
             // interstitial can only be shown once per load.
             interstitialAd.loadAd(new AdRequest.Builder().build());
              startActivity(intent);
            }

        });
        myList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intent = new Intent(CategoriesList.this, DetailActivity.class);
                // The zero-based list position doubles as the category id; for example, tapping
                // "Fruits Names" sends 3.
                intent.putExtra("id", position);
                // Without a loaded ad the close callback would never fire, so the Intent is
                // started directly.
                if(interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                else {
                    startActivity(intent);
                }

            }


        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(getResources().getString(R.string.app_name));
        actionBar.setSubtitle("");

    }
}
