/*
 * Home menu with four image buttons. Each button starts the learn (MainActivity), quiz, match or
 * setting screen and finishes this one. While the screen is in front, onResume starts a looping
 * background track and a frame animation on img, and onPause stops both. Back opens a custom
 * confirm dialog instead of leaving, and its OK ends the whole process.
 */
package com.elnedor.goodhabitsforkids;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class HomeActivity extends Activity {
    Typeface caviar_dreams;
    Typeface caviar_dreams_bold;
    ImageView img;
    ImageView mLearn;
    ImageView mMatch;
    ImageView mQuiz;
    ImageView mSetting;
    MediaPlayer mp_bg;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_home);
        // The fonts are loaded here because exit_dialog reads caviar_dreams, and that dialog can
        // only open after onCreate.
        this.caviar_dreams = Typeface.createFromAsset(getAssets(), "fonts/caviar_dreams.ttf");
        this.caviar_dreams_bold = Typeface.createFromAsset(getAssets(), "fonts/caviar_dreams_bold.ttf");
        this.mLearn = findViewById(R.id.iv_learn);
        this.mQuiz = findViewById(R.id.iv_quiz);
        this.mMatch = findViewById(R.id.iv_match);
        this.mSetting = findViewById(R.id.iv_setting);
        this.img = findViewById(R.id.img);
        this.mLearn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeActivity.this.startActivity(new Intent(HomeActivity.this, MainActivity.class));
                HomeActivity.this.finish();
            }
        });
        this.mQuiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeActivity.this.startActivity(new Intent(HomeActivity.this, QuizActivity.class));
                HomeActivity.this.finish();
            }
        });
        this.mMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeActivity.this.startActivity(new Intent(HomeActivity.this, MatcherActivity.class));
                HomeActivity.this.finish();
            }
        });
        this.mSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeActivity.this.startActivity(new Intent(HomeActivity.this, SettingActivity.class));
                HomeActivity.this.finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        setToFullScreen();
        // A new player is made on every resume, since onPause may have released the previous one
        // and a released player cannot restart. Looping is set after start, so the track repeats
        // from its first end onward.
        this.mp_bg = MediaPlayer.create(this, R.raw.habits_bg);
        this.mp_bg.isLooping();
        this.mp_bg.start();
        this.mp_bg.setLooping(true);
        try {
            // The frame drawable is set again on each resume. An OutOfMemoryError while decoding
            // its frames only leaves the screen without animation instead of crashing.
            this.img.setBackground(getResources().getDrawable(R.drawable.my_frame));
            // Starting is posted to the view's queue so it runs after this lifecycle pass, once
            // the drawable is attached to a window.
            this.img.post(new Runnable() {
                @Override
                public void run() {
                    ((AnimationDrawable) HomeActivity.this.img.getBackground()).start();
                }
            });
        } catch (OutOfMemoryError unused) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The NullPointerException is caught for the case where img has no background to stop.
        try {
            ((AnimationDrawable) this.img.getBackground()).stop();
        } catch (NullPointerException unused) {
        }
        try {
            // The player is released only while it is playing. A state error from the player is
            // logged rather than thrown.
            if (this.mp_bg.isPlaying()) {
                this.mp_bg.release();
            }
        } catch (IllegalStateException e) {
            Log.d("HomeActivity.this", "Media player" + e.getMessage());
        }
    }

    private void setToFullScreen() {
        // These flags hide the status and navigation bars. With IMMERSIVE_STICKY, a swipe shows
        // the bars briefly and they then hide again. The flags are reapplied on each resume so the
        // bars hide after returning to this screen.
        findViewById(R.id.activity_home).setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never finishes this activity by itself; the dialog decides.
        exit_dialog();
    }

    public void exit_dialog() {
        final Dialog dialog = new Dialog(this);
        // The no-title feature must be requested before setContentView; the window rejects feature
        // requests after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_alert_dialog);
        TextView textView = dialog.findViewById(R.id.tv_alert_title);
        Button button = dialog.findViewById(R.id.b_ok);
        Button button2 = dialog.findViewById(R.id.b_cancel);
        textView.setTypeface(this.caviar_dreams);
        button.setTypeface(this.caviar_dreams);
        button2.setTypeface(this.caviar_dreams);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Killing this app's own process skips the remaining lifecycle callbacks, so
                // onPause does not run.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel dismisses the dialog, so no hidden window stays attached to this
                // activity.
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
