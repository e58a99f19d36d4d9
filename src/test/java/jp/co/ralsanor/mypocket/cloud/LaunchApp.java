package jp.co.ralsanor.mypocket.cloud;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import server.CloudServer;

/**
 * The start: runs the server replacement (one account, login ID "demo", password "demo1234"),
 * points the app at it, starts the launcher activity of the manifest as a home screen would and
 * prints the texts on screen. When a screen opens another one (the splash always does), the
 * harness follows it and prints that one too. Not run by a plain `mvn test`; run it with
 *     mvn -q -B -o test -Dtest=LaunchApp [-Dlaunch.click=id,id] [-Dlaunch.type=id=text,id=text]
 * launch.type: texts to type into views (by id name), each on the first screen that holds that
 * view, before the next click there; launch.click: views (by id name) to click one after the other,
 * printing after each. A system request a screen makes is answered as a user tapping "Allow": a
 * runtime-permission request is granted and its result handed to the activity, a settings request
 * (android.settings.REQUEST_...) returns RESULT_OK.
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
        // The device is on Wi-Fi with internet (the screens check it before server work).
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);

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

        Map<String, String> toType = new LinkedHashMap<>();
        for (String pair : System.getProperty("launch.type", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                toType.put(pair.substring(0, eq).trim(), pair.substring(eq + 1));
            }
        }
        for (String id : System.getProperty("launch.click", "").split(",")) {
            if (id.isBlank()) {
                continue;
            }
            Activity screen = activity;
            toType.entrySet().removeIf(text -> {
                View v = view(screen, text.getKey());
                if (v != null) {
                    ((TextView) v).setText(text.getValue());
                    System.out.println("---- typed into " + text.getKey());
                }
                return v != null;
            });
            shadowOf(Looper.getMainLooper()).idle();
            find(activity, id.trim()).performClick();
            activity = follow(activity, "after click on " + id.trim());
        }
        if (!toType.isEmpty()) {
            throw new AssertionError("no screen held " + toType.keySet() + " before a click");
        }
    }

    private static View view(Activity activity, String id) {
        int resId = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
        return resId == 0 ? null : activity.findViewById(resId);
    }

    private static View find(Activity activity, String id) {
        View v = view(activity, id);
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
            idle(activity);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && allow(activity, next)) {
                continue;
            }
            print(activity, when);
            if (next == null || next.getComponent() == null) {
                return activity;
            }
            System.out.println("==> opens " + next.getComponent().getShortClassName());
            activity = start(next);
            when = "opened";
        }
        return activity;
    }

    /** Answers a system request of the screen as a user tapping "Allow"; false if it is none. */
    private static boolean allow(Activity activity, Intent request) {
        String action = String.valueOf(request.getAction());
        if (action.equals("android.content.pm.action.REQUEST_PERMISSIONS")) {
            ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            System.out.println("==> asks for " + String.join(", ", asked.requestedPermissions) + ": Allow");
            shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            return true;
        }
        if (action.startsWith("android.settings.REQUEST_")) {
            System.out.println("==> asks " + action + " (" + request.getDataString() + "): Allow");
            shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
            return true;
        }
        return false;
    }

    /**
     * Idles the main looper until the app's background work (server calls) has come back: a second,
     * or up to five while the screen has opened nothing yet.
     */
    private static void idle(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100 && (i < 20 || shadowOf(activity).peekNextStartedActivity() == null); i++) {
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
