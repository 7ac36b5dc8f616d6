/*
 * Stores reminders in a single SQLite table and maps its rows to and from Info objects.
 * SQLiteOpenHelper creates the table through onCreate the first time the database is opened, and
 * rebuilds it empty through onUpgrade when DB_VERSION rises. Writers take every column as a
 * separate argument and put it into ContentValues. Readers run a query, copy a chosen set of
 * columns from each cursor row into a fresh Info, and close the cursor. The _id key ties the
 * methods together: insert lets SQLite assign it, fetchId and FetchTheId recover it from title,
 * tag and date, and update, delete and the single-row fetches take it back as their filter.
 */
package com.cyvarel.reminder.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.cyvarel.reminder.pojo.Info;

import java.util.ArrayList;
import java.util.List;

public class DBHandler extends SQLiteOpenHelper {
    /**
     * Database name handed to SQLiteOpenHelper; a different name would open a separate, empty
     * database.
     */
    static final String DB_NAME = "ReminderDB";
    /**
     * Raising this makes the helper call onUpgrade on the next open, which drops the table, so
     * every stored reminder is lost.
     */
    static final int DB_VERSION = 1;
    public static final String TABLE_NAME = "Info1";
    /**
     * Primary key column. fetchAll, FetchTheId and fetchTodaysReminders write it as the literal
     * "_id" in their SQL instead of using this constant, so renaming the column means editing
     * those strings too.
     */
    public static final String _ID = "_id";
    /**
     * Single alarm id for the reminder. fetchById, fetchTodeleteAlarmsForWeekDays and
     * fetchDataForServices read it back, and updateDaily overwrites it on its own.
     */
    public static final String ALARM_ID = "alarm_id";
    /**
     * One INTEGER alarm-id column per weekday, Sunday through Saturday, each passed by position to
     * insert and updateList.
     */
    public static final String SUNDAY_ALARM_ID = "sunday_alarm_id";
    public static final String MONDAY_ALARM_ID = "monday_alarm_id";
    /**
     * One TEXT column per weekday, paired with the matching alarm-id column; this class stores and
     * returns these strings without interpreting them.
     */
    public static final String SUNDAY_CLICKED = "sunday_clicked";
    public static final String MONDAY_CLICKED = "monday_clicked";
    public static final String TUESDAY_ALARM_ID = "tuesday_alarm_id";
    public static final String TUESDAY_CLICKED = "tuesday_clicked";
    public static final String WEDNESSDAY_ALARM_ID = "wednessday_alarm_id";
    public static final String WEDNESSDAY_CLICKED = "wednessday_clicked";
    public static final String THURSDAY_ALARM_ID = "thursday_alarm_id";
    public static final String THURSDAY_CLICKED = "thursday_clicked";
    public static final String FRIDAY_ALARM_ID = "friday_alarm_id";
    public static final String FRIDAY_CLICKED = "friday_clicked";
    public static final String SATURDAY_ALARM_ID = "saturday_alarm_id";
    public static final String SATURDAY_CLICKED = "saturday_clicked";
    /**
     * TITLE, TAG and DATE_SELECT are the three columns that fetchId and FetchTheId match on; those
     * methods write the names as literals rather than through these constants.
     */
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    public static final String TAG = "tag";
    /**
     * The column is named "date". fetchAll orders on it and the range queries filter on it, so the
     * string format callers store decides which rows match and in what order they sort.
     */
    public static final String DATE_SELECT = "date";
    public static final String TIME_SELECT = "time";
    /**
     * Stored and returned as free text; no query here filters on it.
     */
    public static final String ALARM_TYPE = "alarm_type";
    /**
     * SQLite has no real DATE or TIME storage class, so those declared types give the columns
     * NUMERIC affinity. A value that looks like a number is converted when stored, and any other
     * string stays text. AUTOINCREMENT stops SQLite from reusing the ids of deleted rows, so an
     * _id that was once handed out never points to a different reminder later.
     */
    private static final String CREATE_TABLE = "CREATE TABLE  " + TABLE_NAME + "(" + _ID + "  INTEGER PRIMARY KEY AUTOINCREMENT," +
            ALARM_ID + " INTEGER," +
            SUNDAY_ALARM_ID + " INTEGER," +
            MONDAY_ALARM_ID + " INTEGER," +
            TUESDAY_ALARM_ID + " INTEGER," +
            WEDNESSDAY_ALARM_ID + " INTEGER," +
            THURSDAY_ALARM_ID + " INTEGER," +
            FRIDAY_ALARM_ID + " INTEGER," +
            SATURDAY_ALARM_ID + " INTEGER," +
            SUNDAY_CLICKED + " TEXT," +
            MONDAY_CLICKED + " TEXT," +
            TUESDAY_CLICKED + " TEXT," +
            WEDNESSDAY_CLICKED + " TEXT," +
            THURSDAY_CLICKED + " TEXT," +
            FRIDAY_CLICKED + " TEXT," +
            SATURDAY_CLICKED + " TEXT," +
            ALARM_TYPE + " TEXT," +
            TITLE + " TEXT," +
            TAG + " TEXT," +
            DESCRIPTION + " TEXT," +
            DATE_SELECT + " DATE," +
            TIME_SELECT +
            " TIME" + ")";

