package com.elnedor.goodhabitsforkids;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The device's part, played by Robolectric for the start and the tests: clip durations, starting
 * the activity that an Intent names, a child's taps and drags, and the display's draw pass.
 */
class AppHost {
    static final int CLIP_MS = 1000;
    /** Every player that the app has made, in order. */
    static final List<MediaPlayer> players = new ArrayList<>();
    private static final Map<Activity, ActivityController<? extends Activity>> screens = new HashMap<>();

    /** Every clip lasts CLIP_MS, as a device's decoder would report. */
    static void mediaReady() {
        players.clear();
        screens.clear();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(CLIP_MS, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    static MediaPlayer lastPlayer() {
        return players.get(players.size() - 1);
    }

    /** Starts the activity that the Intent names, as the system does, and lets it lay out. */
    static Activity start(Intent intent) throws ClassNotFoundException {
        assertNotNull("no screen was asked for", intent);
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        screens.put(controller.get(), controller);
        shadowMainLooper().idle();
        return controller.get();
    }

    /** Moves on to the screen that the activity asked for last, pausing the one it leaves. */
    static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        ActivityController<? extends Activity> left = screens.remove(from);
        left.pause().stop();
        if (from.isFinishing()) {
            left.destroy();
        }
        return start(intent);
    }

    /** The user leaves the screen for another app and comes back to it. */
    static void leaveAndReturn(Activity activity) {
        screens.get(activity).pause().stop().restart().start().resume();
        shadowMainLooper().idle();
    }

    /** A finger's tap: only a view on screen can take it. */
    static void tap(View view) {
        assertTrue("not on screen", view.isShown());
        view.performClick();
    }

    /**
     * A finger pressed on one view's centre, moved in a straight line to another's, reporting a
     * move every few pixels, and lifted there.
     */
    static void drag(Activity activity, View from, View to) {
        float[] a = centre(from);
        float[] b = centre(to);
        View decor = activity.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, a[0], a[1], 0));
        int steps = Math.max(1, (int) (Math.hypot(b[0] - a[0], b[1] - a[1]) / 4));
        for (int i = 1; i <= steps; i++) {
            float x = a[0] + (b[0] - a[0]) * i / steps;
            float y = a[1] + (b[1] - a[1]) * i / steps;
            decor.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + steps * 10 + 10, MotionEvent.ACTION_UP, b[0], b[1], 0));
    }

    static float[] centre(View view) {
        int[] xy = new int[2];
        view.getLocationInWindow(xy);
        return new float[] {xy[0] + view.getWidth() / 2f, xy[1] + view.getHeight() / 2f};
    }

    /** One frame of the display: draws the whole window into a bitmap. */
    static Bitmap draw(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(frame));
        return frame;
    }
}
