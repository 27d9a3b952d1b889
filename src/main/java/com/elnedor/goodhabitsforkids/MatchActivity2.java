/*
 * Runs one round of a matching game: a random entry from a fixed list fills three question labels
 * and three answer images, and the child drags a line from each question to its picture. onCreate
 * builds the list, fills the views and adds a DrawView to the drawing container. The DrawView's
 * touch handler records drags and sets the activity's right1 to right3 flags, and its onDraw reads
 * those flags to draw solved links. Once all three flags are set, onDraw hides the answers and
 * shows the next button. The pairing is fixed in code, not read from the entry: question 1 to
 * answer 2, question 2 to answer 3, question 3 to answer 1.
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
import java.util.Random;

public class MatchActivity2 extends AppCompatActivity {

    ImageView mHome;
    ImageView mNext;
    TextView mQuestion1, mQuestion2, mQuestion3;
    ImageView mAnswer1, mAnswer2, mAnswer3;
    RelativeLayout mDraw;

    String fontPath = "fonts/BAZOOKA.TTF";
    Typeface tf;

    /**
     * Replaced on each correct match in myTrue; each player releases itself when its sound ends.
     */
    MediaPlayer mp_object;

    /**
     * Assigned in setToFullScreen from onResume; onDraw later reads its tag to pick animation
     * sizes.
     */
    ViewGroup rootLayout;
    private ArrayList<ListMatchPojo> myList;

    /**
     * Set by DrawView.onTouchEvent when question 1, 2 or 3 is dropped on its matching answer. Once
     * true it stays true for this activity, keeps the solved link drawn and stops that question
     * from starting new drags.
     */
    private Boolean right1 = false;
    private Boolean right2 = false;
    private Boolean right3 = false;

    /**
     * upAction is true after a finger lifts, which makes onDraw skip every stored drag line;
     * getXGlobalSelected and getYGlobalSelected hold the press point of the current drag.
     */
    boolean upAction = false;
    float getXGlobalSelected = 0;
    float getYGlobalSelected = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match2);

        tf = Typeface.createFromAsset(getAssets(), fontPath);

        mHome = findViewById(R.id.iv_home);
        mNext = findViewById(R.id.iv_next);

        mQuestion1 = findViewById(R.id.tv_ques1);
        mQuestion2 = findViewById(R.id.tv_ques2);
        mQuestion3 = findViewById(R.id.tv_ques3);

        mAnswer1 = findViewById(R.id.iv_ans1);
        mAnswer2 = findViewById(R.id.iv_ans2);
        mAnswer3 = findViewById(R.id.iv_ans3);

        mDraw= findViewById(R.id.ll_draw);

        mQuestion1.setTypeface(tf);
        mQuestion2.setTypeface(tf);
        mQuestion3.setTypeface(tf);



        myList = loadArrayList();

        mHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing after the start means this round is not left beneath the next one.
                Intent intent=new Intent(MatchActivity2.this, MatchActivity3.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_left,R.anim.slide_right);
                finish();
            }
        });

        // Must run after loadArrayList and after the question and answer views are found, since it
        // writes straight into them.
        setUpQuestions(myList);

        // The DrawView sits inside mDraw and is hidden with it once all three matches are made.
        MatchActivity2.DrawView drawView = new MatchActivity2.DrawView(this);

        mDraw.addView(drawView);
    }

    @Override
    protected void onResume() {
        super.onResume();

        setToFullScreen();

    }

    // Immersive full screen mode
    private void setToFullScreen() {

        // Looked up here rather than in onCreate; onResume runs before the first draw, so
        // rootLayout is set by the time onDraw reads it.
        rootLayout = findViewById(R.id.rl_matcher_activity2);

        // Called from every onResume, so these flags are set again each time the activity returns
        // to the foreground.
        int uiOption = View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        rootLayout.setSystemUiVisibility(uiOption);
    }

    /**
     * Each entry orders its images so that answer 2 pictures question 1, answer 3 question 2 and
     * answer 1 question 3, the pairing onTouchEvent checks. In the first entry, ic_worship as
     * answer 2 goes with praying as question 1. An entry with its images in another order would be
     * judged against the wrong pictures.
     */
    private ArrayList<ListMatchPojo> loadArrayList() {

        ArrayList<ListMatchPojo> list = new ArrayList<>();

        list.add(new ListMatchPojo("PRAY TO GOD DAILY ",
                "WEAR CLEAN CLOTH",
                "WAKE UP EARLY IN THE MORNING",

                R.drawable.ic_wake_up,
                R.drawable.ic_worship,
                R.drawable.ic_clean_cloth));


        list.add(new ListMatchPojo("DO EXERCISE EVERYDAY OUTSIDE IN FRESH AIR",
                "BRUSH YOUR TEETH TWICE A DAY",
                "RESPECT YOUR ELDERS",
                R.drawable.ic_ealders,
                R.drawable.ic_excerise,
                R.drawable.ic_brush));

        list.add(new ListMatchPojo("TAKE BATH EVERYDAY",
                "DO HOMEWORK REGULARLY",
                "DRINK A LOT OF WATER",
                R.drawable.ic_water,
                R.drawable.ic_bath,
                R.drawable.ic_home_work));

        list.add(new ListMatchPojo("WEAR CLEAN CLOTH",
                "CUT YOUR NAILS REGULARLY",
                "DO EXERCISE EVERYDAY OUTSIDE IN FRESH AIR",
                R.drawable.ic_excerise,
                R.drawable.ic_clean_cloth,
                R.drawable.ic_nail_cutter));

        list.add(new ListMatchPojo("WASH YOUR HANDS BEFORE AND AFTER EATING",
                "PRAY TO GOD DAILY",
                "BRUSH YOUR TEETH TWICE A DAY",
                R.drawable.ic_brush,
                R.drawable.ic_wash_hand,
                R.drawable.ic_worship));


        list.add(new ListMatchPojo("RESPECT YOUR TEACHERS",
                "KEEP YOUR SURROUNDING CLEAN",
                "WAKE UP EARLY IN THE MORNING",
                R.drawable.ic_wake_up,
                R.drawable.ic_teacher,
                R.drawable.ic_clean));

        list.add(new ListMatchPojo("DRINK A LOT OF WATER",
                "RESPECT YOUR ELDERS",
                "WEAR CLEAN CLOTH",
                R.drawable.ic_clean_cloth,
                R.drawable.ic_water,
                R.drawable.ic_ealders));

        list.add(new ListMatchPojo("DO EXERCISE EVERYDAY OUTSIDE IN FRESH AIR",
                "CUT YOUR NAILS REGULARLY",
                "DO HOMEWORK REGULARLY",
                R.drawable.ic_home_work,
                R.drawable.ic_excerise,
                R.drawable.ic_nail_cutter));

        list.add(new ListMatchPojo("PRAY TO GOD DAILY",
                "WAKE UP EARLY IN THE MORNING",
                "KEEP YOUR SURROUNDING CLEAN",
                R.drawable.ic_clean,
                R.drawable.ic_worship,
                R.drawable.ic_wake_up));



        return list;
    }

    /**
     * Picks one entry uniformly: with nine entries, nextInt(9) yields an index from 0 to 8. An
     * empty list would make nextInt throw, so the list needs at least one entry.
     */
    private void setUpQuestions(ArrayList<ListMatchPojo> list) {

        Random random = new Random();

        int index = random.nextInt(list.size());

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
        super.onBackPressed();

        // After super.onBackPressed finishes this activity, HomeActivity is started explicitly, so
        // the home button and the system back key both land there.
        Intent intent = new Intent(MatchActivity2.this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Creates a fresh player for every correct match; the completion listener releases it once the
     * sound has played.
     */
    private void myTrue(){

        mp_object = MediaPlayer.create(this,R.raw.right);
        mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.release();
            }
        });
        mp_object.start();
    }

    public class DrawView extends View {
        Paint fillPaint = new Paint();
        /**
         * One Line per press that started on an open question; only the newest is updated while
         * dragging, and the list is never cleared.
         */
        ArrayList<Line> lines = new ArrayList<Line>();
        Context context;

        /**
         * Set on a press inside the matching question and cleared again before onTouchEvent
         * returns, so they carry a selection only within one event.
         */
        boolean image1 = false;
        boolean image2 = false;
        boolean image3 = false;


        /**
         * Remembers which question the current drag started from across the later move and up
         * events; it is the value checked on release.
         */
        String whichImageSelected = "none";


        /**
         * Only this constructor stores context, which onDraw passes to AnimationUtils; onCreate
         * builds the view through it.
         */
        public DrawView(Context context) {
            super(context);

            this.context = context;
        }

        public DrawView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected void onDraw(Canvas canvas) {

            fillPaint.setAntiAlias(true);
            fillPaint.setStyle(Paint.Style.STROKE);
            fillPaint.setStrokeWidth(10);
            fillPaint.setColor(getResources().getColor(R.color.colorQuesBg));

            // Drag lines are drawn only while a finger is down; after release upAction hides all
            // of them, including earlier drags.
            for (Line line : lines) {
                if (!upAction)
                    canvas.drawLine(line.startX, line.startY, line.stopX, line.stopY, fillPaint);
            }

            // Solved links use fixed offsets into the views rather than touch points. With
            // mQuestion1 at left 100 and top 300, the line starts at (220, 340) and ends 60 pixels
            // right and 60 down from mAnswer2's top-left corner. invalidate() requests another
            // frame while any link is shown.
            if (right1){
                invalidate();
                canvas.drawLine(mQuestion1.getLeft()+120, mQuestion1.getTop()+40
                        ,mAnswer2.getLeft()+60, mAnswer2.getTop()+60, fillPaint);
            }

            if (right2){
                invalidate();
                canvas.drawLine(mQuestion2.getLeft()+120, mQuestion2.getTop()+40
                        ,mAnswer3.getLeft()+60, mAnswer3.getTop()+60, fillPaint);
            }

            if (right3){
                invalidate();
                canvas.drawLine(mQuestion3.getLeft()+120, mQuestion3.getTop()+40
                        ,mAnswer1.getLeft()+60, mAnswer1.getTop()+60, fillPaint);
            }

            // Completion is detected during drawing: once all three flags are set, the answers and
            // the drawing container are hidden and the next button appears.
            if (right1 && right2 && right3){
                mAnswer1.setVisibility(View.GONE);
                mAnswer2.setVisibility(View.GONE);
                mAnswer3.setVisibility(View.GONE);
                mDraw.setVisibility(View.GONE);

                Animation upAnimation_2;
                Animation downAnimation_1;
                Animation upAnimation_3;
                // Expects the root layout to carry a tag; the value large, in any case, selects
                // the larger movement animations.
                if (rootLayout.getTag().toString().equalsIgnoreCase("large")){
                    upAnimation_2 = AnimationUtils.loadAnimation(context, R.anim.anim_move_button1_up_large);
                    downAnimation_1 = AnimationUtils.loadAnimation(context, R.anim.anim_move_button_2_down_large);
                    upAnimation_3 = AnimationUtils.loadAnimation(context, R.anim.anim_move_button1_up_large);
                }else {
                    upAnimation_2 = AnimationUtils.loadAnimation(context, R.anim.anim_move_button_1_up);
                    downAnimation_1 = AnimationUtils.loadAnimation(context, R.anim.anim_move_button_2_down);
                    upAnimation_3 = AnimationUtils.loadAnimation(context, R.anim.anim_move_button_1_up);
                }
                mAnswer2.startAnimation(upAnimation_2);
                mAnswer1.startAnimation(downAnimation_1);
                mAnswer3.startAnimation(upAnimation_3);

                mNext.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // These become the end point written into the newest line.
            float eventX=0;
            float eventY=0;

            // Only a press selects a question, so a drop is judged against the question that its
            // drag started from.
            boolean press = event.getAction() == MotionEvent.ACTION_DOWN;
            if (press && event.getX() >= mQuestion1.getLeft() && event.getX() <= mQuestion1.getRight()
                    && event.getY() >= mQuestion1.getTop() && event.getY() <= mQuestion1.getBottom()) {
                image1 = true;
                whichImageSelected = "image_1";
            }
            if (press && event.getX() >= mQuestion2.getLeft() && event.getX() <= mQuestion2.getRight()
                    && event.getY() >= mQuestion2.getTop() && event.getY() <= mQuestion2.getBottom()) {
                image2 = true;
                whichImageSelected = "image_2";
            }
            if (press && event.getX() >= mQuestion3.getLeft() && event.getX() <= mQuestion3.getRight()
                    && event.getY() >= mQuestion3.getTop() && event.getY() <= mQuestion3.getBottom()) {
                image3 = true;
                whichImageSelected = "image_3";
            }

            // A solved question cannot start a new line: its flag is cleared before the press is
            // handled, so the press returns false and the gesture is not followed.
            if (right1){
                image1=false;
            }
            if (right2){
                image2=false;
            }
            if (right3){
                image3=false;
            }

            // Returning true on the press is what makes the view receive the following move and up
            // events; a press outside every open question returns false and receives nothing
            // further.
            if (event.getAction() == MotionEvent.ACTION_DOWN && (image1 || image2 || image3)) {
                getXGlobalSelected = event.getX();
                getYGlobalSelected = event.getY();
                upAction=false;
                lines.add(new Line(event.getX(), event.getY()));
                image3 = false;
                image1 = false;
                image2 = false;
                return true;
            } else if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE)
                    && lines.size() > 0) {
                eventX = event.getX();
                eventY = event.getY();

                // On release the newest line is collapsed onto its start point, so the free drag
                // line vanishes; a correct drop is shown instead by the fixed link onDraw draws
                // for the solved flag.
                if (event.getAction() == MotionEvent.ACTION_UP ){

                    eventX = getXGlobalSelected;
                    eventY = getYGlobalSelected;
                    upAction = true;

                    // Question 1 matches answer 2, question 2 answer 3, question 3 answer 1
                    if (event.getX() >= mAnswer2.getLeft() && event.getX() <= mAnswer2.getRight()
                                                && event.getY() >= mAnswer2.getTop() && event.getY() <= mAnswer2.getBottom()){
                        // Touch coordinates of this view are compared straight against each
                        // answer's bounds. A drag that began on question 1 and ends inside
                        // mAnswer2 sets right1 and plays the sound; the same drop from question 2
                        // changes nothing.
                        if (whichImageSelected.equals("image_1")){
                            right1=true;
                            myTrue();
                        }
                    }
                    if (event.getX() >= mAnswer3.getLeft() && event.getX() <= mAnswer3.getRight()
                            && event.getY() >= mAnswer3.getTop() && event.getY() <= mAnswer3.getBottom()){
                        if (whichImageSelected.equals("image_2")){
                            right2=true;
                            myTrue();
                        }
                    }
                    if (event.getX() >= mAnswer1.getLeft() && event.getX() <= mAnswer1.getRight()
                            && event.getY() >= mAnswer1.getTop() && event.getY() <= mAnswer1.getBottom()){
                        if (whichImageSelected.equals("image_3")){
                            right3=true;
                            myTrue();
                            }
                    }
                }

                // Only the newest line follows the finger; older lines keep their end points.
                Line line = lines.get(lines.size() - 1);
                line.stopX = eventX;
                line.stopY = eventY;
                invalidate();
                // Clearing the flags keeps a later move or up from acting as a fresh selection;
                // the drag's question stays in whichImageSelected.
                image3 = false;
                image1 = false;
                image2 = false;
                return true;
            }
            return false;
        }
    }

    /**
     * Holds the two end points of one drag in DrawView coordinates; the end point is updated in
     * place as the finger moves.
     */
    public class Line {
        float startX, startY, stopX, stopY;

        private Line(float startX, float startY, float stopX, float stopY) {
            this.startX = startX;
            this.startY = startY;
            this.stopX = stopX;
            this.stopY = stopY;
        }

        /**
         * Starts as a zero-length line at the press point, so nothing visible is drawn until the
         * first move sets its end.
         */
        private Line(float startX, float startY) {
            this(startX, startY, startX, startY);
        }
    }
}
