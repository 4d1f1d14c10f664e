/*
 * Shows the splash layout for about one second, then opens HomeActivity and finishes itself so
 * that Back does not return to the splash screen.
 */
package com.rallefen.learn.english.Dictionary.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;

import com.rallefen.learn.english.R;

public class splashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        counter();
    }

    private void counter() {
        // A 1000 ms countdown whose 200 ms ticks do nothing; only onFinish acts.
        new CountDownTimer(1000,200) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                Intent home = new Intent(splashActivity.this, HomeActivity.class);
                startActivity(home);
                finish();
            }
        }.start();
    }
}
