/*
 * Builds the screen for adding one reminder, turns the entered date and time into alarms, and
 * saves the reminder. Tapping one of ten category layouts reveals the hidden form and presets the
 * tag text. The date and time pickers write plain text into two TextViews. On the add button that
 * text is checked, split into parts kept in static Constants fields, and used to schedule
 * AlarmManager broadcasts to AlarmReceiver: once, daily, or weekly for each chosen day button. The
 * reminder row is then written through DBHandler on a background task before the all-tasks screen
 * opens. An interstitial ad loads when the screen is created and shows as soon as it is ready.
 */
package com.cyvarel.reminder.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.cyvarel.reminder.R;
import com.cyvarel.reminder.db.DBHandler;
import com.cyvarel.reminder.pojo.Constants;
import com.cyvarel.reminder.views.CheckableDrawable;
import com.cyvarel.reminder.views.WeekButton;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Serves as its own click listener for the category layouts, the seven day buttons and the add
 * button, and as the callback target for both material pickers. The day buttons have no case in
 * onClick, so their clicks end in the default branch, and their chosen state is later read from
 * their current text.
 */
public class AddTaskActivity extends BaseActivity implements View.OnClickListener,TimePickerDialog.OnTimeSetListener,DatePickerDialog.OnDateSetListener {
    private Context mCtx;
    /**
     * Title, tag and description inputs; all three must hold non-blank text before anything is
     * scheduled or saved.
     */
    private EditText titleEditText,description_edittext,tagEditText;
    /**
     * Receive text only from onTimeSet and onDateSet; an empty value means no pick has been made
     * yet, and the save validates that.
     */
    private TextView timeTextView,dateTextView;
    private Button timeButton,dateButton,addTodoBtn;
    private DBHandler dbManager;
    /**
     * Snapshot of the form taken when add is pressed; these values go into the intent extras and
     * into insertReminder.
     */
    String title1 = "", tagLine = "", description = "", timeValue = "",dateValue ="";
    private ProgressDialog dialog;
    /**
     * Kept from the last date button press; onResume uses a local of the same name instead.
     */
    DatePickerDialog dpd;
    /**
     * Formatted from calender with the hour_minutes and dateformate string patterns, in both the
     * once and non-once branches, so they are set before every successful insert.
     */
    String dateString,timeString;
    /**
     * Reused for every save; add_record clears it first so that no field left from an earlier pick
     * leaks into the new trigger time.
     */
    Calendar calender;
    /**
     * Int cast of System.currentTimeMillis(), used as the PendingIntent request code and the
     * alarmId extra. Each alarm branch that runs overwrites it, and the last value written is the
     * one saved. If no alert box is checked it keeps its previous value, which is 0 on the first
     * save.
     */
    int idForAlarms = 0;
    /**
     * Request codes for the weekly day alarms, each equal to a millisecond base plus a fixed
     * offset from 1 (Sunday) to 7 (Saturday). A day that was not chosen stays 0.
     */
    int sundayId=0,mondayId=0,tuesdayId=0,wednessdayId=0,thursdayId=0,fridayId=0,saturdayId=0;
    /**
     * Saved to the database as the strings "true" or "false", not as booleans; a block switches
     * its day to "true" only when that day's alarm is scheduled.
     */
    String sundayClicked="false",mondayClicked="false",tuesdayClicked="false",wednessdayClicked="false",thursdayClicked="false",fridayClicked="false",saturdayClicked="false";
    /**
     * Ends as ONCE_ALERT, DAILY_ALERT or WEEKLY_ALERT, depending on which branch ran last, or
     * stays NO_ALARM when no box is checked.
     */
    String alarm_type="NO_ALARM";
    /**
     * Ten category layouts across these two declarations; layout1 to layout3 and weekLayout are
     * containers whose visibility the code switches.
     */
    LinearLayout generalLayout,birthdayLayout,anniverseryLayout,paymentLayout,callLayout;
    LinearLayout metingLayout,travelLayout,partyLayout,doctorLayout,datingLayout,weekLayout,layout1,layout2,layout3;
    /**
     * Each button shows a short label such as SUN while off and the full day name while on; the
     * weekly branch detects selection by that full name.
     */
    WeekButton monday, tuesday, wednessday,thursday,friday,saturday,sunday;
    /**
     * Made mutually exclusive through their change listeners: checking one disables the other two.
     */
    CheckBox onceAlert, dailyAlert, weeklyAlert;
    Typeface custom_bold_font,custom_regular_font;

    InterstitialAd mInterstitialAd;

