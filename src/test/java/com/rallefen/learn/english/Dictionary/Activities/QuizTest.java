/*
 * Drives the vocabulary quiz through Robolectric. The test menu's grid must open
 * VocabularyTestActivity, and the quiz must number its 50 questions, score answers, skip, time
 * out, show a result dialog and start over. An answer moves on only after the main looper runs
 * delayed work, while a skip moves at once, so each answer is followed by idling the looper before
 * the next question number is read. The helpers card and tap pair the four choice TextViews with
 * the four clickable answer cards by position, and find a right or wrong card by comparing each
 * choice's text with QuestionWord.urdu.
 */
package com.rallefen.learn.english.Dictionary.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.rallefen.learn.english.Dictionary.Services.backgroundMusic;
import com.rallefen.learn.english.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    @Test
    public void testMenuShowsColouredCardsThatOpenTheQuiz() {
        TestMenueActivity menu = Robolectric.buildActivity(TestMenueActivity.class).setup().get();
        RecyclerView grid = menu.findViewById(R.id.rv_main);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) grid.getAdapter();
        Set<String> titles = new HashSet<>();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // View type 0 is passed for every position, so the grid is taken to use a single item
            // layout; a fresh holder per position keeps one binding from overwriting another.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(grid, 0);
            adapter.bindViewHolder(holder, position);
            // Set.add returns false on a repeated title, which fails this check.
            assertTrue("unique titles", titles.add(((TextView) holder.itemView.findViewById(R.id.setbuttonlist)).getText().toString()));
            // Only the second card has its colour checked and is clicked, so exactly one quiz
            // start is expected from the menu.
            if (position == 1) {
                ColorStateList colour = ((CardView) holder.itemView).getCardBackgroundColor();
                assertEquals(Color.parseColor("#80ffaa"), colour.getDefaultColor());
                holder.itemView.performClick();
            }
        }
        assertTrue(titles.contains("Test 192"));
        // getNextStartedActivity returns the earliest start not yet read, here the one the click
        // caused.
        assertEquals(VocabularyTestActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void quizScoresAnswersSkipsAndRetries() {
        VocabularyTestActivity quiz = Robolectric.buildActivity(VocabularyTestActivity.class).setup().get();
        assertEquals("1/50", text(quiz, R.id.questionNo));
        int right = card(quiz, true);
        // card returns 0 when no choice matches, so this fails if the meaning is missing from the
        // four choices.
        assertTrue("one choice is the meaning", right > 0);

        tap(quiz, right);
        assertEquals(1, quiz.Score);
        // The move to the next question is delayed; two seconds of idle main looper lets it run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("2/50", text(quiz, R.id.questionNo));

        tap(quiz, card(quiz, false));
        assertEquals(1, quiz.wrong_answers);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // A skip advances at once: question 3 goes straight to 4/50 without idling.
        quiz.findViewById(R.id.skip).performClick();
        assertEquals("4/50", text(quiz, R.id.questionNo));
        // The loop stops once CurrentQuestion reaches TOTAL_QUESTIONS, at which point the screen
        // must read 50/50.
        while (quiz.CurrentQuestion < VocabularyTestActivity.TOTAL_QUESTIONS) {
            quiz.findViewById(R.id.skip).performClick();
        }
        assertEquals("50/50", text(quiz, R.id.questionNo));
        // Answering the last question opens the result dialog at once instead of moving on, so no
        // idling is needed first.
        tap(quiz, card(quiz, false));

        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        assertEquals("Score: 1", ((TextView) result.findViewById(R.id.score)).getText().toString());
        // Three taps give Attempted: 3 and two wrong taps give Wrong Answers: 2; the many skips
        // leave both counts unchanged.
        assertEquals("Attempted: 3", ((TextView) result.findViewById(R.id.attempted)).getText().toString());
        assertEquals("Wrong Answers: 2", ((TextView) result.findViewById(R.id.wrongAnswers)).getText().toString());
        // Retry must close the dialog and reset both the question number and Score to a fresh
        // start.
        result.findViewById(R.id.Retry).performClick();
        assertFalse(result.isShowing());
        assertEquals("1/50", text(quiz, R.id.questionNo));
        assertEquals(0, quiz.Score);
    }

    @Test
    public void timerMovesOnOnceAndStopsWhenTheQuizCloses() {
        ActivityController<VocabularyTestActivity> controller = Robolectric.buildActivity(VocabularyTestActivity.class).setup();
        VocabularyTestActivity quiz = controller.get();
        // At 29 seconds the question has not timed out, and by 32 it has moved on, so the timeout
        // falls between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertEquals("1/50", text(quiz, R.id.questionNo));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("2/50", text(quiz, R.id.questionNo));
        // A timed-out question raises attempted as well, here to 2.
        assertEquals(2, quiz.attempted);

        // An answer in the last seconds of the countdown advances once, not again at the timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        tap(quiz, card(quiz, true));
        // Both the answer's delayed move and the old countdown fall inside these three seconds; a
        // second move would make the screen read 4/50.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("3/50", text(quiz, R.id.questionNo));
        assertEquals(3, quiz.attempted);

        // Tearing the activity down must cancel the countdown: a full minute of idle time
        // afterwards leaves the last question number in place.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("3/50", text(quiz, R.id.questionNo));
    }

    @Test
    public void resultPassesFromTwentySixRightAnswers() {
        VocabularyTestActivity quiz = Robolectric.buildActivity(VocabularyTestActivity.class).setup().get();
        // Setting Score directly and calling showResult tests only the pass mark: 25 gives the
        // dialog with Retry, and 26 gives the one with btnAccept.
        quiz.Score = 25;
        quiz.showResult();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.Retry) != null);
        quiz.Score = 26;
        quiz.showResult();
        // Accept finishes the quiz activity instead of restarting it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAccept).performClick();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void musicIsStartedWhileTheQuizIsInFront() {
        ActivityController<VocabularyTestActivity> quiz = Robolectric.buildActivity(VocabularyTestActivity.class).setup();
        // The start is recorded on the application's shadow, and getNextStartedService returns the
        // oldest start not yet read.
        Intent started = shadowOf(quiz.get().getApplication()).getNextStartedService();
        assertEquals(backgroundMusic.class.getName(), started.getComponent().getClassName());
        // Pausing alone, without stop, must already stop the music.
        quiz.pause();
        assertEquals(backgroundMusic.class.getName(),
                shadowOf(quiz.get().getApplication()).getNextStoppedService().getComponent().getClassName());
    }

    private static String text(VocabularyTestActivity quiz, int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    /** Returns the number, 1 to 4, of the first card that holds (or does not hold) the meaning. */
    private static int card(VocabularyTestActivity quiz, boolean meaning) {
        // These choice TextViews and the Answer cards in tap share one order, so the returned
        // number indexes both arrays.
        int[] choices = {R.id.vocabchoice1, R.id.vocabchoice2, R.id.vocabchoice3, R.id.vocabchoice4};
        for (int i = 0; i < choices.length; i++) {
            if (text(quiz, choices[i]).equals(quiz.QuestionWord.urdu) == meaning) {
                return i + 1;
            }
        }
        // A return of 0 means no card matched; passing it to tap would index cards[-1] and throw
        // ArrayIndexOutOfBoundsException.
        return 0;
    }

    /**
     * Takes the 1-based number that card returns.
     */
    private static void tap(VocabularyTestActivity quiz, int card) {
        int[] cards = {R.id.Answer1, R.id.Answer2, R.id.Answer3, R.id.Answer4};
        quiz.findViewById(cards[card - 1]).performClick();
    }
}