    /**
     * No cursor factory is passed, so the default cursors are used. The database file is opened,
     * and onCreate or onUpgrade run, only on the first getReadableDatabase or getWritableDatabase
     * call, not here.
     */
    public DBHandler(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not exist yet, so changes to CREATE_TABLE reach
        // existing installs only through onUpgrade.
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops the table rather than migrating it, so any version increase discards all rows
        // before the table is rebuilt from CREATE_TABLE.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    /**
     * Adds one row from the given values. The int named id fills ALARM_ID, not the _id key; SQLite
     * assigns _id itself. SQLiteDatabase.insert returns that new row id, or -1 on failure instead
     * of throwing, and neither value is passed on. A caller that needs the new key looks it up
     * afterwards with fetchId or FetchTheId.
     */
    public void insert(String title, String tag, String desc, String date, String time, int id, String alarm_type,
                       int sunday_id, int monday_id, int tuesday_id, int wednessday_id, int thursday_id, int friday_id, int saturday_id,
                       String sunday_clicked, String monday_clicked, String tuesday_clicked, String wednessday_clicked, String thursday_clicked,
                       String friday_clicked, String saturday_clicked) {
        ContentValues contentValue = new ContentValues();
        SQLiteDatabase database = this.getWritableDatabase();
        contentValue.put(ALARM_ID, id);
        contentValue.put(TITLE, title);
        contentValue.put(TAG, tag);
        contentValue.put(DESCRIPTION, desc);
        contentValue.put(DATE_SELECT, date);
        contentValue.put(TIME_SELECT, time);
        contentValue.put(ALARM_TYPE, alarm_type);
        contentValue.put(SUNDAY_ALARM_ID, sunday_id);
        contentValue.put(MONDAY_ALARM_ID, monday_id);
        contentValue.put(TUESDAY_ALARM_ID, tuesday_id);
        contentValue.put(WEDNESSDAY_ALARM_ID, wednessday_id);
        contentValue.put(THURSDAY_ALARM_ID, thursday_id);
        contentValue.put(FRIDAY_ALARM_ID, friday_id);
        contentValue.put(SATURDAY_ALARM_ID, saturday_id);
        contentValue.put(SUNDAY_CLICKED, sunday_clicked);
        contentValue.put(MONDAY_CLICKED, monday_clicked);
        contentValue.put(TUESDAY_CLICKED, tuesday_clicked);
        contentValue.put(WEDNESSDAY_CLICKED, wednessday_clicked);
        contentValue.put(THURSDAY_CLICKED, thursday_clicked);
        contentValue.put(FRIDAY_CLICKED, friday_clicked);
        contentValue.put(SATURDAY_CLICKED, saturday_clicked);
        database.insert(TABLE_NAME, null, contentValue);
    }

    /**
     * Returns every reminder with only the seven display fields filled; the alarm ids and clicked
     * strings keep Info's defaults. Rows are sorted by date, then by time within the same date,
     * both ascending. An empty table gives an empty list, never null.
     */
    public ArrayList<Info> fetchAll() {
        ArrayList<Info> topicModelList = new ArrayList<Info>();
        SQLiteDatabase db = this.getWritableDatabase();
        // The column names here are literals and must match the constants that the getColumnIndex
        // lookups below use, because getColumnIndex returns -1 for a name that is not in the
        // result.
        String selectQuery = "SELECT _id,title,tag,description,date,time,alarm_type from " + TABLE_NAME + " ORDER BY date,time ASC";
        Cursor cursor = db.rawQuery(selectQuery, null);
        // moveToFirst returns false for an empty result, which skips the do-while. Without this
        // check the loop body would read from a cursor that has no current row.
        if (cursor.moveToFirst()) {
            do {
                Info infoModel = new Info();
                infoModel.set_id(cursor.getInt(cursor.getColumnIndex(_ID)));
                infoModel.setTitle(cursor.getString(cursor.getColumnIndex(TITLE)));
                infoModel.setTag(cursor.getString(cursor.getColumnIndex(TAG)));
                infoModel.setDescription(cursor.getString(cursor.getColumnIndex(DESCRIPTION)));
                infoModel.setDate(cursor.getString(cursor.getColumnIndex(DATE_SELECT)));
                infoModel.setTime(cursor.getString(cursor.getColumnIndex(TIME_SELECT)));
                infoModel.setAlarm_type(cursor.getString(cursor.getColumnIndex(ALARM_TYPE)));
                topicModelList.add(infoModel);
            } while (cursor.moveToNext());
        }
        // Closing releases the cursor's row window. The database itself stays open inside the
        // helper for the next call.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return topicModelList;
    }

    /**
     * Returns the number of rows in the table, so zero means no reminders. A SQLException or
     * NullPointerException during the query is also reported as zero, so callers see an empty
     * table and a failed query the same way.
     */
    public int checkTableValueExist() {
        int count = 0;
        SQLiteDatabase db = getWritableDatabase();
        try {
            // Reads every column of every row only to count them; the moveToFirst call does not
            // change what getCount returns.
            Cursor mCount = db.rawQuery("select * from " + TABLE_NAME + " ", null);
            mCount.moveToFirst();
            count = mCount.getCount();
            mCount.close();
        } catch (SQLException | NullPointerException e) {
            count = 0;
        }
        return count;
    }

    /**
     * Changes only the title, tag and description of the row whose _id matches, and leaves date,
     * time and all alarm columns as they were. Because _id is the primary key, the returned count
     * is 1 when the row exists and 0 otherwise.
     */
    public int update(long _id, String name, String tag, String desc) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(TITLE, name);
        contentValues.put(TAG, tag);
        contentValues.put(DESCRIPTION, desc);
        // The key is concatenated into the WHERE clause. As a long it can only form a numeric
        // literal; for example, an _id of 7 gives "_id = 7".
        return db.update(TABLE_NAME, contentValues, _ID + " = " + _id, null);
    }

