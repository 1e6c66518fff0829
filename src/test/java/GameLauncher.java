/*
 * The start: plays the host's part and no more. Android starts ASCCocosActivity, and the game's
 * scripts call it through AndroidNDKHelper; between calls the main thread and the background
 * work finish. Run as `mvn -q test -Dtest=GameLauncher -Dcalls=FILE`: each line of FILE is
 * `METHOD PARAMETER`, or @positive, @neutral or @negative to press that button of the dialog on
 * screen; # starts a comment. The tests start the game with the same helpers.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.sollaza.sdk.ASCCocosActivity;
import com.sollaza.sdk.ndk.AndroidNDKHelper;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameLauncher {

    /**
     * Every AsyncTask goes to this paused executor, so background work runs only inside settle().
     */
    private static final PausedExecutorService background = new PausedExecutorService();

    /**
     * Starts the game's activity as Android does, and lets its start finish.
     */
    public static ActivityController<ASCCocosActivity> launch() {
        // Set before the activity is built, so tasks started during its start go to this executor
        // too.
        ShadowPausedAsyncTask.overrideExecutor(background);
        // setup() runs create, start, postCreate, resume and visible, as Android would.
        ActivityController<ASCCocosActivity> controller = Robolectric.buildActivity(ASCCocosActivity.class).setup();
        settle();
        return controller;
    }

    /**
     * Runs what the main thread has, delayed posts too, and the background work, until none is left.
     */
    public static void settle() {
        // Main-thread tasks may start background work whose results post back, so this loops until
        // a pass runs no background task. runToEndOfTasks moves the clock up to each delayed post,
        // so settle() advances time.
        do {
            shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        } while (background.runAll() > 0);
    }

    /**
     * A call of the game's scripts, as the engine's bridge makes it.
     */
    public static String call(String method, String parameter) {
        // The bridge answers with a string, which is "" for an unknown name or bad JSON.
        String result = AndroidNDKHelper.ReceiveJSMessage(method, parameter);
        settle();
        return result;
    }

    public static void press(int button) {
        // Throws NullPointerException if no dialog was shown or the dialog lacks that button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        settle();
    }

    /**
     * How many log lines hold the text.
     */
    public static int logged(String text) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Counts lines, not occurrences, since the test began. A line containing the text
            // inside a longer message counts too.
            if (item.msg.contains(text)) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void run() throws Exception {
        // Prints every log line as it is written.
        ShadowLog.stream = System.out;
        ActivityController<ASCCocosActivity> controller = launch();
        ASCCocosActivity activity = controller.get();
        int toasts = 0;
        AlertDialog dialog = null;
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println(">>> " + line);
            if (line.equals("@positive")) {
                press(AlertDialog.BUTTON_POSITIVE);
            } else if (line.equals("@neutral")) {
                press(AlertDialog.BUTTON_NEUTRAL);
            } else if (line.equals("@negative")) {
                press(AlertDialog.BUTTON_NEGATIVE);
            } else {
                // The first space splits the method from its parameter, and the parameter keeps
                // any later spaces. A line with no space calls the method with "".
                int space = line.indexOf(' ');
                String method = space < 0 ? line : line.substring(0, space);
                System.out.println("<<< returned \"" + call(method, space < 0 ? "" : line.substring(space + 1)) + "\"");
            }
            // what Android shows a person
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("<<< toast: " + ShadowToast.getTextOfLatestToast());
            }
            // A dialog is printed once, when a new one is showing.
            if (ShadowAlertDialog.getLatestAlertDialog() != dialog && ShadowAlertDialog.getLatestAlertDialog().isShowing()) {
                dialog = ShadowAlertDialog.getLatestAlertDialog();
                System.out.println("<<< dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
            }
            // Reports every activity this line started, not just the first.
            for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
                System.out.println("<<< started: " + intent);
            }
        }
        // the calls are done: the game is closed
        controller.pause().stop().destroy();
    }
}