    /**
     * The fill colour of a selected day button's circle, passed to each CheckableDrawable.
     */
    private static final int buttonSelectedCircleColor = Color.rgb(3, 169, 244);
    /**
     * Day label colours: white on the filled circle when selected, dark grey when not.
     */
    private static final int buttonSelectedTextColor = Color.WHITE;
    private static final int buttonUnselectedTextColor = Color.rgb(56, 56, 56);


    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_task);
        setTitle("Add Reminder");
        mCtx = this;
        // Created once and reused by insertReminder for every save's "Please Wait.." message.
        dialog = new ProgressDialog(mCtx);

        // Both fonts are read from files in the app's assets folder; the bold one goes to
        // headings, the tag and the picker buttons, the regular one to text inputs and checkboxes.
        custom_bold_font = Typeface.createFromAsset(getAssets(),"open-sans.bold.ttf");
        custom_regular_font = Typeface.createFromAsset(getAssets(), "open-sans.regular.ttf");

        mInterstitialAd = new InterstitialAd(this);

        TextView selectCategory = (TextView) findViewById(R.id.selectCategory);
        selectCategory.setTypeface(custom_bold_font);

        // Starts at the current moment, but its value is only read after add_record clears and
        // refills it.
        calender = Calendar.getInstance();

        generalLayout = (LinearLayout) findViewById(R.id.generalLayout);
        birthdayLayout = (LinearLayout) findViewById(R.id.birthdayLayout);
        anniverseryLayout = (LinearLayout) findViewById(R.id.anniverseryLayout);
        paymentLayout = (LinearLayout) findViewById(R.id.paymentLayout);
        callLayout = (LinearLayout) findViewById(R.id.callLayout);
        metingLayout = (LinearLayout) findViewById(R.id.metingLayout);
        travelLayout = (LinearLayout) findViewById(R.id.travelLayout);
        partyLayout = (LinearLayout) findViewById(R.id.partyLayout);
        doctorLayout = (LinearLayout) findViewById(R.id.doctorLayout);
        datingLayout = (LinearLayout) findViewById(R.id.datingLayout);
        layout1 = (LinearLayout) findViewById(R.id.layout1);
        layout2 = (LinearLayout) findViewById(R.id.layout2);
        layout3 = (LinearLayout) findViewById(R.id.layout3);
        weekLayout = (LinearLayout) findViewById(R.id.weekLayout);

        onceAlert = (CheckBox) findViewById(R.id.onceAlert);
        dailyAlert = (CheckBox) findViewById(R.id.dailyAlert);
        weeklyAlert = (CheckBox) findViewById(R.id.weeklyAlert);
        onceAlert.setTypeface(custom_regular_font);
        dailyAlert.setTypeface(custom_regular_font);
        weeklyAlert.setTypeface(custom_regular_font);

        // Converts a 44dp circle size to pixels with rounding: at density 2.0, 44 * 2.0 + 0.5 =
        // 88.5, truncated to 88; at density 1.5, 66.5 becomes 66.
        float scale =mCtx.getResources().getDisplayMetrics().density;
        int expandedWithHeight = (int) (44 * scale + 0.5f);

        sunday = (WeekButton) findViewById(R.id.sunday);
        // Each day button gets its own drawable instance built with the same colour, the false
        // flag and the pixel size.
        CheckableDrawable checkableDrawable = new CheckableDrawable(buttonSelectedCircleColor, false,expandedWithHeight);
        sunday.setStateColors(buttonUnselectedTextColor, buttonSelectedTextColor);
        sunday.setBackgroundDrawable(checkableDrawable);
        sunday.setTextColor(buttonUnselectedTextColor);
        sunday.setText("SUN");
        sunday.setTextOff("SUN");
        // This text is what the weekly branch searches for, so changing it here without changing
        // the matching contains check stops Sunday alarms from being scheduled.
        sunday.setTextOn("SUNDAY");
        sunday.setOnClickListener(this);

        monday = (WeekButton) findViewById(R.id.monday);
        CheckableDrawable checkableDrawable1 = new CheckableDrawable(buttonSelectedCircleColor, false,expandedWithHeight);
        monday.setStateColors(buttonUnselectedTextColor, buttonSelectedTextColor);
        monday.setBackgroundDrawable(checkableDrawable1);
        monday.setTextColor(buttonUnselectedTextColor);
        monday.setText("MON");
        monday.setTextOff("MON");
        monday.setTextOn("MONDAY");
        monday.setOnClickListener(this);

        tuesday = (WeekButton) findViewById(R.id.tuesday);
        CheckableDrawable checkableDrawable2 = new CheckableDrawable(buttonSelectedCircleColor, false,expandedWithHeight);
        tuesday.setStateColors(buttonUnselectedTextColor, buttonSelectedTextColor);
        tuesday.setBackgroundDrawable(checkableDrawable2);
        tuesday.setTextColor(buttonUnselectedTextColor);
        tuesday.setText("TUE");
        tuesday.setTextOff("TUE");
        tuesday.setTextOn("TUESDAY");
        tuesday.setOnClickListener(this);

        wednessday = (WeekButton) findViewById(R.id.wednessday);
        CheckableDrawable checkableDrawable3 = new CheckableDrawable(buttonSelectedCircleColor, false,expandedWithHeight);
        wednessday.setStateColors(buttonUnselectedTextColor, buttonSelectedTextColor);
        wednessday.setBackgroundDrawable(checkableDrawable3);
        wednessday.setTextColor(buttonUnselectedTextColor);
        wednessday.setText("WED");
        wednessday.setTextOff("WED");
        // This spelling must stay identical to the one in the weekly branch's contains check, or
        // Wednesday can never be detected as chosen.
        wednessday.setTextOn("WEDNESSDAY");
        wednessday.setOnClickListener(this);

        thursday = (WeekButton) findViewById(R.id.thursday);
        CheckableDrawable checkableDrawable4 = new CheckableDrawable(buttonSelectedCircleColor, false,expandedWithHeight);
        thursday.setStateColors(buttonUnselectedTextColor, buttonSelectedTextColor);
        thursday.setBackgroundDrawable(checkableDrawable4);
        thursday.setTextColor(buttonUnselectedTextColor);
        thursday.setText("THU");
        thursday.setTextOff("THU");
        thursday.setTextOn("THURSDAY");
        thursday.setOnClickListener(this);

        friday = (WeekButton) findViewById(R.id.friday);
        CheckableDrawable checkableDrawable5 = new CheckableDrawable(buttonSelectedCircleColor, false,expandedWithHeight);
        friday.setStateColors(buttonUnselectedTextColor, buttonSelectedTextColor);
        friday.setBackgroundDrawable(checkableDrawable5);
        friday.setTextColor(buttonUnselectedTextColor);
        friday.setText("FRI");
        friday.setTextOff("FRI");
        friday.setTextOn("FRIDAY");
        friday.setOnClickListener(this);

        saturday = (WeekButton) findViewById(R.id.saturday);
        CheckableDrawable checkableDrawable6 = new CheckableDrawable(buttonSelectedCircleColor, false,expandedWithHeight);
        saturday.setStateColors(buttonUnselectedTextColor, buttonSelectedTextColor);
        saturday.setBackgroundDrawable(checkableDrawable6);
        saturday.setTextColor(buttonUnselectedTextColor);
        saturday.setText("SAT");
        saturday.setTextOff("SAT");
        saturday.setTextOn("SATURDAY");
        saturday.setOnClickListener(this);


        titleEditText = (EditText) findViewById(R.id.title_edittext);
        tagEditText = (EditText) findViewById(R.id.tag_edittext);
        description_edittext = (EditText) findViewById(R.id.description_edittext);
        timeButton = (Button) findViewById(R.id.time_button);
        timeTextView = (TextView) findViewById(R.id.time_textview);
        dateButton = (Button) findViewById(R.id.date_button);
        dateTextView = (TextView) findViewById(R.id.date_textview);
        // Also routed to onClick, under the add_record case.
        addTodoBtn = (Button) findViewById(R.id.add_record);

        tagEditText.setTypeface(custom_bold_font);
        titleEditText.setTypeface(custom_regular_font);
        description_edittext.setTypeface(custom_regular_font);
        timeButton.setTypeface(custom_bold_font);
        dateButton.setTypeface(custom_bold_font);

        // The later GONE calls override these, so the date and time controls end up taking no
        // space. The text inputs, checkboxes and add button stay INVISIBLE and keep their space
        // until a category is tapped.
        dateButton.setVisibility(View.INVISIBLE);
        dateTextView.setVisibility(View.INVISIBLE);
        timeButton.setVisibility(View.INVISIBLE);
        timeTextView.setVisibility(View.INVISIBLE);

        dateButton.setVisibility(View.GONE);
        dateTextView.setVisibility(View.GONE);
        timeButton.setVisibility(View.GONE);
        timeTextView.setVisibility(View.GONE);
        titleEditText.setVisibility(View.INVISIBLE);
        tagEditText.setVisibility(View.INVISIBLE);
        description_edittext.setVisibility(View.INVISIBLE);
        onceAlert.setVisibility(View.INVISIBLE);
        weeklyAlert.setVisibility(View.INVISIBLE);
        dailyAlert.setVisibility(View.INVISIBLE);
        addTodoBtn.setVisibility(View.INVISIBLE);

        // weekLayout and the three rows also end GONE; the weekly checkbox listener shows
        // weekLayout again.
        weekLayout.setVisibility(View.INVISIBLE);
        weekLayout.setVisibility(View.GONE);
        layout1.setVisibility(View.INVISIBLE);
        layout1.setVisibility(View.GONE);
        layout2.setVisibility(View.INVISIBLE);
        layout2.setVisibility(View.GONE);
        layout3.setVisibility(View.INVISIBLE);
        layout3.setVisibility(View.GONE);

        // Checking one box disables the other two and unchecking re-enables them, so the user can
        // hold at most one checked box at a time.
        onceAlert.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    dailyAlert.setEnabled(false);
                    weeklyAlert.setEnabled(false);
                } else {
                    dailyAlert.setEnabled(true);
                    weeklyAlert.setEnabled(true);
                }
            }
        });

        dailyAlert.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    onceAlert.setEnabled(false);
                    weeklyAlert.setEnabled(false);
                } else {
                    onceAlert.setEnabled(true);
                    weeklyAlert.setEnabled(true);
                }
            }
        });

        // The weekly box also shows or hides the day-button row; hiding it does not clear the
        // buttons' selected text.
        weeklyAlert.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    onceAlert.setEnabled(false);
                    dailyAlert.setEnabled(false);
                    weekLayout.setVisibility(View.VISIBLE);
                } else {
                    onceAlert.setEnabled(true);
                    dailyAlert.setEnabled(true);
                    weekLayout.setVisibility(View.INVISIBLE);
                    weekLayout.setVisibility(View.GONE);
                }
            }
        });

        // Opens at today's date with the year list first; the chosen date arrives in onDateSet
        // through the listener argument.
        dateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar now = Calendar.getInstance();
                dpd = DatePickerDialog.newInstance(AddTaskActivity.this, now.get(Calendar.YEAR), now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH));

                dpd.setThemeDark(true);
                dpd.vibrate(true);
                dpd.dismissOnPause(true);
                dpd.showYearPickerFirst(true);

                // The tag "Datepickerdialog" must match the lookup in onResume, which reattaches
                // the listener after recreation.
                dpd.show(getFragmentManager(), "Datepickerdialog");

            }
        });

        // Opens at the current hour and minute with seconds enabled; the true argument asks for
        // 24-hour mode, and the result arrives in onTimeSet.
        timeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar now = Calendar.getInstance();
                TimePickerDialog tpd = TimePickerDialog.newInstance(AddTaskActivity.this, now.get(Calendar.HOUR_OF_DAY),
                        now.get(Calendar.MINUTE), true);

                tpd.setThemeDark(true);
                tpd.dismissOnPause(true);
                tpd.enableSeconds(true);
                tpd.enableMinutes(true);

                // The tag "Timepickerdialog" is looked up again in onResume.
                tpd.show(getFragmentManager(), "Timepickerdialog");
            }
        });

        // Used only inside insertReminder's background step.
        dbManager = new DBHandler(this);

        addTodoBtn.setOnClickListener(this);

        // Every category layout goes to the same onClick; the cases differ only in the tag text
        // they preset.
        generalLayout.setOnClickListener(this);
        birthdayLayout.setOnClickListener(this);
        anniverseryLayout.setOnClickListener(this);
        paymentLayout.setOnClickListener(this);
        callLayout.setOnClickListener(this);

        metingLayout.setOnClickListener(this);
        travelLayout.setOnClickListener(this);
        partyLayout.setOnClickListener(this);
        doctorLayout.setOnClickListener(this);
        datingLayout.setOnClickListener(this);



        // This second instance replaces the one made earlier, and the ad unit and listener below
        // are attached to it.
        mInterstitialAd = new InterstitialAd(this);

        // set the ad unit ID
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

        AdRequest adRequest1 = new AdRequest.Builder().build();
        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(adRequest1);

        // The ad shows itself as soon as loading finishes, on top of whatever part of the form the
        // user has reached.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                showInterstitial();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Reveals the whole form: text inputs, alert boxes, add button, date and time controls
            // and the three rows. Only the tag text differs from the other category cases.
            case R.id.generalLayout :

                titleEditText.setVisibility(View.VISIBLE);
                tagEditText.setVisibility(View.VISIBLE);
                description_edittext.setVisibility(View.VISIBLE);
                onceAlert.setVisibility(View.VISIBLE);
                dailyAlert.setVisibility(View.VISIBLE);
                weeklyAlert.setVisibility(View.VISIBLE);
                addTodoBtn.setVisibility(View.VISIBLE);

                dateButton.setVisibility(View.VISIBLE);
                dateTextView.setVisibility(View.VISIBLE);
                timeButton.setVisibility(View.VISIBLE);
                timeTextView.setVisibility(View.VISIBLE);
                layout1.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.VISIBLE);
                layout3.setVisibility(View.VISIBLE);

                // The tag is only a preset in an editable field; whatever it holds when add is
                // pressed is what gets saved.
                tagEditText.setText("GENERAL");

                break;
            case R.id.birthdayLayout :

                titleEditText.setVisibility(View.VISIBLE);
                tagEditText.setVisibility(View.VISIBLE);
                description_edittext.setVisibility(View.VISIBLE);
                onceAlert.setVisibility(View.VISIBLE);
                dailyAlert.setVisibility(View.VISIBLE);
                weeklyAlert.setVisibility(View.VISIBLE);
                addTodoBtn.setVisibility(View.VISIBLE);

                dateButton.setVisibility(View.VISIBLE);
                dateTextView.setVisibility(View.VISIBLE);
                timeButton.setVisibility(View.VISIBLE);
                timeTextView.setVisibility(View.VISIBLE);
                layout1.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.VISIBLE);
                layout3.setVisibility(View.VISIBLE);

                tagEditText.setText("BIRTHDAY");

                break;
            case R.id.anniverseryLayout :

                titleEditText.setVisibility(View.VISIBLE);
                tagEditText.setVisibility(View.VISIBLE);
                description_edittext.setVisibility(View.VISIBLE);
                onceAlert.setVisibility(View.VISIBLE);
                dailyAlert.setVisibility(View.VISIBLE);
                weeklyAlert.setVisibility(View.VISIBLE);
                addTodoBtn.setVisibility(View.VISIBLE);

                dateButton.setVisibility(View.VISIBLE);
                dateTextView.setVisibility(View.VISIBLE);
                timeButton.setVisibility(View.VISIBLE);
                timeTextView.setVisibility(View.VISIBLE);
                layout1.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.VISIBLE);
                layout3.setVisibility(View.VISIBLE);

                tagEditText.setText("ANNIVERSARY");

                break;
            case R.id.paymentLayout :

                titleEditText.setVisibility(View.VISIBLE);
                tagEditText.setVisibility(View.VISIBLE);
                description_edittext.setVisibility(View.VISIBLE);
                onceAlert.setVisibility(View.VISIBLE);
                dailyAlert.setVisibility(View.VISIBLE);
                weeklyAlert.setVisibility(View.VISIBLE);
                addTodoBtn.setVisibility(View.VISIBLE);

                dateButton.setVisibility(View.VISIBLE);
                dateTextView.setVisibility(View.VISIBLE);
                timeButton.setVisibility(View.VISIBLE);
                timeTextView.setVisibility(View.VISIBLE);
                layout1.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.VISIBLE);
                layout3.setVisibility(View.VISIBLE);

                // The payment category presets the tag BILL rather than its layout name.
                tagEditText.setText("BILL");

                break;
            case R.id.callLayout :

                titleEditText.setVisibility(View.VISIBLE);
                tagEditText.setVisibility(View.VISIBLE);
                description_edittext.setVisibility(View.VISIBLE);
                onceAlert.setVisibility(View.VISIBLE);
                dailyAlert.setVisibility(View.VISIBLE);
                weeklyAlert.setVisibility(View.VISIBLE);
                addTodoBtn.setVisibility(View.VISIBLE);

                dateButton.setVisibility(View.VISIBLE);
                dateTextView.setVisibility(View.VISIBLE);
                timeButton.setVisibility(View.VISIBLE);
                timeTextView.setVisibility(View.VISIBLE);
                layout1.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.VISIBLE);
                layout3.setVisibility(View.VISIBLE);

                tagEditText.setText("CALL");

                break;
            case R.id.metingLayout :

                titleEditText.setVisibility(View.VISIBLE);
                tagEditText.setVisibility(View.VISIBLE);
                description_edittext.setVisibility(View.VISIBLE);
                onceAlert.setVisibility(View.VISIBLE);
                dailyAlert.setVisibility(View.VISIBLE);
                weeklyAlert.setVisibility(View.VISIBLE);
                addTodoBtn.setVisibility(View.VISIBLE);

                dateButton.setVisibility(View.VISIBLE);
                dateTextView.setVisibility(View.VISIBLE);
                timeButton.setVisibility(View.VISIBLE);
                timeTextView.setVisibility(View.VISIBLE);
                layout1.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.VISIBLE);
                layout3.setVisibility(View.VISIBLE);

                tagEditText.setText("MEETING");

                break;
            case R.id.travelLayout :

                titleEditText.setVisibility(View.VISIBLE);
                tagEditText.setVisibility(View.VISIBLE);
                description_edittext.setVisibility(View.VISIBLE);
                onceAlert.setVisibility(View.VISIBLE);
                dailyAlert.setVisibility(View.VISIBLE);
                weeklyAlert.setVisibility(View.VISIBLE);
                addTodoBtn.setVisibility(View.VISIBLE);

                dateButton.setVisibility(View.VISIBLE);
                dateTextView.setVisibility(View.VISIBLE);
                timeButton.setVisibility(View.VISIBLE);
                timeTextView.setVisibility(View.VISIBLE);
                layout1.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.VISIBLE);
                layout3.setVisibility(View.VISIBLE);

                tagEditText.setText("TRAVEL");

                break;
            case R.id.partyLayout :

                titleEditText.setVisibility(View.VISIBLE);
                tagEditText.setVisibility(View.VISIBLE);
                description_edittext.setVisibility(View.VISIBLE);
                onceAlert.setVisibility(View.VISIBLE);
                dailyAlert.setVisibility(View.VISIBLE);
                weeklyAlert.setVisibility(View.VISIBLE);
                addTodoBtn.setVisibility(View.VISIBLE);

                dateButton.setVisibility(View.VISIBLE);
                dateTextView.setVisibility(View.VISIBLE);
                timeButton.setVisibility(View.VISIBLE);
                timeTextView.setVisibility(View.VISIBLE);
                layout1.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.VISIBLE);
                layout3.setVisibility(View.VISIBLE);

                tagEditText.setText("PARTY");

                break;
            case R.id.doctorLayout :

                titleEditText.setVisibility(View.VISIBLE);
                tagEditText.setVisibility(View.VISIBLE);
                description_edittext.setVisibility(View.VISIBLE);
                onceAlert.setVisibility(View.VISIBLE);
                dailyAlert.setVisibility(View.VISIBLE);
                weeklyAlert.setVisibility(View.VISIBLE);
                addTodoBtn.setVisibility(View.VISIBLE);

                dateButton.setVisibility(View.VISIBLE);
                dateTextView.setVisibility(View.VISIBLE);
                timeButton.setVisibility(View.VISIBLE);
                timeTextView.setVisibility(View.VISIBLE);
                layout1.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.VISIBLE);
                layout3.setVisibility(View.VISIBLE);

                tagEditText.setText("DOCTOR");

                break;
            case R.id.datingLayout :

                titleEditText.setVisibility(View.VISIBLE);
                tagEditText.setVisibility(View.VISIBLE);
                description_edittext.setVisibility(View.VISIBLE);
                onceAlert.setVisibility(View.VISIBLE);
                dailyAlert.setVisibility(View.VISIBLE);
                weeklyAlert.setVisibility(View.VISIBLE);
                addTodoBtn.setVisibility(View.VISIBLE);

                dateButton.setVisibility(View.VISIBLE);
                dateTextView.setVisibility(View.VISIBLE);
                timeButton.setVisibility(View.VISIBLE);
                timeTextView.setVisibility(View.VISIBLE);
                layout1.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.VISIBLE);
                layout3.setVisibility(View.VISIBLE);

                tagEditText.setText("DATING");

                break;

            // Reads all five form values as text; time and date come from the TextViews that the
            // picker callbacks fill.
            case R.id.add_record:
                title1 = titleEditText.getText().toString();
                tagLine = tagEditText.getText().toString();
                description = description_edittext.getText().toString();
                timeValue = timeTextView.getText().toString();
                dateValue = dateTextView.getText().toString();

                // Every check runs even after one fails, so each empty field gets its own toast.
                // Nothing is scheduled or saved while the flag is set.
                boolean failFlag = false;
                if (title1.trim().length() == 0) {
                    failFlag = true;
                    Toast.makeText(mCtx, "Sorry, Title field is empty", Toast.LENGTH_SHORT).show();
                }
                if (tagLine.trim().length() == 0) {
                    failFlag = true;
                    Toast.makeText(mCtx, "Sorry, Tag field is empty", Toast.LENGTH_SHORT).show();
                }
                if (timeValue.trim().length() == 0) {
                    failFlag = true;
                    Toast.makeText(mCtx, "Sorry, please select time", Toast.LENGTH_SHORT).show();
                }
                if (dateValue.trim().length() == 0) {
                    failFlag = true;
                    Toast.makeText(mCtx, "Sorry, please select date", Toast.LENGTH_SHORT).show();
                }
                if (description.trim().length() == 0) {
                    failFlag = true;
                    Toast.makeText(mCtx, "Sorry, Description field is empty", Toast.LENGTH_SHORT).show();
                }

                // onDateSet writes unpadded parts such as month 3 and day 7. The numeric MM and dd
                // fields still parse them, and the format calls below pad them again to "03" and
                // "07".
                SimpleDateFormat formatterDate = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat formatterTime = new SimpleDateFormat("HH:mm:ss");
                try {
                    Date date = formatterDate.parse(dateTextView.getText().toString());
                    String intMonth = (String) DateFormat.format("MM", date);
                    String year1 = (String) DateFormat.format("yyyy", date);
                    String day = (String) DateFormat.format("dd", date);

                    Constants.dayOfMonth = day;
                    Constants.monthOfYear = intMonth;
                    Constants.year = year1;

                    // The same padding happens for time: "9:5:0" from onTimeSet parses and formats
                    // back to "09", "05" and "00".
                    Date timeDate = formatterTime.parse(timeTextView.getText().toString());
                    String intHour1 = (String) DateFormat.format("HH", timeDate);
                    String intMinute1 = (String) DateFormat.format("mm", timeDate);
                    String intSecond1 = (String) DateFormat.format("ss", timeDate);

                    // Static fields read again by the scheduling below and by newWeeklyAlarm;
                    // newWeeklyAlarm therefore depends on this step having run first.
                    Constants.hourString = intHour1;
                    Constants.minuteString = intMinute1;
                    Constants.secondString = intSecond1;

                    Log.d("AddTaskActivity", "intHour1 " + intHour1);
                    Log.d("AddTaskActivity", "intMinute1 " + intMinute1);
                    Log.d("AddTaskActivity", "intSecond1 " + intSecond1);
                } catch (Exception e) {
                    Log.d("AddTaskActivity", "Error occurred....");
                }


                if (!failFlag) {
                    // After clear() every field is unset, so AM_PM falls back to AM. That is why a
                    // 24-hour value placed in the 12-hour HOUR field below still lands on the
                    // right hour: "14" resolves to 0 * 12 + 14 = 14:00.
                    calender.clear();
                    // Calendar.MONTH counts from 0, so the 1–12 text month is moved down by one,
                    // e.g. "03" becomes 2 (March). Any value outside 1–12 leaves 0, which is
                    // January.
                    int needMonth = 0;

                    if (Integer.parseInt(Constants.monthOfYear) == 1) {
                        needMonth = 0;
                    }
                    if (Integer.parseInt(Constants.monthOfYear) == 2) {
                        needMonth = 1;
                    }
                    if (Integer.parseInt(Constants.monthOfYear) == 3) {
                        needMonth = 2;
                    }
                    if (Integer.parseInt(Constants.monthOfYear) == 4) {
                        needMonth = 3;
                    }
                    if (Integer.parseInt(Constants.monthOfYear) == 5) {
                        needMonth = 4;
                    }
                    if (Integer.parseInt(Constants.monthOfYear) == 6) {
                        needMonth = 5;
                    }
                    if (Integer.parseInt(Constants.monthOfYear) == 7) {
                        needMonth = 6;
                    }
                    if (Integer.parseInt(Constants.monthOfYear) == 8) {
                        needMonth = 7;
                    }
                    if (Integer.parseInt(Constants.monthOfYear) == 9) {
                        needMonth = 8;
                    }
                    if (Integer.parseInt(Constants.monthOfYear) == 10) {
                        needMonth = 9;
                    }
                    if (Integer.parseInt(Constants.monthOfYear) == 11) {
                        needMonth = 10;
                    }
                    if (Integer.parseInt(Constants.monthOfYear) == 12) {
                        needMonth = 11;
                    }

                    calender.set(Calendar.MONTH, needMonth);
                    calender.set(Calendar.DAY_OF_MONTH, Integer.parseInt(Constants.dayOfMonth));
                    calender.set(Calendar.YEAR, Integer.parseInt(Constants.year));
                    calender.set(Calendar.HOUR, Integer.parseInt(Constants.hourString));
                    calender.set(Calendar.MINUTE, Integer.parseInt(Constants.minuteString));
                    calender.set(Calendar.SECOND, Integer.parseInt(Constants.secondString));

                    Log.d("AddTaskActivity", "needMonth : " + needMonth);
                    Log.d("AddTaskActivity", "year : " + Integer.parseInt(Constants.year));

                    // One-shot alarm at the exact picked date and time held in calender.
                    if (onceAlert.isChecked()) {
                        alarm_type = "ONCE_ALERT";

                        long myCurrentTimeMillis = System.currentTimeMillis();

                        // The cast keeps only the low 32 bits of the millisecond clock, so the id
                        // can be negative; it serves both as the request code and as the stored
                        // alarmId.
                        idForAlarms = (int) myCurrentTimeMillis;

                        // The display strings are formatted from calender, not from the raw text,
                        // so they follow the resource patterns.
                        SimpleDateFormat formatter = new SimpleDateFormat(getString(R.string.hour_minutes));
                        timeString = formatter.format(new Date(calender.getTimeInMillis()));
                        SimpleDateFormat dateformatter = new SimpleDateFormat(getString(R.string.dateformate));
                        dateString = dateformatter.format(new Date(calender.getTimeInMillis()));
                        Log.d("AddTaskActivity", "dateString : " + dateString);

                        AlarmManager alarmMgr = (AlarmManager)getSystemService(Context.ALARM_SERVICE);

                        // Put Reminder ID in Intent Extra
                        Intent intent = new Intent(this, AlarmReceiver.class);
                        // AlarmReceiver receives the keys tagLine, title1, description and
                        // alarmId; alarmId is sent as a String, not an int.
                        intent.putExtra("tagLine", tagLine);
                        intent.putExtra("title1", title1);
                        intent.putExtra("description", description);
                        intent.putExtra("alarmId", String.valueOf(idForAlarms));

                        // Create a PendingIntent to be triggered when the alarm goes off
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(mCtx, idForAlarms,
                                intent, PendingIntent.FLAG_UPDATE_CURRENT);

                        // RTC_WAKEUP uses wall-clock time and wakes the device. A trigger time
                        // already in the past makes AlarmManager fire at once.
                        alarmMgr.set(AlarmManager.RTC_WAKEUP, calender.getTimeInMillis(), pendingIntent);
                    }else {
                        // With no one-shot alarm, only the display strings are produced, so they
                        // are still available for the insert.
                        SimpleDateFormat formatter = new SimpleDateFormat(getString(R.string.hour_minutes));
                        timeString = formatter.format(new Date(calender.getTimeInMillis()));
                        SimpleDateFormat dateformatter = new SimpleDateFormat(getString(R.string.dateformate));
                        dateString = dateformatter.format(new Date(calender.getTimeInMillis()));
                        Log.d("AddTaskActivity", "dateString : " + dateString);
                    }

                    // Ignores the picked date and uses only the parsed hour, minute and second
                    // from Constants.
                    if (dailyAlert.isChecked()) {
                        alarm_type = "DAILY_ALERT";

                        long myCurrentTimeMillis = System.currentTimeMillis();

                        // A fresh id from the clock, so this request code differs from any
                        // one-shot alarm created earlier.
                        idForAlarms = (int) myCurrentTimeMillis;

                        // Starts from today's date, or tomorrow's once the picked time has passed
                        // today. Only the picked time is applied; the picked date plays no part in
                        // a daily alert.
                        Calendar dailyCalendar = Calendar.getInstance();
                        dailyCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(Constants.hourString));
                        dailyCalendar.set(Calendar.MINUTE, Integer.parseInt(Constants.minuteString));
                        dailyCalendar.set(Calendar.SECOND, Integer.parseInt(Constants.secondString));
                        // Example: the picked time is 08:00:00 and it is now 09:30, so today's
                        // 08:00 has passed and the first trigger moves to tomorrow at 08:00.
                        if (dailyCalendar.getTimeInMillis() < System.currentTimeMillis()) {
                            dailyCalendar.add(Calendar.DAY_OF_MONTH, 1);
                        }
                        
                        // Put reminder ID in Intent Extra

                        Intent intent1 = new Intent(mCtx, AlarmReceiver.class);
                        // Same extra keys as the one-shot alarm, so the receiver handles both the
                        // same way.
                        intent1.putExtra("tagLine", tagLine);
                        intent1.putExtra("title1", title1);
                        intent1.putExtra("description", description);
                        intent1.putExtra("alarmId", String.valueOf(idForAlarms));

                        // create a PendingIntent to be triggered when the alarm goes off
                        PendingIntent pendingIntent1 =
                                PendingIntent.getBroadcast(mCtx, idForAlarms, intent1, PendingIntent.FLAG_UPDATE_CURRENT);

                        // Repeats every INTERVAL_DAY, 86,400,000 ms, starting at the next chosen
                        // time.
                        AlarmManager alarmMgr1 = (AlarmManager)getSystemService(Context.ALARM_SERVICE);

                        // Set recurring alarm
                        alarmMgr1.setRepeating(AlarmManager.RTC_WAKEUP, dailyCalendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent1);

                    }

                    // Checks the seven day buttons in order from Sunday to Saturday and schedules
                    // a separate repeating alarm for each one whose current text contains its full
                    // day name.
                    if (weeklyAlert.isChecked()) {
                        alarm_type = "WEEKLY_ALERT";

                        /*For Sunday*/
                        if (sunday.getText().toString().contains("SUNDAY")) {

                            long myCurrentTimeMillis = System.currentTimeMillis();

                            idForAlarms = (int) myCurrentTimeMillis;

                            // The fixed offsets keep the seven request codes apart even when two
                            // blocks read the same millisecond: base B gives Sunday B+1 and
                            // Saturday B+7. Without distinct codes FLAG_UPDATE_CURRENT would merge
                            // the day alarms into one PendingIntent.
                            sundayId = idForAlarms + 1;

                            sundayClicked = "true";
                            // Put reminder ID in Intent Extra

                            Intent intent2 = new Intent(mCtx, AlarmReceiver.class);
                            intent2.putExtra("tagLine", tagLine);
                            intent2.putExtra("title1", title1);
                            intent2.putExtra("description", description);
                            intent2.putExtra("alarmId", String.valueOf(sundayId));

                            // create a PendingIntent to be triggered when the alarm goes off
                            PendingIntent pendingIntent2 =
                                    PendingIntent.getBroadcast(mCtx, sundayId, intent2, PendingIntent.FLAG_UPDATE_CURRENT);

                            newWeeklyAlarm(Calendar.SUNDAY, pendingIntent2);

                        }

                        /*For Monday*/
                        if (monday.getText().toString().contains("MONDAY")) {

                            long myCurrentTimeMillis = System.currentTimeMillis();

                            idForAlarms = (int) myCurrentTimeMillis;

                            // Offset 2 for Monday; idForAlarms itself keeps only the base, without
                            // the offset.
                            mondayId = idForAlarms + 2;

                            mondayClicked = "true";
                            // Put reminder ID in Intent Extra

                            Intent intent3 = new Intent(mCtx, AlarmReceiver.class);
                            intent3.putExtra("tagLine", tagLine);
                            intent3.putExtra("title1", title1);
                            intent3.putExtra("description", description);
                            intent3.putExtra("alarmId", String.valueOf(mondayId));

                            // create a PendingIntent to be triggered when the alarm goes off
                            PendingIntent pendingIntent3 =
                                    PendingIntent.getBroadcast(mCtx, mondayId, intent3, PendingIntent.FLAG_UPDATE_CURRENT);

                            newWeeklyAlarm(Calendar.MONDAY, pendingIntent3);

                        }

                        /*For Tuesday*/
                        if (tuesday.getText().toString().contains("TUESDAY")) {

                            long myCurrentTimeMillis = System.currentTimeMillis();

                            idForAlarms = (int) myCurrentTimeMillis;

                            // Offset 3 for Tuesday, read from a newly sampled clock value.
                            tuesdayId = idForAlarms + 3;

                            tuesdayClicked = "true";
                            // Put reminder ID in Intent Extra

                            Intent intent4 = new Intent(mCtx, AlarmReceiver.class);
                            intent4.putExtra("tagLine", tagLine);
                            intent4.putExtra("title1", title1);
                            intent4.putExtra("description", description);
                            intent4.putExtra("alarmId", String.valueOf(tuesdayId));

                            // create a PendingIntent to be triggered when the alarm goes off
                            PendingIntent pendingIntent4 =
                                    PendingIntent.getBroadcast(mCtx, tuesdayId, intent4, PendingIntent.FLAG_UPDATE_CURRENT);

                            newWeeklyAlarm(Calendar.TUESDAY, pendingIntent4);

                        }

                        /*For Wednessday*/
                        if (wednessday.getText().toString().contains("WEDNESSDAY")) {

                            long myCurrentTimeMillis = System.currentTimeMillis();

                            idForAlarms = (int) myCurrentTimeMillis;

                            // Offset 4 for Wednesday.
                            wednessdayId = idForAlarms + 4;

                            wednessdayClicked = "true";
                            // Put reminder ID in Intent Extra

                            Intent intent5 = new Intent(mCtx, AlarmReceiver.class);
                            intent5.putExtra("tagLine", tagLine);
                            intent5.putExtra("title1", title1);
                            intent5.putExtra("description", description);
                            intent5.putExtra("alarmId", String.valueOf(wednessdayId));

                            // create a PendingIntent to be triggered when the alarm goes off
                            PendingIntent pendingIntent5 =
                                    PendingIntent.getBroadcast(mCtx, wednessdayId, intent5, PendingIntent.FLAG_UPDATE_CURRENT);

                            newWeeklyAlarm(Calendar.WEDNESDAY, pendingIntent5);

                        }

                        /*For Thursday*/
                        if (thursday.getText().toString().contains("THURSDAY")) {

                            long myCurrentTimeMillis = System.currentTimeMillis();

                            idForAlarms = (int) myCurrentTimeMillis;

                            // Offset 5 for Thursday.
                            thursdayId = idForAlarms + 5;

                            thursdayClicked = "true";
                            // Put reminder ID in Intent Extra

                            Intent intent6 = new Intent(mCtx, AlarmReceiver.class);
                            intent6.putExtra("tagLine", tagLine);
                            intent6.putExtra("title1", title1);
                            intent6.putExtra("description", description);
                            intent6.putExtra("alarmId", String.valueOf(thursdayId));

                            // create a PendingIntent to be triggered when the alarm goes off
                            PendingIntent pendingIntent6 =
                                    PendingIntent.getBroadcast(mCtx, thursdayId, intent6, PendingIntent.FLAG_UPDATE_CURRENT);

                            newWeeklyAlarm(Calendar.THURSDAY, pendingIntent6);

                        }

                        /*For Friday*/
                        if (friday.getText().toString().contains("FRIDAY")) {

                            long myCurrentTimeMillis = System.currentTimeMillis();

                            idForAlarms = (int) myCurrentTimeMillis;

                            // Offset 6 for Friday.
                            fridayId = idForAlarms + 6;

                            fridayClicked = "true";
                            // Put reminder ID in Intent Extra

                            Intent intent7 = new Intent(mCtx, AlarmReceiver.class);
                            intent7.putExtra("tagLine", tagLine);
                            intent7.putExtra("title1", title1);
                            intent7.putExtra("description", description);
                            intent7.putExtra("alarmId", String.valueOf(fridayId));

                            // create a PendingIntent to be triggered when the alarm goes off
                            PendingIntent pendingIntent7 =
                                    PendingIntent.getBroadcast(mCtx, fridayId, intent7, PendingIntent.FLAG_UPDATE_CURRENT);

                            newWeeklyAlarm(Calendar.FRIDAY, pendingIntent7);

                        }

                        /*For Saturday*/
                        if (saturday.getText().toString().contains("SATURDAY")) {

                            long myCurrentTimeMillis = System.currentTimeMillis();

                            idForAlarms = (int) myCurrentTimeMillis;

                            // Offset 7 for Saturday; after this block idForAlarms holds the base
                            // of the last chosen day.
                            saturdayId = idForAlarms + 7;

                            saturdayClicked = "true";
                            // Put reminder ID in Intent Extra

                            Intent intent8 = new Intent(mCtx, AlarmReceiver.class);
                            intent8.putExtra("tagLine", tagLine);
                            intent8.putExtra("title1", title1);
                            intent8.putExtra("description", description);
                            intent8.putExtra("alarmId", String.valueOf(saturdayId));

                            // create a PendingIntent to be triggered when the alarm goes off
                            PendingIntent pendingIntent8 =
                                    PendingIntent.getBroadcast(mCtx, saturdayId, intent8, PendingIntent.FLAG_UPDATE_CURRENT);

                            newWeeklyAlarm(Calendar.SATURDAY, pendingIntent8);

                        }


                    }

                    // Runs for every valid form, whether or not an alarm was scheduled. The saved
                    // alarm_type and day ids tell which alarms exist for this row.
                    insertReminder(title1, tagLine, description, dateString, timeString, idForAlarms, alarm_type, sundayId, mondayId,
                            tuesdayId, wednessdayId, thursdayId, fridayId, saturdayId, sundayClicked, mondayClicked,
                            tuesdayClicked, wednessdayClicked, thursdayClicked, fridayClicked, saturdayClicked);

                }

                break;



            default:
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();

        // After recreation, for example on rotation, a restored picker fragment still points at
        // the old activity, so the listener is set again here. The lookups depend on the tags used
        // in show().
        TimePickerDialog tpd = (TimePickerDialog) getFragmentManager().findFragmentByTag("Timepickerdialog");
        DatePickerDialog dpd = (DatePickerDialog) getFragmentManager().findFragmentByTag("Datepickerdialog");
        if(tpd != null) tpd.setOnTimeSetListener(this);
        if(dpd != null) dpd.setOnDateSetListener(this);
    }
    /**
     * Writes unpadded numbers, e.g. hour 9, minute 5, second 0 become "9:5:0"; the HH:mm:ss parse
     * in add_record accepts this.
     */
    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second) {
        String time = hourOfDay+ ":" +minute+ ":" +second;
        timeTextView.setText(time);
    }
    /**
     * The picker's month counts from 0, hence the +1: a value of 2 is written as "3".
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String date = year+"-" +(monthOfYear+1)+ "-" +dayOfMonth;
        dateTextView.setText(date);
    }

    /**
     * Parameters are final so the anonymous AsyncTask can capture them. The row is inserted off
     * the main thread between showing and dismissing the progress dialog, and the all-tasks screen
     * opens afterwards.
     */
    private void insertReminder(final String title, final String tag, final String description, final String date, final String time,
                                final int alarmId, final String alarm_type, final int sundayId, final int mondayId, final int tuesdayId,
                                final int wednessdayId, final int thursdayId, final int fridayId, final int saturdayId,
                                final String sundayClicked, final String mondayClicked, final String tuesdayClicked, final String wednessdayClicked,
                                final String thursdayClicked, final String fridayClicked, final String saturdayClicked) {

        new AsyncTask<String, Void, String>() {
            @Override
            protected void onPreExecute() {
                dialog.setMessage("Please Wait..");
                dialog.show();
            }

            @Override
            protected String doInBackground(String... params) {
                // Never assigned, so the task always delivers null and onPostExecute ignores it.
                String result = null;

                try {
                    dbManager.insert(title, tag, description, date, time, alarmId, alarm_type, sundayId, mondayId, tuesdayId,
                            wednessdayId, thursdayId, fridayId, saturdayId, sundayClicked, mondayClicked, tuesdayClicked,
                            wednessdayClicked, thursdayClicked, fridayClicked, saturdayClicked);
                } catch (Exception e) {
                    // An insert failure is only printed; onPostExecute still runs and navigates as
                    // though the save had worked.
                    e.printStackTrace();
                }
                return result;
            }

            @Override
            protected void onPostExecute(String result) {
                dialog.dismiss();
                // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing
                // AllTasksDisplay in the task, this screen included, instead of stacking a new
                // copy on top.
                Intent main = new Intent(AddTaskActivity.this, AllTasksDisplay.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(main);
            }
        }.execute();
    }

    /**
     * Schedules one weekly repeating alarm for the given Calendar weekday at the time stored in
     * Constants. It must run only after add_record has filled those fields.
     */
    public void newWeeklyAlarm(int dayOfTheWeek, PendingIntent pendingIntent){

        // Next trigger on the given weekday at the chosen time
        Calendar calSet = Calendar.getInstance();
        // Setting DAY_OF_WEEK stays within the current week of Calendar.getInstance(), so a
        // start that lies earlier than the present moment moves on a week.
        calSet.set(Calendar.DAY_OF_WEEK, dayOfTheWeek);
        // HOUR_OF_DAY takes the 24-hour value directly, unlike the HOUR field used on calender.
        calSet.set(Calendar.HOUR_OF_DAY, Integer.parseInt(Constants.hourString));
        calSet.set(Calendar.MINUTE, Integer.parseInt(Constants.minuteString));
        calSet.set(Calendar.SECOND, Integer.parseInt(Constants.secondString));
        // Example: a Monday alarm set on Wednesday first falls on this week's Monday, which is
        // past, so one week is added to reach next Monday.
        if (calSet.getTimeInMillis() < System.currentTimeMillis()) {
            calSet.add(Calendar.WEEK_OF_YEAR, 1);
        }

        AlarmManager alarmMgr1 = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
        // The interval is INTERVAL_DAY * 7 = 604,800,000 ms, one week between triggers.
        alarmMgr1.setRepeating(AlarmManager.RTC_WAKEUP, calSet.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, pendingIntent);
    }

    /**
     * Tells BaseActivity that display_all_tasks is this screen's navigation item.
     */
    @Override
    public int getActiveNavigationItem() {
        return R.id.display_all_tasks;
    }

    /**
     * Called from onAdLoaded; the isLoaded check keeps show() from running on an ad that is not
     * ready.
     */
    private void showInterstitial() {
        // Show Ads
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }


}
