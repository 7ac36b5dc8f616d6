/*
 * Robolectric tests of AddTaskActivity. Each test builds the activity with AsyncTasks inlined,
 * then fills the form either by writing the text fields directly or by driving the pickers.
 * Pressing add_record and draining the main looper saves the form; the test then checks the
 * scheduled alarms and the stored row through Rows. The tests cover once, daily, weekly and
 * no-alarm saves, the toasts for empty fields, the tag tiles, the mutual exclusion of the alert
 * check boxes, and the text format the pickers produce.
 */
package com.cyvarel.reminder.activity;

import static com.cyvarel.reminder.Rows.alarm;
import static com.cyvarel.reminder.Rows.alarms;
import static com.cyvarel.reminder.Rows.all;
import static com.cyvarel.reminder.Rows.nextStarted;
import static com.cyvarel.reminder.Rows.savedIntent;
import static com.cyvarel.reminder.Rows.assertNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cyvarel.reminder.R;
import com.cyvarel.reminder.Rows;
import com.cyvarel.reminder.pojo.Info;
import com.cyvarel.reminder.views.WeekButton;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class AddTaskActivityTest {

    private AddTaskActivity add;

    @Before
    public void open() {
        // Set before the activity is built so that any AsyncTask it starts runs on the test
        // thread; save() then idles the looper so the posted results are handled.
        Rows.inlineAsyncTasks();
        add = Robolectric.buildActivity(AddTaskActivity.class).setup().get();
    }

    private View view(int id) {
        return add.findViewById(id);
    }

    private TextView text(int id) {
        return add.findViewById(id);
    }

    /** Picks the birthday tile and fills the form; date and time as the pickers write them. */
    private void fill(String date, String time, int alertBox) {
        // A tile click comes first because the form fields stay hidden until a tile is picked, and
        // this particular tile sets the tag to BIRTHDAY.
        view(R.id.birthdayLayout).performClick();
        text(R.id.title_edittext).setText("Cake");
        text(R.id.description_edittext).setText("for Ann");
        // The text is written unpadded, as the picker writes it, for example "2030-1-5"; the
        // stored row is expected to hold the padded "2030-01-05".
        text(R.id.date_textview).setText(date);
        text(R.id.time_textview).setText(time);
        // Passing 0 clicks no alert box, which leaves the row saved as NO_ALARM.
        if (alertBox != 0) {
            view(alertBox).performClick();
        }
    }

    private void save() {
        view(R.id.add_record).performClick();
        // Without idling, results posted to the main looper would not run before the assertions.
        Rows.idle();
    }

    @Test
    public void onceAlertIsScheduledAtThePickedDateAndTimeAndSaved() {
        // "21:5:7" on 2030-1-5 must trigger at 5 January 2030, 21:05:07 local time, with interval
        // 0, meaning a one-shot alarm.
        fill("2030-1-5", "21:5:7", R.id.onceAlert);
        save();

        assertEquals(1, alarms().size());
        ScheduledAlarm once = alarms().get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, once.type);
        assertEquals(new GregorianCalendar(2030, Calendar.JANUARY, 5, 21, 5, 7).getTimeInMillis(), once.triggerAtTime);
        assertEquals(0, once.interval);
        Info row = all().get(0);
        assertEquals("Cake", row.getTitle());
        assertEquals("BIRTHDAY", row.getTag());
        assertEquals("for Ann", row.getDescription());
        assertEquals("2030-01-05", row.getDate());
        assertEquals("21:05:07", row.getTime());
        assertEquals("ONCE_ALERT", row.getAlarm_type());
        // The PendingIntent's request code equals the stored alarm_id, which is the code a later
        // cancel uses to match the alarm.
        assertEquals(row.getAlarm_id(), shadowOf(once.operation).getRequestCode());
        assertEquals(AlarmReceiver.class.getName(), savedIntent(once).getComponent().getClassName());
        // The id travels as a string extra, so 42 becomes "42".
        assertEquals(String.valueOf(row.getAlarm_id()), savedIntent(once).getStringExtra("alarmId"));
        assertEquals("BIRTHDAY", savedIntent(once).getStringExtra("tagLine"));
        // After a successful save the home list is started.
        assertEquals(AllTasksDisplay.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void dailyAlertRepeatsEveryDayFromTheNextPickedTime() {
        // Although 2030 is picked, assertNext only requires the next 00:00:00 within a day from
        // now. For a daily alert the picked date does not set the start; the next occurrence of
        // the time does.
        fill("2030-1-5", "0:0:0", R.id.dailyAlert);
        save();

        ScheduledAlarm daily = alarms().get(0);
        assertEquals(AlarmManager.INTERVAL_DAY, daily.interval);
        assertNext(daily, 0, 0, 0, 0);
        assertEquals("DAILY_ALERT", all().get(0).getAlarm_type());
        assertEquals(savedIntent(daily).getStringExtra("alarmId"), String.valueOf(all().get(0).getAlarm_id()));
    }

    @Test
    public void weeklyAlertSetsOneAlarmADayChosenAndStoresTheirIds() {
        fill("2030-1-5", "0:0:0", R.id.weeklyAlert);
        WeekButton sunday = add.findViewById(R.id.sunday);
        WeekButton wednessday = add.findViewById(R.id.wednessday);
        assertEquals(View.VISIBLE, add.findViewById(R.id.weekLayout).getVisibility());
        // An unchecked button shows the short label; checking it switches to the full day name in
        // white text, and unchecking switches back.
        assertEquals("SUN", sunday.getText().toString());
        sunday.performClick();
        assertEquals("SUNDAY", sunday.getText().toString());
        assertEquals(Color.WHITE, sunday.getCurrentTextColor());
        sunday.performClick();
        assertEquals("SUN", sunday.getText().toString());
        // This third click leaves Sunday checked, so Sunday and Wednesday are the two chosen days.
        sunday.performClick();
        wednessday.performClick();
        save();

        // One repeating alarm is set for each chosen day.
        assertEquals(2, alarms().size());
        Info row = all().get(0);
        assertEquals("WEEKLY_ALERT", row.getAlarm_type());
        assertEquals("true", row.getSundayClicked());
        assertEquals("false", row.getMondayClicked());
        assertEquals("true", row.getWednessdayClicked());
        // Days that were not chosen keep alarm id 0 and "false" in their clicked column.
        assertEquals(0, row.getMondayId());
        ScheduledAlarm sun = alarm(row.getSundayId());
        ScheduledAlarm wed = alarm(row.getWednessdayId());
        // A weekly alarm repeats every 7 days, that is 7 × INTERVAL_DAY ms.
        assertEquals(7 * AlarmManager.INTERVAL_DAY, sun.interval);
        // The first trigger must be the next Sunday at midnight, after now and at most a week
        // away; Wednesday is checked the same way.
        assertNext(sun, Calendar.SUNDAY, 0, 0, 0);
        assertNext(wed, Calendar.WEDNESDAY, 0, 0, 0);
        assertEquals(String.valueOf(row.getWednessdayId()), savedIntent(wed).getStringExtra("alarmId"));
    }

    @Test
    public void noAlertSavesTheRowAndSchedulesNothing() {
        fill("2030-1-5", "7:30:0", 0);
        save();

        assertTrue(alarms().isEmpty());
        assertEquals("NO_ALARM", all().get(0).getAlarm_type());
        assertEquals(AllTasksDisplay.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void eachEmptyFieldGivesItsToastAndNothingIsSavedOrScheduled() {
        // With only the once box checked and every field empty, one press yields five toasts, one
        // per empty field, so validation reports every problem rather than stopping at the first.
        view(R.id.onceAlert).performClick();
        save();

        assertEquals(5, ShadowToast.shownToastCount());
        for (String toast : new String[]{"Sorry, Title field is empty", "Sorry, Tag field is empty",
                "Sorry, please select time", "Sorry, please select date", "Sorry, Description field is empty"}) {
            assertTrue(toast, ShadowToast.showedToast(toast));
        }
        assertTrue(all().isEmpty());
        assertTrue(alarms().isEmpty());
        // A null next activity shows that a failed validation stays on the form.
        assertNull(nextStarted());

        fill("2030-1-5", "7:30:0", 0);
        // A description of a single space counts as empty, so text made only of blanks is
        // rejected.
        text(R.id.description_edittext).setText(" ");
        save();
        assertEquals("Sorry, Description field is empty", ShadowToast.getTextOfLatestToast());
        assertTrue(all().isEmpty());
    }

    @Test
    public void eachTileShowsTheFormAndFillsItsTag() {
        // Before any tile is picked, the title is invisible but keeps its space, while layout1
        // takes no space at all.
        assertEquals(View.INVISIBLE, view(R.id.title_edittext).getVisibility());
        assertEquals(View.GONE, view(R.id.layout1).getVisibility());
        int[] tiles = {R.id.generalLayout, R.id.birthdayLayout, R.id.anniverseryLayout, R.id.paymentLayout, R.id.callLayout,
                R.id.metingLayout, R.id.travelLayout, R.id.partyLayout, R.id.doctorLayout, R.id.datingLayout};
        String[] tags = {"GENERAL", "BIRTHDAY", "ANNIVERSARY", "BILL", "CALL", "MEETING", "TRAVEL", "PARTY", "DOCTOR", "DATING"};
        // Clicking the tiles one after another overwrites the tag each time, so each tile's tag is
        // checked straight after its click.
        for (int i = 0; i < tiles.length; i++) {
            view(tiles[i]).performClick();
            assertEquals(tags[i], text(R.id.tag_edittext).getText().toString());
        }
        for (int id : new int[]{R.id.title_edittext, R.id.description_edittext, R.id.add_record, R.id.layout1, R.id.layout2, R.id.layout3}) {
            assertEquals(View.VISIBLE, view(id).getVisibility());
        }
    }

    @Test
    public void alertBoxesExcludeEachOther() {
        CheckBox once = add.findViewById(R.id.onceAlert);
        CheckBox daily = add.findViewById(R.id.dailyAlert);
        CheckBox weekly = add.findViewById(R.id.weeklyAlert);
        once.performClick();
        assertFalse(daily.isEnabled());
        assertFalse(weekly.isEnabled());
        once.performClick();
        weekly.performClick();
        assertFalse(once.isEnabled());
        assertFalse(daily.isEnabled());
        weekly.performClick();
        assertTrue(once.isEnabled());
        assertEquals(View.GONE, add.findViewById(R.id.weekLayout).getVisibility());
    }

    @Test
    public void thePickersFillTheDateAndTimeTexts() {
        view(R.id.generalLayout).performClick();
        view(R.id.date_button).performClick();
        // The dialog fragment is only added, and so findable by its tag, once the pending
        // transactions have run.
        add.getFragmentManager().executePendingTransactions();
        DatePickerDialog date = (DatePickerDialog) add.getFragmentManager().findFragmentByTag("Datepickerdialog");
        // Calendar.MARCH is the zero-based month 2, yet the text reads "2030-3-9": the month is
        // shifted to one-based and no part is zero-padded.
        date.onDayOfMonthSelected(2030, Calendar.MARCH, 9);
        date.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.ok).performClick();
        assertEquals("2030-3-9", text(R.id.date_textview).getText().toString());

        view(R.id.time_button).performClick();
        add.getFragmentManager().executePendingTransactions();
        TimePickerDialog time = (TimePickerDialog) add.getFragmentManager().findFragmentByTag("Timepickerdialog");
        RadialPickerLayout picker = time.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.time_picker);
        // Timepoint(9, 5, 0) becomes "9:5:0", again with no padding.
        picker.setTime(new Timepoint(9, 5, 0));
        time.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.ok).performClick();
        assertEquals("9:5:0", text(R.id.time_textview).getText().toString());
    }
}
