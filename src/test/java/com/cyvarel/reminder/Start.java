/*
 * Builds the launcher activity AllTasksDisplay under Robolectric and lays out its window at 480 by
 * 800. It then walks the view tree depth-first and prints the non-empty text of each shown
 * TextView. main runs this class through JUnitCore, prints any failure traces and exits with a
 * status code.
 */
package com.cyvarel.reminder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvarel.reminder.activity.AllTasksDisplay;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start in its host, Robolectric: builds the launcher activity, AllTasksDisplay, and
 * prints the texts visible on its screen. Run it with mvn -q test-compile exec:java@start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void showHomeScreen() {
        Activity activity = Robolectric.buildActivity(AllTasksDisplay.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // Measuring and laying out the window lets layout-driven children, such as the
        // RecyclerView's rows, exist before the tree is printed.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        System.out.println("=== " + activity.getClass().getSimpleName() + " ===");
        print(root);
    }

    private static void print(View v) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped as a whole.
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    public static void main(String[] args) {
        // JUnitCore runs the test outside a build tool; the exit status below is 0 on success and
        // 1 if any test failed.
        Result r = new JUnitCore().run(Start.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.out.flush();
        // Robolectric leaves a non-daemon main thread running: exit explicitly
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
