package com.ixlevio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import backend.BackendServer;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A test that goes the user's way: the app launched from its launcher activity against a fresh backend stand-in,
 * the activities it starts launched in turn (the one below stopped), finished ones closed with their result handed
 * back. Views are found by text or id across all windows (activities, dialogs, sheets) and tapped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = SignInTest.LinkMovementMethodShadow.class)
abstract class UserWalk {
    BackendServer server;
    final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    final List<Intent> startedBy = new ArrayList<>();
    /** Intents that no activity of the app takes (a browser, a share sheet, the dialer). */
    final List<Intent> external = new ArrayList<>();
    private final List<Intent> started = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Launches the manifest's launcher activity and follows what it opens. */
    Activity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        return open(main.setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name));
    }

    /** Opens an activity of the app with this intent, as another app or the system would (a link, a notification). */
    Activity open(Intent intent) throws Exception {
        push(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        settle();
        return top();
    }

    /** From the launcher: the update check, the sign-in form, the seeded user's login id and password; the home. */
    Activity signInFromStart() throws Exception {
        launch();
        if (!waitUntil(() -> view(R.id.btn_login) != null)) throw new AssertionError("no sign-in form\n" + screen());
        type(R.id.et_username, "asha@raologistics.example");
        type(R.id.et_password, "Fleet@123");
        click(R.id.btn_login);
        waitUntil(() -> shows("More"));
        return top();
    }

    /** Signed in from the start, then "More" and the entry with this title. */
    Activity openFromMore(String entry) throws Exception {
        signInFromStart();
        click("More");
        click(entry);
        return top();
    }

    Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    private void push(Class<? extends Activity> cls, Intent intent) {
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        stack.add(c);
        startedBy.add(intent);
        c.setup().visible();
    }

    /** Runs the main looper for about ms milliseconds, letting the backend's answers arrive. */
    void pump(int ms) {
        for (int i = 0; i < ms / 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pumps, then follows started and finished activities until nothing changes. */
    void settle() throws Exception {
        for (int round = 0; round < 20; round++) {
            pump(600);
            if (!step()) return;
        }
    }

    private boolean step() throws Exception {
        // Robolectric hands the started intents back newest first; they are followed in the order they were started
        List<Intent> newest = new ArrayList<>();
        for (Intent n; !stack.isEmpty() && (n = shadowOf(top()).getNextStartedActivity()) != null; ) newest.add(0, n);
        started.addAll(newest);
        Intent next = started.isEmpty() ? null : started.remove(0);
        if (next != null) {
            Class<? extends Activity> cls = resolve(next);
            if (cls == null) external.add(next);
            else if (cls == top().getClass() && singleTop(cls, next)) stack.get(stack.size() - 1).newIntent(next);
            else {
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) clearTask();
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) clearTop(cls);
                push(cls, next);
            }
            return true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity t = stack.get(i).get();
            if (!t.isFinishing()) continue;
            boolean wasTop = i == stack.size() - 1;
            ActivityController<? extends Activity> done = stack.remove(i);
            Intent request = startedBy.remove(i);
            int code = shadowOf(t).getResultCode();
            Intent data = shadowOf(t).getResultIntent();
            done.pause().stop().destroy();
            if (i > 0) {
                ActivityController<? extends Activity> under = stack.get(i - 1);
                try {
                    // as on a device, a finishing activity gets no result
                    if (!under.get().isFinishing()) shadowOf(under.get()).receiveResult(request, code, data);
                } catch (RuntimeException e) {
                    // not started for a result
                }
                if (wasTop) under.restart().start().resume();
            }
            return true;
        }
        return false;
    }

    /** FLAG_ACTIVITY_CLEAR_TASK: the task's activities are finished and destroyed before the new one starts (no results handed back). */
    private void clearTask() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            c.get().finish();
            if (i == stack.size() - 1) c.pause().stop();
            c.destroy();
        }
        stack.clear();
        startedBy.clear();
    }

    /** FLAG_ACTIVITY_CLEAR_TOP: the running instance of the class and the activities above it are finished and destroyed; the new one takes its place. */
    private void clearTop(Class<? extends Activity> cls) {
        int top = stack.size() - 1;
        int at = top;
        while (at >= 0 && stack.get(at).get().getClass() != cls) at--;
        for (int i = top; at >= 0 && i >= at; i--) {
            ActivityController<? extends Activity> c = stack.remove(i);
            startedBy.remove(i);
            c.get().finish();
            if (i == top) c.pause().stop();
            c.destroy();
            if (i == at && i > 0) stack.get(i - 1).restart().start().resume();
        }
    }

    /** Started with FLAG_ACTIVITY_SINGLE_TOP or into an activity whose manifest entry is singleTop: the top one takes it. */
    private static boolean singleTop(Class<? extends Activity> cls, Intent intent) throws Exception {
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) return true;
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), cls), 0);
        return info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP;
    }

    private static Class<? extends Activity> resolve(Intent intent) throws ClassNotFoundException {
        String name = null;
        if (intent.getComponent() != null) {
            name = intent.getComponent().getClassName();
        } else {
            ResolveInfo ri = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (ri != null && ri.activityInfo != null && RuntimeEnvironment.getApplication().getPackageName().equals(ri.activityInfo.packageName)) {
                name = ri.activityInfo.name;
            }
        }
        return name == null ? null : Class.forName(name).asSubclass(Activity.class);
    }

    /** The root views of all windows, bottom first (activities, dialogs, popups). */
    @SuppressWarnings("unchecked")
    static List<View> windows() {
        try {
            Class<?> g = Class.forName("android.view.WindowManagerGlobal");
            Object global = g.getMethod("getInstance").invoke(null);
            Field f = g.getDeclaredField("mViews");
            f.setAccessible(true);
            return new ArrayList<>((List<View>) f.get(global));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The shown view whose text (or an empty field's hint, or content description) equals, else contains, the text; topmost window first. */
    View find(String text) {
        List<View> roots = windows();
        for (boolean exact : new boolean[] {true, false}) {
            for (int i = roots.size() - 1; i >= 0; i--) {
                View v = find(roots.get(i), text, exact);
                if (v != null) return v;
            }
        }
        return null;
    }

    static View find(View v, String text, boolean exact) {
        if (!v.isShown()) return null;
        if (v instanceof TextView) {
            CharSequence cs = ((TextView) v).getText();
            CharSequence hint = ((TextView) v).getHint();
            if (matches(cs, text, exact) || v instanceof EditText && matches(hint, text, true)) return v;
        }
        if (matches(v.getContentDescription(), text, exact)) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View r = find(g.getChildAt(i), text, exact);
                if (r != null) return r;
            }
        }
        return null;
    }

    private static boolean matches(CharSequence cs, String text, boolean exact) {
        if (cs == null) return false;
        String s = cs.toString().trim().toLowerCase();
        return exact ? s.equals(text.toLowerCase()) : s.contains(text.toLowerCase());
    }

    /** The shown view with this id, topmost window first. */
    View view(int id) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = find(roots.get(i), id);
            if (v != null) return v;
        }
        return null;
    }

    private static View find(View v, int id) {
        if (!v.isShown()) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View r = find(g.getChildAt(i), id);
                if (r != null) return r;
            }
        }
        return null;
    }

    boolean shows(String text) {
        return find(text) != null;
    }

    /** Waits (pumping and following activities) up to about 30 s until the text shows; false if it never does. */
    boolean waitFor(String text) throws Exception {
        return waitUntil(() -> shows(text));
    }

    boolean waitUntil(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 40 && !condition.getAsBoolean(); i++) settle();
        return condition.getAsBoolean();
    }

    /** Taps the view with this text (or the nearest clickable view holding it), waiting for it to show first. */
    void click(String text) throws Exception {
        waitFor(text);
        View v = find(text);
        if (v == null) throw new AssertionError("nothing shows \"" + text + "\"\n" + screen());
        tap(v);
    }

    void click(int id) throws Exception {
        waitUntil(() -> view(id) != null);
        View v = view(id);
        if (v == null) throw new AssertionError("no shown view " + name(id) + "\n" + screen());
        tap(v);
    }

    void tap(View v) throws Exception {
        View t = v;
        while (t != null && !t.isClickable() && !t.hasOnClickListeners()) {
            t = t.getParent() instanceof View ? (View) t.getParent() : null;
        }
        (t == null ? v : t).performClick();
        settle();
    }

    void type(int id, String text) {
        View v = view(id);
        if (!(v instanceof TextView)) throw new AssertionError("no text field " + name(id) + "\n" + screen());
        ((TextView) v).setText(text);
    }

    /** Types into the field whose hint or text is this label. */
    void type(String label, String text) {
        View v = find(label);
        if (!(v instanceof EditText)) throw new AssertionError("no field \"" + label + "\"\n" + screen());
        ((EditText) v).setText(text);
    }

    /** Taps a toolbar menu item of the top activity. */
    void clickMenu(int id) throws Exception {
        shadowOf(top()).clickMenuItem(id);
        settle();
    }

    /** Presses the system back button on the top activity. */
    void back() throws Exception {
        top().onBackPressed();
        settle();
    }

    String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String name(int id) {
        try {
            return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
        } catch (Exception e) {
            return "#" + id;
        }
    }

    /** All shown windows as an indented tree: class, id name and text (for failure messages). */
    String screen() {
        StringBuilder sb = new StringBuilder();
        sb.append("=== ").append(top() == null ? "-" : top().getClass().getName()).append(" ===\n");
        for (View root : windows()) if (root.isShown()) dump(root, "", sb);
        return sb.toString();
    }

    private static void dump(View v, String indent, StringBuilder sb) {
        if (!v.isShown()) return;
        sb.append(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) sb.append(" #").append(name(v.getId()));
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        sb.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ", sb);
        }
    }
}
