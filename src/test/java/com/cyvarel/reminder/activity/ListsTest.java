/*
 * Exercises the two list screens and the navigation menu that every screen shares, under
 * Robolectric. Each test first stores rows with Rows.add, which must happen before the activity is
 * built, because the screen reads the store during setup. The test then measures and lays out the
 * RecyclerView so that row views exist, and reads or clicks those views. Finally it checks the
 * intent that Rows.nextStarted reports as the next one started. Tests that click several things in
 * turn consume started intents in click order.
 */
package com.cyvarel.reminder.activity;

import static com.cyvarel.reminder.Rows.add;
import static com.cyvarel.reminder.Rows.date;
import static com.cyvarel.reminder.Rows.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvarel.reminder.R;
import com.cyvarel.reminder.Rows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /**
     * A RecyclerView creates no child views until it is measured and laid out, so without these
     * two calls getChildAt returns null. A fixed 480 by 2000 pixel area is tall enough that every
     * row in these tests is bound at once.
     */
    private static RecyclerView list(BaseActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    /**
     * This throws ClassCastException if the id belongs to a view that is not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void homeListsEveryRowByDateAndOpensDetailsOnTap() {
        // The rows are stored out of date order, so the child order checked below proves sorting
        // by date rather than by insertion. The rows take ids in insertion order: Dentist 1, Cake
        // 2, Pills 3.
        add("Dentist", "DOCTOR", "2031-03-04", "08:15:00", 7, "ONCE_ALERT");
        add("Cake", "BIRTHDAY", "2030-01-02", "10:00:00", 8, "NO_ALARM");
        add("Pills", "GENERAL", "2029-05-06", "21:30:00", 9, "DAILY_ALERT");
        AllTasksDisplay home = Robolectric.buildActivity(AllTasksDisplay.class).setup().get();
        RecyclerView list = list(home);

        assertEquals(3, list.getAdapter().getItemCount());
        // The expected order is Pills (2029-05-06), then Cake (2030-01-02), then Dentist
        // (2031-03-04), which is ascending by stored date.
        View pills = list.getChildAt(0);
        View cake = list.getChildAt(1);
        View dentist = list.getChildAt(2);
        assertEquals("Cake", text(cake, R.id.title));
        assertEquals("BIRTHDAY", text(cake, R.id.tag));
        // Time and date are shown with a prefix. A row without a daily alert shows its stored
        // yyyy-MM-dd date as it is.
        assertEquals("Time : 10:00:00", text(cake, R.id.time));
        assertEquals("Date : 2030-01-02", text(cake, R.id.date));
        assertEquals("(No Reminder)", text(cake, R.id.alarm_type));
        assertEquals("(One Time Alert)", text(dentist, R.id.alarm_type));
        // a daily alert shows today's date
        assertEquals("(Daily Alert)", text(pills, R.id.alarm_type));
        // Pills stores 2029-05-06, yet the screen expects today's date formatted as dd/MM/yyyy.
        assertEquals("Date : " + new SimpleDateFormat("dd/MM/yyyy").format(new Date()), text(pills, R.id.date));
        int birthday = ContextCompat.getColor(home, R.color.birthday);
        // The BIRTHDAY tag sets the same colour on both coloured bars and picks the bday mipmap
        // icon. The DOCTOR row below gets the checkup colour instead.
        assertEquals(birthday, ((ColorDrawable) cake.findViewById(R.id.viewSide).getBackground()).getColor());
        assertEquals(birthday, ((ColorDrawable) cake.findViewById(R.id.horizontalSt).getBackground()).getColor());
        assertEquals(R.mipmap.bday, shadowOf(((ImageView) cake.findViewById(R.id.img)).getDrawable()).getCreatedFromResId());
        assertEquals(ContextCompat.getColor(home, R.color.checkup),
                ((ColorDrawable) dentist.findViewById(R.id.viewSide).getBackground()).getColor());

        // Cake was the second row stored, so its detail screen receives id "2" as a String extra,
        // not an int.
        cake.performClick();
        Intent details = nextStarted();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("2", details.getStringExtra("id"));
    }

    @Test
    public void emptyHomeSaysSoAndItsButtonOpensTheForm() {
        // No rows are stored. The expected message includes its trailing space exactly.
        AllTasksDisplay home = Robolectric.buildActivity(AllTasksDisplay.class).setup().get();

        assertEquals("There Are no Reminders Found ", ((TextView) home.findViewById(R.id.txtDisplay1111)).getText().toString());
        home.findViewById(R.id.fab).performClick();
        assertEquals(AddTaskActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void everyScreenMarksItsItemAndOpensBothLists() {
        // A single row exists, so the two edit screens given id "1" have a row to load during
        // setup.
        add("Cake", "BIRTHDAY", "2030-01-02", "10:00:00", 8, "NO_ALARM");
        Intent row = new Intent().putExtra("id", "1");
        BaseActivity[] screens = {
                Robolectric.buildActivity(AllTasksDisplay.class).setup().get(),
                Robolectric.buildActivity(ThisWeekReminderDisplay.class).setup().get(),
                Robolectric.buildActivity(AddTaskActivity.class).setup().get(),
                Robolectric.buildActivity(ModifyActivity1.class, row).setup().get(),
                Robolectric.buildActivity(ModifyActivity.class, row).setup().get()};
        for (BaseActivity screen : screens) {
            // RoboMenu is an empty menu that onCreateOptionsMenu fills from the screen's own menu
            // resource.
            Menu menu = new RoboMenu(screen);
            screen.onCreateOptionsMenu(menu);
            int active = screen.getActiveNavigationItem();
            // If the active item is neither of the two lists, other falls back to weekly_tasks,
            // and the assertion below then requires weekly_tasks to be unchecked.
            int other = active == R.id.weekly_tasks ? R.id.display_all_tasks : R.id.weekly_tasks;
            assertTrue(menu.findItem(active).isChecked());
            assertFalse(menu.findItem(other).isChecked());

            // Both menu items start their list from every screen, including the list that is
            // already showing. Each click is checked before the next one, so the queue of started
            // intents is read in click order.
            shadowOf(screen).clickMenuItem(R.id.weekly_tasks);
            assertEquals(ThisWeekReminderDisplay.class.getName(), nextStarted().getComponent().getClassName());
            shadowOf(screen).clickMenuItem(R.id.display_all_tasks);
            assertEquals(AllTasksDisplay.class.getName(), nextStarted().getComponent().getClassName());
        }
        // The week screen is the only one whose active item is known here; the others are only
        // checked against their own menu.
        assertEquals(R.id.weekly_tasks, screens[1].getActiveNavigationItem());
    }

    @Test
    public void thisWeekListsTodayToSevenDaysOnAndBackGoesHome() {
        // The offsets -1, 0, 7 and 8 days bracket both ends of the window. Keeping 0 and 7 while
        // dropping -1 and 8 shows that the week list includes today and the seventh day ahead.
        add("Yesterday", "CALL", date(-1), "10:00:00", 1, "NO_ALARM");
        add("Today", "CALL", date(0), "10:00:00", 2, "NO_ALARM");
        add("In a week", "CALL", date(7), "10:00:00", 3, "NO_ALARM");
        add("Later", "CALL", date(8), "10:00:00", 4, "NO_ALARM");
        ThisWeekReminderDisplay week = Robolectric.buildActivity(ThisWeekReminderDisplay.class).setup().get();
        RecyclerView list = list(week);

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Today", text(list.getChildAt(0), R.id.title));
        assertEquals("In a week", text(list.getChildAt(1), R.id.title));
        // fetchTodaysReminders, given today's date string, returns only the row stored for that
        // exact date.
        assertEquals("Today", Rows.db().fetchTodaysReminders(date(0)).get(0).getTitle());
        assertEquals(1, Rows.db().fetchTodaysReminders(date(0)).size());

        week.findViewById(R.id.fab).performClick();
        assertEquals(AddTaskActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Back both finishes the week screen and starts the home list.
        week.onBackPressed();
        assertTrue(week.isFinishing());
        assertEquals(AllTasksDisplay.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void thisWeekWithoutRowsSaysSo() {
        add("Later", "CALL", date(8), "10:00:00", 4, "NO_ALARM");
        ThisWeekReminderDisplay week = Robolectric.buildActivity(ThisWeekReminderDisplay.class).setup().get();

        // With no row inside the window the adapter is never set, so it stays null, and the empty
        // message is shown instead.
        assertNull(((RecyclerView) week.findViewById(R.id.recycler_view)).getAdapter());
        assertEquals("There Are no Reminders Found ", ((TextView) week.findViewById(R.id.txtDisplay1111)).getText().toString());
    }
}
