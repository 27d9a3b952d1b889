/*
 * Learn screen that shows sixteen habit drawables in a two-column grid through HobbiesAdapter.
 * Tapping a tile leaves for VideoActivity with that tile's index. On resume it plays a one-shot
 * title clip and a looping background track, and starts the frame animation on img; onPause stops
 * them. The setting icon and Back both return to HomeActivity and finish this activity.
 */
package com.elnedor.goodhabitsforkids;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

public class MainActivity extends Activity {
    HobbiesAdapter adapter;
    ImageView img;
    private GridLayoutManager layoutManager;
    MediaPlayer mp_bg;
    MediaPlayer mp_object;
    ArrayList<Integer> habitImages;
    ArrayList personNames = new ArrayList(Arrays.asList("Person 1", "Person 2", "Person 3", "Person 4", "Person 5", "Person 6", "Person 7", "Person 8"));
    RecyclerView rvList;
    ImageView setting;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // The order here is both the grid order and the index sent to VideoActivity. For example,
        // habbit3 is position 2.
        this.habitImages = new ArrayList<>(Arrays.asList(R.drawable.habbit1, R.drawable.habbit2, R.drawable.habbit3, R.drawable.habbit4, R.drawable.habbit5, R.drawable.habbit6, R.drawable.habbit7, R.drawable.habbit8, R.drawable.habbit9, R.drawable.habbit10, R.drawable.habbit11, R.drawable.habbit12, R.drawable.habbit13, R.drawable.habbit14, R.drawable.habbit15, R.drawable.habbit16));
        this.img = findViewById(R.id.img);
        this.setting = findViewById(R.id.iv_setting);
        this.rvList = findViewById(R.id.rv_hobbies);
        // With a span count of 2, the 16 tiles fill 8 rows.
        this.layoutManager = new GridLayoutManager(this, 2);
        // This tells RecyclerView that adapter changes never change its own size, so it can skip
        // re-measuring itself.
        this.rvList.setHasFixedSize(true);
        this.rvList.setLayoutManager(this.layoutManager);
        // The adapter gets this activity as its context because it casts that context to Activity
        // to finish it on a tap.
        this.adapter = new HobbiesAdapter(this, this.habitImages);
        this.rvList.setAdapter(this.adapter);
        this.setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The setting icon goes through onBackPressed, so it takes the same path as the
                // Back key.
                MainActivity.this.onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        setToFullScreen();
        this.mp_object = MediaPlayer.create(this, R.raw.title);
        // The title player frees itself when the clip ends. onPause releases it only if it is
        // still playing.
        this.mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.release();
            }
        });
        this.mp_object.start();
        // The background player is recreated on every resume because onPause may have released the
        // previous one.
        this.mp_bg = MediaPlayer.create(this, R.raw.habits_bg);
        this.mp_bg.isLooping();
        this.mp_bg.start();
        this.mp_bg.setLooping(true);
        try {
            this.img.setBackground(getResources().getDrawable(R.drawable.my_frame));
            this.img.post(new Runnable() {
                @Override
                public void run() {
                    ((AnimationDrawable) MainActivity.this.img.getBackground()).start();
                }
            });
        } catch (OutOfMemoryError unused) {
        }
    }

    private void setToFullScreen() {
        findViewById(R.id.activity_main).setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            ((AnimationDrawable) this.img.getBackground()).stop();
        } catch (NullPointerException unused) {
        }
        try {
            if (this.mp_bg.isPlaying()) {
                this.mp_bg.release();
            }
            // A state error from either player is caught below and logged instead of crashing the
            // pause.
            if (this.mp_object.isPlaying()) {
                this.mp_object.release();
            }
        } catch (IllegalStateException e) {
            Log.d("MainActivity.this", "Media player" + e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity. The explicit start then brings HomeActivity back, since
        // Home finished itself when it opened this screen.
        super.onBackPressed();
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
