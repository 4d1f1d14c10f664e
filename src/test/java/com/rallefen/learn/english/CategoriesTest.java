/*
 * Drives the category screens under Robolectric and checks what each shows and starts. The
 * categories list is checked for its row count, its row colours by position and the intent a tap
 * sends; DetailActivity is built once with an "id" extra and once relying on the saved preference;
 * WorkCategoires buttons are clicked in turn; and the dialogue list is read back as text through
 * the row helper.
 */
package com.rallefen.learn.english;

import static android.content.Context.MODE_PRIVATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.CardView;
import android.widget.ListView;

import com.rallefen.learn.english.dialogLraning.learnDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    @Test
    public void categoriesListOpensTheTappedCategory() {
        CategoriesList categories = Robolectric.buildActivity(CategoriesList.class).setup().get();
        ListView list = categories.findViewById(R.id.listbutton);
        // The categories list has 27 rows.
        assertEquals(27, list.getAdapter().getCount());
        // The first divisor of the position, from 6 down to 2, picks the colour.
        int[] positions = {0, 12, 10, 8, 9, 4, 7};
        // Traced: 0 and 12 divide by 6 and share the first colour; 10 falls to 5, 8 and 4 to 4, 9
        // to 3, and 7, divisible by none of them, gets the last colour.
        int[] colours = {0xFF5F9EA0, 0xFF5F9EA0, Color.parseColor("#ffc61a"), Color.parseColor("#80ffaa"),
                Color.parseColor("#b366ff"), Color.parseColor("#80ffaa"), Color.parseColor("#ff4dff")};
        for (int i = 0; i < positions.length; i++) {
            // A null convertView makes getView build a fresh row for each position checked.
            CardView row = list.getAdapter().getView(positions[i], null, list).findViewById(R.id.cv_main);
            assertEquals(colours[i], ((ColorDrawable) row.getBackground()).getColor());
        }
        // Tapping position 11 must start DetailActivity with that position as its "id".
        list.performItemClick(null, 11, 0);
        Intent detail = shadowOf(categories).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // The extra carries the list position unchanged.
        assertEquals(11, detail.getIntExtra("id", -1));
    }

    @Test
    public void detailListsTheWordsOfTheCategoryFromIdOrFromPreferences() {
        // Extra 2 is DataAdapter position 2, the body category.
        DetailActivity body = Robolectric.buildActivity(DetailActivity.class,
                new Intent().putExtra("id", 2)).setup().get();
        assertEquals("Parts Of Body", body.getSupportActionBar().getSubtitle());
        // The row helper joins English and Urdu with a space.
        assertEquals("Head سر", row(body.findViewById(R.id.words), 0));

        // Without "id", WorkCategoires' number 0 (animal) names DataAdapter's category 7.
        body.getSharedPreferences("mypre", MODE_PRIVATE).edit().putInt("value", 0).commit();
        // commit writes synchronously, so the value is in place when this activity's onCreate
        // runs; with no extra, getIntExtra gives -1, value 0 picks WORK_CATEGORIES[0] = 7, the
        // animal list.
        DetailActivity animals = Robolectric.buildActivity(DetailActivity.class).setup().get();
        assertEquals("Animal Names", animals.getSupportActionBar().getSubtitle());
        assertEquals("Dog کتا", row(animals.findViewById(R.id.words), 0));
    }

    @Test
    public void workCategoriesSaveTheirNumberAndOpenDetail() {
        WorkCategoires work = Robolectric.buildActivity(WorkCategoires.class).setup().get();
        int[] buttons = {R.id.animal, R.id.vegitable, R.id.body, R.id.fruite, R.id.common};
        for (int value = 0; value < buttons.length; value++) {
            // Clicking button number i must store i, the index into WORK_CATEGORIES.
            work.findViewById(buttons[value]).performClick();
            assertEquals(value, work.getSharedPreferences("mypre", MODE_PRIVATE).getInt("value", -1));
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // activity its own click started.
            assertEquals(DetailActivity.class.getName(),
                    shadowOf(work).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void dialoguesShowEachLineWithItsUrdu() {
        learnDialog dialogues = Robolectric.buildActivity(learnDialog.class).setup().get();
        ListView list = dialogues.findViewById(R.id.words);
        assertTrue(list.getAdapter().getCount() > 3);
        // Position 1 is the second item of the dialogues array.
        assertEquals("A: Hello, how are you? السلام علیکم، آپ کیسے ہیں؟", row(list, 1));
    }

    static String row(ListView list, int position) {
        // Joins with spaces the texts that LaunchTest.texts collects from a freshly inflated row.
        return String.join(" ", LaunchTest.texts(list.getAdapter().getView(position, null, list), new ArrayList<String>()));
    }
}
