/*
 * Shows a two-column scrolling grid of 200 vocabulary-test entries, each a name paired with a
 * colour string, together with a banner ad. onCreate fills the list through prepareList, hands it
 * to TestAdapter, and attaches a GridLayoutManager with two spans to the RecyclerView. What each
 * cell shows and does when touched is left to TestAdapter. onResume sets the action bar title and
 * subtitle each time the screen comes back to the foreground.
 */
package com.rallefen.learn.english.Dictionary.Activities;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.rallefen.learn.english.Dictionary.Adapters.TestAdapter;
import com.rallefen.learn.english.Dictionary.Model.DataProvider;
import com.rallefen.learn.english.R;

import java.util.ArrayList;

public class TestMenueActivity extends AppCompatActivity {

    GridView mGV;
    RecyclerView mRcView;
    TestAdapter mAdpter;
    /**
     * Handed to TestAdapter only after prepareList has added all 200 entries.
     */
    ArrayList<DataProvider> mTestList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_menue);

        ActionBar actionBar =  getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        // The banner is requested once per creation; onResume does not request it again.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mGV = findViewById(R.id.gv_main);
        mRcView = findViewById(R.id.rv_main);
        mTestList = new ArrayList<>();

        // Must run before the adapter is built so TestAdapter receives the complete list.
        // prepareList appends without clearing, so a second call would add another 200 entries.
        prepareList();

        mAdpter = new TestAdapter(TestMenueActivity.this, mTestList);
        // With the default span size of one per item, adapter position p (counting from 0) lands
        // in row p / 2 + 1 and column p % 2 + 1; position 76, for example, goes to row 39, column
        // 1, and 200 items fill 100 rows.
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        mRcView.setLayoutManager(layoutManager);
        mRcView.setItemAnimator(new DefaultItemAnimator());
        mRcView.setAdapter(mAdpter);
    }

    /**
     * Appends entries named Test 1 to Test 200 in ascending order, each with a colour string in
     * #rrggbb hex form.
     */
    private void prepareList() {

        // Colours follow a fixed sequence of 13 that repeats: "#ffc61a", "#80ffaa", "#b366ff",
        // "#ff4dff", "#00b359", "#bf8040", "#66d9ff", "#80ffaa", "#ff4dff", "#b366ff", "#999900",
        // "#80ffaa", "#bf8040". An entry's position within its run, taken mod 13, picks its
        // colour. For example, Test 15 wraps back to "#ffc61a". Test 10, 77, 110 and 177 stand
        // outside that count, each in "#66d9ff". When inserting or removing another entry, the
        // following colours must be shifted to keep the pattern.
        mTestList.add(new DataProvider("Test 1", "#ffc61a"));
        mTestList.add(new DataProvider("Test 2", "#80ffaa"));
        mTestList.add(new DataProvider("Test 3", "#b366ff"));
        mTestList.add(new DataProvider("Test 4", "#ff4dff"));
        mTestList.add(new DataProvider("Test 5", "#00b359"));
        mTestList.add(new DataProvider("Test 6", "#bf8040"));
        mTestList.add(new DataProvider("Test 7", "#66d9ff"));
        mTestList.add(new DataProvider("Test 8", "#80ffaa"));
        mTestList.add(new DataProvider("Test 9", "#ff4dff"));
        // Outside the 13-colour count: Test 11 takes the tenth colour, "#b366ff", exactly as if
        // Test 10 were absent.
        mTestList.add(new DataProvider("Test 10", "#66d9ff"));
        mTestList.add(new DataProvider("Test 11", "#b366ff"));
        mTestList.add(new DataProvider("Test 12", "#999900"));
        mTestList.add(new DataProvider("Test 13", "#80ffaa"));
        // Test 14 closes the first run of 13 counted entries (Tests 1 to 9 and 11 to 14), so the
        // next entry starts again at the first colour.
        mTestList.add(new DataProvider("Test 14", "#bf8040"));
        mTestList.add(new DataProvider("Test 15", "#ffc61a"));
        mTestList.add(new DataProvider("Test 16", "#80ffaa"));
        mTestList.add(new DataProvider("Test 17", "#b366ff"));
        mTestList.add(new DataProvider("Test 18", "#ff4dff"));
        mTestList.add(new DataProvider("Test 19", "#00b359"));
        mTestList.add(new DataProvider("Test 20", "#bf8040"));
        mTestList.add(new DataProvider("Test 21", "#66d9ff"));
        mTestList.add(new DataProvider("Test 22", "#80ffaa"));
        mTestList.add(new DataProvider("Test 23", "#ff4dff"));
        mTestList.add(new DataProvider("Test 24", "#b366ff"));
        mTestList.add(new DataProvider("Test 25", "#999900"));
        mTestList.add(new DataProvider("Test 26", "#80ffaa"));
        mTestList.add(new DataProvider("Test 27", "#bf8040"));
        // Third run begins: 28 is 15 + 13, and no entry between them stands outside the count.
        mTestList.add(new DataProvider("Test 28", "#ffc61a"));
        mTestList.add(new DataProvider("Test 29", "#80ffaa"));
        mTestList.add(new DataProvider("Test 30", "#b366ff"));
        mTestList.add(new DataProvider("Test 31", "#ff4dff"));
        mTestList.add(new DataProvider("Test 32", "#00b359"));
        mTestList.add(new DataProvider("Test 33", "#bf8040"));
        mTestList.add(new DataProvider("Test 34", "#66d9ff"));
        mTestList.add(new DataProvider("Test 35", "#80ffaa"));
        mTestList.add(new DataProvider("Test 36", "#ff4dff"));
        mTestList.add(new DataProvider("Test 37", "#b366ff"));
        mTestList.add(new DataProvider("Test 38", "#999900"));
        mTestList.add(new DataProvider("Test 39", "#80ffaa"));
        mTestList.add(new DataProvider("Test 40", "#bf8040"));
        // Fourth run begins at 41, which is 28 + 13.
        mTestList.add(new DataProvider("Test 41", "#ffc61a"));
        mTestList.add(new DataProvider("Test 42", "#80ffaa"));
        mTestList.add(new DataProvider("Test 43", "#b366ff"));
        mTestList.add(new DataProvider("Test 44", "#ff4dff"));
        mTestList.add(new DataProvider("Test 45", "#00b359"));
        mTestList.add(new DataProvider("Test 46", "#bf8040"));
        mTestList.add(new DataProvider("Test 47", "#66d9ff"));
        mTestList.add(new DataProvider("Test 48", "#80ffaa"));
        mTestList.add(new DataProvider("Test 49", "#ff4dff"));
        mTestList.add(new DataProvider("Test 50", "#b366ff"));
        mTestList.add(new DataProvider("Test 51", "#999900"));
        mTestList.add(new DataProvider("Test 52", "#80ffaa"));
        mTestList.add(new DataProvider("Test 53", "#bf8040"));
        mTestList.add(new DataProvider("Test 54", "#ffc61a"));
        mTestList.add(new DataProvider("Test 55", "#80ffaa"));
        mTestList.add(new DataProvider("Test 56", "#b366ff"));
        mTestList.add(new DataProvider("Test 57", "#ff4dff"));
        mTestList.add(new DataProvider("Test 58", "#00b359"));
        mTestList.add(new DataProvider("Test 59", "#bf8040"));
        mTestList.add(new DataProvider("Test 60", "#66d9ff"));
        mTestList.add(new DataProvider("Test 61", "#80ffaa"));
        mTestList.add(new DataProvider("Test 62", "#ff4dff"));
        mTestList.add(new DataProvider("Test 63", "#b366ff"));
        mTestList.add(new DataProvider("Test 64", "#999900"));
        mTestList.add(new DataProvider("Test 65", "#80ffaa"));
        // Worked position: counting from Test 1 and skipping Test 10, Test 66 is count position
        // 65; 65 mod 13 is 0, which selects the thirteenth colour, "#bf8040".
        mTestList.add(new DataProvider("Test 66", "#bf8040"));
        // Sixth run begins; it holds Test 77 and so spans 14 entries, Tests 67 to 80.
        mTestList.add(new DataProvider("Test 67", "#ffc61a"));
        mTestList.add(new DataProvider("Test 68", "#80ffaa"));
        mTestList.add(new DataProvider("Test 69", "#b366ff"));
        mTestList.add(new DataProvider("Test 70", "#ff4dff"));
        mTestList.add(new DataProvider("Test 71", "#00b359"));
        mTestList.add(new DataProvider("Test 72", "#bf8040"));
        mTestList.add(new DataProvider("Test 73", "#66d9ff"));
        mTestList.add(new DataProvider("Test 74", "#80ffaa"));
        mTestList.add(new DataProvider("Test 75", "#ff4dff"));
        mTestList.add(new DataProvider("Test 76", "#b366ff"));
        // Second entry outside the count. Test 76 is count position 75 (75 mod 13 is 10,
        // "#b366ff") and Test 78 is position 76 (76 mod 13 is 11, "#999900"), just as if Test 77
        // were missing.
        mTestList.add(new DataProvider("Test 77", "#66d9ff"));
        mTestList.add(new DataProvider("Test 78", "#999900"));
        mTestList.add(new DataProvider("Test 79", "#80ffaa"));
        // Test 80 is count position 78, since Tests 10 and 77 are skipped; 78 mod 13 is 0, so it
        // takes the thirteenth colour.
        mTestList.add(new DataProvider("Test 80", "#bf8040"));
        mTestList.add(new DataProvider("Test 81", "#ffc61a"));
        mTestList.add(new DataProvider("Test 82", "#80ffaa"));
        mTestList.add(new DataProvider("Test 83", "#b366ff"));
        mTestList.add(new DataProvider("Test 84", "#ff4dff"));
        mTestList.add(new DataProvider("Test 85", "#00b359"));
        mTestList.add(new DataProvider("Test 86", "#bf8040"));
        mTestList.add(new DataProvider("Test 87", "#66d9ff"));
        mTestList.add(new DataProvider("Test 88", "#80ffaa"));
        mTestList.add(new DataProvider("Test 89", "#ff4dff"));
        mTestList.add(new DataProvider("Test 90", "#b366ff"));
        mTestList.add(new DataProvider("Test 91", "#999900"));
        mTestList.add(new DataProvider("Test 92", "#80ffaa"));
        mTestList.add(new DataProvider("Test 93", "#bf8040"));
        // Last run of the first hundred starts here and stops after seven entries, at Test 100.
        mTestList.add(new DataProvider("Test 94", "#ffc61a"));
        mTestList.add(new DataProvider("Test 95", "#80ffaa"));
        mTestList.add(new DataProvider("Test 96", "#b366ff"));
        mTestList.add(new DataProvider("Test 97", "#ff4dff"));
        mTestList.add(new DataProvider("Test 98", "#00b359"));
        mTestList.add(new DataProvider("Test 99", "#bf8040"));
        // Test 100 is count position 98; 98 mod 13 is 7, the seventh colour "#66d9ff", so it
        // belongs to the count even though it shares its colour with the extra entries.
        mTestList.add(new DataProvider("Test 100", "#66d9ff"));
        // The count restarts here at position 1 instead of going on to position 99, which would
        // have been "#80ffaa". From here to Test 200, each entry carries the same colour as the
        // entry 100 before it, the extra entries included: Test 110 matches Test 10 and Test 177
        // matches Test 77.
        mTestList.add(new DataProvider("Test 101", "#ffc61a"));
        mTestList.add(new DataProvider("Test 102", "#80ffaa"));
        mTestList.add(new DataProvider("Test 103", "#b366ff"));
        mTestList.add(new DataProvider("Test 104", "#ff4dff"));
        mTestList.add(new DataProvider("Test 105", "#00b359"));
        mTestList.add(new DataProvider("Test 106", "#bf8040"));
        mTestList.add(new DataProvider("Test 107", "#66d9ff"));
        mTestList.add(new DataProvider("Test 108", "#80ffaa"));
        mTestList.add(new DataProvider("Test 109", "#ff4dff"));
        // Extra entry of the second hundred; Test 111 resumes at the tenth colour, as Test 11
        // does.
        mTestList.add(new DataProvider("Test 110", "#66d9ff"));
        mTestList.add(new DataProvider("Test 111", "#b366ff"));
        mTestList.add(new DataProvider("Test 112", "#999900"));
        mTestList.add(new DataProvider("Test 113", "#80ffaa"));
        mTestList.add(new DataProvider("Test 114", "#bf8040"));
        // Runs in the second hundred start at 101, 115, 128, 141, 154, 167, 181 and 194, each 100
        // after the matching start in the first hundred.
        mTestList.add(new DataProvider("Test 115", "#ffc61a"));
        mTestList.add(new DataProvider("Test 116", "#80ffaa"));
        mTestList.add(new DataProvider("Test 117", "#b366ff"));
        mTestList.add(new DataProvider("Test 118", "#ff4dff"));
        mTestList.add(new DataProvider("Test 119", "#00b359"));
        mTestList.add(new DataProvider("Test 120", "#bf8040"));
        mTestList.add(new DataProvider("Test 121", "#66d9ff"));
        mTestList.add(new DataProvider("Test 122", "#80ffaa"));
        mTestList.add(new DataProvider("Test 123", "#ff4dff"));
        mTestList.add(new DataProvider("Test 124", "#b366ff"));
        mTestList.add(new DataProvider("Test 125", "#999900"));
        mTestList.add(new DataProvider("Test 126", "#80ffaa"));
        mTestList.add(new DataProvider("Test 127", "#bf8040"));
        mTestList.add(new DataProvider("Test 128", "#ffc61a"));
        mTestList.add(new DataProvider("Test 129", "#80ffaa"));
        mTestList.add(new DataProvider("Test 130", "#b366ff"));
        mTestList.add(new DataProvider("Test 131", "#ff4dff"));
        mTestList.add(new DataProvider("Test 132", "#00b359"));
        mTestList.add(new DataProvider("Test 133", "#bf8040"));
        mTestList.add(new DataProvider("Test 134", "#66d9ff"));
        mTestList.add(new DataProvider("Test 135", "#80ffaa"));
        mTestList.add(new DataProvider("Test 136", "#ff4dff"));
        mTestList.add(new DataProvider("Test 137", "#b366ff"));
        mTestList.add(new DataProvider("Test 138", "#999900"));
        mTestList.add(new DataProvider("Test 139", "#80ffaa"));
        mTestList.add(new DataProvider("Test 140", "#bf8040"));
        // Worked position in the second hundred: Test 141 is the 41st entry from Test 101, less
        // the skipped Test 110, giving 40; 40 mod 13 is 1, the first colour "#ffc61a".
        mTestList.add(new DataProvider("Test 141", "#ffc61a"));
        mTestList.add(new DataProvider("Test 142", "#80ffaa"));
        mTestList.add(new DataProvider("Test 143", "#b366ff"));
        mTestList.add(new DataProvider("Test 144", "#ff4dff"));
        mTestList.add(new DataProvider("Test 145", "#00b359"));
        mTestList.add(new DataProvider("Test 146", "#bf8040"));
        mTestList.add(new DataProvider("Test 147", "#66d9ff"));
        mTestList.add(new DataProvider("Test 148", "#80ffaa"));
        mTestList.add(new DataProvider("Test 149", "#ff4dff"));
        mTestList.add(new DataProvider("Test 150", "#b366ff"));
        mTestList.add(new DataProvider("Test 151", "#999900"));
        mTestList.add(new DataProvider("Test 152", "#80ffaa"));
        mTestList.add(new DataProvider("Test 153", "#bf8040"));
        mTestList.add(new DataProvider("Test 154", "#ffc61a"));
        mTestList.add(new DataProvider("Test 155", "#80ffaa"));
        mTestList.add(new DataProvider("Test 156", "#b366ff"));
        mTestList.add(new DataProvider("Test 157", "#ff4dff"));
        mTestList.add(new DataProvider("Test 158", "#00b359"));
        mTestList.add(new DataProvider("Test 159", "#bf8040"));
        mTestList.add(new DataProvider("Test 160", "#66d9ff"));
        mTestList.add(new DataProvider("Test 161", "#80ffaa"));
        mTestList.add(new DataProvider("Test 162", "#ff4dff"));
        mTestList.add(new DataProvider("Test 163", "#b366ff"));
        mTestList.add(new DataProvider("Test 164", "#999900"));
        mTestList.add(new DataProvider("Test 165", "#80ffaa"));
        mTestList.add(new DataProvider("Test 166", "#bf8040"));
        // Run holding Test 177, spanning Tests 167 to 180 just as Tests 67 to 80 do.
        mTestList.add(new DataProvider("Test 167", "#ffc61a"));
        mTestList.add(new DataProvider("Test 168", "#80ffaa"));
        mTestList.add(new DataProvider("Test 169", "#b366ff"));
        mTestList.add(new DataProvider("Test 170", "#ff4dff"));
        mTestList.add(new DataProvider("Test 171", "#00b359"));
        mTestList.add(new DataProvider("Test 172", "#bf8040"));
        mTestList.add(new DataProvider("Test 173", "#66d9ff"));
        mTestList.add(new DataProvider("Test 174", "#80ffaa"));
        mTestList.add(new DataProvider("Test 175", "#ff4dff"));
        mTestList.add(new DataProvider("Test 176", "#b366ff"));
        // Extra entry matching Test 77; Test 178 resumes at the eleventh colour, "#999900".
        mTestList.add(new DataProvider("Test 177", "#66d9ff"));
        mTestList.add(new DataProvider("Test 178", "#999900"));
        mTestList.add(new DataProvider("Test 179", "#80ffaa"));
        mTestList.add(new DataProvider("Test 180", "#bf8040"));
        // Test 181 is the 81st entry from Test 101, less Tests 110 and 177, giving 79; 79 mod 13
        // is 1, so it takes the first colour.
        mTestList.add(new DataProvider("Test 181", "#ffc61a"));
        mTestList.add(new DataProvider("Test 182", "#80ffaa"));
        mTestList.add(new DataProvider("Test 183", "#b366ff"));
        mTestList.add(new DataProvider("Test 184", "#ff4dff"));
        mTestList.add(new DataProvider("Test 185", "#00b359"));
        mTestList.add(new DataProvider("Test 186", "#bf8040"));
        mTestList.add(new DataProvider("Test 187", "#66d9ff"));
        mTestList.add(new DataProvider("Test 188", "#80ffaa"));
        mTestList.add(new DataProvider("Test 189", "#ff4dff"));
        mTestList.add(new DataProvider("Test 190", "#b366ff"));
        mTestList.add(new DataProvider("Test 191", "#999900"));
        mTestList.add(new DataProvider("Test 192", "#80ffaa"));
        mTestList.add(new DataProvider("Test 193", "#bf8040"));
        mTestList.add(new DataProvider("Test 194", "#ffc61a"));
        mTestList.add(new DataProvider("Test 195", "#80ffaa"));
        mTestList.add(new DataProvider("Test 196", "#b366ff"));
        mTestList.add(new DataProvider("Test 197", "#ff4dff"));
        mTestList.add(new DataProvider("Test 198", "#00b359"));
        mTestList.add(new DataProvider("Test 199", "#bf8040"));
        // Last entry, with the same colour as Test 100. An entry after it would be count position
        // 99 of the second hundred, which is the eighth colour, "#80ffaa".
        mTestList.add(new DataProvider("Test 200", "#66d9ff"));

    }

    /**
     * Runs after onCreate and on every return to the screen, so the title and subtitle are set
     * again each time. The subtitle is fixed text and is not derived from mTestList.size().
     */
    @Override
    protected void onResume() {
        super.onResume();

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(getResources().getString(R.string.app_name));
        actionBar.setSubtitle("200 Vocabulary Test");
    }
}
