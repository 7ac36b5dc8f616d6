package com.cyvarel.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.cyvarel.reminder.activity.AlarmReceiver;
import com.cyvarel.reminder.db.DBHandler;
import com.cyvarel.reminder.pojo.Info;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * Test helper: stored rows, scheduled alarms, started activities and the main looper.
 */
public final class Rows {

    private Rows() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static DBHandler db() {
        return new DBHandler(app());
    }

    /** A row with no weekday alarms; its description is "about " + title. */
    public static void add(String title, String tag, String date, String time, int alarmId, String type) {
        db().insert(title, tag, "about " + title, date, time, alarmId, type, 0, 0, 0, 0, 0, 0, 0,
                "false", "false", "false", "false", "false", "false", "false");
    }

    /** A WEEKLY_ALERT row on Sunday and Wednesday, with those days' alarm ids. */
    public static void addWeekly(String title, String tag, String time, int sundayId, int wednessdayId) {
        db().insert(title, tag, "about " + title, date(0), time, 0, "WEEKLY_ALERT", sundayId, 0, 0, wednessdayId, 0, 0, 0,
                "true", "false", "false", "true", "false", "false", "false");
    }

    public static List<Info> all() {
        return db().fetchDataForServices();
    }

    /** Today plus days, as yyyy-MM-dd. */
    public static String date(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    public static List<ScheduledAlarm> alarms() {
        return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    /** Sets an alarm to AlarmReceiver under this request code, as the app's screens do. */
    public static void schedule(int requestCode) {
        PendingIntent operation = PendingIntent.getBroadcast(app(), requestCode, new Intent(app(), AlarmReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT);
        ((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, 4102444800000L, operation);
    }

    /** The alarm whose PendingIntent has this request code, or null. */
    public static ScheduledAlarm alarm(int requestCode) {
        for (ScheduledAlarm a : alarms()) {
            if (shadowOf(a.operation).getRequestCode() == requestCode) {
                return a;
            }
        }
        return null;
    }

    public static Intent savedIntent(ScheduledAlarm alarm) {
        return shadowOf(alarm.operation).getSavedIntent();
    }

    /**
     * Checks that the alarm first fires at the next such time of day (on dayOfWeek, unless 0):
     * after now and at most one interval on.
     */
    public static void assertNext(ScheduledAlarm alarm, int dayOfWeek, int hour, int minute, int second) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(hour + ":" + minute + ":" + second,
                c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE) + ":" + c.get(Calendar.SECOND));
        if (dayOfWeek > 0) {
            assertEquals(dayOfWeek, c.get(Calendar.DAY_OF_WEEK));
        }
        long now = System.currentTimeMillis();
        assertTrue("starts in the past", alarm.triggerAtTime > now);
        assertTrue(alarm.triggerAtTime <= now + alarm.interval);
    }

    public static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Runs AsyncTasks on the calling thread; their results post to the main looper. */
    public static void inlineAsyncTasks() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
