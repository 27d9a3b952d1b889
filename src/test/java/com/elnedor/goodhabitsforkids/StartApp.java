/*
 * Starts the app from the launch intent of its own package, prints the visible views of the first
 * screen, and saves a PNG of it. It then fires the completion listener of each video in that
 * screen and does the same for the screen that follows. The views are walked depth first: once to
 * end videos and once to list views. Pictures land under target/screens, one file per activity
 * class name.
 */
package com.elnedor.goodhabitsforkids;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: starts the app as Android does, from its launcher activity, with
 * Robolectric as the device. Prints each screen's visible views and saves a picture of it under
 * target/screens. Not a test: its name is outside surefire's test patterns.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppHost.mediaReady();
        Context context = RuntimeEnvironment.getApplication();
        Activity screen = AppHost.start(
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        show(screen);
        // The splash video plays to its end, as it would on a device.
        endVideos(screen.getWindow().getDecorView());
        show(AppHost.next(screen));
    }

    private static void endVideos(View view) {
        // Only a VideoView with a completion listener is ended, passing a null player. A VideoView
        // is not a ViewGroup, so one without a listener is simply skipped.
        if (view instanceof VideoView && shadowOf((VideoView) view).getOnCompletionListener() != null) {
            shadowOf((VideoView) view).getOnCompletionListener().onCompletion(null);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                endVideos(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void show(Activity screen) throws Exception {
        System.out.println("== " + screen.getClass().getSimpleName());
        list(screen.getWindow().getDecorView());
        File file = new File("target/screens/" + screen.getClass().getSimpleName() + ".png");
        // Creates target/screens if absent, relative to the working directory. A second screen of
        // the same class overwrites the earlier picture.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            AppHost.draw(screen).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + file);
    }

    private static void list(View view) {
        // A view that is not shown hides its whole subtree, so returning here skips all its
        // children as well.
        if (!view.isShown()) {
            return;
        }
        // App resource ids carry package byte 0x7f in their top eight bits. Views with no id (-1
        // gives 0xff) or with framework ids are left out, so getResourceEntryName is asked only
        // for the app's own ids.
        if (view.getId() >>> 24 == 0x7f) {
            CharSequence text = view instanceof TextView
                    ? ((TextView) view).getText() : view.getContentDescription();
            System.out.println("   " + view.getResources().getResourceEntryName(view.getId())
                    + " " + view.getClass().getSimpleName() + (text == null ? "" : ": " + text));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                list(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
