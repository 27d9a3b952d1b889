/*
 * Runs a matching game in which a child drags from one of three habit captions to the picture that
 * goes with it. onCreate picks one random set of three captions and three images, then adds a
 * DrawView inside the ll_draw area to handle drawing and touches. DrawView and the activity share
 * the fields right1 to right3, upAction and the saved press point: touch handling writes them and
 * onDraw reads them to draw drag lines and matched lines. A drop on the picture with the same
 * number as the pressed caption counts as a match and plays a sound. Once all three pairs match,
 * the pictures are hidden and the next button is shown.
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

public class MatchActivity4 extends AppCompatActivity {

    /**
     * Captions and pictures pair by number: caption N is matched only by a drop on picture N.
     */
    TextView mQuestion1, mQuestion2, mQuestion3;
    ImageView mAnswer1, mAnswer2, mAnswer3;
    ImageView mNext, mHome;
    RelativeLayout mDraw;

    /**
     * Nine question sets, built once in onCreate.
     */
    private ArrayList<ListMatchPojo> myList;
    MediaPlayer mp_object;

    /**
     * Each flag turns true when its pair is matched and is never set back to false here, so a
     * matched pair stays drawn for the life of the activity.
     */
    private Boolean right1 = false, right2 = false, right3 = false;

    /**
     * True after a finger lifts; onDraw then stops drawing the free drag lines and leaves only
     * matched pairs. The two coordinates below hold the press point of the current drag.
     */
    boolean upAction = false;
    float getXGlobalSelected = 0;
    float getYGlobalSelected = 0;

    /**
     * Loaded from the asset path below and applied to the three captions only.
     */
    Typeface tf;
    String fontPath="fonts/BAZOOKA.TTF";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match4);

        //typeface
        tf= Typeface.createFromAsset(getAssets(),fontPath);

        mHome = findViewById(R.id.iv_home);
        mNext = findViewById(R.id.iv_next);

        mQuestion1 = findViewById(R.id.tv_ques1);
        mQuestion2 = findViewById(R.id.tv_ques2);
        mQuestion3 = findViewById(R.id.tv_ques3);
        mAnswer1 = findViewById(R.id.iv_ans1);
        mAnswer2 = findViewById(R.id.iv_ans2);
        mAnswer3 = findViewById(R.id.iv_ans3);
        mDraw = findViewById(R.id.ll_draw);

        //set typeface
        mQuestion1.setTypeface(tf);
        mQuestion2.setTypeface(tf);
        mQuestion3.setTypeface(tf);


        // load the question and answer sets
        myList = loadArrayList();

        // Home takes the same path as the system back button.
        mHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Next replaces this screen with MatcherActivity; finish removes this one from the back
        // stack, so going back does not return to the finished game.
        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MatchActivity4.this, MatcherActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                finish();
            }
        });

        // Must run after the view lookups above, since it writes into those views.
        setUpQuestions(myList);

        // The one-argument constructor is used because it is the one that stores context, which
        // onDraw needs to load the animations.
        DrawView drawView = new DrawView(this);
        mDraw.addView(drawView);
    }

    /**
     * Reapplied on every resume, not only once in onCreate, so the bars are hidden again each time
     * the screen returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setToFullScreen();
    }

    /**
     * Sticky immersive mode hides the status and navigation bars and shows them only briefly after
     * a swipe; the layout flags keep the content from shifting when they appear.
     */
    private void setToFullScreen() {
        ViewGroup rootLayout = findViewById(R.id.rl_matcher_activity4);
        rootLayout.setSystemUiVisibility
                (
                        View.SYSTEM_UI_FLAG_LOW_PROFILE
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                );
    }

    /**
     * Each set lists three caption texts, then three drawables in the same order, so the picture
     * in position N illustrates caption N. Habits repeat across sets, but within each set the
     * three are different.
     */
    private ArrayList<ListMatchPojo> loadArrayList() {
        ArrayList<ListMatchPojo> list = new ArrayList<>();
        list.add(new ListMatchPojo("PRAY TO GOD DAILY ","WEAR CLEAN CLOTH","WAKE UP EARLY IN THE MORNING",
                R.drawable.ic_worship,R.drawable.ic_clean_cloth,R.drawable.ic_wake_up));
        list.add(new ListMatchPojo("DO EXERCISE EVERYDAY OUTSIDE IN FRESH AIR","BRUSH YOUR TEETH TWICE A DAY","RESPECT YOUR ELDERS",
                R.drawable.ic_excerise,R.drawable.ic_brush,R.drawable.ic_ealders));
        list.add(new ListMatchPojo("TAKE BATH EVERYDAY","DO HOMEWORK REGULARLY","DRINK A LOT OF WATER",
                R.drawable.ic_bath,R.drawable.ic_home_work,R.drawable.ic_water));
        list.add(new ListMatchPojo("WEAR CLEAN CLOTH","CUT YOUR NAILS REGULARLY","DO EXERCISE EVERYDAY OUTSIDE IN FRESH AIR",
                R.drawable.ic_clean_cloth,R.drawable.ic_nail_cutter,R.drawable.ic_excerise));
        list.add(new ListMatchPojo("WASH YOUR HANDS BEFORE AND AFTER EATING","PRAY TO GOD DAILY","BRUSH YOUR TEETH TWICE A DAY",
                R.drawable.ic_wash_hand,R.drawable.ic_worship,R.drawable.ic_brush));
        list.add(new ListMatchPojo("RESPECT YOUR TEACHERS","KEEP YOUR SURROUNDING CLEAN","WAKE UP EARLY IN THE MORNING",
                R.drawable.ic_teacher,R.drawable.ic_clean,R.drawable.ic_wake_up));
        list.add(new ListMatchPojo("DRINK A LOT OF WATER","RESPECT YOUR ELDERS","WEAR CLEAN CLOTH",
                R.drawable.ic_water,R.drawable.ic_ealders,R.drawable.ic_clean_cloth));
        list.add(new ListMatchPojo("DO EXERCISE EVERYDAY OUTSIDE IN FRESH AIR","CUT YOUR NAILS REGULARLY","DO HOMEWORK REGULARLY",
                R.drawable.ic_excerise,R.drawable.ic_nail_cutter,R.drawable.ic_home_work));
        list.add(new ListMatchPojo("PRAY TO GOD DAILY","WAKE UP EARLY IN THE MORNING","KEEP YOUR SURROUNDING CLEAN",
                R.drawable.ic_worship,R.drawable.ic_wake_up,R.drawable.ic_clean));
        return list;

    }

    /**
     * With nine sets, nextInt returns an index from 0 to 8; an empty list would make nextInt
     * throw. Only one set is shown per launch, and a new set needs the activity to start again.
     */
    private void setUpQuestions(final ArrayList<ListMatchPojo> list) {
        // Sets up questions and answers from a randomly chosen set

        int mChoice = new Random().nextInt(list.size());
        ListMatchPojo mMatch = list.get(mChoice);

        mQuestion1.setText(mMatch.getQuestion_1());
        mQuestion2.setText(mMatch.getQuestion_2());
        mQuestion3.setText(mMatch.getQuestion_3());

        mAnswer1.setImageResource(mMatch.getAnswer1());
        mAnswer2.setImageResource(mMatch.getAnswer2());
        mAnswer3.setImageResource(mMatch.getAnswer3());
    }


    /**
     * super.onBackPressed finishes this activity by default; HomeActivity is then started
     * explicitly, so leaving the game opens the home screen instead of only popping back.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    /**
     * Draws the lines and turns gestures into matches. The flags image1 to image3 last only within
     * one touch event: a press inside a caption sets them, and they are cleared before the method
     * returns. whichImageSelected keeps the caption of the last accepted press, and drops are
     * judged against it.
     */
    public class DrawView extends View {
        boolean image1 = false;
        boolean image2 = false;
        boolean image3 = false;
        String whichImageSelected = "none";
        Context context;
        /**
         * Paint settings are reapplied inside onDraw on every frame.
         */
        Paint fillPaint = new Paint ();
        ArrayList<Line> lines = new ArrayList<Line>();

        /**
         * Inflation constructor; only the one-argument form below, which the activity uses, stores
         * context.
         */
        public DrawView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public DrawView(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            fillPaint.setAntiAlias(true);
            fillPaint.setStyle(Paint.Style.STROKE);
            fillPaint.setStrokeWidth(10);
            fillPaint.setColor(getResources().getColor(R.color.colorQuesBg));

            // During a drag, each recorded line is drawn from its press point to the finger. After
            // a lift, upAction hides them all, and the lifted line has already collapsed to its
            // press point.
            for (Line line : lines) {
                if (!upAction) {
                    canvas.drawLine(line.startX, line.startY, line.stopX, line.stopY, fillPaint);
                }
            }

            // Each matched line runs from 120 px right and 40 px down from the caption's top-left
            // corner to 60 px in from the picture's top-left corner. Calling invalidate while any
            // pair is matched requests another frame, so the view keeps redrawing from then on.
            if (right1) {
                invalidate();
                canvas.drawLine(mQuestion1.getLeft() + 120, mQuestion1.getTop() + 40, mAnswer1.getLeft() + 60, mAnswer1.getTop() + 60, fillPaint);
            }
            if (right2) {
                invalidate();
                canvas.drawLine(mQuestion2.getLeft() + 120, mQuestion2.getTop() + 40, mAnswer2.getLeft() + 60, mAnswer2.getTop() + 60, fillPaint);
            }
            if (right3) {
                invalidate();
                canvas.drawLine(mQuestion3.getLeft() + 120, mQuestion3.getTop() + 40, mAnswer3.getLeft() + 60, mAnswer3.getTop() + 60, fillPaint);
            }
            // After the third match, the pictures and the drawing area are hidden, each picture is
            // given a move animation, and the next button appears.
            if (right1 && right2 && right3) {
                mAnswer1.setVisibility(GONE);
                mAnswer2.setVisibility(GONE);
                mAnswer3.setVisibility(GONE);
                mDraw.setVisibility(GONE);

                // Each picture gets its own Animation instance loaded from the same resource.
                Animation anim = AnimationUtils.loadAnimation(context, R.anim.anim_move_button_straight);
                mAnswer1.startAnimation(anim);

                Animation anim1 = AnimationUtils.loadAnimation(context, R.anim.anim_move_button_straight);
                mAnswer2.startAnimation(anim1);

                Animation anim2 = AnimationUtils.loadAnimation(context, R.anim.anim_move_button_straight);
                mAnswer3.startAnimation(anim2);

                mNext.setVisibility(VISIBLE);

            }
        }

        public boolean onTouchEvent(MotionEvent event) {

            // The three tests run in order and a later hit overwrites whichImageSelected, so on
            // overlap the highest-numbered question wins. Only a press selects a question, so a
            // drop is judged against the question that its drag started from.
            boolean press = event.getAction() == MotionEvent.ACTION_DOWN;
            if (press && event.getX()>=mQuestion1.getLeft()&&event.getX()<=mQuestion1.getRight()&&event.getY()>=mQuestion1.getTop()&&event.getY()<=mQuestion1.getBottom()) {
                image1 = true;
                whichImageSelected = "image_1";
            }

            if (press && event.getX()>=mQuestion2.getLeft()&&event.getX()<=mQuestion2.getRight()&&event.getY()>=mQuestion2.getTop()&&event.getY()<=mQuestion2.getBottom()) {
                image2 = true;
                whichImageSelected = "image_2";
            }
            if (press && event.getX()>=mQuestion3.getLeft()&&event.getX()<=mQuestion3.getRight()&&event.getY()>=mQuestion3.getTop()&&event.getY()<=mQuestion3.getBottom()) {
                image3 = true;
                whichImageSelected = "image_3";
            }

            // A caption that is already matched cannot start a new drag: its flag is cleared here,
            // so a press on it fails the check below and the method returns false.
            if(right1){
                image1 = false;
            }

            if(right2){
                image2 = false;
            }

            if(right3){
                image3 = false;
            }

            int action = event.getAction();

            // Returning true on a press keeps the rest of the gesture coming to this view. A press
            // outside every unmatched caption returns false at the end, so the moves and lift of
            // that gesture are not delivered here.
            if (action == MotionEvent.ACTION_DOWN) {

                if (image1 || image2 || image3) {
                    getXGlobalSelected = event.getX();
                    getYGlobalSelected = event.getY();

                    upAction = false;
                    // The new line starts and ends at the press point, so it has zero length until
                    // the first move.
                    lines.add(new Line(event.getX(), event.getY()));
                    image1 = false;
                    image2 = false;
                    image3 = false;
                    return true;
                }

            } else if (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
                // The last line in the list is the current drag, because each accepted press
                // appends one.
                if (lines.size() > 0) {
                    float getXGlobal = event.getX();
                    float getYGlobal = event.getY();

                    // On a lift, the line's end is reset to the saved press point, so the drag
                    // line collapses instead of staying where the finger let go. The drop itself
                    // is still tested using the real lift coordinates.
                    if(event.getAction()== MotionEvent.ACTION_UP) {
                        getXGlobal = getXGlobalSelected;
                        getYGlobal = getYGlobalSelected;
                        upAction = true;

                        // Each picture is tested against the caption chosen at press time. For
                        // example, a press on caption 2 followed by a lift inside picture 2 sets
                        // right2, while a lift inside picture 3 matches nothing.
                        if ((event.getX()>=mAnswer1.getLeft()&&event.getX()<=mAnswer1.getRight()&&event.getY()>=mAnswer1.getTop()&&event.getY()<=mAnswer1.getBottom())) {
                            if (whichImageSelected.equals("image_1")) {
                                right1 = true;
                                myTrue();
                            }
                        }
                        if (event.getX()>=mAnswer2.getLeft()&&event.getX()<=mAnswer2.getRight()&&event.getY()>=mAnswer2.getTop()&&event.getY()<=mAnswer2.getBottom()) {
                            if (whichImageSelected.equals("image_2")) {
                                right2 = true;
                                myTrue();
                            }
                        }
                        if (event.getX()>=mAnswer3.getLeft()&&event.getX()<=mAnswer3.getRight()&&event.getY()>=mAnswer3.getTop()&&event.getY()<=mAnswer3.getBottom()) {
                            if (whichImageSelected.equals("image_3")) {
                                right3 = true;
                                myTrue();
                            }
                        }
                    }

                    // For a move this is the finger position; for a lift it is the press point
                    // restored above.
                    int n = lines.size() - 1;
                    Line line = lines.get(n);

                    line.stopX = getXGlobal;
                    line.stopY = getYGlobal;

                    invalidate();
                    image1 = false;
                    image2 = false;
                    image3 = false;
                    return true;
                } else {
                    return false;
                }
            }
            return  false;
        }
    }

    /**
     * One straight segment in this view's coordinates; its stop point is rewritten while dragging.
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
         * Builds a zero-length line at a single point.
         */
        private Line(float startX, float startY) {
            this(startX, startY, startX, startY);
        }
    }

    /**
     * Plays the right-answer sound once per match. Each call creates a new player that releases
     * itself in its own completion callback; mp_object keeps only the most recent one.
     */
    private void myTrue() {

        mp_object = MediaPlayer.create(this, R.raw.right);

        mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        mp_object.start();
    }
}
