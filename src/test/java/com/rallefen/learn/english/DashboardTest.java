/*
 * Checks under Robolectric that each Dashboard card starts its screen and that the back key raises
 * an exit dialog whose buttons rate, dismiss or finish. Started intents are popped one per click,
 * so every assertion checks the screen of the click just made.
 */
package com.rallefen.learn.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.rallefen.learn.english.Dictionary.Activities.TestMenueActivity;
import com.rallefen.learn.english.Dictionary.Activities.TodayWordActivity;
import com.rallefen.learn.english.Dictionary.Activities.VocabularyTestActivity;
import com.rallefen.learn.english.Dictionary.utils.MainActivity_dic;
import com.rallefen.learn.english.dialogLraning.learnDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Test
    public void eachCardOpensItsScreen() {
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        assertEquals("Dashboard", dashboard.getSupportActionBar().getSubtitle());
        int[] cards = {R.id.cv_basic, R.id.cv_dialogue, R.id.cv_tense, R.id.cv_dictionary, R.id.cv_quiz_all,
                R.id.cv_quiz_today, R.id.cv_word_today};
        // The tense and dictionary cards both lead to MainActivity_dic, so that class appears
        // twice.
        Class<?>[] screens = {CategoriesList.class, learnDialog.class, MainActivity_dic.class, MainActivity_dic.class,
                TestMenueActivity.class, VocabularyTestActivity.class, TodayWordActivity.class};
        for (int i = 0; i < cards.length; i++) {
            dashboard.findViewById(cards[i]).performClick();
            // Each click's intent is popped here, so a card that started nothing would fail on the
            // next one's check.
            assertEquals(screens[i].getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void backShowsTheExitDialog() {
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        // Back must open the dialog without closing the activity.
        dashboard.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(dashboard.isFinishing());

        dialog.findViewById(R.id.rate).performClick();
        Intent rate = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate button sends a VIEW intent for the market details URI of the app's own package.
        assertEquals("market://details?id=com.rallefen.learn.english", rate.getDataString());

        dialog.findViewById(R.id.canel).performClick();
        // Cancel hides the dialog and leaves the dashboard open.
        assertFalse(dialog.isShowing());
        assertFalse(dashboard.isFinishing());

        // A second back press creates a new dialog, so getLatestDialog is read again before
        // tapping exit.
        dashboard.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
        // Exit is the only button that finishes the activity.
        assertTrue(dashboard.isFinishing());
    }
}