    /**
     * Overwrites every column except _id on the row whose key is the last argument. The other
     * arguments are in the same order as insert, so a caller can pass the same values plus the
     * key. id goes to ALARM_ID, and the trailing _id is only the filter. Returns 1 if the row was
     * found, 0 if not.
     */
    public int updateList(String title, String tag, String desc, String date, String time, int id, String alarm_type,
                          int sunday_id, int monday_id, int tuesday_id, int wednessday_id, int thursday_id, int friday_id, int saturday_id,
                          String sunday_clicked, String monday_clicked, String tuesday_clicked, String wednessday_clicked, String thursday_clicked,
                          String friday_clicked, String saturday_clicked, int _id) {
        ContentValues contentValue = new ContentValues();
        SQLiteDatabase db = this.getWritableDatabase();
        contentValue.put(ALARM_ID, id);
        contentValue.put(TITLE, title);
        contentValue.put(TAG, tag);
        contentValue.put(DESCRIPTION, desc);
        contentValue.put(DATE_SELECT, date);
        contentValue.put(TIME_SELECT, time);
        contentValue.put(ALARM_TYPE, alarm_type);
        contentValue.put(SUNDAY_ALARM_ID, sunday_id);
        contentValue.put(MONDAY_ALARM_ID, monday_id);
        contentValue.put(TUESDAY_ALARM_ID, tuesday_id);
        contentValue.put(WEDNESSDAY_ALARM_ID, wednessday_id);
        contentValue.put(THURSDAY_ALARM_ID, thursday_id);
        contentValue.put(FRIDAY_ALARM_ID, friday_id);
        contentValue.put(SATURDAY_ALARM_ID, saturday_id);
        contentValue.put(SUNDAY_CLICKED, sunday_clicked);
        contentValue.put(MONDAY_CLICKED, monday_clicked);
        contentValue.put(TUESDAY_CLICKED, tuesday_clicked);
        contentValue.put(WEDNESSDAY_CLICKED, wednessday_clicked);
        contentValue.put(THURSDAY_CLICKED, thursday_clicked);
        contentValue.put(FRIDAY_CLICKED, friday_clicked);
        contentValue.put(SATURDAY_CLICKED, saturday_clicked);
        return db.update(TABLE_NAME, contentValue, _ID + " = " + _id, null);
    }

