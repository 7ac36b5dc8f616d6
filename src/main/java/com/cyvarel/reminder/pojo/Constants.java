/*
 * Shared, mutable static strings for hour, minute, second, day, month and year, each starting
 * empty.
 */
package com.cyvarel.reminder.pojo;

public class Constants {
    public static String hourString = "";
    public static String minuteString = "";
    public static String secondString = "";
    public static String dayOfMonth = "";
    public static String monthOfYear = "";
    public static String year = "";
}
