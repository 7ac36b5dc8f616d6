/*
 * Checks the two edit screens opened on the first stored row: ModifyActivity1 (title, tag,
 * description, date, time and alert type) and ModifyActivity (title, tag and description only).
 * Each test stores a row, optionally registers its alarms with schedule, builds the screen with
 * FIRST_ROW, and changes views or calls the picker callbacks directly. It then clicks save and
 * calls Rows.idle. The stored row is read back through all(), and the registered alarms through
 * alarm and alarms. Each save also starts the home list, which is checked last.
 */
package com.cyvarel.reminder.activity;

import static com.cyvarel.reminder.Rows.add;
import static com.cyvarel.reminder.Rows.addWeekly;
import static com.cyvarel.reminder.Rows.alarm;
import static com.cyvarel.reminder.Rows.alarms;
import static com.cyvarel.reminder.Rows.assertNext;
import static com.cyvarel.reminder.Rows.all;
import static com.cyvarel.reminder.Rows.nextStarted;
import static com.cyvarel.reminder.Rows.schedule;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cyvarel.reminder.R;
import com.cyvarel.reminder.Rows;
import com.cyvarel.reminder.pojo.Info;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;
import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class ModifyActivityTest {

    /**
     * The id travels as the String "1", which matches the first row stored in each test.
     */
    private static final Intent FIRST_ROW = new Intent().putExtra("id", "1");

    @Before
    public void inline() {
        // Every test starts from this Rows setting, and every full-form save is followed by
        // Rows.idle before the store or the alarms are read.
        Rows.inlineAsyncTasks();
    }

    private static String text(BaseActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theFormIsFilledFromTheRow() {
        // This row is weekly, with Sunday under id 101 and Wednesday under id 104, as the alarm
        // checks in the service tests confirm. Its date is today and its description is "about"
        // plus the title.
        addWeekly("Call mum", "CALL", "18:00:00", 101, 104);
        ModifyActivity1 edit = Robolectric.buildActivity(ModifyActivity1.class, FIRST_ROW).setup().get();

        assertEquals("Call mum", text(edit, R.id.title_edittext));
        assertEquals("CALL", text(edit, R.id.tag_edittext));
        assertEquals("about Call mum", text(edit, R.id.description_edittext));
        assertEquals(Rows.date(0), text(edit, R.id.date_textview));
        assertEquals("18:00:00", text(edit, R.id.time_textview));
        assertTrue(((CheckBox) edit.findViewById(R.id.weeklyAlert)).isChecked());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.weekLayout).getVisibility());
        // A selected day shows its full label, as SUNDAY and WEDNESSDAY do here, while the
        // unselected Monday shows the short label MON.
        assertEquals("SUNDAY", text(edit, R.id.sunday));
        assertEquals("MON", text(edit, R.id.monday));
        assertEquals("WEDNESSDAY", text(edit, R.id.wednessday));
    }

    @Test
    public void savingWeeklyCancelsTheStoredDaysAndSchedulesTheChosenOnes() {
        // The weekday alarms are registered first, so the test can prove that saving removes them.
        addWeekly("Call mum", "CALL", "00:00:00", 101, 104);
        schedule(101);
        schedule(104);
        ModifyActivity1 edit = Robolectric.buildActivity(ModifyActivity1.class, FIRST_ROW).setup().get();
        // Clicking a day toggles it: Wednesday, already stored, becomes unselected, and Friday
        // becomes selected. The row ends with Sunday and Friday.
        edit.findViewById(R.id.wednessday).performClick();
        edit.findViewById(R.id.friday).performClick();
        edit.findViewById(R.id.add_record).performClick();
        Rows.idle();

        // Both old alarms are cancelled, and exactly two new ones exist, one for Sunday and one
        // for Friday. The deselected Wednesday's id is reset to 0.
        assertNull(alarm(101));
        assertNull(alarm(104));
        assertEquals(2, alarms().size());
        Info row = all().get(0);
        assertEquals("WEEKLY_ALERT", row.getAlarm_type());
        assertEquals("true", row.getSundayClicked());
        assertEquals("false", row.getWednessdayClicked());
        assertEquals("true", row.getFridayClicked());
        assertEquals(0, row.getWednessdayId());
        ScheduledAlarm friday = alarm(row.getFridayId());
        // A weekly day alarm repeats every 7 days and next fires on its weekday at the row's time
        // of 00:00:00.
        assertEquals(7 * AlarmManager.INTERVAL_DAY, friday.interval);
        assertNext(friday, Calendar.FRIDAY, 0, 0, 0);
        assertNext(alarm(row.getSundayId()), Calendar.SUNDAY, 0, 0, 0);
        assertEquals(AllTasksDisplay.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void savingOnceSchedulesThePickedDateAndTimeAndUpdatesTheRow() {
        add("Rent", "BILL", "2030-01-02", "10:00:00", 11, "ONCE_ALERT");
        schedule(11);
        ModifyActivity1 edit = Robolectric.buildActivity(ModifyActivity1.class, FIRST_ROW).setup().get();
        assertTrue(((CheckBox) edit.findViewById(R.id.onceAlert)).isChecked());
        ((TextView) edit.findViewById(R.id.title_edittext)).setText("Rent due");
        // The callbacks are called directly with a zero-based month. Calendar.FEBRUARY is 1, so
        // the view shows 3/2/2031, which is day/(month+1)/year, while the row stores 2031-02-03.
        edit.onDateSet(null, 2031, Calendar.FEBRUARY, 3);
        edit.onTimeSet(null, 20, 4, 5);
        assertEquals("3/2/2031", text(edit, R.id.date_textview));
        assertEquals("20:04:05", text(edit, R.id.time_textview));
        edit.findViewById(R.id.add_record).performClick();
        Rows.idle();

        Info row = all().get(0);
        assertEquals("Rent due", row.getTitle());
        assertEquals("2031-02-03", row.getDate());
        assertEquals("20:04:05", row.getTime());
        assertEquals("ONCE_ALERT", row.getAlarm_type());
        // The old alarm 11 is gone and one new alarm exists under the row's new alarm id.
        assertNull(alarm(11));
        assertEquals(1, alarms().size());
        ScheduledAlarm once = alarm(row.getAlarm_id());
        // The trigger is the local time built from exactly the picked date and time, including the
        // 5 seconds.
        assertEquals(new GregorianCalendar(2031, Calendar.FEBRUARY, 3, 20, 4, 5).getTimeInMillis(), once.triggerAtTime);
        assertEquals(AllTasksDisplay.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aRowWithNoAlertOpensUncheckedAndChoosingDailySetsOnlyTheDailyAlarm() {
        // Alarm id 0 and NO_ALARM leave all three boxes unchecked but enabled, so any of them can
        // be chosen.
        add("Rent", "BILL", "2030-01-02", "10:00:00", 0, "NO_ALARM");
        ModifyActivity1 edit = Robolectric.buildActivity(ModifyActivity1.class, FIRST_ROW).setup().get();
        CheckBox once = edit.findViewById(R.id.onceAlert);
        CheckBox daily = edit.findViewById(R.id.dailyAlert);
        CheckBox weekly = edit.findViewById(R.id.weeklyAlert);
        assertFalse(once.isChecked() || daily.isChecked() || weekly.isChecked());
        assertTrue(once.isEnabled() && daily.isEnabled() && weekly.isEnabled());
        daily.performClick();
        edit.findViewById(R.id.add_record).performClick();
        Rows.idle();

        Info row = all().get(0);
        assertEquals("DAILY_ALERT", row.getAlarm_type());
        assertEquals(1, alarms().size());
        // A daily alarm repeats every AlarmManager.INTERVAL_DAY.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm(row.getAlarm_id()).interval);
    }

    @Test
    public void switchingWeeklyToDailyCancelsTheWeekdayAlarmsAndStartsAtTheNextTime() {
        addWeekly("Call mum", "CALL", "00:00:00", 101, 104);
        schedule(101);
        schedule(104);
        ModifyActivity1 edit = Robolectric.buildActivity(ModifyActivity1.class, FIRST_ROW).setup().get();
        // The first click unchecks weekly and the second checks daily. Saving then cancels both
        // weekday alarms and leaves a single daily one.
        edit.findViewById(R.id.weeklyAlert).performClick();
        edit.findViewById(R.id.dailyAlert).performClick();
        edit.findViewById(R.id.add_record).performClick();
        Rows.idle();

        assertNull(alarm(101));
        assertNull(alarm(104));
        assertEquals(1, alarms().size());
        Info row = all().get(0);
        assertEquals("DAILY_ALERT", row.getAlarm_type());
        assertNext(alarm(row.getAlarm_id()), 0, 0, 0, 0);
    }

    @Test
    public void quickEditChangesTitleTagAndDescriptionOnly() {
        add("Rent", "BILL", "2030-01-02", "10:00:00", 11, "ONCE_ALERT");
        ModifyActivity quick = Robolectric.buildActivity(ModifyActivity.class, FIRST_ROW).setup().get();
        assertEquals("Rent", text(quick, R.id.title_edittext));
        assertEquals("BILL", text(quick, R.id.tag_edittext));
        // This screen's description field has the id descripton_edittext, not the
        // description_edittext used by ModifyActivity1.
        assertEquals("about Rent", text(quick, R.id.descripton_edittext));

        ((TextView) quick.findViewById(R.id.title_edittext)).setText("Gas");
        ((TextView) quick.findViewById(R.id.tag_edittext)).setText("PAYMENT");
        ((TextView) quick.findViewById(R.id.descripton_edittext)).setText("by Friday");
        // There is no Rows.idle here, so the update must reach the store during the click itself.
        // Date, time and alarm id keep their stored values.
        quick.findViewById(R.id.btn_update).performClick();

        Info row = all().get(0);
        assertEquals("Gas", row.getTitle());
        assertEquals("PAYMENT", row.getTag());
        assertEquals("by Friday", row.getDescription());
        assertEquals("2030-01-02", row.getDate());
        assertEquals("10:00:00", row.getTime());
        assertEquals(11, row.getAlarm_id());
        assertEquals(AllTasksDisplay.class.getName(), nextStarted().getComponent().getClassName());
    }
}
