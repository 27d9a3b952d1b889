/*
 * Plays one of sixteen habit clips with a matching narration track and lets the user step backward
 * and forward through them. The starting index comes from the launching intent. startVideo loads
 * the clip and narration for an index and sets which arrows show; the arrow handlers release the
 * current narration before moving. onPause and onResume use a null mp_object as the signal to
 * restart the clip after the screen returns. The home button opens HomeActivity, while the back
 * key opens MainActivity.
 */
package com.elnedor.goodhabitsforkids;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

public class VideoActivity extends Activity {

    VideoView mVideo;
    ImageView mPrevious,mHome,mNext;
    /**
     * Index shared by both arrays and both arrow handlers; hiding the arrow at each end keeps it
     * in 0..15.
     */
    int position;
    TextView mTitle;
    MediaPlayer mp_object;
    /**
     * Runs in parallel with audioPath: the same index picks a clip and its narration, with 16
     * entries in each array.
     */
    Integer [] videoPath={R.raw.habbit1,R.raw.habbit2,R.raw.habbit3,R.raw.habbit4,R.raw.habbit5,R.raw.habbit6,R.raw.habbit7,R.raw.habbit8,
            R.raw.habbit9,R.raw.habbit10,R.raw.habbit11,R.raw.habbit12,R.raw.habbit13,R.raw.habbit14,R.raw.habbit15,R.raw.habbit16};


    Integer [] audioPath={R.raw.h1,R.raw.h2,R.raw.h3,R.raw.h4,R.raw.h5,R.raw.h6,R.raw.h7,R.raw.h8,
            R.raw.h9,R.raw.h10,R.raw.h11,R.raw.h12,R.raw.h13,R.raw.h14,R.raw.h15,R.raw.h16};




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);



        mTitle = findViewById(R.id.tv_video_text);
        mVideo = findViewById(R.id.videoView);
        mPrevious = findViewById(R.id.iv_previous);
        mNext = findViewById(R.id.iv_next);
        mHome = findViewById(R.id.iv_home);

        Intent intent = getIntent();
        // Defaults to 0, the first clip, when the extra is missing.
        position = intent.getIntExtra("position",0);


        startVideo(position);

        mPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the index moves before the release, and in the next handler after it;
                // either way startVideo sees the new value.
                position--;
                try {
                    if(mp_object.isPlaying()) {
                        mp_object.release();
                    }
                } catch (IllegalStateException e) {
                    Log.d("VideoActivity.this", "Media player"+e.getMessage());
                }
                startVideo(position);

            }
        });

        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    if(mp_object.isPlaying()) {
                        mp_object.release();
                    }
                } catch (IllegalStateException e) {
                    Log.d("VideoActivity.this", "Media player"+e.getMessage());
                }
                position++;
                startVideo(position);
            }
        });

        mHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VideoActivity.this,HomeActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }

    private void startVideo(int position) {

        // Only the arrow at the reached end is hidden. For example, stepping from 14 to 15 hides
        // next, and stepping back to 14 shows both again.
        if (position==0){
            mPrevious.setVisibility(View.GONE);
        }else if(position==15){
            mNext.setVisibility(View.GONE);
        }else{
            mPrevious.setVisibility(View.VISIBLE);
            mNext.setVisibility(View.VISIBLE);
        }

        int video = videoPath[position];

        String uri = "android.resource://" + getPackageName() + "/" + video;

        mVideo = findViewById(R.id.videoView);

        mVideo.setVideoPath(uri);
        mVideo.start();

        // A new narration player is made for each clip; its listener frees it once it finishes.
        mp_object = MediaPlayer.create(this,audioPath[position]);
        mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        mp_object.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setToFullScreen();
        // A narration that onPause released starts again with its clip.
        if (mp_object == null) {
            // Right after onCreate the player already exists, so this restarts the clip only after
            // onPause has released the narration.
            startVideo(position);
        }
    }

    private void setToFullScreen() {
        ViewGroup rootLayout = findViewById(R.id.activity_video);
        rootLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_VISIBLE);
    }

    /**
     * Only the narration is released here, and dropped so that onResume starts the clip again. The
     * video is not stopped.
     */
    @Override
    protected void onPause() {
        super.onPause();

        try {
            if(mp_object.isPlaying()) {
                mp_object.release();
                mp_object = null;
            }
        } catch (IllegalStateException e) {
            Log.d("VideoActivity.this", "Media player"+e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        // The back key returns to MainActivity, unlike the home button, which opens HomeActivity.
        Intent i= new Intent(VideoActivity.this,MainActivity.class);
        startActivity(i);
        finish();

    }
}
