/*
 * Plays a splash video full screen and, 1.5 seconds in, a separate title sound, then opens
 * HomeActivity when the video ends. onResume starts both each time the screen shows and makes this
 * class the video's completion listener. onPause releases the sound player.
 */
package com.elnedor.goodhabitsforkids;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

public class SpalashActivity extends Activity implements MediaPlayer.OnCompletionListener {
    VideoView splashVideo;
    MediaPlayer mp_object;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spalash);

        splashVideo = findViewById(R.id.videoView);




 }

    @Override
    protected void onResume() {
        super.onResume();

        // The android.resource scheme, with the package name and raw id, lets VideoView read the
        // bundled clip.
        String uri = "android.resource://" + getPackageName() + "/" + R.raw.spalash;
        splashVideo.setVideoPath(uri);
        splashVideo.start();
        splashVideo.setOnCompletionListener(this);

       setToFullScreen();


       // The player is created here but started only from the delayed task.
       mp_object = MediaPlayer.create(SpalashActivity.this, R.raw.title);

        // After 1500 ms the title starts; the null check skips it when onPause has already
        // released and cleared the player.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mp_object != null) {

                    mp_object.start();
                    mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // Frees the title player once the sound finishes.
                            mp.release();

                        }
                    });

                }
            }
        }, 1500);


    }

    /**
     * Called when the splash video ends, not the title sound, which has its own listener.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        Intent intent = new Intent(SpalashActivity.this,HomeActivity.class);
        startActivity(intent);

        finish();
    }

    private void setToFullScreen() {
        ViewGroup rootLayout = findViewById(R.id.activity_spalash);
        rootLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_VISIBLE);
    }
    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Released whether the title plays or still waits for its delayed start, which then
            // finds no player; onResume makes a new one.
            mp_object.release();
            mp_object = null;
        } catch (IllegalStateException e) {
            Log.d("SpalashActivity.this", "Media player"+e.getMessage());
        }

    }//OnPause//
}
