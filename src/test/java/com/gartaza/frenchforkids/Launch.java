/*
 * Boots the app's launcher activity under Robolectric and reports what a user would first see. It
 * finds the MAIN/LAUNCHER entry through the package manager, drives that activity through its
 * lifecycle and lets queued main-thread work run. It then prints each visible non-empty text,
 * indented by depth, and renders the window into a PNG, with native graphics mode producing real
 * pixels.
 */
package com.gartaza.frenchforkids;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app's launcher activity as a user would: mvn -q test -Dtest=Launch (not run by plain mvn test). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no MAIN/LAUNCHER activity in AndroidManifest.xml", launch);
        // A raw Class is needed because the activity's type is known only from the manifest at run
        // time, hence the unchecked and rawtypes suppression.
        Class cls = Class.forName(launch.getComponent().getClassName());
        Activity activity = (Activity) Robolectric.buildActivity(cls, launch).setup().get();
        // Runs tasks posted on the main looper that fall due within two seconds, such as delayed
        // starts, before the screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        System.out.println("Started " + activity.getClass().getName() + " (" + activity.getTitle() + ")");
        View root = activity.getWindow().getDecorView();
        print(root, "");
        // Uses the decor view's laid-out size; a zero width or height would make createBitmap
        // throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/start.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png.getAbsolutePath());
    }

    private static void print(View v, String indent) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Each level adds two spaces, so the output shows nesting depth.
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), indent + "  ");
        }
    }
}
