/*
 * Registers stored reminders with AlarmManager so that AlarmReceiver gets a broadcast when each is
 * due. onHandleIntent runs on the IntentService worker thread and loads every row from
 * DBHandler.fetchDataForServices. It tests each row's alarm_type for ONCE_ALERT, DAILY_ALERT and
 * WEEKLY_ALERT in separate blocks. These schedule a single dated alarm, a daily repeating alarm,
 * or one weekly repeating alarm per ticked day through newWeeklyAlarm. Each broadcast carries tag,
 * title, description and id as strings under tagLine, title1, description and alarmId, with the id
 * as its request code and FLAG_UPDATE_CURRENT. Running the service again therefore replaces alarms
 * with the same ids instead of adding copies.
 */
package com.cyvarel.reminder.services;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.util.Log;

import com.cyvarel.reminder.R;
import com.cyvarel.reminder.activity.AlarmReceiver;
import com.cyvarel.reminder.db.DBHandler;
import com.cyvarel.reminder.pojo.Info;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AlarmStartService extends IntentService {
    private static final String TAG = "AlarmStartService";
    /**
     * Replaced with a new handler on every onHandleIntent call.
     */
    DBHandler dbManager;

    public AlarmStartService() {
        // IntentService uses this name to label its worker thread.
        super(AlarmStartService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        dbManager = new DBHandler(this);

        // The incoming intent is not read; every call reschedules all rows returned here, and an
        // empty list schedules nothing.
        List<Info> taskList = dbManager.fetchDataForServices();

        for (Info info: taskList)
        {
            // The three type checks are independent substring tests. A row matching both
            // ONCE_ALERT and DAILY_ALERT builds the same PendingIntent twice, since request code
            // and target class are equal, so the daily registration replaces the one-time alarm.
            if (info.getAlarm_type().contains("ONCE_ALERT")) {

                String infoDate = info.getDate();
                String infoTime = info.getTime();
                int infoAlarmId = info.getAlarm_id();

                try
                {
                    // The stored date is parsed with the pattern from the dateformate resource. It
                    // is then reformatted into month, four-digit year and day strings, which are
                    // parsed back to ints below.
                    SimpleDateFormat sdf1=new SimpleDateFormat(getString(R.string.dateformate));
                    Date date1=sdf1.parse(infoDate);
                    String intMonth1=(String)DateFormat.format("MM",date1);
                    String year1=(String)DateFormat.format("yyyy",date1);
                    String day1=(String)DateFormat.format("dd",date1);

                    // A stored 07:30:00 yields HH 07, mm 30 and ss 00; a time that does not match
                    // throws ParseException and skips only this one-time alarm.
                    SimpleDateFormat sdf2=new SimpleDateFormat("HH:mm:ss");
                    Date timeFormatDate=sdf2.parse(infoTime);
                    String HH =(String)DateFormat.format("HH",timeFormatDate);
                    String mm =(String)DateFormat.format("mm",timeFormatDate);
                    String ss =(String)DateFormat.format("ss",timeFormatDate);

                    // Calendar months are zero-based
                    int needMonth = 0;
                    // The chain maps 1 to 0 through 12 to 11, so a date in March gives MM 03,
                    // monthSet 3 and needMonth 2. A value outside 1 to 12 would leave needMonth at
                    // 0, but MM formatting only yields 01 to 12.
                    int monthSet=Integer.parseInt(intMonth1);
                    if (monthSet == 1) {
                        needMonth=0;
                    }
                    if (monthSet == 2) {
                        needMonth=1;
                    }
                    if (monthSet == 3) {
                        needMonth=2;
                    }
                    if (monthSet == 4) {
                        needMonth=3;
                    }
                    if (monthSet == 5) {
                        needMonth=4;
                    }
                    if (monthSet == 6) {
                        needMonth=5;
                    }
                    if (monthSet == 7) {
                        needMonth=6;
                    }
                    if (monthSet == 8) {
                        needMonth=7;
                    }
                    if (monthSet == 9) {
                        needMonth=8;
                    }
                    if (monthSet == 10) {
                        needMonth=9;
                    }
                    if (monthSet == 11) {
                        needMonth=10;
                    }
                    if (monthSet == 12) {
                        needMonth=11;
                    }
                    // Starts from the current instant; the millisecond field is never set, so the
                    // trigger keeps the current milliseconds.
                    Calendar calendar = Calendar.getInstance();

                    //SELECTED DATE AND TIME
                    calendar.set(Calendar.MONTH, needMonth);
                    // Calendar.set only records fields and recomputes on getTimeInMillis. So
                    // setting the month before the day never passes through an invalid date such
                    // as day 31 of a 30-day month.
                    calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day1));
                    calendar.set(Calendar.YEAR, Integer.parseInt(year1));
                    calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(HH));
                    calendar.set(Calendar.MINUTE, Integer.parseInt(mm));
                    calendar.set(Calendar.SECOND, Integer.parseInt(ss));

                    AlarmManager alarmMgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

                    Intent onceIntent = new Intent(this, AlarmReceiver.class);
                    onceIntent.putExtra("tagLine", info.getTag());
                    onceIntent.putExtra("title1", info.getTitle());
                    onceIntent.putExtra("description", info.getDescription());

                    // The id is sent as a String under "alarmId", as AlarmReceiver reads it.
                    onceIntent.putExtra("alarmId", String.valueOf(infoAlarmId));
                    // A matching PendingIntent, identified by request code and target class, takes
                    // these new extras through FLAG_UPDATE_CURRENT. AlarmManager then cancels any
                    // earlier alarm for that same PendingIntent when this one is set.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(this, infoAlarmId, onceIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    // RTC_WAKEUP reads the trigger as wall-clock milliseconds and wakes the
                    // device. Daily and weekly alarms check for a past time, but this one does
                    // not. AlarmManager fires a past trigger at once, so a one-time reminder whose
                    // moment has passed goes off whenever this service runs.
                    alarmMgr.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                }
                catch (ParseException pe)
                {
                    // Only this row's one-time alarm is skipped; the daily and weekly checks and
                    // later rows still run.
                    Log.d("Sorry", "ParseException:  "+pe);
                }
            }

            if (info.getAlarm_type().contains("DAILY_ALERT")) {

                try
                {

                    // Same HH:mm:ss parsing as for once alarms; on ParseException the empty catch
                    // skips the daily alarm with no log.
                    SimpleDateFormat sdf2=new SimpleDateFormat("HH:mm:ss");
                    Date timeFormatDate=sdf2.parse(info.getTime());
                    String HH =(String)DateFormat.format("HH",timeFormatDate);
                    String mm =(String)DateFormat.format("mm",timeFormatDate);
                    String ss =(String)DateFormat.format("ss",timeFormatDate);


                    // Only the time of day is set, so the first trigger is today, or tomorrow if
                    // that time has already passed. It then repeats every 24 hours.
                    Calendar dailyCalendar = Calendar.getInstance();

                    //SELECTED DATE AND TIME
                    dailyCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(HH));
                    dailyCalendar.set(Calendar.MINUTE, Integer.parseInt(mm));
                    dailyCalendar.set(Calendar.SECOND, Integer.parseInt(ss));
                    // The comparison is strict, so a time equal to now stays today. With the clock
                    // at 18:00 and a stored 07:30:00, today's 07:30 has passed, so the first
                    // trigger is 07:30 tomorrow.
                    if (dailyCalendar.getTimeInMillis() < System.currentTimeMillis()) {
                        dailyCalendar.add(Calendar.DAY_OF_MONTH, 1);
                    }


                    Intent dailyIntent = new Intent(this, AlarmReceiver.class);
                    dailyIntent.putExtra("tagLine", info.getTag());
                    dailyIntent.putExtra("title1", info.getTitle());
                    dailyIntent.putExtra("description", info.getDescription());

                    dailyIntent.putExtra("alarmId", String.valueOf(info.getAlarm_id()));
                    // Request code is alarm_id, shared with one-time alarms, so the two kinds for
                    // one row cannot coexist.
                    PendingIntent dailyPendingIntent = PendingIntent.getBroadcast(this, info.getAlarm_id(), dailyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager dailyAlarmMgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                    // INTERVAL_DAY is 86,400,000 ms, and later triggers follow at that spacing
                    // from the first one.
                    dailyAlarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, dailyCalendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY,  dailyPendingIntent);
                }
                catch (ParseException pe) { }
            }

           if (info.getAlarm_type().contains("WEEKLY_ALERT")) {

                // The raw string is handed to newWeeklyAlarm and parsed there once per ticked day,
                // so each day's alarm succeeds or fails on its own.
                String timeString = info.getTime();

                // Each day is tested separately, so any mix of days, including none, is allowed.
                // The flag must be non-null because contains is called on it directly.
                if (info.getSundayClicked().contains("true"))
               {
                    Intent intentSunday = new Intent(this, AlarmReceiver.class);
                    intentSunday.putExtra("tagLine", info.getTag());
                    intentSunday.putExtra("title1", info.getTitle());
                    intentSunday.putExtra("description",info.getDescription());

                    // The id is put as a String, as for once and daily alarms.
                    intentSunday.putExtra("alarmId", String.valueOf(info.getSundayId()));
                    // Each day uses its own id as both request code and alarmId. A reminder's
                    // ticked days therefore need ids distinct from each other and from every other
                    // alarm's, or their alarms replace one another.
                    PendingIntent sundayPendingIntent = PendingIntent.getBroadcast(this, info.getSundayId(), intentSunday, PendingIntent.FLAG_UPDATE_CURRENT);
                    // Passes the Calendar weekday constant so newWeeklyAlarm can pin DAY_OF_WEEK.
                    newWeeklyAlarm(Calendar.SUNDAY, sundayPendingIntent, timeString);
                }
                    if (info.getMondayClicked().contains("true"))
                {
                    Intent intentMonday = new Intent(this, AlarmReceiver.class);
                    intentMonday.putExtra("tagLine", info.getTag());
                    intentMonday.putExtra("title1", info.getTitle());
                    intentMonday.putExtra("description",info.getDescription());

                    intentMonday.putExtra("alarmId", String.valueOf(info.getMondayId()));
                    PendingIntent mondayPendingIntent = PendingIntent.getBroadcast(this, info.getMondayId(), intentMonday, PendingIntent.FLAG_UPDATE_CURRENT);
                    newWeeklyAlarm(Calendar.MONDAY, mondayPendingIntent, timeString);
                }
                    if (info.getTuesdayClicked().contains("true"))
                {
                    Intent intentTuesDay = new Intent(this, AlarmReceiver.class);
                    intentTuesDay.putExtra("tagLine", info.getTag());
                    intentTuesDay.putExtra("title1", info.getTitle());
                    intentTuesDay.putExtra("description",info.getDescription());

                    intentTuesDay.putExtra("alarmId", String.valueOf(info.getTuesdayId()));
                    PendingIntent tuesdayPendingIntent = PendingIntent.getBroadcast(this, info.getTuesdayId(), intentTuesDay, PendingIntent.FLAG_UPDATE_CURRENT);
                    newWeeklyAlarm(Calendar.TUESDAY, tuesdayPendingIntent, timeString);
                }
                    if (info.getWednessdayClicked().contains("true"))
                {
                    Intent intentWednessDay = new Intent(this, AlarmReceiver.class);
                    intentWednessDay.putExtra("tagLine", info.getTag());
                    intentWednessDay.putExtra("title1", info.getTitle());
                    intentWednessDay.putExtra("description",info.getDescription());

                    intentWednessDay.putExtra("alarmId", String.valueOf(info.getWednessdayId()));
                    PendingIntent wednessdayPendingIntent = PendingIntent.getBroadcast(this, info.getWednessdayId(), intentWednessDay, PendingIntent.FLAG_UPDATE_CURRENT);
                    newWeeklyAlarm(Calendar.WEDNESDAY, wednessdayPendingIntent, timeString);
                }
                    if (info.getThursdayClicked().contains("true"))
                {
                    Intent intentThursDay = new Intent(this, AlarmReceiver.class);
                    intentThursDay.putExtra("tagLine", info.getTag());
                    intentThursDay.putExtra("title1", info.getTitle());
                    intentThursDay.putExtra("description",info.getDescription());

                    intentThursDay.putExtra("alarmId", String.valueOf(info.getThursdayId()));
                    PendingIntent thursdayPendingIntent = PendingIntent.getBroadcast(this, info.getThursdayId(), intentThursDay, PendingIntent.FLAG_UPDATE_CURRENT);
                    newWeeklyAlarm(Calendar.THURSDAY, thursdayPendingIntent, timeString);
                }
                    if (info.getFridayClicked().contains("true"))
                {
                    Intent intentFriDay = new Intent(this, AlarmReceiver.class);
                    intentFriDay.putExtra("tagLine", info.getTag());
                    intentFriDay.putExtra("title1", info.getTitle());
                    intentFriDay.putExtra("description",info.getDescription());

                    intentFriDay.putExtra("alarmId", String.valueOf(info.getFridayId()));
                    PendingIntent fridayPendingIntent = PendingIntent.getBroadcast(this, info.getFridayId(), intentFriDay, PendingIntent.FLAG_UPDATE_CURRENT);
                    newWeeklyAlarm(Calendar.FRIDAY, fridayPendingIntent, timeString);
                }
                    // Saturday is handled last; the days are independent, so order only decides
                    // which registration survives when two days share an id.
                    if (info.getSaturdayClicked().contains("true"))
                {
                    Intent intentSaturDay= new Intent(this, AlarmReceiver.class);
                    intentSaturDay.putExtra("tagLine", info.getTag());
                    intentSaturDay.putExtra("title1", info.getTitle());
                    intentSaturDay.putExtra("description",info.getDescription());

                    intentSaturDay.putExtra("alarmId", String.valueOf(info.getSaturdayId()));
                    PendingIntent saturdayPendingIntent = PendingIntent.getBroadcast(this, info.getSaturdayId(), intentSaturDay, PendingIntent.FLAG_UPDATE_CURRENT);
                    newWeeklyAlarm(Calendar.SATURDAY, saturdayPendingIntent, timeString);
                }

            }
        }
        // Asks the system to stop the service once every row has been processed.
        stopSelf();
    }

    /**
     * Schedules one repeating weekly alarm for dayOfTheWeek (a Calendar.SUNDAY–SATURDAY constant)
     * at the "HH:mm:ss" time in timeString. If the time fails to parse, nothing is scheduled and
     * nothing is logged.
     */
    public void newWeeklyAlarm(int dayOfTheWeek, PendingIntent pendingIntent, String timeString)
    {
        try
        {
             // A timeString of 21:05:00 yields HH 21, mm 05 and ss 00, which become 21, 5 and 0
             // below.
             SimpleDateFormat sdf2=new SimpleDateFormat("HH:mm:ss");
             Date timeFormatDate=sdf2.parse(timeString);
             String HH =(String)DateFormat.format("HH",timeFormatDate);
             String mm =(String)DateFormat.format("mm",timeFormatDate);
             String ss =(String)DateFormat.format("ss",timeFormatDate);

             // Starts from now, so the milliseconds of the current instant carry into the trigger.
             Calendar calSet = Calendar.getInstance();
             // This stays within the current calendar week, whose first day depends on the locale.
             // For example, on a Thursday, asking for MONDAY gives the Monday three days earlier.
             // That time is in the past, so it moves on to the next week's Monday.
             calSet.set(Calendar.DAY_OF_WEEK, dayOfTheWeek);
             calSet.set(Calendar.HOUR_OF_DAY,  Integer.parseInt(HH));
             calSet.set(Calendar.MINUTE, Integer.parseInt(mm));
             calSet.set(Calendar.SECOND, Integer.parseInt(ss));
             // The comparison is strict, so a slot equal to the current millisecond is kept;
             // otherwise it moves forward exactly one week.
             if (calSet.getTimeInMillis() < System.currentTimeMillis()) {
                 calSet.add(Calendar.WEEK_OF_YEAR, 1);
             }

             AlarmManager alarmMgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
             // The interval is 7 × 86,400,000 = 604,800,000 ms, one week. The caller's
             // PendingIntent, built with that day's id, identifies this alarm for later
             // replacement.
             alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, calSet.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, pendingIntent);
        }
        catch (ParseException pie)
        {

        }
    }

}