    /**
     * Removes the row with the given key. A missing key deletes nothing, and no count is returned,
     * so the caller cannot tell the two cases apart.
     */
    public void delete(int _id) {
        SQLiteDatabase database = getWritableDatabase();
        database.delete(TABLE_NAME, _ID + "=" + _id, null);
    }

    /**
     * Filters on the primary key, so the list holds one Info or none. Every column is read, unlike
     * fetchAll, which leaves the alarm ids and clicked strings unset.
     */
    public List<Info> fetchById(long _id) {
        List<Info> topicModelList = new ArrayList<Info>();
        SQLiteDatabase db = getWritableDatabase();
        String[] fields = new String[]{_ID, TITLE, TAG, DESCRIPTION, DATE_SELECT, TIME_SELECT, ALARM_ID, ALARM_TYPE,
                SUNDAY_ALARM_ID, MONDAY_ALARM_ID, TUESDAY_ALARM_ID, WEDNESSDAY_ALARM_ID, THURSDAY_ALARM_ID, FRIDAY_ALARM_ID,
                SATURDAY_ALARM_ID, SUNDAY_CLICKED, MONDAY_CLICKED, TUESDAY_CLICKED, WEDNESSDAY_CLICKED, THURSDAY_CLICKED,
                FRIDAY_CLICKED, SATURDAY_CLICKED};
        // The filter is the primary key, so no ordering or selection arguments are needed.
        Cursor cursor = db.query(TABLE_NAME, fields, _ID + "=" + _id,
                null, null, null, null);
        // The null check guards the cursor before moveToFirst. An empty result leaves the list
        // empty rather than null.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                Info infoModel = new Info();
                infoModel.set_id(cursor.getInt(cursor.getColumnIndex(_ID)));
                infoModel.setTitle(cursor.getString(cursor.getColumnIndex(TITLE)));
                infoModel.setTag(cursor.getString(cursor.getColumnIndex(TAG)));
                infoModel.setDescription(cursor.getString(cursor.getColumnIndex(DESCRIPTION)));
                infoModel.setAlarm_id(cursor.getInt(cursor.getColumnIndex(ALARM_ID)));
                infoModel.setDate(cursor.getString(cursor.getColumnIndex(DATE_SELECT)));
                infoModel.setTime(cursor.getString(cursor.getColumnIndex(TIME_SELECT)));
                infoModel.setAlarm_type(cursor.getString(cursor.getColumnIndex(ALARM_TYPE)));
                infoModel.setSundayId(cursor.getInt(cursor.getColumnIndex(SUNDAY_ALARM_ID)));
                infoModel.setMondayId(cursor.getInt(cursor.getColumnIndex(MONDAY_ALARM_ID)));
                infoModel.setTuesdayId(cursor.getInt(cursor.getColumnIndex(TUESDAY_ALARM_ID)));
                infoModel.setWednessdayId(cursor.getInt(cursor.getColumnIndex(WEDNESSDAY_ALARM_ID)));
                infoModel.setThursdayId(cursor.getInt(cursor.getColumnIndex(THURSDAY_ALARM_ID)));
                infoModel.setFridayId(cursor.getInt(cursor.getColumnIndex(FRIDAY_ALARM_ID)));
                infoModel.setSaturdayId(cursor.getInt(cursor.getColumnIndex(SATURDAY_ALARM_ID)));
                infoModel.setSundayClicked(cursor.getString(cursor.getColumnIndex(SUNDAY_CLICKED)));
                infoModel.setMondayClicked(cursor.getString(cursor.getColumnIndex(MONDAY_CLICKED)));
                infoModel.setTuesdayClicked(cursor.getString(cursor.getColumnIndex(TUESDAY_CLICKED)));
                infoModel.setWednessdayClicked(cursor.getString(cursor.getColumnIndex(WEDNESSDAY_CLICKED)));
                infoModel.setThursdayClicked(cursor.getString(cursor.getColumnIndex(THURSDAY_CLICKED)));
                infoModel.setFridayClicked(cursor.getString(cursor.getColumnIndex(FRIDAY_CLICKED)));
                infoModel.setSaturdayClicked(cursor.getString(cursor.getColumnIndex(SATURDAY_CLICKED)));
                topicModelList.add(infoModel);
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return topicModelList;
    }

