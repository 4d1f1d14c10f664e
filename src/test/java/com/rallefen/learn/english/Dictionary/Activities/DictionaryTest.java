/*
 * Exercises the dictionary screens against the real words database under Robolectric. It checks
 * that today's word is a stored word, that the home and today screens' cards start their screens,
 * that ids run without gaps up to VocabularyTestActivity.WORDS_COUNT, that search lists matches
 * and bookmarks on tap, that the bookmark list shows the result, and that HomeActivity schedules a
 * daily alarm whose broadcast posts a notification. The helpers open their own DictionaryDB on the
 * same file the activities use, so they see the activities' writes.
 */
package com.rallefen.learn.english.Dictionary.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.rallefen.learn.english.Dictionary.Database.DatabaseInitializer;
import com.rallefen.learn.english.Dictionary.Database.DictionaryDB;
import com.rallefen.learn.english.Dictionary.Model.Word;
import com.rallefen.learn.english.Dictionary.utils.AlarmReceiver;
import com.rallefen.learn.english.Dictionary.utils.MainActivity_dic;
import com.rallefen.learn.english.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {

    /**
     * The application context opens the same dictionary.db that the activities open.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Loads the words if the file is new, then gives reads the same path the app's screens use.
     */
    private DictionaryDB database() {
        DatabaseInitializer initializer = new DatabaseInitializer(context);
        initializer.initializeDataBase();
        return new DictionaryDB(initializer);
    }

    @Test
    public void todayWordShowsAStoredWordAndItsCardsOpenTheirScreens() {
        TodayWordActivity today = Robolectric.buildActivity(TodayWordActivity.class).setup().get();
        String english = ((TextView) today.findViewById(R.id.word)).getText().toString();
        String urdu = ((TextView) today.findViewById(R.id.mean)).getText().toString();
        // Matches are by prefix and sorted by English, so the word itself sorts ahead of longer
        // words it begins, as "sun" before "sunday", and comes first.
        Word stored = database().searchWords(english).get(0);
        assertEquals(english, stored.english);
        assertEquals(urdu, stored.urdu);
        assertCardsOpenTheirScreens(today);
    }

    @Test
    public void homeCardsOpenTheirScreens() {
        assertCardsOpenTheirScreens(Robolectric.buildActivity(HomeActivity.class).setup().get());
    }

    /**
     * Shared by the home and today's-word screens, which carry the same four cards.
     */
    private static void assertCardsOpenTheirScreens(android.app.Activity activity) {
        int[] cards = {R.id.start_Home, R.id.Bookmarked_Words_Home, R.id.Vocabulary_Test_Home};
        Class<?>[] screens = {MainActivity_dic.class, BookMarkedWordsActivity.class, TestMenueActivity.class};
        for (int i = 0; i < cards.length; i++) {
            activity.findViewById(cards[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // The exit card must finish the screen rather than start another.
        activity.findViewById(R.id.exit_Home).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void everyIdBelowTheBoundIsAWordAndThePastOneIsNot() {
        DictionaryDB db = database();
        // Ids are given 0, 1, 2 in line order at load, so with 3 lines ids 0 to 2 exist and 3 does
        // not.
        for (int id = 0; id < VocabularyTestActivity.WORDS_COUNT; id++) {
            assertNotNull("id " + id, db.getWordById(id));
        }
        // The id equal to the bound must be missing, which pins WORDS_COUNT to the number of
        // loaded lines.
        assertNull(db.getWordById(VocabularyTestActivity.WORDS_COUNT));
    }

    @Test
    public void searchListsMeaningsAndATapBookmarks() {
        MainActivity_dic dictionary = Robolectric.buildActivity(MainActivity_dic.class).setup().get();
        EditText search = dictionary.findViewById(R.id.search);
        ListView list = dictionary.findViewById(R.id.words);
        View empty = dictionary.findViewById(R.id.empty);

        // The capital W still matches "water" because LIKE ignores ASCII case; a count of 1 means
        // no other word begins with "water".
        search.setText("Water");
        assertEquals(1, list.getAdapter().getCount());
        // The row helper reads text1 and text2 directly.
        assertEquals("water پانی", row(list, 0));
        search.setText("moon");
        assertEquals("moon چاند", row(list, 0));

        // No word starts with "qwerty", so the list is empty and the empty view shows the
        // not-found text.
        search.setText("qwerty");
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("No word found", ((TextView) empty).getText().toString());

        search.setText("moon");
        // The tap at position 0 maps through mWords to moon's id.
        list.performItemClick(null, 0, 0);
        assertEquals("moon bookmarked", ShadowToast.getTextOfLatestToast());
        // A fresh DictionaryDB reads the flag the activity wrote.
        assertEquals("moon", database().getBookmarkedWords().get(0).english);
    }

    @Test
    public void bookmarkedWordsAreListedAndNoneShowsTheEmptyText() {
        // Built before any tap in this test, so the list has no rows and the empty view shows.
        BookMarkedWordsActivity none = Robolectric.buildActivity(BookMarkedWordsActivity.class).setup().get();
        assertEquals(0, ((ListView) none.findViewById(R.id.words)).getAdapter().getCount());
        assertEquals(View.VISIBLE, none.findViewById(R.id.empty).getVisibility());

        // Searching "sun" and tapping its first row bookmarks it before the second bookmark screen
        // is built.
        MainActivity_dic dictionary = Robolectric.buildActivity(MainActivity_dic.class).setup().get();
        ((EditText) dictionary.findViewById(R.id.search)).setText("sun");
        ((ListView) dictionary.findViewById(R.id.words)).performItemClick(null, 0, 0);

        // setup runs onResume, which reads the bookmarks again.
        BookMarkedWordsActivity one = Robolectric.buildActivity(BookMarkedWordsActivity.class).setup().get();
        ListView list = one.findViewById(R.id.words);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("sun سورج", row(list, 0));
    }

    @Test
    public void homeSchedulesTheDailyReminderThatOpensTodayWord() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // The repeating alarm must use a one-day interval.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // The PendingIntent's saved intent shows which component the alarm wakes.
        Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), broadcast.getComponent().getClassName());

        // Calling onReceive directly delivers the broadcast the alarm would send.
        new AlarmReceiver().onReceive(context, broadcast);
        // The fixed notification id leaves one notification, read at index 0.
        Notification notification = shadowOf((NotificationManager) context.getSystemService(
                Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals(context.getString(R.string.app_name), shadowOf(notification).getContentTitle());
        // Tapping the notification must open TodayWordActivity.
        assertEquals(TodayWordActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /**
     * Reads English and Urdu from the two-line row's text1 and text2 and joins them with a space.
     */
    static String row(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(android.R.id.text1)).getText() + " "
                + ((TextView) row.findViewById(android.R.id.text2)).getText();
    }
}
