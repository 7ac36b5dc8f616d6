/*
 * Checks that both AlarmStartService and AlarmStartService1 rebuild AlarmManager entries from the
 * stored rows, whether started directly or through the service that a boot broadcast starts. start
 * checks that an intent resolves to a declared service, builds that service with Robolectric, and
 * runs its onHandleIntent on the test thread. storeOneOfEach stores one row of each alert type,
 * and assertReRegistered checks the resulting alarms, then fires one to see which screen it opens.
 */
package com.cyvarel.reminder.services;

import static com.cyvarel.reminder.Rows.add;
import static com.cyvarel.reminder.Rows.addWeekly;
import static com.cyvarel.reminder.Rows.alarm;
import static com.cyvarel.reminder.Rows.alarms;
import static com.cyvarel.reminder.Rows.app;
import static com.cyvarel.reminder.Rows.assertNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.cyvarel.reminder.Rows;
import com.cyvarel.reminder.activity.Alert3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;
import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class AlarmServicesTest {

    /**
     * Creating the service does not deliver the intent, so onHandleIntent is called here directly.
     * Any service that is not an AlarmStartService is cast to AlarmStartService1, so passing a
     * third type throws ClassCastException.
     */
    private static void run(IntentService service, Intent intent) {
        if (service instanceof AlarmStartService) {
            ((AlarmStartService) service).onHandleIntent(intent);
        } else {
            ((AlarmStartService1) service).onHandleIntent(intent);
        }
    }

    /** Runs the declared service that this intent starts. */
    private static void start(Intent intent) throws Exception {
        // Resolving through the package manager fails the test unless the intent matches a service
        // declared in the manifest.
        assertNotNull(app().getPackageManager().resolveService(intent, 0));
        // The service class is loaded from the intent's component name, so the same path covers
        // both the boot case and the direct case.
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        IntentService service = Robolectric.buildService((Class<IntentService>) type, intent).create().get();
        run(service, intent);
    }

    /**
     * The ids are 11 once, 12 daily, 101 and 104 weekly, and 13 with no alarm. The count of 4
     * below therefore means the NO_ALARM row gets no entry.
     */
    private static void storeOneOfEach() {
        add("Rent", "BILL", "2030-01-02", "10:00:00", 11, "ONCE_ALERT");
        add("Pills", "DOCTOR", "2030-01-02", "00:00:00", 12, "DAILY_ALERT");
        addWeekly("Call mum", "CALL", "00:00:00", 101, 104);
        add("Note", "GENERAL", "2030-01-02", "09:00:00", 13, "NO_ALARM");
    }

    /** The alarms of storeOneOfEach; the weekly one fires into Alert3 with its weekday id. */
    private static void assertReRegistered() {
        assertEquals(4, alarms().size());
        ScheduledAlarm once = alarm(11);
        // Dividing both values by 1000 compares whole seconds, so any milliseconds in the trigger
        // time do not matter. An interval of 0 means the once alarm does not repeat.
        assertEquals(new GregorianCalendar(2030, Calendar.JANUARY, 2, 10, 0, 0).getTimeInMillis() / 1000, once.triggerAtTime / 1000);
        assertEquals(0, once.interval);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm(12).interval);
        assertNext(alarm(12), 0, 0, 0, 0);
        assertEquals(7 * AlarmManager.INTERVAL_DAY, alarm(101).interval);
        assertNext(alarm(101), Calendar.SUNDAY, 0, 0, 0);
        assertNext(alarm(104), Calendar.WEDNESDAY, 0, 0, 0);

        // Firing the Wednesday alarm starts Alert3 and passes the weekday id "104" as a String,
        // along with the row title.
        shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).fireAlarm(alarm(104));
        Rows.idle();
        Intent alert = Rows.nextStarted();
        assertEquals(Alert3.class.getName(), alert.getComponent().getClassName());
        assertEquals("104", alert.getStringExtra("alarmId"));
        assertEquals("Call mum", alert.getStringExtra("title1"));
    }

    @Test
    public void bootReRegistersEveryStoredAlarm() throws Exception {
        storeOneOfEach();
        // The boot broadcast only starts AlarmStartService1. The test then takes that intent and
        // runs the service itself.
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Rows.idle();

        Intent started = shadowOf(app()).getNextStartedService();
        assertEquals(AlarmStartService1.class.getName(), started.getComponent().getClassName());
        start(started);
        assertReRegistered();
    }

    @Test
    public void alarmStartServiceReRegistersEveryStoredAlarm() throws Exception {
        storeOneOfEach();
        start(new Intent(app(), AlarmStartService.class));
        assertReRegistered();
    }

    @Test
    public void rowsWhoseDateOrTimeDoNotParseAreSkipped() throws Exception {
        // The date "someday" and the times "noon" and "evening" cannot be parsed, so those rows
        // are skipped. Only ids 22 and 24 get alarms, and the weekly row registers neither 31 nor
        // 34.
        add("Bad date", "BILL", "someday", "10:00:00", 21, "ONCE_ALERT");
        add("Good", "BILL", "2030-01-02", "10:00:00", 22, "ONCE_ALERT");
        add("Bad time", "DOCTOR", "2030-01-02", "noon", 23, "DAILY_ALERT");
        add("Good", "DOCTOR", "2030-01-02", "07:30:00", 24, "DAILY_ALERT");
        addWeekly("Bad time", "CALL", "evening", 31, 34);
        AlarmManager alarmManager = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        // Both services are checked against the same rows. The alarms are cancelled after each
        // run, so the second service's count starts from zero.
        for (Class<?> service : new Class<?>[]{AlarmStartService.class, AlarmStartService1.class}) {
            start(new Intent(app(), service));

            assertEquals(service.getSimpleName(), 2, alarms().size());
            assertNotNull(alarm(22));
            assertNotNull(alarm(24));
            for (ScheduledAlarm a : alarms()) {
                alarmManager.cancel(a.operation);
            }
        }
    }
}
