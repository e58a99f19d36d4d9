package jp.co.ralsanor.mypocket.cloud;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import server.CloudServer;

/**
 * The start: runs the server replacement (one account, login ID "demo", password "demo1234"),
 * points the app at it, starts the launcher activity of the manifest as a home screen would and
 * prints the texts on screen. When a screen opens another one (the splash always does), the
 * harness follows it and prints that one too. Not run by a plain `mvn test`; run it with
 *     mvn -q -B -o test -Dtest=LaunchApp [-Dlaunch.click=id,id] [-Dlaunch.type=id=text,id=text]
 * launch.type: texts to type into views (by id name) before the clicks; launch.click: views (by
 * id name) to click one after the other, printing after each.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        CloudServer server = new CloudServer().start();
        server.addAccount("demo", "demo1234", null);
        System.setProperty("mypocket.api.base", server.baseUrl());
        System.out.println("server: " + server.baseUrl() + " (login ID demo, password demo1234)");

        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());

        Intent main = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new AssertionError("no launcher activity in the manifest");
        }
        String name = found.get(0).activityInfo.name;
        System.out.println("launcher activity: " + name);

        Activity activity = follow(start(new Intent(main).setClassName(app, name)), "after launch");

        for (String pair : System.getProperty("launch.type", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            View v = find(activity, pair.substring(0, eq).trim());
            ((TextView) v).setText(pair.substring(eq + 1));
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (String id : System.getProperty("launch.click", "").split(",")) {
            if (id.isBlank()) {
                continue;
            }
            find(activity, id.trim()).performClick();
            activity = follow(activity, "after click on " + id.trim());
        }
    }

    private static View find(Activity activity, String id) {
        int resId = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
        View v = resId == 0 ? null : activity.findViewById(resId);
        if (v == null) {
            throw new AssertionError("no view with id " + id + " on " + activity.getClass().getSimpleName());
        }
        return v;
    }

    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        return controller.get();
    }

    /** Lets the screen run (server calls included), prints it, and moves on to each screen it opens. */
    private static Activity follow(Activity activity, String when) throws Exception {
        for (int i = 0; i < 10; i++) {
            idle();
            print(activity, when);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                return activity;
            }
            System.out.println("==> opens " + next.getComponent().getShortClassName());
            activity = start(next);
            when = "opened";
        }
        return activity;
    }

    /** Idles the main looper until the app's background work (server calls) has come back. */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void print(Activity activity, String when) {
        System.out.println("---- " + when + ": " + activity.getClass().getSimpleName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        dump(activity.getWindow().getDecorView(), activity.getResources(), 0);
    }

    private static void dump(View view, Resources res, int depth) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            StringBuilder line = new StringBuilder("  ".repeat(depth))
                    .append(view.getClass().getSimpleName());
            if (view.getId() != View.NO_ID) {
                try {
                    line.append(" #").append(res.getResourceEntryName(view.getId()));
                } catch (Resources.NotFoundException e) {
                    line.append(" #0x").append(Integer.toHexString(view.getId()));
                }
            }
            line.append(": \"").append(tv.getText()).append('"');
            if (tv instanceof EditText && tv.getHint() != null) {
                line.append(" (hint \"").append(tv.getHint()).append("\")");
            }
            System.out.println(line);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), res, depth + 1);
            }
        }
    }
}
