/*
 * Runs a 50-question multiple-choice quiz. Each question picks a random English word and three
 * random distractor words from DictionaryDB, shuffles their Urdu meanings onto four cards and
 * restarts a 30-second countdown. A tap or a timeout goes through setNext, which marks the correct
 * card, locks input through the pressed flag and posts a 2-second Runnable on Questionhandler that
 * clears the colours and loads the next question. The skip link loads the next question at once.
 * Score, attempted and wrong_answers build up until the 50th question is answered or times out;
 * showResult then opens a positive or a negative dialog, and that dialog's Retry button resets the
 * quiz through ResetAll. A background music service is started in onResume and stopped in onPause
 * and onStop.
 */
package com.rallefen.learn.english.Dictionary.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.rallefen.learn.english.Dictionary.Database.DatabaseInitializer;
import com.rallefen.learn.english.Dictionary.Database.DictionaryDB;
import com.rallefen.learn.english.Dictionary.Model.Word;
import com.rallefen.learn.english.Dictionary.Services.backgroundMusic;
import com.rallefen.learn.english.R;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public class VocabularyTestActivity extends AppCompatActivity {

    /**
     * CurrentQuestion is checked against this before moving on; once it equals 50, a tap, timeout
     * or skip shows the result instead.
     */
    public static final int TOTAL_QUESTIONS = 50;
    /**
     * Exclusive upper bound for randomly drawn word ids: the number of words in assets/words.txt,
     * so ids fall in 0..99.
     */
    public static final int WORDS_COUNT = 100;
    public static final int CHOICE_COUNT = 4;
    DictionaryDB dictionaryDB;
    /**
     * Created during field initialisation on the main thread, so its delayed Runnables run on the
     * UI thread; onDestroy and the skip link remove pending ones.
     */
    Handler Questionhandler = new Handler();
    Word QuestionWord;
    /**
     * Number of questions displayed; it is incremented only after four non-null words were found,
     * so it reads 1 while the first question is on screen.
     */
    int CurrentQuestion = 0;
    int choice;
    /**
     * Card number (1–4) whose text matches QuestionWord.urdu, worked out in the tap listener;
     * setNext colours that card green.
     */
    int correctAnswer;
    int clickedAnswer;
    int Score = 0;
    /**
     * Starts at 1 and grows by one on each tap or timeout before the last question, but not on
     * skips; answering all 50 gives 1 + 49 = 50, since the final answer goes straight to
     * showResult.
     */
    int attempted = 1;
    int wrong_answers = 0;
    Dialog epicDialog;
    TextView scoreTv, attemptedTv, wrongTv, titleTv, messageTv;
    ImageView closePopupPositiveImg, closePopupNegativeImg;
    Button btnAccept, btnRetry;
    CardView Answer1;
    CardView Answer2;
    CardView Answer3;
    CardView Answer4;
    TextView question;
    Random random;
    TextView QuestionNo;
    View.OnClickListener onClickListener;
    /**
     * 0 while the current question accepts a tap; set to 1 after any tap or timeout and cleared by
     * resetQuestionsColor.
     */
    int pressed = 0;
    TextView textViewChoice1, textViewChoice2, textViewChoice3, textViewChoice4;
    CountDownTimer countDownTimer;
    DatabaseInitializer initializer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown and drops any pending reveal Runnable so neither can fire after the
        // activity is destroyed.
        countDownTimer.cancel();
        Questionhandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vocabulary_test);


        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        textViewChoice1 = findViewById(R.id.vocabchoice1);
        textViewChoice2 = findViewById(R.id.vocabchoice2);
        textViewChoice3 = findViewById(R.id.vocabchoice3);
        textViewChoice4 = findViewById(R.id.vocabchoice4);
        question = findViewById(R.id.vocabQuestion);
        QuestionNo = findViewById(R.id.questionNo);
        Answer1 = findViewById(R.id.Answer1);
        Answer2 = findViewById(R.id.Answer2);
        Answer3 = findViewById(R.id.Answer3);
        Answer4 = findViewById(R.id.Answer4);
        initializer = new DatabaseInitializer(getBaseContext());
        initializer.initializeDataBase();
        dictionaryDB = new DictionaryDB(initializer);


        final TextView timerText = findViewById(R.id.timer);
        epicDialog = new Dialog(this);


        // 30 000 ms per question with a tick each second; integer division shows whole seconds
        // left, e.g. 29 500 ms displays 29.
        countDownTimer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // A timeout counts as attempted and moves on while fewer than 50 questions have
                // been shown; on the 50th it shows the result.
                if (CurrentQuestion < TOTAL_QUESTIONS) {
                    attempted++;
                    setNext();
                } else showResult();
            }
        };
        countDownTimer.start();

        TextView skip = findViewById(R.id.skip);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CurrentQuestion < TOTAL_QUESTIONS) {
                    // Removing the pending Runnable prevents a reveal already in progress from
                    // loading an extra question; resetQuestionsColor also re-enables taps. A skip
                    // changes neither the score nor attempted.
                    Questionhandler.removeCallbacksAndMessages(null);
                    resetQuestionsColor();
                    setNextQuestion();
                } else {
                    showResult();
                }
            }
        });

        // Shows the first question and restarts the countdown that was started just above.
        setNextQuestion();

        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps during the 2-second reveal after an answer or a timeout are ignored, so one
                // question cannot be scored twice.
                if (pressed == 0) {
                    // The first card whose text equals the answer is taken as correct; because
                    // words are drawn independently, the answer can also appear on a
                    // lower-numbered card, e.g. on both card 2 and card 4, and then card 2 is
                    // marked.
                    if (textViewChoice1.getText().toString().equals(QuestionWord.urdu)) correctAnswer = 1;

                    else if (textViewChoice2.getText().toString().equals(QuestionWord.urdu))
                        correctAnswer = 2;
                    else if (textViewChoice3.getText().toString().equals(QuestionWord.urdu))
                        correctAnswer = 3;
                    else if (textViewChoice4.getText().toString().equals(QuestionWord.urdu))
                        correctAnswer = 4;
                    Log.e("Color", "Correct answer is " + correctAnswer);

                    switch (v.getId()) {
                        case R.id.Answer1:
                            clickedAnswer = 1;
                            Log.e("color", "Clicked on Answer 1");

                            // The tapped card's text is compared, so a card that merely repeats
                            // the correct Urdu text also scores.
                            if (textViewChoice1.getText().toString().equals(QuestionWord.urdu)) {
                                Log.e("Color", "Green set");
                                Score++;
                            } else {
                                // Only the wrong card is turned red here; setNext then turns the
                                // correct card green, so both stay visible during the 2-second
                                // pause.
                                Answer1.setCardBackgroundColor(Color.RED);
                                Log.e("Color", "Red Set ");
                                wrong_answers++;
                            }
                            // Same boundary as the timeout: on the 50th question the answer is
                            // scored, but attempted is not incremented and the result is shown.
                            if (CurrentQuestion < TOTAL_QUESTIONS) {
                                attempted++;
                                setNext();
                            } else showResult();


                            break;
                        case R.id.Answer2:
                            clickedAnswer = 2;
                            Log.e("color", "Clicked on 2");

                            if (textViewChoice2.getText().toString().equals(QuestionWord.urdu))
                                Score++;
                            else {
                                Answer2.setCardBackgroundColor(Color.RED);
                                wrong_answers++;
                            }
                            if (CurrentQuestion < TOTAL_QUESTIONS) {
                                attempted++;
                                setNext();
                            } else showResult();
                            break;

                        case R.id.Answer3:
                            clickedAnswer = 3;
                            Log.e("color", "Clicked on 3");

                            if (textViewChoice3.getText().toString().equals(QuestionWord.urdu))
                                Score++;
                            else {
                                Answer3.setCardBackgroundColor(Color.RED);
                                wrong_answers++;
                            }
                            if (CurrentQuestion < TOTAL_QUESTIONS) {
                                attempted++;
                                setNext();
                            } else showResult();

                            break;
                        case R.id.Answer4:
                            clickedAnswer = 4;
                            Log.e("color", "Clicked on 4");
                            if (textViewChoice4.getText().toString().equals(QuestionWord.urdu))
                                Score++;
                            else {
                                Answer4.setCardBackgroundColor(Color.RED);
                                wrong_answers++;
                            }
                            if (CurrentQuestion < TOTAL_QUESTIONS) {
                                attempted++;
                                setNext();
                            } else showResult();
                            break;
                        default:
                            break;
                    }
                }
                // Set even when the tap was ignored; on the 50th answer showResult runs instead of
                // setNext, so this line is what locks the cards while the result dialog is open.
                pressed = 1;
            }
        };
        Answer1.setOnClickListener(onClickListener);
        Answer2.setOnClickListener(onClickListener);
        Answer3.setOnClickListener(onClickListener);
        Answer4.setOnClickListener(onClickListener);
    }

    /**
     * Stores the Random and the drawn value in fields on each call; the return value lies in
     * 0..range-1.
     */
    public int getRandomDigit(int range) {
        random = new Random();
        choice = random.nextInt(range);
        return choice;
    }

    public Word getRandomWord(int n) {
        return dictionaryDB.getWordById(n);

    }

    /**
     * In-place Fisher–Yates shuffle: each position from the last down to 1 is swapped with a
     * random index from 0 to that position, so an array of 4 gets three swaps. ThreadLocalRandom
     * is used from API 21 on, a new Random before that.
     */
    static void shuffleArray(Word[] ar) {
        Random rnd;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            rnd = ThreadLocalRandom.current();
        } else {
            rnd = new Random();
        }
        for (int i = ar.length - 1; i > 0; i--) {
            int index = rnd.nextInt(i + 1);
            // Simple swap
            Word a = ar[index];
            ar[index] = ar[i];
            ar[i] = a;
        }
    }

    /**
     * Stops the timer and locks the cards, marks the correct card green, then waits 2000 ms so the
     * colours stay visible before the cards reset and the next question loads.
     */
    public void setNext() {
        // Cancelling first keeps onFinish from firing again during the 2-second reveal.
        countDownTimer.cancel();
        pressed = 1;
        switch (correctAnswer) {
            case 1:
                Answer1.setCardBackgroundColor(Color.GREEN);
                break;
            case 2:
                Answer2.setCardBackgroundColor(Color.GREEN);
                break;
            case 3:
                Answer3.setCardBackgroundColor(Color.GREEN);
                break;
            case 4:
                Answer4.setCardBackgroundColor(Color.GREEN);
                break;
            default:
                break;
        }

        // Runs after 2000 ms; the skip link or onDestroy can remove it before it fires.
        Questionhandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                resetQuestionsColor();
                setNextQuestion();
            }
        }, 2000);
    }

    public void resetQuestionsColor() {
        // Clearing the flag re-enables taps for the next question.
        pressed = 0;
        Answer1.setCardBackgroundColor(Color.WHITE);
        Answer2.setCardBackgroundColor(Color.WHITE);
        Answer3.setCardBackgroundColor(Color.WHITE);
        Answer4.setCardBackgroundColor(Color.WHITE);
    }

    public void setNextQuestion() {
        // Cancel followed by start restarts the full 30-second countdown rather than resuming a
        // running one.
        countDownTimer.cancel();
        countDownTimer.start();
        QuestionWord = getRandomWord(getRandomDigit(WORDS_COUNT));
        // Four independent draws from 0..99, so distractors can repeat each other or the question
        // word.
        Word Choice1 = getRandomWord(getRandomDigit(WORDS_COUNT));
        Word Choice2 = getRandomWord(getRandomDigit(WORDS_COUNT));
        Word Choice3 = getRandomWord(getRandomDigit(WORDS_COUNT));
        Word[] randomWordsChoices = {QuestionWord, Choice1, Choice2, Choice3};
        shuffleArray(randomWordsChoices);
        // If any lookup returns null, the whole draw is repeated with new ids; CurrentQuestion is
        // not advanced for the failed attempt.
        if (QuestionWord == null || Choice1 == null || Choice2 == null || Choice3 == null) {

            setNextQuestion();
        } else {

            // Html.fromHtml interprets the <b> tag so the English word is shown in bold.
            String ques = "What is meaning of <b>" + QuestionWord.english + "</b> in Urdu";
            question.setText(Html.fromHtml(ques));
            textViewChoice1.setText(randomWordsChoices[0].urdu);
            textViewChoice2.setText(randomWordsChoices[1].urdu);
            textViewChoice3.setText(randomWordsChoices[2].urdu);
            textViewChoice4.setText(randomWordsChoices[3].urdu);
            CurrentQuestion++;
            // Displays progress such as "7/50".
            String questionNo = String.valueOf(CurrentQuestion) + "/" + TOTAL_QUESTIONS;
            QuestionNo.setText(questionNo);
        }
    }

    public void showResult() {
        countDownTimer.cancel();
        // Out of 50, a score of 25 or less opens the negative dialog and 26 or more the positive
        // one.
        if (Score <= 25) {
            showNegativeDialog();
        } else
            showPostiveDialog();
    }

    public void showPostiveDialog() {
        // The same Dialog is reused; each call replaces its content view and looks its views up
        // again.
        epicDialog.setContentView(R.layout.dialog_positive);
        closePopupPositiveImg = epicDialog.findViewById(R.id.closePopupPositive);
        closePopupPositiveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only dismisses the dialog; CurrentQuestion stays at 50, so tapping skip
                // reopens the result.
                epicDialog.dismiss();
            }
        });
        scoreTv = epicDialog.findViewById(R.id.score);
        scoreTv.setText("Score: " + String.valueOf(Score));
        attemptedTv = epicDialog.findViewById(R.id.attempted);
        attemptedTv.setText("Attempted: " + String.valueOf(attempted));
        wrongTv = epicDialog.findViewById(R.id.wrongAnswers);
        wrongTv.setText("Wrong Answers: " + String.valueOf(wrong_answers));
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        btnAccept = epicDialog.findViewById(R.id.btnAccept);
        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accept ends the quiz screen entirely.
                finish();
            }
        });
        epicDialog.show();
    }

    public void showNegativeDialog() {
        epicDialog.setContentView(R.layout.dialog_negative);
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        scoreTv = epicDialog.findViewById(R.id.score);
        scoreTv.setText("Score: " + String.valueOf(Score));
        attemptedTv = epicDialog.findViewById(R.id.attempted);
        attemptedTv.setText("Attempted: " + String.valueOf(attempted));
        wrongTv = epicDialog.findViewById(R.id.wrongAnswers);
        wrongTv.setText("Wrong Answers: " + String.valueOf(wrong_answers));
        closePopupNegativeImg = epicDialog.findViewById(R.id.closePopupNegative);
        closePopupNegativeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                epicDialog.dismiss();
                finish();
            }
        });
        btnRetry = epicDialog.findViewById(R.id.Retry);
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ResetAll clears the counters and colours, then setNextQuestion restarts the
                // timer once more and shows question 1/50.
                ResetAll();
                epicDialog.dismiss();
                setNextQuestion();

            }
        });
        scoreTv.setText("Score: " + String.valueOf(Score));
        epicDialog.show();
    }

    public void ResetAll() {
        // Restores every counter to its starting value, including attempted back to 1, so a retry
        // counts the same way as a first run.
        CurrentQuestion = 0;
        Score = 0;
        attempted = 1;
        pressed = 0;
        wrong_answers = 0;
        countDownTimer.cancel();
        countDownTimer.start();
        resetQuestionsColor();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // Any exception from stopping the service is swallowed; stopping happens in both
            // onPause and onStop.
            stopService(new Intent(this, backgroundMusic.class));
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActionBar bar = getSupportActionBar();
        bar.setTitle(getResources().getString(R.string.app_name));
        bar.setSubtitle("Vocabulary Test");
        try {
            // Starts the music each time the quiz returns to the foreground, matching the stops in
            // onPause and onStop.
            startService(new Intent(this, backgroundMusic.class));
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            stopService(new Intent(this, backgroundMusic.class));
        } catch (Exception e) {
        }
    }

}
