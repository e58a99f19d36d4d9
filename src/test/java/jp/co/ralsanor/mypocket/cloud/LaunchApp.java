package jp.co.ralsanor.mypocket.cloud;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.ActionMenuView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import server.Account;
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
 * A launch.click entry id#n touches the n-th (from 0) view with that id (grid cells) with a finger,
 * long:id or long:id#n holds it for a second; an id that no view has clicks the shown menu item
 * with that id (toolbar, options or action mode menu). Shown dialogs and the last toast are printed
 * with the screen. launch.files=n puts n photos in the account's files (default none).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp") // a common phone size: Robolectric's default screen leaves the home grid no room below the status card
public class LaunchApp {
    private static Toast shownToast;

    @Test
    public void launch() throws Exception {
        CloudServer server = new CloudServer().start();
        Account demo = server.addAccount("demo", "demo1234", null);
        for (int i = 1; i <= Integer.getInteger("launch.files", 0); i++) {
            server.addFile(demo, server.filesFolder(demo), "photo" + i + ".jpg", ("photo " + i).getBytes(),
                    String.format("2024-05-01T10:%02d:00+09:00", i % 60));
        }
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
        // The device's media store, where downloads are saved (the download tests' one).
        org.robolectric.Robolectric.buildContentProvider(backup2.DownloadFilesTest.Media.class).create("media");
        for (int i = 1; i <= Integer.getInteger("launch.files", 0); i++) {
            shadowOf(app.getContentResolver()).registerOutputStream(Uri.withAppendedPath(
                    android.provider.MediaStore.Downloads.EXTERNAL_CONTENT_URI, String.valueOf(i)), new java.io.ByteArrayOutputStream());
        }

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
            Matcher step = Pattern.compile("(long:)?([^#]+)(?:#(\\d+))?").matcher(id.trim());
            step.matches();
            List<View> views = views(activity, step.group(2));
            int n = step.group(3) == null ? 0 : Integer.parseInt(step.group(3));
            if (step.group(1) == null && step.group(3) == null && !views.isEmpty()) {
                views.get(0).performClick();
            } else if (n < views.size()) {
                touch(views.get(n), step.group(1) == null ? 50 : 1000);
            } else if (!clickMenuItem(activity.getWindow().getDecorView(), id(activity, step.group(2)))) {
                throw new AssertionError("no view " + id.trim() + " or shown menu item on " + activity.getClass().getSimpleName());
            }
            activity = follow(activity, "after click on " + id.trim());
        }
        if (!toType.isEmpty()) {
            throw new AssertionError("no screen held " + toType.keySet() + " before a click");
        }
    }

    private static int id(Activity activity, String id) {
        return activity.getResources().getIdentifier(id, "id", activity.getPackageName());
    }

    private static View view(Activity activity, String id) {
        List<View> views = views(activity, id);
        return views.isEmpty() ? null : views.get(0);
    }

    /** The views with that id, in the shown dialogs (latest first), then on the screen. */
    private static List<View> views(Activity activity, String id) {
        List<View> views = new ArrayList<>();
        for (View root : roots(activity)) {
            collect(root, id(activity, id), views);
        }
        return views;
    }

    private static void collect(View view, int id, List<View> into) {
        if (id != 0 && view.getId() == id) {
            into.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), id, into);
        }
    }

    private static List<View> roots(Activity activity) {
        List<View> roots = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                roots.add(0, dialog.getWindow().getDecorView());
            }
        }
        roots.add(activity.getWindow().getDecorView());
        return roots;
    }

    /** Clicks the visible item with that id of a shown menu (toolbar, action bar or action mode); false if none has it. */
    private static boolean clickMenuItem(View view, int id) {
        if (view instanceof ActionMenuView && view.isShown()) {
            MenuItem item = ((ActionMenuView) view).getMenu().findItem(id);
            if (item != null && item.isVisible()) {
                return ((ActionMenuView) view).getMenu().performIdentifierAction(id, 0);
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (clickMenuItem(((ViewGroup) view).getChildAt(i), id)) {
                return true;
            }
        }
        return false;
    }

    /** A finger on the middle of the view, held for holdMs, through its window as a touch screen delivers it. */
    private static void touch(View view, long holdMs) {
        // Apart from the last touch, so two taps are not a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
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
        List<View> roots = roots(activity);
        Collections.reverse(roots); // the screen, then the dialogs over it
        for (View root : roots) {
            System.out.print(root == activity.getWindow().getDecorView() ? "" : "  -- dialog:\n");
            dump(root, activity.getResources(), 0);
        }
        if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != shownToast) {
            shownToast = ShadowToast.getLatestToast();
            System.out.println("  -- toast: \"" + ShadowToast.getTextOfLatestToast() + '"');
        }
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
            if (tv instanceof CompoundButton && ((CompoundButton) tv).isChecked()) {
                line.append(" (checked)");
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