    /**
     * Looks up a reminder's _id by title, tag and date and returns an Info whose only set field is
     * _id. If several rows match, each one overwrites the id in turn, so the last row the cursor
     * yields wins. If none match, a fresh Info with its default _id comes back rather than null.
     */
    public Info fetchId(String title, String tag, String date1, String time) {
        Info infoModel = new Info();
        SQLiteDatabase db = getWritableDatabase();
        String[] fields = new String[]{_ID};
        // Values are bound as arguments, so quotes in a title need no escaping. Every element of
        // the argument array must be non-null, because the platform rejects binding a null string.
        Cursor cursor = db.query(TABLE_NAME, fields, "title" + " = ? " +
                "and " + "tag" + " = ? " +
                "and " + "date" + " = ?", new String[]{title, tag, date1}, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                infoModel.set_id(cursor.getInt(cursor.getColumnIndex(_ID)));
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return infoModel;
    }

    /**
     * Does the same lookup as fetchId but returns the key as an int. It takes the first matching
     * row instead of the last and returns 0 when nothing matches. Because AUTOINCREMENT keys start
     * at 1, a result of 0 never collides with a real _id.
     */
    public int FetchTheId(String title, String tag, String date1, String time) {
        int id = 0;
        String countQuery = "SELECT _id FROM " + TABLE_NAME + " WHERE title=?" + " and " + " tag = ?" + " and date = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(countQuery, new String[]{title, tag, date1});
        // Reads only the first row. With no ORDER BY, which of several matching rows comes first
        // is up to SQLite.
        if (c.moveToFirst()) {
            id = c.getInt(c.getColumnIndex(_ID));
        }
        c.close();
        Log.d(TAG, "id" + id);
        return id;
    }

    /**
     * Replaces only ALARM_ID on the row with the given key and leaves the weekday alarm ids
     * untouched; returns 1 or 0 rows changed.
     */
    public int updateDaily(long _id, int randomId) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(ALARM_ID, randomId);
        return db.update(TABLE_NAME, contentValues, _ID + " = " + _id, null);
    }

