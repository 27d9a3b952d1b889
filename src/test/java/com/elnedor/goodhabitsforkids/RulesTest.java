/*
 * Checks the rules three flows rest on, with AppHost standing in for the device and JobsTest
 * supplying the match screens, their view ids and right pairs. Each test starts a screen from an
 * Intent and acts on its views with tap or drag. It then reads the result from AppHost.players,
 * from whether views are shown, or from the activity started next.
 */
package com.elnedor.goodhabitsforkids;

import static com.elnedor.goodhabitsforkids.AppHost.drag;
import static com.elnedor.goodhabitsforkids.AppHost.next;
import static com.elnedor.goodhabitsforkids.AppHost.players;
import static com.elnedor.goodhabitsforkids.AppHost.start;
import static com.elnedor.goodhabitsforkids.AppHost.tap;
import static com.elnedor.goodhabitsforkids.JobsTest.ANSWERS;
import static com.elnedor.goodhabitsforkids.JobsTest.MATCH_SCREENS;
import static com.elnedor.goodhabitsforkids.JobsTest.PAIRS;
import static com.elnedor.goodhabitsforkids.JobsTest.QUESTIONS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules that the jobs rest on: DrawView's touch rules, the quiz's checks, the video's bounds. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * Kept only for its assertHabit helper, which checks a habit screen's video and sound
     * resources.
     */
    final JobsTest jobs = new JobsTest();

    @Before
    public void device() {
        // Runs before each test, so every screen starts with AppHost's media set up the same way.
        AppHost.mediaReady();
    }

    @Test
    public void drawViewScoresOnlyTheRightDropOnceAndLetsOtherPressesThrough() throws Exception {
        for (int s = 0; s < MATCH_SCREENS.length; s++) {
            Activity screen = start(new Intent(context, MATCH_SCREENS[s]));
            View question = screen.findViewById(QUESTIONS[0]);
            View right = screen.findViewById(ANSWERS[PAIRS[s][0] - 1]);
            // PAIRS[s][0] is the right picture's number counted from one, so minus one gives its
            // index, while p % 3 gives a different index for p from 1 to 3: p = 3 gives right 2
            // and wrong 0, and p = 1 gives right 0 and wrong 1.
            View wrong = screen.findViewById(ANSWERS[PAIRS[s][0] % 3]);
            drag(screen, question, wrong);
            assertEquals("a wrong picture scores nothing", 0, players.size());
            drag(screen, question, right);
            assertEquals(1, players.size());
            // A second drop of an already matched pair must leave the count at one.
            drag(screen, question, right);
            assertEquals("a matched question starts no new line", 1, players.size());

            // A press outside the questions is declined, and reaches the Home button beneath.
            View home = screen.findViewById(R.id.iv_home);
            drag(screen, home, home);
            // Idling the main looper lets work queued by the press run before the started activity
            // is read.
            shadowMainLooper().idle();
            assertTrue(next(screen) instanceof HomeActivity);
            // Empties the shared players list so the next screen's first check starts again from
            // zero.
            players.clear();
        }
    }

    @Test
    public void quizTakesOneExactWordPerQuestionLocksHomeDuringTheBuzzAndWraps() throws Exception {
        Activity quiz = start(new Intent(context, QuizActivity.class));
        View one = quiz.findViewById(R.id.tv_answer_one);
        View two = quiz.findViewById(R.id.tv_answer_two);
        View video = quiz.findViewById(R.id.my_video);
        // A tap on a word starts its clip, and Home is tapped at once, before any looper time
        // passes, while that clip still runs.
        tap(two);
        tap(quiz.findViewById(R.id.iv_home));
        assertNull("Home is locked during the buzz", shadowOf(quiz).getNextStartedActivity());

        for (int question = 0; question < 9; question++) {
            // Each tap waits one clip length so the previous sound has ended. The first word is
            // tried, and if no video shows, the second is tried after the buzz.
            shadowMainLooper().idleFor(Duration.ofMillis(AppHost.CLIP_MS));
            tap(one);
            if (!video.isShown()) {
                shadowMainLooper().idleFor(Duration.ofMillis(AppHost.CLIP_MS));
                tap(two);
            }
            // After one or two taps the video must be shown, so each question needs one of its two
            // words to be right.
            assertTrue("question " + (question + 1) + " has no right word", video.isShown());
            shadowMainLooper().idleFor(Duration.ofMillis(AppHost.CLIP_MS));
            tap(quiz.findViewById(R.id.iv_next));
        }
        // Nine Next taps after nine answered questions bring the quiz back to its first question
        // picture.
        JobsTest.assertDrawable(R.drawable.ques_1, quiz.findViewById(R.id.iv_question));
    }

    @Test
    public void habitVideoStopsAtTheLastClip() throws Exception {
        Activity grid = start(new Intent(context, MainActivity.class));
        RecyclerView list = grid.findViewById(R.id.rv_hobbies);
        // Position 15 is the sixteenth habit. Scrolling and then idling lay out its row, so
        // findViewHolderForAdapterPosition finds a holder instead of returning null.
        list.scrollToPosition(15);
        shadowMainLooper().idle();
        tap(list.findViewHolderForAdapterPosition(15).itemView);
        Activity video = next(grid);
        jobs.assertHabit(video, R.id.videoView, R.raw.habbit16, R.raw.h16);
        // The sixteenth clip is the last, so only Previous remains to move with.
        assertFalse(video.findViewById(R.id.iv_next).isShown());
        assertTrue(video.findViewById(R.id.iv_previous).isShown());
        tap(video.findViewById(R.id.iv_previous));
        jobs.assertHabit(video, R.id.videoView, R.raw.habbit15, R.raw.h15);
        assertTrue(video.findViewById(R.id.iv_next).isShown());
    }
}
