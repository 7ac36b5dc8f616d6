/*
 * Tests the path from a fired alarm to the alert. A broadcast to AlarmReceiver carrying tag,
 * title, description and id extras must start Alert3, which the test then builds from that same
 * intent. The tests check that the alert rings, that its dialog shows the tag's label and image
 * with the passed texts, and that OK or back stops the sound and finishes the activity. The last
 * test covers SampleAlarmReceiver's daily alarm, the Alert screen it opens, and its cancel.
 */
package com.cyvarel.reminder.activity;

import static com.cyvarel.reminder.Rows.alarms;
import static com.cyvarel.reminder.Rows.app;
import static com.cyvarel.reminder.Rows.nextStarted;
import static com.cyvarel.reminder.Rows.assertNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvarel.reminder.R;
import com.cyvarel.reminder.Rows;
import com.cyvarel.reminder.adapter.SampleAlarmReceiver;
import com.cyvarel.reminder.pojo.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AlertTest {

    /**
     * Sets the ring volume to 5 and registers the default alarm URI with a 60000 ms duration and
     * no preparation delay, so a player using that URI can be prepared in the shadowed media
     * stack.
     */
    @Before
    public void alarmSound() {
        // the host's alarm sound and volume, which a device would have
        ((AudioManager) app().getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    private static Alert3 fire(String tag) {
        // An explicit broadcast to the receiver; it is only delivered once the main looper is
        // idled.
        app().sendBroadcast(new Intent(app(), AlarmReceiver.class).putExtra("tagLine", tag).putExtra("title1", "Cake")
                .putExtra("description", "for Ann").putExtra("alarmId", "42"));
        Rows.idle();
        // Reading the next started activity also consumes it, so each fire sees only the intent
        // its own broadcast produced.
        Intent alert = nextStarted();
        assertEquals(Alert3.class.getName(), alert.getComponent().getClassName());
        // Building Alert3 from the receiver's intent passes the broadcast's extras on to the
        // activity.
        return Robolectric.buildActivity(Alert3.class, alert).setup().get();
    }

    private static String text(Alert3 alert, int id) {
        // The alert's content lives in alert.dialog, not in the activity's own window, so views
        // are looked up there.
        return ((TextView) alert.dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void aFiredAlarmRingsAndShowsTheReminderUntilOk() {
        Alert3 alert = fire("BIRTHDAY");

        assertTrue(alert.ringtone.isPlaying());
        assertTrue(alert.dialog.isShowing());
        assertEquals("Birthday Reminder", text(alert, R.id.tagName));
        assertEquals("Cake", text(alert, R.id.titleIdd));
        assertEquals("for Ann", text(alert, R.id.detailsIdd));
        // The id is shown exactly as it was passed, "42".
        assertEquals("42", text(alert, R.id.alarmIdd));
        assertEquals(R.mipmap.birthday_img,
                shadowOf(((ImageView) alert.dialog.findViewById(R.id.imgId)).getDrawable()).getCreatedFromResId());

        // OK has to stop the ringtone, dismiss the dialog and finish the activity together.
        alert.dialog.findViewById(R.id.buttonOk).performClick();
        assertFalse(alert.ringtone.isPlaying());
        assertFalse(alert.dialog.isShowing());
        assertTrue(alert.isFinishing());
    }

    @Test
    public void backOnTheAlertStopsTheSoundAndCloses() {
        Alert3 alert = fire("BIRTHDAY");
        // Back is sent to the dialog itself; idling runs whatever that posts before the checks.
        alert.dialog.onBackPressed();
        Rows.idle();

        assertFalse(alert.ringtone.isPlaying());
        assertTrue(alert.isFinishing());
    }

    @Test
    public void eachTagHasItsLabelAndImage() {
        // BIRTHDAY is covered by the first test. These nine cover the other tags, and ANNIVERSARY
        // is the one whose image name differs from its tag, wedding_img.
        String[] tags = {"GENERAL", "ANNIVERSARY", "BILL", "CALL", "MEETING", "TRAVEL", "PARTY", "DOCTOR", "DATING"};
        String[] labels = {"General Reminder", "Anniversary Reminder", "Your Bill payment Reminder", "You have to call",
                "Meeting Reminder", "Travel Reminder", "Party Reminder", "Doctor appointment", "You have a date"};
        int[] images = {R.mipmap.general_img, R.mipmap.wedding_img, R.mipmap.bill_pay, R.mipmap.call_img, R.mipmap.meeting_img,
                R.mipmap.travel_img, R.mipmap.party_img, R.mipmap.doctor_img, R.mipmap.dating_img};
        for (int i = 0; i < tags.length; i++) {
            Alert3 alert = fire(tags[i]);
            assertEquals(labels[i], text(alert, R.id.tagName));
            assertEquals(images[i], shadowOf(((ImageView) alert.dialog.findViewById(R.id.imgId)).getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void theSampleAlarmRunsDailyAtThePassedTimeAndOpensAlertWithItsTitle() {
        // These values are set before setAlarm, yet the expected first trigger is 00:00:00, the
        // time passed to setAlarm as 0, 0, 0.
        Constants.hourString = "07";
        Constants.minuteString = "30";
        Constants.secondString = "15";
        SampleAlarmReceiver sample = new SampleAlarmReceiver();
        sample.setAlarm(app(), 0, 0, 0);

        ScheduledAlarm daily = alarms().get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, daily.type);
        assertEquals(AlarmManager.INTERVAL_DAY, daily.interval);
        assertNext(daily, 0, 0, 0, 0);

        // Firing sends the alarm's PendingIntent, and idling delivers it to the receiver, which
        // then starts Alert.
        shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).fireAlarm(daily);
        Rows.idle();
        Intent opened = nextStarted();
        assertEquals(Alert.class.getName(), opened.getComponent().getClassName());
        Alert alert = Robolectric.buildActivity(Alert.class, opened).setup().get();
        // The expected title is the fixed text the sample receiver puts under R.string.titttle.
        assertEquals("Jordan", alert.getTitle().toString());

        // Cancelling removes the one daily alarm, leaving none scheduled.
        sample.cancelAlarm(app());
        assertTrue(alarms().isEmpty());
    }
}
