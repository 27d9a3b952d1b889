/*
 * Runs one round of a drag-to-match game. One of nine fixed sets of three habit phrases and three
 * pictures is picked at random and shown, and a DrawView inside mDraw lets the child drag a line
 * from a phrase to a picture. DrawView's onTouchEvent records each drag as a Line, checks the drop
 * against fixed pairs, sets the activity's right flags and plays a sound. onDraw then paints a
 * fixed connector for each matched pair. When all three flags are set, it hides the pictures and
 * the drawing layer, animates the pictures and shows the next button, which opens MatchActivity4.
 */
package com.elnedor.goodhabitsforkids;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public class MatchActivity3 extends AppCompatActivity{

    ViewGroup rootLayout;
    ImageView mHome;
    ImageView mNext;
    TextView mQuestion1;
    TextView mQuestion2;
    TextView mQuestion3;
    ImageView mAnswer1;
    ImageView mAnswer2;
    ImageView mAnswer3;
    RelativeLayout mDraw;

    String fontPath = "fonts/BAZOOKA.TTF";
    Typeface tf;

    private Boolean right1,right2,right3;  // Used to get the status of right or wrong answer.
    private ArrayList<ListMatchPojo> myList;
    MediaPlayer mp_object;
    /**
     * Set true when a finger lifts and false on the next accepted press; while true, onDraw skips
     * every stored drag line, so a finished drag disappears whether or not it matched.
     */
    boolean upAction;
    /**
     * Start point of the current drag in DrawView coordinates; on lift, the drag line's end is
     * moved back here, so the line has zero length.
     */
    float getXGlobalSelected,getYGlobalSelected;

    /**
     * The right flags are boxed Booleans, so they must start as false rather than null; onDraw and
     * onTouchEvent unbox them in if tests, which would throw on null.
     */
    public MatchActivity3(){
        right1 = false;
        right2 = false;
        right3 = false;
        upAction = false;
        getXGlobalSelected = 0;
        getYGlobalSelected = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match3);

        // Set font
        tf = Typeface.createFromAsset(getAssets(), fontPath);

        // Bind the views
        mHome = findViewById(R.id.iv_home);
        mNext = findViewById(R.id.iv_next);
        mQuestion1 = findViewById(R.id.tv_ques1);
        mQuestion2 = findViewById(R.id.tv_ques2);
        mQuestion3 = findViewById(R.id.tv_ques3);
        mAnswer1 = findViewById(R.id.iv_ans1);
        mAnswer2 = findViewById(R.id.iv_ans2);
        mAnswer3 = findViewById(R.id.iv_ans3);
        mDraw = findViewById(R.id.ll_draw);
        mQuestion1.setTypeface(tf);
        mQuestion2.setTypeface(tf);
        mQuestion3.setTypeface(tf);

        // Loaded before setUpQuestions picks from it; the list is rebuilt on every onCreate and
        // never changes afterwards.
        myList = loadArrayList();
        mHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes through onBackPressed so the home button and the system back key both end
                // at HomeActivity.
                onBackPressed();
            }
        });

        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(MatchActivity3.this,MatchActivity4.class);
                startActivity(i);
                // Animate the transition to the next activity
                overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                // finish() removes this round from the back stack once MatchActivity4 has been
                // started.
                finish();
            }
        });

        // Must run after the views are bound, because it writes text and images straight into
        // them.
        setUpQuestions(myList);

        // As an inner class, the view reads and writes the activity's fields directly, including
        // the question and answer views and the right flags.
        DrawView drawView = new DrawView(this);
        mDraw.addView(drawView);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Set to full screen immersive.
        setToFullScreen();
    }

    // Method to set to full screen immersive mode
    private void setToFullScreen() {
        // rootLayout is assigned here, not in onCreate; onDraw reads its tag later, which works
        // because drawing happens after onResume has run.
        rootLayout = findViewById(R.id.rl_matcher_activity3);

        // Applied again on every resume, so the system bars are hidden each time the activity
        // comes back to the foreground.
        rootLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE        // 256
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION  // 512
                | View.SYSTEM_UI_FLAG_LOW_PROFILE             // 1
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION         // 2
                | View.SYSTEM_UI_FLAG_FULLSCREEN              // 4
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY        // 4096
        );
    }

    /**
     * Each entry keeps one rule that the touch code depends on: answer 1 pictures question 1,
     * answer 3 pictures question 2, and answer 2 pictures question 3. In the first entry, for
     * example, worship goes with praying, clean cloth (answer 3) with clean cloth (question 2),
     * and wake up (answer 2) with waking early (question 3).
     */
    private ArrayList<ListMatchPojo> loadArrayList() {
        ArrayList<ListMatchPojo> tempList = new ArrayList<ListMatchPojo>();
        tempList.add(new ListMatchPojo("PRAY TO GOD DAILY ","WEAR CLEAN CLOTH","WAKE UP EARLY IN THE MORNING",
                R.drawable.ic_worship, R.drawable.ic_wake_up,R.drawable.ic_clean_cloth));
        tempList.add(new ListMatchPojo("DO EXERCISE EVERYDAY OUTSIDE IN FRESH AIR","BRUSH YOUR TEETH TWICE A DAY","RESPECT YOUR ELDERS",
                R.drawable.ic_excerise,R.drawable.ic_ealders,R.drawable.ic_brush));
        tempList.add(new ListMatchPojo("TAKE BATH EVERYDAY","DO HOMEWORK REGULARLY","DRINK A LOT OF WATER",
                R.drawable.ic_bath,R.drawable.ic_water,R.drawable.ic_home_work));
        tempList.add(new ListMatchPojo("WEAR CLEAN CLOTH","CUT YOUR NAILS REGULARLY","DO EXERCISE EVERYDAY OUTSIDE IN FRESH AIR",
                R.drawable.ic_clean_cloth,R.drawable.ic_excerise,R.drawable.ic_nail_cutter));
        tempList.add(new ListMatchPojo("WASH YOUR HANDS BEFORE AND AFTER EATING","PRAY TO GOD DAILY","BRUSH YOUR TEETH TWICE A DAY",
                R.drawable.ic_wash_hand,R.drawable.ic_brush,R.drawable.ic_worship));
        tempList.add(new ListMatchPojo("RESPECT YOUR TEACHERS","KEEP YOUR SURROUNDING CLEAN","WAKE UP EARLY IN THE MORNING",
                R.drawable.ic_teacher,R.drawable.ic_wake_up,R.drawable.ic_clean));
        tempList.add(new ListMatchPojo("DRINK A LOT OF WATER","RESPECT YOUR ELDERS","WEAR CLEAN CLOTH",
                R.drawable.ic_water,R.drawable.ic_clean_cloth,R.drawable.ic_ealders));
        tempList.add(new ListMatchPojo("DO EXERCISE EVERYDAY OUTSIDE IN FRESH AIR","CUT YOUR NAILS REGULARLY","DO HOMEWORK REGULARLY",
                R.drawable.ic_excerise,R.drawable.ic_home_work,R.drawable.ic_nail_cutter));
        tempList.add(new ListMatchPojo("PRAY TO GOD DAILY","WAKE UP EARLY IN THE MORNING","KEEP YOUR SURROUNDING CLEAN",
                R.drawable.ic_worship,R.drawable.ic_clean,R.drawable.ic_wake_up));
        return tempList;
    }

    // Set up the questions & answers of a randomly picked set
    private void setUpQuestions(ArrayList<ListMatchPojo> list) {

        Random rndm = new Random();
        // nextInt gives 0 to size-1, here 0 to 8; an empty list would make nextInt throw.
        int index = rndm.nextInt(list.size());

        // Get question/ answer name into 3 strings
        ListMatchPojo listMatchPojo = list.get(index);
        mQuestion1.setText(listMatchPojo.getQuestion_1());
        mQuestion2.setText(listMatchPojo.getQuestion_2());
        mQuestion3.setText(listMatchPojo.getQuestion_3());

        mAnswer1.setImageResource(listMatchPojo.getAnswer1());
        mAnswer2.setImageResource(listMatchPojo.getAnswer2());
        mAnswer3.setImageResource(listMatchPojo.getAnswer3());


    }

    @Override
    public void onBackPressed() {
        // After the default back handling, HomeActivity is started and this activity is finished.
        super.onBackPressed();
        Intent i = new Intent(MatchActivity3.this, HomeActivity.class);
        startActivity(i);
        finish();
    }

    // Play sound for a right answer
    private void myTrue() {
        // A new player is created for every right answer and released by its own completion
        // listener; mp_object only ever refers to the most recent one.
        mp_object = MediaPlayer.create(this, R.raw.right);
        mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        mp_object.start();
    }

    // Draws the connecting lines and animates the answers when all are matched
    public class DrawView extends View {
        /**
         * These flags hold only during a single press event: they are set by the bounds tests and
         * cleared again before that call returns.
         */
        boolean image1 = false;
        boolean image2 = false;
        boolean image3 = false;
        Context context2;
        /**
         * Last question pressed; it is not reset on lift, but a lift only reaches the answer
         * checks after a press on a question, and that press overwrites it.
         */
        String whichImageSelected = "none";

        Paint fillPaint = new Paint();
        /**
         * One entry per accepted press, never removed; moves and lifts change only the last entry.
         */
        ArrayList<Line> lines = new ArrayList<Line>();

        public DrawView(Context context) {
            super(context);
            context2 = context;

        }

        public DrawView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * Draws in two layers: the free drag lines while a finger is down, then a fixed connector
         * for each pair already matched.
         */
        protected void onDraw(Canvas canvas) {
            fillPaint.setAntiAlias(true);
            fillPaint.setStyle(Paint.Style.STROKE);
            fillPaint.setStrokeWidth(10);
            fillPaint.setColor(getResources().getColor(R.color.colorQuesBg));

            Iterator<Line> lineIterator = lines.iterator();

            while (lineIterator.hasNext()){
                Line line = lineIterator.next();
                // Once a lift has happened, no stored line is drawn, so old drags vanish until the
                // next press.
                if(!upAction){
                    canvas.drawLine(line.startX, line.startY, line.stopX,
                            line.stopY, fillPaint);
                }
            }

            if (right1){
                // Calling invalidate() inside onDraw asks for another frame, so once any pair is
                // matched the view redraws on every frame.
                invalidate();
                // The connector runs between fixed offsets from the top-left corners of the
                // question and answer views, not from the drop point.
                canvas.drawLine((mQuestion1.getLeft() + 120),
                        (mQuestion1.getTop() + 40),
                        (mAnswer1.getLeft() + 60),
                        (mAnswer1.getTop() + 60), fillPaint);
            }

            if (right2){
                invalidate();
                // Question 2 is joined to answer 3, matching the pair checked on lift in
                // onTouchEvent.
                canvas.drawLine((mQuestion2.getLeft() + 120),
                        (mQuestion2.getTop() + 40),
                        (mAnswer3.getLeft() + 60),
                        (mAnswer3.getTop() + 60), fillPaint);
            }

            if (right3){
                invalidate();
                // Question 3 is joined to answer 2, again following the pair rule from
                // loadArrayList.
                canvas.drawLine((mQuestion3.getLeft() + 120),
                        (mQuestion3.getTop() + 40),
                        (mAnswer2.getLeft() + 60),
                        (mAnswer2.getTop() + 60), fillPaint);
            }

            if(right1 && right2 && right3){
                // Hide all images on completion of the exercise.
                mAnswer1.setVisibility(View.GONE);
                mAnswer2.setVisibility(View.GONE);
                mAnswer3.setVisibility(View.GONE);
                // DrawView sits inside mDraw, so hiding mDraw also hides all connectors.
                mDraw.setVisibility(View.GONE);
                Animation slideUp_A;
                Animation slideDown_A;
                Animation slideStraight_A;
                // The root layout's tag must be set, since toString() is called on it; the value
                // "large" selects the _large variants of the up and down animations.
                if(rootLayout.getTag().toString().equalsIgnoreCase("large")) {
                    slideDown_A = AnimationUtils.loadAnimation(context2, R.anim.anim_move_button_1_down_large);
                    slideStraight_A = AnimationUtils.loadAnimation(context2, R.anim.anim_move_button_straight);
                    slideUp_A= AnimationUtils.loadAnimation(context2, R.anim.anim_move_button1_up_large);
                }else {
                    // Down animation for the 2nd answer
                    slideDown_A = AnimationUtils.loadAnimation(context2, R.anim.anim_move_button_1_down);
                    // Straight animation for the 1st answer
                    slideStraight_A = AnimationUtils.loadAnimation(context2, R.anim.anim_move_button_straight);
                    // Up Animation
                    slideUp_A = AnimationUtils.loadAnimation(context2, R.anim.anim_move_button_1_up);
                }
                mAnswer2.startAnimation(slideDown_A);
                mAnswer1.startAnimation(slideStraight_A);
                mAnswer3.startAnimation(slideUp_A);
                // Only show the next button after the exercise is completed
                mNext.setVisibility(View.VISIBLE);

            }
        }

        /**
         * Handles one gesture at a time: a press on an unmatched question starts a line, moves
         * stretch it, and the lift checks the drop point against that question's answer. For
         * example, a press inside question 2 followed by a lift inside mAnswer3 sets right2 and
         * plays the sound. The drag line itself shrinks to its start point and is hidden, and the
         * fixed connector takes its place.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only a press selects a question, so a drop is judged against the question that its
            // drag started from.
            boolean press = event.getAction() == MotionEvent.ACTION_DOWN;
            // check if image1 is selected
            if (press && (event.getX() >= mQuestion1.getLeft() && event.getX() <= mQuestion1.getRight())
                    && (event.getY() >= mQuestion1.getTop() && event.getY() <= mQuestion1.getBottom())) {
                image1 = true;
                whichImageSelected = "image_1";
            }
            // check if image2 is selected
            if (press && (event.getX() >= mQuestion2.getLeft() && event.getX() <= mQuestion2.getRight())
                    && (event.getY() >= mQuestion2.getTop() && event.getY() <= mQuestion2.getBottom())) {
                image2 = true;
                whichImageSelected = "image_2";
            }
            // check if image3 is selected
            if (press && (event.getX() >= mQuestion3.getLeft() && event.getX() <= mQuestion3.getRight())
                    && (event.getY() >= mQuestion3.getTop() && event.getY() <= mQuestion3.getBottom())) {
                image3 = true;
                whichImageSelected = "image_3";
            }

            // check if image1 answered Right
            if (right1){
                image1 = false;
            }
            // check if image2 answered Right
            if (right2){
                image2 = false;
            }
            // check if image3 answered Right
            if (right3){
                image3 = false;
            }

            // check if any other area selected than image1 image2 & image3
            if(event.getAction() == MotionEvent.ACTION_DOWN && (!image1 && !image2 && !image3)) {
                return false;
            }

            if(event.getAction() == MotionEvent.ACTION_DOWN) {
                getXGlobalSelected = event.getX();
                getYGlobalSelected = event.getY();
                upAction = false;
                // The new line starts with zero length at the press point; moves then stretch its
                // end.
                lines.add(new Line(event.getX(), event.getY()));
                image1 = false;
                image2 = false;
                image3 = false;
                // Returning true keeps the move and lift events of this gesture coming to this
                // view.
                return true;
            }

            if(event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP) {
                // The new line starts with zero length at the press point; moves then stretch its
                // end.
                if (lines.size() > 0) {

                    float getXSelected = event.getX();
                    float getYSelected = event.getY();

                    if (event.getAction() == MotionEvent.ACTION_UP){
                        // The drop test below uses the real lift point, while the line's end is
                        // set to the stored start point.
                        getXSelected = getXGlobalSelected;
                        getYSelected = getYGlobalSelected;
                        upAction = true;
                        // Matching pairs: IMAGE1 & ANSWER1; IMAGE2 & ANSWER3; IMAGE3 & ANSWER2
                        if ((event.getX() >= mAnswer1.getLeft() && event.getX() <= mAnswer1.getRight())
                                && (event.getY() >= mAnswer1.getTop() && event.getY() <= mAnswer1.getBottom())
                                && whichImageSelected.equals("image_1")) {
                            right1 = true; // answered right by the user
                            myTrue();
                        }
                        if ((event.getX() >= mAnswer3.getLeft() && event.getX() <= mAnswer3.getRight())
                                && (event.getY() >= mAnswer3.getTop() && event.getY() <= mAnswer3.getBottom())
                                && whichImageSelected.equals("image_2")) {
                            right2 = true;
                            myTrue();
                        }
                        if ((event.getX() >= mAnswer2.getLeft() && event.getX() <= mAnswer2.getRight())
                                && (event.getY() >= mAnswer2.getTop() && event.getY() <= mAnswer2.getBottom())
                                && whichImageSelected.equals("image_3")) {
                            right3 = true;
                            myTrue();
                        }
                    }
                    // Only the newest line is moved; earlier lines keep their old ends but are
                    // hidden while upAction is true.
                    Line line = lines.get(lines.size() - 1);
                    line.stopX = getXSelected;
                    line.stopY = getYSelected;
                    invalidate();
                    image1 = false;
                    image2 = false;
                    image3 = false;
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Plain holder for a drag segment in DrawView coordinates; its fields are changed in place by
     * onTouchEvent.
     */
    public class Line {
        float startX, startY, stopX, stopY;

        private Line(float startX, float startY, float stopX, float stopY) {
            this.startX = startX;
            this.startY = startY;
            this.stopX = stopX;
            this.stopY = stopY;
        }

        private Line(float startX, float startY) {
            // Start and end at the same point, giving a zero-length line that later moves stretch
            // out.
            this(startX, startY, startX, startY);
        }

    }
}
