package com.ixlevio;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import backend.AppEndpoint;
import backend.BackendServer;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Starts the app": starts the backend stand-in and points the app at it, launches the manifest's
 * launcher activity, lets the server's answers arrive, prints the screen, saves target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = SignInTest.LinkMovementMethodShadow.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(0);
        try {
            AppEndpoint.pointAppAt(RuntimeEnvironment.getApplication(), server);
            launch();
        } finally {
            server.stop();
        }
    }

    private void launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        List<ResolveInfo> found = pm.queryIntentActivities(main, 0);
        String name = found.isEmpty() ? "com.ixlevio.splash.SplashActivity" : found.get(0).activityInfo.name;
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        Activity a = Robolectric.buildActivity(cls, main).setup().visible().get();
        // Follow the screens the app opens, as Android would: each started activity is launched in
        // turn, and one started for a result hands its result back when it finishes.
        for (int hop = 0; hop < 5; hop++) {
            pump(a);
            Intent next = Shadows.shadowOf(a).getNextStartedActivity();
            if (next == null || next.getComponent() == null) break;
            Class<? extends Activity> nextCls;
            try {
                nextCls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("opens " + next.getComponent().getClassName() + " (not in the build yet)");
                break;
            }
            Activity opened = Robolectric.buildActivity(nextCls, next).setup().visible().get();
            pump(opened);
            if (opened.isFinishing()) {
                Shadows.shadowOf(a).receiveResult(next, Shadows.shadowOf(opened).getResultCode(), Shadows.shadowOf(opened).getResultIntent());
            } else {
                name = nextCls.getName();
                a = opened;
            }
        }
        View root = a.getWindow().getDecorView();
        System.out.println("=== " + name + " ===");
        print(root, "");
        String out = System.getProperty("screenshot", "target/screen.png");
        try {
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            try (FileOutputStream f = new FileOutputStream(out)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, f); }
            System.out.println("screenshot: " + out + " (" + root.getWidth() + "x" + root.getHeight() + ")");
        } catch (Throwable t) {
            System.out.println("no screenshot: " + t);
        }
    }

    /** The app's calls are answered on other threads: runs the main looper while they come in. */
    private static void pump(Activity a) throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), indent + "  ");
        }
    }
}
