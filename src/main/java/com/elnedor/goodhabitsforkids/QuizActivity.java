/*
 * Runs a two-choice picture quiz of nine entries, with background music, answer feedback and a
 * reward clip. onCreate builds the entry list and shows entry 0 through createMyView, and each
 * answer tap compares the tapped option's text with mAnswer. A right answer plays the entry's
 * video and narration in startVideo, and the end of the narration reveals Next, which advances
 * index and redraws. A wrong answer plays a sound, shakes the option and vibrates. The myClick
 * flag is set by the first tap and cleared by myTrue or when the wrong sound ends; until then the
 * answer and Home handlers ignore taps.
 */
package com.elnedor.goodhabitsforkids;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.ArrayList;

public class QuizActivity extends Activity {

    TextView mAnswerOne, mAnswerTwo;
    Typeface tf;
    /**
     * Asset path of the typeface that onCreate applies to both answer texts.
     */
    String fontPath = "fonts/ACCE.TTF";

    // lists
    ArrayList<QuizPojo> myList;

    //image
    ImageView mQuestion, img, mNext, mHome;

    // true answer
    String mAnswer;
    // values for each view
    Integer mAudioPath, mVideoPath;
    /**
     * Position of the shown entry in myList; the Next handler keeps it in 0..8 and wraps from 8
     * back to 0.
     */
    int index = 0;

    // media player
    MediaPlayer mp_bg, mp_object, mp_quiz;

    //video view
    VideoView myVideo;

    // click lock
    Boolean myClick = false;
    String mOption1, mOption2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        tf = Typeface.createFromAsset(getAssets(), fontPath);
        mAnswerOne = findViewById(R.id.tv_answer_one);
        mAnswerTwo = findViewById(R.id.tv_answer_two);
        mQuestion = findViewById(R.id.iv_question);
        img = findViewById(R.id.img);
        myVideo = findViewById(R.id.my_video);
        mNext = findViewById(R.id.iv_next);
        mHome = findViewById(R.id.iv_home);

        // The list must exist before createMyView, which reads myList.get(index) while index is
        // still 0.
        myList = createQuestion();
        createMyView();
        mAnswerOne.setTypeface(tf);
        mAnswerTwo.setTypeface(tf);

        mAnswerOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a wrong answer the lock stays set until the completion listener of the
                // wrong sound clears it, so repeated taps during the sound are ignored.
                if (!myClick) {
                    myClick = true;
                    // Matching uses the displayed text, so an entry's answer string must equal one
                    // of its two options exactly. For the third entry, tapping the second option
                    // shows "CLEAN", which equals the answer "CLEAN" and calls myTrue.
                    if (mAnswerOne.getText().toString().equals(mAnswer)) {
                        myTrue();
                    } else
                        wrongClick(mAnswerOne);
                }

            }
        });

        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bound 8 is the last index of the nine entries built by createQuestion, so
                // the list size and this bound must stay in step.
                if (index == 8) {
                    index = 0;
                } else {
                    index++;
                }
                myVideo.setVisibility(View.GONE);
                // Next stays hidden until the following entry's narration finishes, because only
                // the completion listener in startVideo shows it.
                mNext.setVisibility(View.GONE);
                try {
                    // Once narration has ended, its completion listener has already released
                    // mp_object, so isPlaying throws IllegalStateException here and the catch logs
                    // it.
                    if (mp_object.isPlaying()) {
                        mp_object.release();
                    }
                } catch (IllegalStateException e) {
                    Log.d("QuizActivity.this", "Media player" + e.getMessage());
                }
                createMyView();
            }
        });
        mHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!myClick) {
                    // Setting the lock first keeps answer taps from starting feedback while the
                    // activity is leaving.
                    myClick = true;
                    onBackPressed();
                }

            }
        });
        mAnswerTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!myClick) {
                    myClick = true;
                    if (mAnswerTwo.getText().toString().equals(mAnswer)) {
                        myTrue();
                    } else
                        wrongClick(mAnswerTwo);
                }

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        setToFullScreen();
        // Music that onPause released starts again.
        if (mp_bg == null) {
            // On the first resume after onCreate, createMyView has already set mp_bg, so this
            // block is skipped.
            mp_bg = MediaPlayer.create(QuizActivity.this, R.raw.habits_bg);
            mp_bg.start();
            mp_bg.setLooping(true);
        }

        try {
            img.setBackground(getResources().getDrawable(R.drawable.my_frame));
            // The start is posted to img's message queue rather than called directly, so it runs
            // after onResume returns.
            img.post(new Runnable() {
                @Override
                public void run() {
                    ((AnimationDrawable) img.getBackground()).start();
                }
            });
        } catch (OutOfMemoryError e) {

        }


    }

    private void setToFullScreen() {
        // Called from onResume, so the bars are hidden again each time the activity returns to the
        // front.
        final ViewGroup activityRootView = findViewById(R.id.activity_quiz);

        activityRootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private ArrayList<QuizPojo> createQuestion() {
        // Arguments follow the QuizPojo constructor order: question image, video clip, narration
        // audio, option one, option two, then the answer text.
        ArrayList<QuizPojo> myItem = new ArrayList<>();
        myItem.add(new QuizPojo(R.drawable.ques_1, R.raw.habbit1, R.raw.h1, "EARLY", "LATE", "EARLY"));
        myItem.add(new QuizPojo(R.drawable.ques_2, R.raw.habbit2, R.raw.h2, "TWICE", "ONCE", "TWICE"));
        myItem.add(new QuizPojo(R.drawable.ques_3, R.raw.habbit4, R.raw.h4, "WET", "CLEAN", "CLEAN"));
        myItem.add(new QuizPojo(R.drawable.ques_4, R.raw.habbit5, R.raw.h5, "INSIDE", "OUTSIDE", "OUTSIDE"));
        myItem.add(new QuizPojo(R.drawable.ques_5, R.raw.habbit6, R.raw.h6, "ON TIME", "OFF TIME", "ON TIME"));
        myItem.add(new QuizPojo(R.drawable.ques_6, R.raw.habbit7, R.raw.h7, "WEEKLY", "REGULARLY", "REGULARLY"));
        myItem.add(new QuizPojo(R.drawable.ques_7, R.raw.habbit9, R.raw.h9, "REGULARLY", "MONTHLY", "REGULARLY"));
        myItem.add(new QuizPojo(R.drawable.ques_9, R.raw.habbit12, R.raw.h12, "CLEAN", "FILTHY", "CLEAN"));
        myItem.add(new QuizPojo(R.drawable.ques_10, R.raw.habbit14, R.raw.h14, "WATER", "JUICE", "WATER"));
        return myItem;
    }

    private void createMyView() {

        // Every call creates and starts a new looping background player and stores it in mp_bg,
        // whether or not one already exists.
        mp_bg = MediaPlayer.create(QuizActivity.this, R.raw.habits_bg);
        mp_bg.isLooping();
        mp_bg.start();
        mp_bg.setLooping(true);

        // Copies the current entry into the fields read elsewhere: mAnswer for the tap handlers,
        // and the video and audio ids for startVideo.
        QuizPojo myPojo = myList.get(index);
        mAnswer = myPojo.getmAnswer();
        mAnswerOne.setText(myPojo.getOption1());
        mAnswerTwo.setText(myPojo.getOption2());
        mQuestion.setImageResource(myPojo.getmQuestion());
        mAudioPath = myPojo.getmAudio();
        mVideoPath = myPojo.getmVideo();
    }

    private void startVideo(Integer videoPath, Integer aPath) {
        try {
            // Background music stops while the clip plays; createMyView starts a new player when
            // Next is tapped.
            if (mp_bg.isPlaying())
                mp_bg.release();
        } catch (IllegalStateException e) {
            Log.d("QuizActivity.this", "Media player" + e.getMessage());
        }

        myVideo.setVisibility(View.VISIBLE);
        String uri = "android.resource://" + this.getPackageName() + "/" + videoPath;
        myVideo.setVideoPath(uri);
        myVideo.start(); // to start video
        // Narration runs in its own player, started alongside the video; the end of the narration,
        // not the end of the video, releases it and reveals Next.
        mp_object = MediaPlayer.create(QuizActivity.this, aPath);
        mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                mNext.setVisibility(View.VISIBLE);
            }
        });
        mp_object.start();

    }


    @Override
    public void onBackPressed() {
        // After the default back handling, the home screen is started explicitly and this activity
        // is finished.
        super.onBackPressed();
        startActivity(new Intent(QuizActivity.this, HomeActivity.class));
        finish();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // A null background makes the stop call throw NullPointerException, which is ignored.
        try {
            ((AnimationDrawable) img.getBackground()).stop();
        } catch (NullPointerException e) {
        }
        try {
            if (mp_bg.isPlaying()) {
                mp_bg.release();
                // onResume starts the music again.
                mp_bg = null;
            }
        } catch (IllegalStateException e) {
            Log.d("QuizActivity.this", "Media player" + e.getMessage());
        }
    }

    private void myTrue() {
        // Clears the lock at once, so taps count again during the clip, but a clip whose
        // narration still plays is not started again over itself.
        myClick = false;
        try {
            // mp_object is null until the first right answer and is released once its narration
            // ends, so isPlaying then throws and the catch lets the clip start.
            if (mp_object != null && mp_object.isPlaying())
                return;
        } catch (IllegalStateException e) {
            Log.d("QuizActivity.this", "Media player" + e.getMessage());
        }
        startVideo(mVideoPath, mAudioPath);

    }

    /**
     * Plays the wrong-answer sound and, once it finishes, frees the player and clears the click
     * lock, with no shake or vibration.
     */
    private void myFalse() {
        mp_quiz = MediaPlayer.create(QuizActivity.this, R.raw.wrong);
        mp_quiz.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.release();
                myClick = false;
            }
        });
        mp_quiz.start();
    }

    /**
     * The click lock set by the caller is cleared only in the completion listener of the sound,
     * after the shake and vibration have been started.
     */
    private void wrongClick(TextView mTextView_anim) {

        // The null check below skips vibration when no Vibrator is returned.
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        mp_quiz = MediaPlayer.create(QuizActivity.this, R.raw.wrong);
        mp_quiz.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.release();
                myClick = false;
            }
        });
        mp_quiz.start();
        mTextView_anim.startAnimation(AnimationUtils.loadAnimation(QuizActivity.this, R.anim.anim_vibration));

        // Vibrate for 500 milliseconds
        if (v != null) {
            // API 26 and later take a VibrationEffect; earlier versions use the overload that
            // takes a duration.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                //deprecated in API 26
                v.vibrate(500);
            }
        }

    }

}
