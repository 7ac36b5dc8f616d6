/*
 * Carries one reminder row between storage and scheduling code as plain mutable fields with
 * getters and setters, with no validation or conversion. AlarmStartService reads alarm_type by
 * substring. It parses date with a resource-defined pattern and time as HH:mm:ss, and tests each
 * weekday's clicked string for the substring true. It uses alarm_id or a weekday id as the
 * PendingIntent request code. The constructors differ only in which fields they fill, and every
 * field they skip keeps the Java default of 0 or null.
 */
package com.cyvarel.reminder.pojo;

public class Info {

    /**
     * Set only by the id-taking constructors and set_id; the scheduling service keys its alarms on
     * alarm_id and the weekday ids instead.
     */
    private int _id;
    /**
     * Request code and alarmId extra for once and daily alarms. Every alarm targets AlarmReceiver
     * with no action or data. So two reminders sharing this value, or sharing it with any weekday
     * id, map to one PendingIntent, and the later registration replaces the earlier alarm.
     */
    private int alarm_id;

    /**
     * Per-weekday ids, used like alarm_id but for that single day's weekly alarm, so each ticked
     * day needs its own distinct value for the same reason.
     */
    int sundayId;
    int mondayId;
    int tuesdayId;
    int wednessdayId;
    int thursdayId;
    int fridayId;
    int saturdayId;

    /**
     * Weekday flags kept as text; the service treats a day as ticked when the string contains the
     * lowercase substring true, so TRUE does not count. They stay null unless the 22-argument
     * constructor or a setter fills them, and the service calls contains on them directly for
     * weekly reminders.
     */
    String sundayClicked;
    String mondayClicked;
    String tuesdayClicked;
    String wednessdayClicked;
    String thursdayClicked;
    String fridayClicked;
    String saturdayClicked;

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    private String title ;
    private String tag ;
    private String description;
    /**
     * Parsed with the pattern in the dateformate string resource, and only for once alarms.
     */
    private String date ;
    /**
     * Every alarm type expects HH:mm:ss, for example 07:30:00.
     */
    private String time ;
    /**
     * Tested by substring against ONCE_ALERT, DAILY_ALERT and WEEKLY_ALERT in separate checks, so
     * one value can schedule more than one kind of alarm.
     */
    private String alarm_type ;

    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    public String getTag() {
        return tag;
    }
    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getDescription() {
        return description;
    }
    public void setDescription(String description) {
        this.description = description;
    }

