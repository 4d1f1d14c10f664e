/*
 * Shows the activity_zoom layout and looks up its abc image view without changing it, so the
 * screen displays what the layout defines.
 */
package com.rallefen.learn.english;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

public class Zoom extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom);
        ImageView img=findViewById(R.id.abc);

    }
}