    /**
     * Returns the row for one key with _id, the single alarm id and the fourteen weekday columns
     * filled. Title, date and the other display fields stay unset. The list holds at most one
     * element because the filter is the primary key.
     */
    public List<Info> fetchTodeleteAlarmsForWeekDays(long _id) {
        List<Info> topicModelList = new ArrayList<Info>();
        SQLiteDatabase db = getWritableDatabase();
        // The order of this array does not matter, because each value is looked up by name with
        // getColumnIndex.
        String[] fields = new String[]{_ID, ALARM_ID, SUNDAY_ALARM_ID, MONDAY_ALARM_ID, TUESDAY_ALARM_ID,
                WEDNESSDAY_ALARM_ID, THURSDAY_ALARM_ID, FRIDAY_ALARM_ID, SATURDAY_ALARM_ID, SUNDAY_CLICKED,
                MONDAY_CLICKED, TUESDAY_CLICKED, WEDNESSDAY_CLICKED, THURSDAY_CLICKED, FRIDAY_CLICKED, SATURDAY_CLICKED};
        Cursor cursor = db.query(TABLE_NAME, fields, _ID + "=" + _id,
                null, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                Info infoModel = new Info();
                infoModel.set_id(cursor.getInt(cursor.getColumnIndex(_ID)));
                infoModel.setAlarm_id(cursor.getInt(cursor.getColumnIndex(ALARM_ID)));
                infoModel.setSundayId(cursor.getInt(cursor.getColumnIndex(SUNDAY_ALARM_ID)));
                infoModel.setMondayId(cursor.getInt(cursor.getColumnIndex(MONDAY_ALARM_ID)));
                infoModel.setTuesdayId(cursor.getInt(cursor.getColumnIndex(TUESDAY_ALARM_ID)));
                infoModel.setWednessdayId(cursor.getInt(cursor.getColumnIndex(WEDNESSDAY_ALARM_ID)));
                infoModel.setThursdayId(cursor.getInt(cursor.getColumnIndex(THURSDAY_ALARM_ID)));
                infoModel.setFridayId(cursor.getInt(cursor.getColumnIndex(FRIDAY_ALARM_ID)));
                infoModel.setSaturdayId(cursor.getInt(cursor.getColumnIndex(SATURDAY_ALARM_ID)));
                infoModel.setSundayClicked(cursor.getString(cursor.getColumnIndex(SUNDAY_CLICKED)));
                infoModel.setMondayClicked(cursor.getString(cursor.getColumnIndex(MONDAY_CLICKED)));
                infoModel.setTuesdayClicked(cursor.getString(cursor.getColumnIndex(TUESDAY_CLICKED)));
                infoModel.setWednessdayClicked(cursor.getString(cursor.getColumnIndex(WEDNESSDAY_CLICKED)));
                infoModel.setThursdayClicked(cursor.getString(cursor.getColumnIndex(THURSDAY_CLICKED)));
                infoModel.setFridayClicked(cursor.getString(cursor.getColumnIndex(FRIDAY_CLICKED)));
                infoModel.setSaturdayClicked(cursor.getString(cursor.getColumnIndex(SATURDAY_CLICKED)));
                topicModelList.add(infoModel);
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return topicModelList;
    }

    /**
     * Returns the display fields of the reminders whose date equals the given string. Both ends of
     * BETWEEN get the same value, so an argument "D" reduces the condition to date >= "D" and date
     * <= "D". Unlike fetchAll, rows come back in no set order.
     */
    public ArrayList<Info> fetchTodaysReminders(String todaysDate) {
        ArrayList<Info> topicModelList = new ArrayList<Info>();
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT _id," + TITLE + "," + TAG + "," + DESCRIPTION + "," + DATE_SELECT + "," + TIME_SELECT + "," + ALARM_TYPE +
                " FROM " + TABLE_NAME
                + " WHERE " + DATE_SELECT + " BETWEEN ? AND ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{todaysDate, todaysDate});
        if (cursor.moveToFirst()) {
            do {
                Info infoModel = new Info();
                infoModel.set_id(cursor.getInt(cursor.getColumnIndex(_ID)));
                infoModel.setTitle(cursor.getString(cursor.getColumnIndex(TITLE)));
                infoModel.setTag(cursor.getString(cursor.getColumnIndex(TAG)));
                infoModel.setDescription(cursor.getString(cursor.getColumnIndex(DESCRIPTION)));
                infoModel.setDate(cursor.getString(cursor.getColumnIndex(DATE_SELECT)));
                infoModel.setTime(cursor.getString(cursor.getColumnIndex(TIME_SELECT)));
                infoModel.setAlarm_type(cursor.getString(cursor.getColumnIndex(ALARM_TYPE)));
                topicModelList.add(infoModel);
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return topicModelList;
    }

    /**
     * Returns the reminders whose date lies from startDate to endDate, inclusive at both ends. If
     * startDate sorts after endDate, nothing matches. SELECT * reads every column, but only the
     * seven display fields are copied into each Info.
     */
    public ArrayList<Info> fetchWeekDays(String startDate, String endDate) {
        ArrayList<Info> topicModelList = new ArrayList<Info>();
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT *" +
                " FROM " + TABLE_NAME
                + " WHERE " + DATE_SELECT + "   BETWEEN  ?" + " AND " + "?";

        // The bounds are bound as strings and compared with the date column by SQLite's ordering
        // rules. They must use the same format as the stored dates for the range to select the
        // intended rows.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{startDate, endDate});

        if (cursor.moveToFirst()) {
            do {
                Info infoModel = new Info();
                infoModel.set_id(cursor.getInt(cursor.getColumnIndex(_ID)));
                infoModel.setTitle(cursor.getString(cursor.getColumnIndex(TITLE)));
                infoModel.setTag(cursor.getString(cursor.getColumnIndex(TAG)));
                infoModel.setDescription(cursor.getString(cursor.getColumnIndex(DESCRIPTION)));
                infoModel.setDate(cursor.getString(cursor.getColumnIndex(DATE_SELECT)));
                infoModel.setTime(cursor.getString(cursor.getColumnIndex(TIME_SELECT)));
                infoModel.setAlarm_type(cursor.getString(cursor.getColumnIndex(ALARM_TYPE)));
                topicModelList.add(infoModel);
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return topicModelList;
    }

    /**
     * Uses the same inclusive date range as fetchWeekDays but selects only the seven columns it
     * copies. fetchTodaysReminders is this query with both bounds equal.
     */
    public ArrayList<Info> fetchToDaysList(String startDate, String endDate) {
        ArrayList<Info> topicModelList = new ArrayList<Info>();
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT " + _ID + "," + TITLE + "," + TAG + "," + DESCRIPTION + "," + DATE_SELECT + "," + TIME_SELECT + "," + ALARM_TYPE +
                " FROM " + TABLE_NAME
                + " WHERE " + DATE_SELECT + " BETWEEN ? AND ?";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{startDate, endDate});

        if (cursor.moveToFirst()) {
            do {
                Info infoModel = new Info();
                infoModel.set_id(cursor.getInt(cursor.getColumnIndex(_ID)));
                infoModel.setTitle(cursor.getString(cursor.getColumnIndex(TITLE)));
                infoModel.setTag(cursor.getString(cursor.getColumnIndex(TAG)));
                infoModel.setDescription(cursor.getString(cursor.getColumnIndex(DESCRIPTION)));
                infoModel.setDate(cursor.getString(cursor.getColumnIndex(DATE_SELECT)));
                infoModel.setTime(cursor.getString(cursor.getColumnIndex(TIME_SELECT)));
                infoModel.setAlarm_type(cursor.getString(cursor.getColumnIndex(ALARM_TYPE)));
                topicModelList.add(infoModel);
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return topicModelList;
    }

    /**
     * Returns every row with every column filled, unfiltered and unordered. Each Info is the same
     * full set that fetchById gives for a single key.
     */
    public List<Info> fetchDataForServices() {
        List<Info> topicModelList = new ArrayList<Info>();
        SQLiteDatabase db = getWritableDatabase();
        String[] fields = new String[]{_ID, TITLE, TAG, DESCRIPTION, DATE_SELECT, TIME_SELECT, ALARM_ID, ALARM_TYPE,
                SUNDAY_ALARM_ID, MONDAY_ALARM_ID, TUESDAY_ALARM_ID, WEDNESSDAY_ALARM_ID, THURSDAY_ALARM_ID, FRIDAY_ALARM_ID,
                SATURDAY_ALARM_ID, SUNDAY_CLICKED, MONDAY_CLICKED, TUESDAY_CLICKED, WEDNESSDAY_CLICKED, THURSDAY_CLICKED,
                FRIDAY_CLICKED, SATURDAY_CLICKED};
        // With null selection, grouping, having and order arguments, the query returns all rows in
        // an order SQLite does not promise.
        Cursor cursor = db.query(TABLE_NAME, fields, null,
                null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            do {
                Info infoModel = new Info();
                infoModel.set_id(cursor.getInt(cursor.getColumnIndex(_ID)));
                infoModel.setTitle(cursor.getString(cursor.getColumnIndex(TITLE)));
                infoModel.setTag(cursor.getString(cursor.getColumnIndex(TAG)));
                infoModel.setDescription(cursor.getString(cursor.getColumnIndex(DESCRIPTION)));
                infoModel.setAlarm_id(cursor.getInt(cursor.getColumnIndex(ALARM_ID)));
                infoModel.setDate(cursor.getString(cursor.getColumnIndex(DATE_SELECT)));
                infoModel.setTime(cursor.getString(cursor.getColumnIndex(TIME_SELECT)));
                infoModel.setAlarm_type(cursor.getString(cursor.getColumnIndex(ALARM_TYPE)));
                infoModel.setSundayId(cursor.getInt(cursor.getColumnIndex(SUNDAY_ALARM_ID)));
                infoModel.setMondayId(cursor.getInt(cursor.getColumnIndex(MONDAY_ALARM_ID)));
                infoModel.setTuesdayId(cursor.getInt(cursor.getColumnIndex(TUESDAY_ALARM_ID)));
                infoModel.setWednessdayId(cursor.getInt(cursor.getColumnIndex(WEDNESSDAY_ALARM_ID)));
                infoModel.setThursdayId(cursor.getInt(cursor.getColumnIndex(THURSDAY_ALARM_ID)));
                infoModel.setFridayId(cursor.getInt(cursor.getColumnIndex(FRIDAY_ALARM_ID)));
                infoModel.setSaturdayId(cursor.getInt(cursor.getColumnIndex(SATURDAY_ALARM_ID)));
                infoModel.setSundayClicked(cursor.getString(cursor.getColumnIndex(SUNDAY_CLICKED)));
                infoModel.setMondayClicked(cursor.getString(cursor.getColumnIndex(MONDAY_CLICKED)));
                infoModel.setTuesdayClicked(cursor.getString(cursor.getColumnIndex(TUESDAY_CLICKED)));
                infoModel.setWednessdayClicked(cursor.getString(cursor.getColumnIndex(WEDNESSDAY_CLICKED)));
                infoModel.setThursdayClicked(cursor.getString(cursor.getColumnIndex(THURSDAY_CLICKED)));
                infoModel.setFridayClicked(cursor.getString(cursor.getColumnIndex(FRIDAY_CLICKED)));
                infoModel.setSaturdayClicked(cursor.getString(cursor.getColumnIndex(SATURDAY_CLICKED)));
                topicModelList.add(infoModel);
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return topicModelList;
    }
}
