/*
 * Shows a settings screen with an animated frame, looping background music and five buttons that
 * go home or open outside pages. onCreate binds the views and sends every button click to onClick.
 * Each time the screen returns, onResume makes a new music player and starts the frame animation,
 * and onPause stops both. The home button and the back key both open HomeActivity and finish this
 * screen.
 */
package com.elnedor.goodhabitsforkids;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class SettingActivity extends Activity implements View.OnClickListener {

    ImageView img;
    ImageView mHome,mMoreApp,mShareNow,mFB,mRateUS;
    MediaPlayer mp_bg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);




        img=findViewById(R.id.img);
        mHome=findViewById(R.id.iv_home);
        mMoreApp=findViewById(R.id.iv_more_app);
        mShareNow=findViewById(R.id.iv_share_now);
        mFB=findViewById(R.id.iv_fb);
        mRateUS=findViewById(R.id.iv_rate_us);







        // Hides the system bars at start; onResume repeats it so they are hidden again when the
        // screen returns.
        setToFullScreen();

        mHome.setOnClickListener(this);
        mMoreApp.setOnClickListener(this);
        mShareNow.setOnClickListener(this);
        mFB.setOnClickListener(this);
        mRateUS.setOnClickListener(this);

    }


    @Override
    protected void onResume() {
        super.onResume();
        setToFullScreen();


        // A fresh player is made each time the screen returns, because onPause releases the
        // previous one while it plays; looping is turned on after start so the track repeats.
        mp_bg = MediaPlayer.create(SettingActivity.this,R.raw.habits_bg);
        mp_bg.isLooping();
        mp_bg.start();
        mp_bg.setLooping(true);




       // If loading the frame drawable runs out of memory, the error is swallowed and the screen
       // works without the animation.
       try {
            img.setBackground(getResources().getDrawable(R.drawable.my_frame));
            // Posting defers start() until the view is attached, which a frame animation needs
            // before it can run.
            img.post(new Runnable() {
                public void run() {
                    ((AnimationDrawable) img.getBackground()).start();
                }
            });
        }catch (OutOfMemoryError e){

        }



    }//ONResume

    @Override
    public void onClick(View v) {
        int id=v.getId();
        Intent i;

        switch(id){
            case R.id.iv_home:

                // Reuses the back-key path, so both lead to HomeActivity in the same way.
                onBackPressed();

                break;

            case R.id.iv_more_app:
                i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
                startActivity(i);


                break;

            case R.id.iv_share_now:

                // Shares the store link as plain text; the chooser lets the user pick the
                // receiving app each time.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Downloading Good Habits for kids Application on Google Play  ");
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.elnedor.goodhabitsforkids");
                startActivity(Intent.createChooser(intent, "Share via"));

                break;

            case R.id.iv_fb:
                i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://www.facebook.com/ExampleStudio/"));
                startActivity(i);


                break;

            case R.id.iv_rate_us:

                i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.elnedor.goodhabitsforkids"));
                startActivity(i);

                break;





        }//Main Switch//


    }//OnClick//

    private void setToFullScreen() {
        ViewGroup rootLayout = findViewById(R.id.activity_setting);
        // The flags hide and dim both system bars; sticky immersive lets a swipe show them briefly
        // before they hide again.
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

         // Stops the frame animation; the catch covers a background that is missing.
         try {
            ((AnimationDrawable) img.getBackground()).stop();
        }catch (NullPointerException e){}

        // The music is released only while it plays; the catch logs a player that is in a state
        // where it cannot be queried.
        try {
            if(mp_bg.isPlaying()) {
                mp_bg.release();
            }
        } catch (IllegalStateException e) {
            Log.d("SettingActivity.this", "Media player"+e.getMessage());
        }



    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, HomeActivity is opened explicitly and this screen is
        // finished.
        Intent i= new Intent(SettingActivity.this,HomeActivity.class);
        startActivity(i);
        finish();

    }// OnBack  pressed...//




}
