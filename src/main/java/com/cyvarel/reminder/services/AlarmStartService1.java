/*
 * Schedules system alarms for the reminders stored in the database, so that each one later fires a
 * broadcast to AlarmReceiver. onHandleIntent reads the list from DBHandler and checks each
 * record's alarm type. A one-time reminder becomes a single wake-up alarm at its stored date and
 * time. A daily reminder repeats every day at its time of day. A weekly reminder gets one
 * repeating alarm for each day flagged true, which newWeeklyAlarm builds and registers. Each
 * broadcast carries the reminder's texts and an id, and that id is also the PendingIntent request
 * code.
 */
package com.cyvarel.reminder.services;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cyvarel.reminder.activity.AlarmReceiver;
import com.cyvarel.reminder.db.DBHandler;
import com.cyvarel.reminder.pojo.Info;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Service for starting alarms if there are any active ones
 */

public class AlarmStartService1 extends IntentService {
    private static final String TAG = "AlarmStartService";

    /**
     * The name passed to IntentService becomes the name of the worker thread that runs
     * onHandleIntent.
     */
    public AlarmStartService1() {
        super(AlarmStartService1.class.getName());
    }
    /**
     * Database helper, created anew for every handled intent and used only to read the reminder
     * list.
     */
    DBHandler dbManager;
    @Override
    protected void onHandleIntent(Intent intent) {
        dbManager=new DBHandler(this);

        List<Info> taskList=dbManager.fetchDataForServices();

        for (Info info: taskList) {
            if (info.getAlarm_type().contains("ONCE_ALERT")) {


                String info_date=info.getDate();

                String info_time=info.getTime();

                int infoAlarmId=info.getAlarm_id();

                try {

                    // Joins the stored date and time into one string, so both must follow exactly
                    // the parser's layout. A record that fails to parse is logged and skipped, and
                    // the loop goes on to the other records.
                    String someDate = info_date+" "+info_time;

                    // SimpleDateFormat uses the device's default time zone, so the stored
                    // wall-clock time is read as local time.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date mDate = sdf.parse(someDate);

                    long timeInMilliseconds = mDate.getTime();

                    AlarmManager onceAlarmMgr=(AlarmManager)getSystemService(Context.ALARM_SERVICE);

                    // The same four extras, tagLine, title1, description and alarmId, go on every
                    // broadcast this class builds.
                    Intent onceAlarmIntent = new Intent(this, AlarmReceiver.class);

                    onceAlarmIntent.putExtra("tagLine",info.getTag());
                    onceAlarmIntent.putExtra("title1", info.getTitle());
                    onceAlarmIntent.putExtra("description", info.getDescription());
                    onceAlarmIntent.putExtra("alarmId", String.valueOf(infoAlarmId));
                    // The alarm id is the request code. A later run for the same id matches this
                    // PendingIntent and FLAG_UPDATE_CURRENT refreshes its extras. The call on the
                    // next line then replaces the earlier alarm instead of adding a second one.
                    PendingIntent onceAlarmPendingIntent = PendingIntent.getBroadcast(this, infoAlarmId, onceAlarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    // Sets a one-shot alarm that wakes the device. If the parsed instant is
                    // already past, AlarmManager delivers the alarm right away.
                    onceAlarmMgr.set(AlarmManager.RTC_WAKEUP,timeInMilliseconds,onceAlarmPendingIntent);

                } catch (ParseException e) {
                    Log.d("Sorry","ParseException:  " +e);
                }

            }

            if(info.getAlarm_type().contains("DAILY_ALERT")){

                try {
                    // Only the time of day is parsed here, and the stored date plays no part. A
                    // parse failure is dropped without logging, so that record gets no daily
                    // alarm.
                    SimpleDateFormat formatterDaily = new SimpleDateFormat("HH:mm:ss");
                    Date someDateDaily = formatterDaily.parse(info.getTime());

                    // Pulls out two-digit fields. For example, "07:30:00" gives "07", "30" and
                    // "00", which become 7, 30 and 0 below.
                    String HH = (String) android.text.format.DateFormat.format("HH", someDateDaily);
                    String mm = (String) android.text.format.DateFormat.format("mm", someDateDaily);
                    String ss = (String) android.text.format.DateFormat.format("ss", someDateDaily);

                    Calendar calendarDaily = Calendar.getInstance();
                    // Only the time of day is replaced. The date stays today's, or becomes
                    // tomorrow's if that time has already passed.
                    calendarDaily.set(Calendar.HOUR_OF_DAY,( Integer.parseInt(HH)));
                    calendarDaily.set(Calendar.MINUTE, ( Integer.parseInt(mm)));
                    calendarDaily.set(Calendar.SECOND,( Integer.parseInt(ss)));
                    // Worked case: at 09:00, a 07:30 reminder set on today's date is already past,
                    // so it moves to 07:30 tomorrow. At 06:00 it stays today.
                    if (calendarDaily.getTimeInMillis() < System.currentTimeMillis()) {
                        calendarDaily.add(Calendar.DAY_OF_MONTH, 1);
                    }


                    Intent intentDailyAlert = new Intent(this, AlarmReceiver .class);

                    intentDailyAlert.putExtra("tagLine",info.getTag());
                    intentDailyAlert.putExtra("title1", info.getTitle());
                    intentDailyAlert.putExtra("description", info.getDescription());
                    intentDailyAlert.putExtra("alarmId", String.valueOf(info.getAlarm_id()));
                    // Uses the same request code as the one-time branch. A record marked both ONCE
                    // and DAILY therefore ends up with only this daily alarm, because the
                    // PendingIntent matches and the alarm is replaced.
                    PendingIntent pendingDailyIntent = PendingIntent.getBroadcast(this,info.getAlarm_id(),intentDailyAlert,PendingIntent.FLAG_UPDATE_CURRENT);

                    AlarmManager alarmDailyManager=(AlarmManager)getSystemService(Context.ALARM_SERVICE);
                    // After the first trigger, the alarm repeats every INTERVAL_DAY, which is
                    // 86,400,000 ms.
                    alarmDailyManager.setRepeating(AlarmManager.RTC_WAKEUP, calendarDaily.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingDailyIntent);

                } catch (ParseException e) {}

            }

            if (info.getAlarm_type().contains("WEEKLY_ALERT")){
                // All flagged days share this one time of day, and each day below is checked and
                // scheduled on its own.
                String time= info.getTime();

                String sundayClicked=info.getSundayClicked();

                // Day flags are stored as text, and any value containing "true" counts as
                // selected.
                if(sundayClicked.contains("true")){

                    Intent intentWeekly = new Intent(this, AlarmReceiver.class);

                    intentWeekly.putExtra("tagLine",info.getTag());
                    intentWeekly.putExtra("title1", info.getTitle());
                    intentWeekly.putExtra("description", info.getDescription());
                    // The extra carries the day id in its string form, as in the once and daily
                    // branches.
                    intentWeekly.putExtra("alarmId", String.valueOf(info.getSundayId()));

                    // Each weekday uses its own id as the request code, so up to seven weekly
                    // alarms from one record can exist at once without replacing each other.
                    PendingIntent pendingWeeklyIntent = PendingIntent.getBroadcast(this, info.getSundayId(), intentWeekly, PendingIntent.FLAG_UPDATE_CURRENT);

                    // If the time fails to parse, only this day's alarm is lost. The other flagged
                    // days are still tried.
                    newWeeklyAlarm(Calendar.SUNDAY,pendingWeeklyIntent,time);
                }

                String mondayClicked=info.getMondayClicked();

                if(mondayClicked.contains("true")){

                    Intent intentMonday = new Intent(this, AlarmReceiver.class);

                    intentMonday.putExtra("tagLine",info.getTag());
                    intentMonday.putExtra("title1", info.getTitle());
                    intentMonday.putExtra("description", info.getDescription());
                    intentMonday.putExtra("alarmId", String.valueOf(info.getMondayId()));

                    PendingIntent pendingMondayIntent = PendingIntent.getBroadcast(this, info.getMondayId(), intentMonday, PendingIntent.FLAG_UPDATE_CURRENT);

                    // Monday works the same way as Sunday, with Monday's own id as both the extra
                    // and the request code.
                    newWeeklyAlarm(Calendar.MONDAY,pendingMondayIntent,time);
                }

                String tuesdayClicked=info.getTuesdayClicked();

                if(tuesdayClicked.contains("true")){

                    Intent intentTuesDay = new Intent(this, AlarmReceiver.class);

                    intentTuesDay.putExtra("tagLine",info.getTag());
                    intentTuesDay.putExtra("title1", info.getTitle());
                    intentTuesDay.putExtra("description", info.getDescription());
                    intentTuesDay.putExtra("alarmId", String.valueOf(info.getTuesdayId()));

                    PendingIntent pendingTuesDayIntent = PendingIntent.getBroadcast(this, info.getTuesdayId(), intentTuesDay, PendingIntent.FLAG_UPDATE_CURRENT);

                    newWeeklyAlarm(Calendar.TUESDAY,pendingTuesDayIntent,time);
                }

                String wedClicked=info.getWednessdayClicked();

                if(wedClicked.contains("true")){

                    Intent intentWednessDay = new Intent(this, AlarmReceiver.class);

                    intentWednessDay.putExtra("tagLine",info.getTag());
                    intentWednessDay.putExtra("title1", info.getTitle());
                    intentWednessDay.putExtra("description", info.getDescription());
                    intentWednessDay.putExtra("alarmId", String.valueOf(info.getWednessdayId()));

                    PendingIntent pendingWednessDayIntent = PendingIntent.getBroadcast(this, info.getWednessdayId(), intentWednessDay, PendingIntent.FLAG_UPDATE_CURRENT);

                    newWeeklyAlarm(Calendar.WEDNESDAY,pendingWednessDayIntent,time);
                }


                String thurClicked=info.getThursdayClicked();

                if(thurClicked.contains("true")){

                    Intent intentThursDay = new Intent(this, AlarmReceiver.class);

                    intentThursDay.putExtra("tagLine",info.getTag());
                    intentThursDay.putExtra("title1", info.getTitle());
                    intentThursDay.putExtra("description", info.getDescription());
                    intentThursDay.putExtra("alarmId", String.valueOf(info.getThursdayId()));

                    PendingIntent pendingThursDayIntent = PendingIntent.getBroadcast(this, info.getThursdayId(), intentThursDay, PendingIntent.FLAG_UPDATE_CURRENT);

                    newWeeklyAlarm(Calendar.THURSDAY,pendingThursDayIntent,time);
                }

                String friClicked=info.getFridayClicked();

                if(friClicked.contains("true")){

                    Intent intentFriDay = new Intent(this, AlarmReceiver.class);

                    intentFriDay.putExtra("tagLine",info.getTag());
                    intentFriDay.putExtra("title1", info.getTitle());
                    intentFriDay.putExtra("description", info.getDescription());
                    intentFriDay.putExtra("alarmId", String.valueOf(info.getFridayId()));

                    PendingIntent pendingFriDayIntent = PendingIntent.getBroadcast(this, info.getFridayId(), intentFriDay, PendingIntent.FLAG_UPDATE_CURRENT);

                    newWeeklyAlarm(Calendar.FRIDAY,pendingFriDayIntent,time);
                }

                String satClicked=info.getSaturdayClicked();

                if(satClicked.contains("true")){

                    Intent intentSaturDay = new Intent(this, AlarmReceiver.class);

                    intentSaturDay.putExtra("tagLine",info.getTag());
                    intentSaturDay.putExtra("title1", info.getTitle());
                    intentSaturDay.putExtra("description", info.getDescription());
                    intentSaturDay.putExtra("alarmId", String.valueOf(info.getSaturdayId()));

                    PendingIntent pendingSaturDayIntent = PendingIntent.getBroadcast(this, info.getSaturdayId(), intentSaturDay, PendingIntent.FLAG_UPDATE_CURRENT);

                    // Saturday is the last of the seven checks, and each check runs whether or not
                    // any earlier day was flagged.
                    newWeeklyAlarm(Calendar.SATURDAY,pendingSaturDayIntent,time);
                }
            }

        }

        // Stops the service once every record in the list has been processed.
        stopSelf();
    }

    /**
     * Works out the next time the given weekday comes round at the given time and registers a
     * weekly repeating alarm for the caller's PendingIntent. time must be HH:mm:ss; otherwise the
     * ParseException is caught and nothing is scheduled.
     */
    public void newWeeklyAlarm(int dayOfTheWeek,PendingIntent pendingIntent,String time) {

        try {
            SimpleDateFormat formatterWeekly = new SimpleDateFormat("HH:mm:ss");
            Date someDate = formatterWeekly.parse(time);


            String HH = (String) android.text.format.DateFormat.format("HH", someDate);
            String mm = (String) android.text.format.DateFormat.format("mm", someDate);
            String ss = (String) android.text.format.DateFormat.format("ss", someDate);

            Calendar calSet = Calendar.getInstance();

            // dayOfTheWeek is a Calendar day constant, Calendar.SUNDAY through Calendar.SATURDAY.
            // Only the day within the current week changes. Hour, minute and second are set
            // next, and a time already past moves on a week.
            calSet.set(Calendar.DAY_OF_WEEK, dayOfTheWeek);
            // Worked case: on a Wednesday at 10:00, asking for Monday 08:00 lands on this week's
            // Monday, which is past, so the add below moves it to next Monday. Which week counts
            // as current follows the default locale's first day of the week, but the past check
            // still keeps the result in the future.
            calSet.set(Calendar.HOUR_OF_DAY, Integer.parseInt(HH));
            calSet.set(Calendar.MINUTE, Integer.parseInt(mm));
            calSet.set(Calendar.SECOND, Integer.parseInt(ss));
            if (calSet.getTimeInMillis() < System.currentTimeMillis()) {
                calSet.add(Calendar.WEEK_OF_YEAR, 1);
            }


            // The repeat interval is INTERVAL_DAY times 7, which is 604,800,000 ms.
            AlarmManager alarmMgr=(AlarmManager)getSystemService(Context.ALARM_SERVICE);

            // repeats once a week on the given day
            alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP,calSet.getTimeInMillis(), AlarmManager.INTERVAL_DAY*7,pendingIntent);

        }catch (ParseException e){

        }
    }
}