    public String getDate() {
        return date;
    }
    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }
    public void setTime(String time) {
        this.time = time;
    }

    public String getAlarm_type() {
        return alarm_type;
    }
    public void setAlarm_type(String alarm_type) {
        this.alarm_type = alarm_type;
    }

    public int getAlarm_id() {
        return alarm_id;
    }

    public void setAlarm_id(int alarm_id) {
        this.alarm_id = alarm_id;
    }

    public int getSaturdayId() {
        return saturdayId;
    }

    public void setSaturdayId(int saturdayId) {
        this.saturdayId = saturdayId;
    }

    public int getSundayId() {
        return sundayId;
    }

    public void setSundayId(int sundayId) {
        this.sundayId = sundayId;
    }

    public int getMondayId() {
        return mondayId;
    }

    public void setMondayId(int mondayId) {
        this.mondayId = mondayId;
    }

    public int getTuesdayId() {
        return tuesdayId;
    }

    public void setTuesdayId(int tuesdayId) {
        this.tuesdayId = tuesdayId;
    }

    public int getWednessdayId() {
        return wednessdayId;
    }

    public void setWednessdayId(int wednessdayId) {
        this.wednessdayId = wednessdayId;
    }
    public int getThursdayId() {
        return thursdayId;
    }

    public void setThursdayId(int thursdayId) {
        this.thursdayId = thursdayId;
    }

    public int getFridayId() {
        return fridayId;
    }

    public void setFridayId(int fridayId) { this.fridayId = fridayId; }

    public String getSundayClicked() {
        return sundayClicked;
    }

    public void setSundayClicked(String sundayClicked) {
        this.sundayClicked = sundayClicked;
    }

    public String getMondayClicked() {
        return mondayClicked;
    }

    public void setMondayClicked(String mondayClicked) {
        this.mondayClicked = mondayClicked;
    }

    public String getTuesdayClicked() {
        return tuesdayClicked;
    }

    public void setTuesdayClicked(String tuesdayClicked) {
        this.tuesdayClicked = tuesdayClicked;
    }

    public String getWednessdayClicked() {
        return wednessdayClicked;
    }

    public void setWednessdayClicked(String wednessdayClicked) {
        this.wednessdayClicked = wednessdayClicked;
    }

    public String getThursdayClicked() {
        return thursdayClicked;
    }

    public void setThursdayClicked(String thursdayClicked) {
        this.thursdayClicked = thursdayClicked;
    }

    public String getFridayClicked() {
        return fridayClicked;
    }

    public void setFridayClicked(String fridayClicked) {
        this.fridayClicked = fridayClicked;
    }

    public String getSaturdayClicked() {
        return saturdayClicked;
    }

    public void setSaturdayClicked(String saturdayClicked) {
        this.saturdayClicked = saturdayClicked;
    }

    /**
     * Leaves _id, alarm_id and every weekday id at 0, and date, time, alarm_type and the day flags
     * null.
     */
    public Info(String title, String tag, String description) {
        this.title = title;
        this.tag = tag;
        this.description = description;
    }

    /**
     * Every field keeps its default until setters fill it.
     */
    public Info() {

    }


    /**
     * The only constructor that sets alarm_id, the weekday ids and the flags. Arguments run: the
     * two ids, seven weekday ids from Sunday to Saturday, seven flags in the same order, then the
     * six text fields.
     */
    public Info(int _id, int alarm_id, int sundayId, int mondayId, int tuesdayId, int wednessdayId, int thursdayId, int fridayId,
          int saturdayId, String sundayClicked, String mondayClicked, String tuesdayClicked, String wednessdayClicked,
                String thursdayClicked, String fridayClicked, String saturdayClicked, String title, String tag, String description,
                String date, String time, String alarm_type) {
        this._id = _id;
        this.alarm_id = alarm_id;

        this.sundayId=sundayId;
        this.mondayId=mondayId;
        this.tuesdayId=tuesdayId;
        this.wednessdayId=wednessdayId;
        this.thursdayId = thursdayId;
        this.fridayId = fridayId;
        this.saturdayId = saturdayId;

        this.sundayClicked=sundayClicked;
        this.mondayClicked=mondayClicked;
        this.tuesdayClicked=tuesdayClicked;
        this.wednessdayClicked=wednessdayClicked;
        this.thursdayClicked=thursdayClicked;
        this.fridayClicked =fridayClicked;
        this.saturdayClicked =saturdayClicked;

        this.title = title;
        this.tag = tag;
        this.description = description;
        this.date = date;
        this.time = time;
        this.alarm_type = alarm_type;
    }

    public Info(int _id, String title, String tag, String description) {
        this._id = _id;
        this.title = title;
        this.tag = tag;
        this.description = description;
    }

    /**
     * Sets date and time but leaves alarm_type null, so none of the service's type checks can
     * match until it is set.
     */
    public Info(int _id, String title, String tag, String description, String date, String time) {
        this._id = _id;
        this.title = title;
        this.tag = tag;
        this.description = description;
        this.date = date;
        this.time = time;
    }

    /**
     * Fills everything except alarm_id, the weekday ids and the flags, which stay 0 and null.
     */
    public Info(int _id, String title, String tag, String description,
                String date, String time, String alarm_type) {
        this._id = _id;
        this.title = title;
        this.tag = tag;
        this.description = description;
        this.date = date;
        this.time = time;
        this.alarm_type = alarm_type;
    }

}
