/*
 * Receives a broadcast and opens the Alert activity from it. setAlarm schedules an inexact daily
 * broadcast aimed at this same receiver class at a given time of day, and cancelAlarm removes that
 * schedule.
 */
package com.cyvarel.reminder.adapter;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyvarel.reminder.R;
import com.cyvarel.reminder.activity.Alert;

import java.util.Calendar;

public class SampleAlarmReceiver extends BroadcastReceiver {
    private AlarmManager alarmMgr;
    private PendingIntent alarmIntent;

    @Override
    public void onReceive(Context context, Intent intent) {
        // call activity
        Intent alertIntent = new Intent(context, Alert.class);
        alertIntent.putExtra(context.getString(R.string.titttle), "Jordan");
        // The receiver's context is not an Activity, so starting one from it needs NEW_TASK.
        alertIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(alertIntent);

    }


    public void setAlarm(Context context, int hour, int minute, int second) {

        alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, SampleAlarmReceiver.class);
        // Request code 0 with no flags gives a matching PendingIntent on every call. Setting a new
        // alarm with it replaces the earlier schedule.
        alarmIntent = PendingIntent.getBroadcast(context, 0, intent, 0);



        // Set the alarm time to the given hour, minute and second, tomorrow if that has passed
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        // For example, called at 18:00 with hour 9, today's 09:00 has already passed, so the first
        // broadcast moves to 09:00 tomorrow.
        if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        // With setInexactRepeating(), you have to use one of the AlarmManager interval
        // constants--in this case, AlarmManager.INTERVAL_DAY.
        alarmMgr.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, alarmIntent);
    }

    public void cancelAlarm(Context context) {
        // alarmMgr is set only by setAlarm on this same instance, so calling cancelAlarm on a
        // fresh instance does nothing.
        if (alarmMgr != null) {
            alarmMgr.cancel(alarmIntent);
        }
    }
}
