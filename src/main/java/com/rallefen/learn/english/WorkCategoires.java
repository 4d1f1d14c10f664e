/*
 * Shows five category buttons that each open DetailActivity. The chosen category is recorded as an
 * int under the key "value" in the private preferences file "mypre", not as an Intent extra. Each
 * button writes its index, 0 through 4, and then starts the activity. onResume sets the action bar
 * title and subtitle for this screen.
 */
package com.rallefen.learn.english;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class WorkCategoires extends AppCompatActivity {
    Button animal,vegitable,bodyparts,fruits,commonwords;
    SharedPreferences sharedPreferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_categoires);
        // Private mode keeps the "mypre" file readable only by this app.
        sharedPreferences=getSharedPreferences("mypre",MODE_PRIVATE);
        // One editor is shared by all five listeners; each click writes a single key, so no stale
        // edits carry over.
        final SharedPreferences.Editor editor=sharedPreferences.edit();
        animal=findViewById(R.id.animal);
        vegitable=findViewById(R.id.vegitable);
        bodyparts=findViewById(R.id.body);
        fruits=findViewById(R.id.fruite);
        commonwords=findViewById(R.id.common);

        animal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // commit writes synchronously, so the value is stored before DetailActivity starts
                // and reads it. The mapping is animal 0, vegetable 1, body parts 2, fruits 3 and
                // common words 4.
                editor.putInt("value",0).commit();
                Intent intent=new Intent(WorkCategoires.this,DetailActivity.class);
                startActivity(intent);

            }
        });
        vegitable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putInt("value",1).commit();
                Intent intent=new Intent(WorkCategoires.this,DetailActivity.class);
                startActivity(intent);

            }
        });
        bodyparts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putInt("value",2).commit();
                Intent intent=new Intent(WorkCategoires.this,DetailActivity.class);
                startActivity(intent);

            }
        });
        fruits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putInt("value",3).commit();
                Intent intent=new Intent(WorkCategoires.this,DetailActivity.class);
                startActivity(intent);

            }
        });
        commonwords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putInt("value",4).commit();
                Intent intent=new Intent(WorkCategoires.this,DetailActivity.class);
                startActivity(intent);

            }
        });


    }
    @Override
    protected void onResume() {
        super.onResume();
        // Set on each resume because the action bar title and subtitle are per activity.
        ActionBar actionBar=getSupportActionBar();
        actionBar.setTitle(getResources().getString(R.string.app_name));
        actionBar.setSubtitle("Basic Daily life learning");

    }
}
