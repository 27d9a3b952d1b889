/*
 * Drives the whole app on Robolectric through AppHost, one test per job: splash, home, learn grid,
 * habit video, quiz, matching and settings. Each test starts screens from Intents, acts through
 * taps, drags and lifecycle calls, then follows the Intent the screen sent to reach the next one.
 * Sounds are checked on the newest MediaPlayer, pictures by the resource id their drawable came
 * from, and timing by advancing the main looper. Native graphics mode lets draw() render real
 * pixels, which the match test samples.
 */
package com.elnedor.goodhabitsforkids;

import static com.elnedor.goodhabitsforkids.AppHost.draw;
import static com.elnedor.goodhabitsforkids.AppHost.drag;
import static com.elnedor.goodhabitsforkids.AppHost.lastPlayer;
import static com.elnedor.goodhabitsforkids.AppHost.leaveAndReturn;
import static com.elnedor.goodhabitsforkids.AppHost.next;
import static com.elnedor.goodhabitsforkids.AppHost.start;
import static com.elnedor.goodhabitsforkids.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Process;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

/** One test for each of the app's seven jobs, started as the app joins its screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JobsTest {
    /**
     * Question texts and answer pictures on every match screen, in order 1 to 3.
     */
    static final int[] QUESTIONS = {R.id.tv_ques1, R.id.tv_ques2, R.id.tv_ques3};
    static final int[] ANSWERS = {R.id.iv_ans1, R.id.iv_ans2, R.id.iv_ans3};
    /** The four match screens in their loop, and for each the answer that pictures question 1, 2, 3. */
    static final Class<?>[] MATCH_SCREENS = {MatcherActivity.class, MatchActivity2.class, MatchActivity3.class, MatchActivity4.class};
    /**
     * Entries are 1-based answer numbers; example: PAIRS[0][0] is 3, so on MatcherActivity
     * question 1 is dragged to ANSWERS[2], iv_ans3, as DrawView expects.
     */
    static final int[][] PAIRS = {{3, 1, 2}, {2, 3, 1}, {1, 3, 2}, {1, 2, 3}};

    /**
     * Application context used for Intents, the package name and colour lookup.
     */
    final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test so players and open screens from the last test are forgotten and
     * every clip lasts CLIP_MS.
     */
    @Before
    public void device() {
        AppHost.mediaReady();
    }

    /**
     * Builds the android.resource URI form that the VideoView paths are compared against.
     */
    String clip(int raw) {
        return "android.resource://" + context.getPackageName() + "/" + raw;
    }

    /**
     * Relies on AppHost recording players in creation order: the newest must come from the given
     * raw resource and be playing.
     */
    static void assertSound(int raw) {
        MediaPlayer player = lastPlayer();
        assertEquals(raw, shadowOf(player).getSourceResId());
        assertTrue(player.isPlaying());
    }

    /**
     * Compares by the resource id the drawable was created from, not by pixels.
     */
    static void assertDrawable(int drawable, ImageView view) {
        assertEquals(drawable, shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    /**
     * Starts Home, taps one tile and returns the screen that tile opened; next pauses Home and
     * destroys it if it is finishing.
     */
    Activity home(int tile) throws Exception {
        Activity home = start(new Intent(context, HomeActivity.class));
        tap(home.findViewById(tile));
        return next(home);
    }

    @Test
    public void splashPlaysItsVideoThenTheTitleAndOpensHome() throws Exception {
        // The package's launch Intent picks the launcher activity, so this also checks which
        // screen starts the app.
        Activity splash = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        VideoView video = splash.findViewById(R.id.videoView);
        assertEquals(clip(R.raw.spalash), shadowOf(video).getVideoPath());
        MediaPlayer title = lastPlayer();
        assertEquals(R.raw.title, shadowOf(title).getSourceResId());
        // The title clip must not be playing 1400 ms in and must be playing by 1500 ms, which pins
        // its delayed start inside that window.
        shadowMainLooper().idleFor(Duration.ofMillis(1400));
        assertFalse(title.isPlaying());
        shadowMainLooper().idleFor(Duration.ofMillis(100));
        assertTrue(title.isPlaying());

        // Calling the video's completion listener acts as the video ending; the splash must then
        // finish and open Home.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertTrue(splash.isFinishing());
        assertTrue(next(splash) instanceof HomeActivity);
    }

    @Test
    public void homeTilesOpenTheirScreensAndBackAsksBeforeExit() throws Exception {
        int[] tiles = {R.id.iv_learn, R.id.iv_quiz, R.id.iv_match, R.id.iv_setting};
        Class<?>[] screens = {MainActivity.class, QuizActivity.class, MatcherActivity.class, SettingActivity.class};
        // A fresh Home for each tile, since each tap finishes the Home it came from.
        for (int i = 0; i < tiles.length; i++) {
            Activity home = start(new Intent(context, HomeActivity.class));
            // Every Home start plays habits_bg and runs the background animation.
            assertSound(R.raw.habits_bg);
            assertTrue(((AnimationDrawable) home.findViewById(R.id.img).getBackground()).isRunning());
            tap(home.findViewById(tiles[i]));
            assertTrue(home.isFinishing());
            assertEquals(screens[i], next(home).getClass());
        }

        Activity home = start(new Intent(context, HomeActivity.class));
        // Back opens an exit dialog instead of leaving; Cancel closes it with the process alive,
        // and OK kills the process, which ShadowProcess records.
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        tap(exit.findViewById(R.id.b_cancel));
        assertFalse(exit.isShowing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        home.onBackPressed();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.b_ok));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void learnGridShowsSixteenHabitsInTwoColumnsAndOpensTheTappedOne() throws Exception {
        Activity grid = home(R.id.iv_learn);
        RecyclerView list = grid.findViewById(R.id.rv_hobbies);
        // Adapter positions are zero-based, so position 1 shows habbit2 and sends position 1 to
        // VideoActivity.
        assertEquals(16, list.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertDrawable(R.drawable.habbit2, second.findViewById(R.id.iv_hobbies));
        tap(second);
        Activity video = next(grid);
        assertTrue(video instanceof VideoActivity);
        assertEquals(1, video.getIntent().getIntExtra("position", -1));

        // Started directly, the grid's own iv_setting button returns to Home.
        grid = start(new Intent(context, MainActivity.class));
        tap(grid.findViewById(R.id.iv_setting));
        assertTrue(next(grid) instanceof HomeActivity);
    }

    /**
     * Checks a screen's clip path and that its narration is the newest playing sound.
     */
    void assertHabit(Activity screen, int videoId, int video, int narration) {
        assertEquals(clip(video), shadowOf((VideoView) screen.findViewById(videoId)).getVideoPath());
        assertSound(narration);
    }

    @Test
    public void habitVideoPlaysClipWithNarrationAndSteps() throws Exception {
        Activity grid = start(new Intent(context, MainActivity.class));
        // Position 0 opens habit 1, on which Previous is hidden.
        tap(((RecyclerView) grid.findViewById(R.id.rv_hobbies)).findViewHolderForAdapterPosition(0).itemView);
        Activity video = next(grid);
        assertHabit(video, R.id.videoView, R.raw.habbit1, R.raw.h1);
        assertFalse(video.findViewById(R.id.iv_previous).isShown());
        // After leaving and coming back, the same clip and narration must be playing again.
        leaveAndReturn(video);
        assertHabit(video, R.id.videoView, R.raw.habbit1, R.raw.h1);
        // Next and Previous step one habit and change clip and narration together.
        tap(video.findViewById(R.id.iv_next));
        assertHabit(video, R.id.videoView, R.raw.habbit2, R.raw.h2);
        tap(video.findViewById(R.id.iv_previous));
        assertHabit(video, R.id.videoView, R.raw.habbit1, R.raw.h1);
        assertFalse(video.findViewById(R.id.iv_previous).isShown());
        tap(video.findViewById(R.id.iv_home));
        assertTrue(next(video) instanceof HomeActivity);

        // Started with no position extra, Back from the video screen goes to the learn grid.
        video = start(new Intent(context, VideoActivity.class));
        video.onBackPressed();
        assertTrue(next(video) instanceof MainActivity);
    }

    @Test
    public void quizRightWordPlaysTheHabitAndWrongWordBuzzes() throws Exception {
        Activity quiz = home(R.id.iv_quiz);
        TextView early = quiz.findViewById(R.id.tv_answer_one);
        TextView late = quiz.findViewById(R.id.tv_answer_two);
        View nextButton = quiz.findViewById(R.id.iv_next);
        // The first question is ques_1, with EARLY as the right word and LATE as the wrong one.
        assertDrawable(R.drawable.ques_1, quiz.findViewById(R.id.iv_question));
        assertEquals("EARLY", early.getText().toString());
        assertEquals("LATE", late.getText().toString());

        // A wrong tap plays the wrong sound, shakes the word and vibrates for 500 ms.
        tap(late);
        assertSound(R.raw.wrong);
        assertNotNull(late.getAnimation());
        assertEquals(500, shadowOf((Vibrator) quiz.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        // A right tap during the buzz is ignored; after CLIP_MS the buzz's sound has ended and
        // taps work again.
        tap(early);
        assertFalse("taps are locked during the buzz", quiz.findViewById(R.id.my_video).isShown());
        shadowMainLooper().idleFor(Duration.ofMillis(AppHost.CLIP_MS));

        tap(early);
        assertTrue(quiz.findViewById(R.id.my_video).isShown());
        assertHabit(quiz, R.id.my_video, R.raw.habbit1, R.raw.h1);
        MediaPlayer narration = lastPlayer();
        // Tapping the right word again must not create a new player.
        tap(early);
        assertSame("a second tap does not start the clip over itself", narration, lastPlayer());
        // Next stays hidden until the narration ends, one CLIP_MS later.
        assertFalse(nextButton.isShown());
        shadowMainLooper().idleFor(Duration.ofMillis(AppHost.CLIP_MS));
        tap(nextButton);
        // Question 2 shows ques_2 with TWICE, and the video and Next are hidden again.
        assertEquals("TWICE", early.getText().toString());
        assertDrawable(R.drawable.ques_2, quiz.findViewById(R.id.iv_question));
        assertFalse(quiz.findViewById(R.id.my_video).isShown());
        assertFalse(nextButton.isShown());

        tap(quiz.findViewById(R.id.iv_home));
        assertTrue(next(quiz) instanceof HomeActivity);
    }

    @Test
    public void matchScreensPairEachQuestionWithItsPictureAndLoop() throws Exception {
        Activity screen = home(R.id.iv_match);
        // Walks all four screens in loop order, making every pair on each.
        for (int s = 0; s < MATCH_SCREENS.length; s++) {
            assertEquals(MATCH_SCREENS[s], screen.getClass());
            for (int q = 0; q < 3; q++) {
                TextView question = screen.findViewById(QUESTIONS[q]);
                ImageView answer = screen.findViewById(ANSWERS[PAIRS[s][q] - 1]);
                // drag presses on the question's centre and lifts on the answer's centre, so both
                // fall inside the bounds DrawView checks.
                drag(screen, question, answer);
                assertSound(R.raw.right);
                // After the third pair the next draw hides the overlay, so the line pixel is
                // checked only for the first two.
                if (q < 2) {
                    // The matched pair's line, drawn from the question to its picture.
                    int[] origin = new int[2];
                    screen.findViewById(R.id.ll_draw).getLocationInWindow(origin);
                    // Midpoint of the line DrawView draws with the same offsets, moved into window
                    // coordinates by ll_draw's position; example: question left 0 and answer left
                    // 500 give origin plus (0+120+500+60)/2, that is origin plus 340.
                    int x = origin[0] + (question.getLeft() + 120 + answer.getLeft() + 60) / 2;
                    int y = origin[1] + (question.getTop() + 40 + answer.getTop() + 60) / 2;
                    assertEquals(context.getColor(R.color.colorQuesBg), draw(screen).getPixel(x, y));
                }
            }
            // This draw runs onDraw's all-matched branch, which starts the three answers'
            // animations checked below.
            draw(screen);
            for (int a : ANSWERS) {
                assertNotNull(screen.findViewById(a).getAnimation());
            }
            // Next finishes the screen and opens the following one; after the fourth comes
            // MatcherActivity again.
            tap(screen.findViewById(R.id.iv_next));
            assertTrue(screen.isFinishing());
            screen = next(screen);
        }
        assertTrue(screen instanceof MatcherActivity);
    }

    @Test
    public void settingsSendTheirIntentsAndHomeReturns() throws Exception {
        Activity settings = home(R.id.iv_setting);
        // The store page that the rate button opens and that Share sends as text.
        String page = "https://play.google.com/store/apps/details?id=com.elnedor.goodhabitsforkids";
        int[] links = {R.id.iv_more_app, R.id.iv_fb, R.id.iv_rate_us};
        String[] pages = {"https://play.google.com/store/apps/developer?id=Example+Studio",
                "https://www.facebook.com/ExampleStudio/", page};
        // Each link button sends a VIEW Intent for its page.
        for (int i = 0; i < links.length; i++) {
            tap(settings.findViewById(links[i]));
            Intent view = shadowOf(settings).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(Uri.parse(pages[i]), view.getData());
        }
        // Share wraps a plain-text SEND Intent in a chooser titled Share via.
        tap(settings.findViewById(R.id.iv_share_now));
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(page, share.getStringExtra(Intent.EXTRA_TEXT));

        // Home returns to HomeActivity.
        tap(settings.findViewById(R.id.iv_home));
        assertTrue(next(settings) instanceof HomeActivity);
    }
}
