/*
 * Loads one stored reminder by the row id in the launching intent, shows it for editing, and on
 * save reschedules its alarms and writes the new values back. onCreate fills the text fields and
 * alert checkboxes from DBHandler, then seeds the static Constants date and time strings from the
 * stored texts; the picker callbacks overwrite those strings, and the save branch of onClick reads
 * them to build every alarm time. Saving validates the inputs, schedules a once, daily or weekly
 * alarm through AlarmManager, cancels the alarms held in the rows that
 * fetchTodeleteAlarmsForWeekDays returns, and passes everything to updateReminder, which writes on
 * a background thread and then opens AllTasksDisplay. Each alarm scheduled gets a new request code
 * taken from the current time in milliseconds.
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
import android.widget.ToggleButton;

import com.cyvarel.reminder.R;
import com.cyvarel.reminder.db.DBHandler;
import com.cyvarel.reminder.pojo.Constants;
import com.cyvarel.reminder.pojo.Info;
import com.cyvarel.reminder.views.CheckableDrawable;
import com.cyvarel.reminder.views.WeekButton;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Serves as the click handler for the category rows, the week buttons and the save button, and as
 * the listener for both pickers; week button clicks reach the default branch of onClick and change
 * nothing here.
 */
public class ModifyActivity1 extends BaseActivity implements View.OnClickListener, TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener {
	private Context mCtx;
   private ProgressDialog dialog;
   private DBHandler dbManager;
   private EditText titleEditText, description_edittext, tagEditText;
   private Button addTodoBtn,updateBtn;
   /**
    * Created in initializeAllViews and refilled on every save from the Constants strings; its
    * millisecond value gives the once-alert trigger time and the stored time and date texts.
    */
   Calendar calender;
   String title1 = "";
   String tagLine = "";
   String description = "";
   String timeValue="";
   String dateValue="";
   LinearLayout layout1,layout2, layout3,generalLayout,birthdayLayout,anniverseryLayout,paymentLayout,callLayout,metingLayout,travelLayout,partyLayout,doctorLayout,datingLayout;
   /**
    * Request code of the most recent alarm scheduled; it starts at 0, and whatever value it holds
    * when saving is what updateReminder stores as alarmId.
    */
   int idForAlarms=0;
   /**
    * Alert type written with the row; a save sets it from the checked box, and if no box is
    * checked it keeps its earlier value, which starts as NO_ALARM.
    */
   String alarm_type="NO_ALARM";
   String timeString,dateString;
   private Button timeButton, dateButton;
   private TextView timeTextView, dateTextView;
   private EditText descText, titleText, tagText;
   /**
    * Row id parsed from the intent's "id" extra; it selects the record to load, the alarms to
    * cancel and the row to update.
    */
   private long _id;
   private Button addToDatabase;
   private ToggleButton dailyButton1;
   WeekButton sunday,monday,tuesday,wednessday,thursday,friday,saturday;
   /**
    * These colours are handed to every WeekButton through setStateColors and to each
    * CheckableDrawable, so all seven day buttons look alike.
    */
   private static final int buttonSelectedTextColor = Color.WHITE;
   private static final int buttonSelectedCircleColor = Color.rgb(3, 169, 244);
   private static final int buttonUnselectedTextColor = Color.rgb(56, 56, 56);
   CheckBox onceAlert,dailyAlert,weeklyAlert;
   Typeface custom_bold_font,custom_regular_font;
   DatePickerDialog dpd;
   LinearLayout weekLayout;
   /**
    * Request codes for the seven weekday alarms; a save sets each selected day to its base
    * milliseconds plus 1 to 7, and an unselected day keeps its earlier value, 0 at first.
    */
   int sundayId =0;   
	int mondayId =0;
	int tuesdayId =0;
	int wednessdayId =0;
	int thursdayId =0;
	int fridayId =0;
	int saturdayId =0;
	
	/**
	 * Day flags kept as the strings "true" or "false" to match the Info getters, which are tested
	 * with contains("true"); a save only ever sets them to "true".
	 */
	String sundayClicked ="false";
	String mondayClicked ="false";
	String tuesdayClicked ="false";
	String wednessdayClicked ="false";
	String thursdayClicked ="false";
	String fridayClicked ="false";
	String saturdayClicked ="false";
   
   
   @Override
   protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_details);
       // The same handler is used on the UI thread for fetchById and
       // fetchTodeleteAlarmsForWeekDays, and on a background thread for updateList.
       dbManager = new DBHandler(this);
       
       setTitle("Update Reminder");
       
       mCtx = this;
       // Created once here and shown and dismissed by updateReminder around the database write.
       dialog = new ProgressDialog(mCtx);
       custom_bold_font = Typeface.createFromAsset(getAssets(),
  			"open-sans.bold.ttf");
       
       custom_regular_font = Typeface.createFromAsset(getAssets(),
   			"open-sans.regular.ttf");
       // This must run after the fonts load, since it sets them on the views it looks up, and
       // before the loop below, which uses the alert checkboxes and weekLayout.
       initializeAllViews();
       
       //-------- setting week buttons style-----------
       float scale = mCtx.getResources().getDisplayMetrics().density;
       // Converts 44 density-independent pixels to pixels, rounding by adding 0.5 before the cast:
       // at density 2.0, 44 * 2 + 0.5 = 88.5 gives 88; at 1.5, 66.5 gives 66.
       int expandedWithHeight = (int) (44.0f * scale + 0.5f);
       
       // All seven week buttons are set up the same way: the off text is the short name and the on
       // text the full name, and the save code tests the button text with contains on that full
       // name to decide whether the day is selected.
       sunday = (WeekButton) findViewById(R.id.sunday);
       CheckableDrawable checkableDrawable = new CheckableDrawable(buttonSelectedCircleColor, false, expandedWithHeight);
       sunday.setStateColors(buttonUnselectedTextColor, buttonSelectedTextColor);
       sunday.setBackgroundDrawable(checkableDrawable);
       sunday.setTextColor(buttonUnselectedTextColor);
       sunday.setText("SUN");
       sunday.setTextOff("SUN");
       sunday.setTextOn("SUNDAY");
       sunday.setOnClickListener(this);
       
       monday = (WeekButton) findViewById(R.id.monday);
       CheckableDrawable checkableDrawable1 = new CheckableDrawable(buttonSelectedCircleColor, false, expandedWithHeight);
       monday.setStateColors(buttonUnselectedTextColor, buttonSelectedTextColor);
       monday.setBackgroundDrawable(checkableDrawable1);
       monday.setTextColor(buttonUnselectedTextColor);
       monday.setText("MON");
       monday.setTextOff("MON");
       monday.setTextOn("MONDAY");
       monday.setOnClickListener(this);
       
       tuesday = (WeekButton) findViewById(R.id.tuesday);
       CheckableDrawable checkableDrawable2 = new CheckableDrawable(buttonSelectedCircleColor, false, expandedWithHeight);
       tuesday.setStateColors(buttonUnselectedTextColor,buttonSelectedTextColor);
       tuesday.setBackgroundDrawable(checkableDrawable2);
       tuesday.setTextColor(buttonUnselectedTextColor);
       tuesday.setText("TUE");
       tuesday.setTextOff("TUE");
       tuesday.setTextOn("TUESDAY");
       tuesday.setOnClickListener(this);
       
       wednessday = (WeekButton) findViewById(R.id.wednessday);
       CheckableDrawable checkableDrawable3 = new CheckableDrawable(buttonSelectedCircleColor, false, expandedWithHeight);
       wednessday.setStateColors(buttonUnselectedTextColor, buttonSelectedTextColor);
       wednessday.setBackgroundDrawable(checkableDrawable3);
       wednessday.setTextColor(buttonUnselectedTextColor);
       wednessday.setText("WED");
       wednessday.setTextOff("WED");
       wednessday.setTextOn("WEDNESSDAY");
       wednessday.setOnClickListener(this);
       
       thursday = (WeekButton) findViewById(R.id.thursday);
       CheckableDrawable checkableDrawable4 = new CheckableDrawable(buttonSelectedCircleColor, false, expandedWithHeight);
       thursday.setStateColors(buttonUnselectedTextColor,buttonSelectedTextColor);
       thursday.setBackgroundDrawable(checkableDrawable4);
       thursday.setTextColor(buttonUnselectedTextColor);
       thursday.setText("THU");
       thursday.setTextOff("THU");
       thursday.setTextOn("THURSDAY");
       thursday.setOnClickListener(this);
       
       friday = (WeekButton) findViewById(R.id.friday);
       CheckableDrawable checkableDrawable5 = new CheckableDrawable(buttonSelectedCircleColor, false, expandedWithHeight);
       friday.setStateColors(buttonUnselectedTextColor,buttonSelectedTextColor);
       friday.setBackgroundDrawable(checkableDrawable5);
       friday.setTextColor(buttonUnselectedTextColor);
       friday.setText("FRI");
       friday.setTextOff("FRI");
       friday.setTextOn("FRIDAY");
       friday.setOnClickListener(this);
       
       saturday= (WeekButton) findViewById(R.id.saturday);
       CheckableDrawable checkableDrawable6 = new CheckableDrawable(buttonSelectedCircleColor, false, expandedWithHeight);
       saturday.setStateColors(buttonUnselectedTextColor,buttonSelectedTextColor);
       saturday.setBackgroundDrawable(checkableDrawable6);
       saturday.setTextColor(buttonUnselectedTextColor);
       saturday.setText("SAT");
       saturday.setTextOff("SAT");
       saturday.setTextOn("SATURDAY");
       saturday.setOnClickListener(this);
       //-------- end of setting week buttons style-----------
       titleEditText = (EditText) findViewById(R.id.title_edittext);
       tagEditText = (EditText) findViewById(R.id.tag_edittext);
       description_edittext = (EditText) findViewById(R.id.description_edittext);

       timeButton = (Button) findViewById(R.id.time_button);
       timeTextView = (TextView) findViewById(R.id.time_textview);

       dateButton = (Button) findViewById(R.id.date_button);
       dateTextView = (TextView) findViewById(R.id.date_textview);

       addTodoBtn = (Button) findViewById(R.id.add_record);
       
       tagEditText.setTypeface(custom_bold_font);
       titleEditText.setTypeface(custom_regular_font);
       description_edittext.setTypeface(custom_regular_font);
       timeButton.setTypeface(custom_bold_font);
       dateButton.setTypeface(custom_bold_font);
       
       Intent intent = getIntent();
       // The row id travels as a decimal string extra.
       String id = intent.getStringExtra("id");
       
       // Long.parseLong throws NumberFormatException when the extra is missing or not a number, so
       // the screen cannot open without a valid id.
       _id = Long.parseLong(id);
       
       // If the list holds several records, each overwrites the fields and the last one wins; an
       // empty list leaves the layout's default texts and unchecked boxes.
       List<Info> topicModelList = dbManager.fetchById(_id);
       for (Info info : topicModelList) {
       	tagEditText.setText(info.getTag());
       	titleEditText.setText(info.getTitle());
       	description_edittext.setText(info.getDescription());
       	dateTextView.setText(info.getDate());
   	    timeTextView.setText(info.getTime());
   	    
   	   // Each stored type is matched with its own contains test rather than an else chain; these
   	   // checks run before the change listeners below are attached, so setting a box here fires no
   	   // listener and the enabled states must be set by hand.
   	   if (info.getAlarm_type().contains("NO_ALARM")) {
   		   onceAlert.setChecked(false);
   		  onceAlert.setClickable(true);
  			dailyAlert.setEnabled(true);
  			weeklyAlert.setEnabled(true);
  			// The week row ends as GONE, so it takes no space while no weekly alert is set.
  			weekLayout.setVisibility(View.INVISIBLE);
  			weekLayout.setVisibility(View.GONE);
		}
   	   
   	 if (info.getAlarm_type().contains("ONCE_ALERT")) {
		   onceAlert.setChecked(true);
		  onceAlert.setClickable(true);
			dailyAlert.setEnabled(false);
			weeklyAlert.setEnabled(false);
			weekLayout.setVisibility(View.INVISIBLE);
  			weekLayout.setVisibility(View.GONE);
		}
 	 if (info.getAlarm_type().contains("DAILY_ALERT")) {
 		dailyAlert.setChecked(true);
 		dailyAlert.setClickable(true);
  			onceAlert.setEnabled(false);
  			weeklyAlert.setEnabled(false);
  			weekLayout.setVisibility(View.INVISIBLE);
  			weekLayout.setVisibility(View.GONE);
		}
 	// Only a weekly alert shows the day row and restores which days were chosen.
 	if (info.getAlarm_type().contains("WEEKLY_ALERT")) {
 		weeklyAlert.setChecked(true);
 		weeklyAlert.setClickable(true);
 		onceAlert.setEnabled(false);
 		dailyAlert.setEnabled(false);
 		weekLayout.setVisibility(View.VISIBLE);
 		
 		// A checked button's text becomes the full day name, which is what the save code looks
 		// for, so a stored day stays selected unless the user turns it off.
 		if (info.getSundayClicked().contains("true")) {
 			sunday.setChecked(true);
 			sunday.setTextOn("SUNDAY");
		}
 		
 		if (info.getMondayClicked().contains("true")) {
 			monday.setChecked(true);
 			monday.setTextOn("MONDAY");
		}
 		
 		if (info.getTuesdayClicked().contains("true")) {
 			tuesday.setChecked(true);
 			tuesday.setTextOn("TUESDAY");
		}
 		
 			if (info.getWednessdayClicked().contains("true")) {
 			wednessday.setChecked(true);
 			wednessday.setTextOn("WEDNESSDAY");
		}
 		
 		if (info.getThursdayClicked().contains("true")) {
 			thursday.setChecked(true);
 			thursday.setTextOn("THURSDAY");
		}
 		
 		if (info.getFridayClicked().contains("true")) {
 			friday.setChecked(true);
 			friday.setTextOn("FRIDAY");
		}
 		if (info.getSaturdayClicked().contains("true")) {
 			saturday.setChecked(true);
 			saturday.setTextOn("SATURDAY");
		}
 		
		}
   	  
   	    
       }
       
       
       // These three listeners keep at most one alert type active: checking any box disables the
       // other two, and unchecking it enables them again.
       onceAlert.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					dailyAlert.setEnabled(false);
					weeklyAlert.setEnabled(false);
				}
				else{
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
				}
				else{
					onceAlert.setEnabled(true);
					weeklyAlert.setEnabled(true);
				}
			}
		});
        
        // The weekly box also shows the day row while checked and hides it when unchecked.
        weeklyAlert.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					onceAlert.setEnabled(false);
					dailyAlert.setEnabled(false);
					weekLayout.setVisibility(View.VISIBLE);
				}
				else{
					onceAlert.setEnabled(true);
					dailyAlert.setEnabled(true);
					weekLayout.setVisibility(View.INVISIBLE);
					weekLayout.setVisibility(View.GONE);
				}
			}
		});
        
        
        dateButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Calendar now = Calendar.getInstance();
				// The date picker opens on today's date, not the stored one; its result comes back
				// through onDateSet, which updates the Constants strings.
				dpd = DatePickerDialog.newInstance(
						ModifyActivity1.this,
						now.get(Calendar.YEAR),
						now.get(Calendar.MONTH), 
						now.get(Calendar.DAY_OF_MONTH)
					);
					dpd.setThemeDark(true);
				    dpd.vibrate(true);
				    dpd.dismissOnPause(true);
				    dpd.showYearPickerFirst(true);
			    dpd.show(getFragmentManager(), "Datepickerdialog");
			}
		});
        
        timeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Calendar now = Calendar.getInstance();
				// The time picker opens on the current time in 24-hour mode with seconds enabled,
				// since the stored time and the Constants strings both carry seconds.
				TimePickerDialog tpd = TimePickerDialog.newInstance(
						ModifyActivity1.this,
						now.get(Calendar.HOUR_OF_DAY), 
						now.get(Calendar.MINUTE),
						true
					);
					tpd.setThemeDark(true);
				    tpd.dismissOnPause(true);
				    tpd.enableSeconds(true);
				    tpd.enableMinutes(true);
			    tpd.show(getFragmentManager(), "Timepickerdialog");
			}
		});
        
     // setback data hour date minute seconds to from database values    
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
      // These patterns read the stored texts, for example "2024-03-05" style dates and "14:30:00"
      // style times, so that saving without touching the pickers still has values to build the
      // alarm from.
      SimpleDateFormat formatterTime = new SimpleDateFormat("HH:mm:ss");
		try {

			Date date = formatter.parse(dateTextView.getText().toString());
			String intMonth = (String) DateFormat.format("MM", date); // month
			String year1 = (String) DateFormat.format("yyyy", date); // year
			// Constants fields are static, so the values written here outlive this activity and
			// are what the save branch parses.
			Constants.dayOfMonth = (String) DateFormat.format("dd", date); 
			
			Constants.monthOfYear = intMonth;
			Constants.year = year1;
			
			// The time is split the same way into zero-padded hour, minute and second strings, the
			// form onTimeSet also writes.
			Date timeDate = formatterTime.parse(timeTextView.getText().toString());
			String intHour1 = (String) DateFormat.format("HH", timeDate); // hour
			String intMinute1 = (String) DateFormat.format("mm", timeDate); // minute
			String intSecond1 = (String) DateFormat.format("ss", timeDate); // second
			
			Constants.hourString = intHour1;
			Constants.minuteString = intMinute1;
			Constants.secondString = intSecond1;
		} catch (Exception e1) {
			// If either text does not parse, the rest of the block is skipped and the Constants
			// strings keep whatever they held before, with only a debug log line to show it.
			Log.d("Sorry", "Error occurred....");
		}
        
     // end of setback data hour date minute seconds to from database values      

        addTodoBtn.setOnClickListener(this);
        // All ten category rows share onClick with the save button and the week buttons.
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
   }
   
   @Override
   public void onClick(View v) {
	   
	  switch (v.getId()) {
      // Each category row writes a fixed tag into the tag field; the user can still edit that text
      // before saving.
      case R.id.generalLayout:
      {
      	tagEditText.setText("GENERAL");
      }
      break;
      
      case R.id.birthdayLayout:
      {
      	tagEditText.setText("BIRTHDAY");
      }
      break;
      
      case R.id.anniverseryLayout:
      {
      	tagEditText.setText("ANNIVERSARY");
      }
      break;
      
      case R.id.paymentLayout:
      {
      	tagEditText.setText("BILL");
      }
      break;
      
      case R.id.callLayout:
      {
      	tagEditText.setText("CALL");
      }
      break;
      
      case R.id.metingLayout:
      {
      	tagEditText.setText("MEETING");
      }
      break;
      
      case R.id.travelLayout:
      {
      	tagEditText.setText("TRAVEL");
      }
      break;
      
      case R.id.partyLayout:
      {
      	tagEditText.setText("PARTY");
      }
      break;
      
      case R.id.doctorLayout:
      {
      	tagEditText.setText("DOCTOR");
      }
      break;
      
      case R.id.datingLayout:
      {
      	tagEditText.setText("DATING");
      }
      break;
      
      // The save branch reads every input, validates it, schedules the alarms, cancels the ones
      // stored for the row and then writes the row.
      case R.id.add_record: {
          title1 = titleEditText.getText().toString();
          tagLine = tagEditText.getText().toString();
          description = description_edittext.getText().toString();
          timeValue=timeTextView.getText().toString();
          dateValue=dateTextView.getText().toString();
          // Every check runs, so several empty fields each show their own toast; any single
          // failure skips the whole save. Whitespace-only input counts as empty because of trim.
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
          
          // From here on the alarm times come from the Constants strings, not from the time and
          // date texts checked above.
          if (!failFlag)
          {
        	  
        //----- setting selected values in to 'Calendar' type---------	  
              
              calender.clear();
              
              // The month string is 1-based, both from onCreate's parse and from onDateSet, while
              // Calendar.MONTH is 0-based.
              int monthSet = Integer.parseInt(Constants.monthOfYear);
              int needMonth = 0;
            
              // The chain maps each month to one less: for example "03" parses to 3 and becomes 2,
              // the Calendar value for March; a number outside 1 to 12 leaves needMonth at 0.
              if(monthSet==1){needMonth=0;}
           	  if(monthSet==2){needMonth=1;}
           	  if(monthSet==3){needMonth=2;}
           	  if(monthSet==4){needMonth=3;}
           	  if(monthSet==5){needMonth=4;}
           	  if(monthSet==6){needMonth=5;}
           	  if(monthSet==7){needMonth=6;}
           	  if(monthSet==8){needMonth=7;}
           	  if(monthSet==9){needMonth=8;}
           	  if(monthSet==10){needMonth=9;}
           	  if(monthSet==11){needMonth=10;}
           	  if(monthSet==12){needMonth=11;}

           	  calender.set(Calendar.MONTH, needMonth);
              // Integer.parseInt accepts both the zero-padded strings from onCreate and the
              // unpadded ones from onDateSet, so "05" and "5" both give 5.
              calender.set(Calendar.DAY_OF_MONTH, Integer.parseInt(Constants.dayOfMonth));
              calender.set(Calendar.YEAR, Integer.parseInt(Constants.year));
              calender.set(Calendar.HOUR, Integer.parseInt(Constants.hourString));
              calender.set(Calendar.MINUTE, Integer.parseInt(Constants.minuteString));
              calender.set(Calendar.SECOND, Integer.parseInt(Constants.secondString));
              
        	  // A once alert fires a single time at the calendar's moment and also takes its
        	  // stored time and date texts from that calendar.
        	  if (onceAlert.isChecked()) {
        		  alarm_type="ONCE_ALERT";
        		  long myCurrentTimeMillis = System.currentTimeMillis();
					// The cast keeps only the low 32 bits of the milliseconds, so the request code
					// can be negative; it differs between saves made at different moments.
					idForAlarms = (int) myCurrentTimeMillis;

					SimpleDateFormat formatter = new SimpleDateFormat(getString(R.string.hour_minutes));
				     timeString = formatter.format(new Date(calender.getTimeInMillis()));
				     SimpleDateFormat dateformatter = new SimpleDateFormat(getString(R.string.dateformate));
				      dateString = dateformatter.format(new Date(calender.getTimeInMillis()));
					
					AlarmManager alarmMgr = (AlarmManager) getSystemService(ALARM_SERVICE);
					Intent intent = new Intent(this, AlarmReceiver.class);
					intent.putExtra("tagLine", tagLine);
					intent.putExtra("title1", title1);
					intent.putExtra("description", description);

					intent.putExtra("alarmId", String.valueOf(idForAlarms));

					// The request code separates this PendingIntent from others for AlarmReceiver;
					// FLAG_UPDATE_CURRENT replaces the extras if one with the same code already
					// exists.
					PendingIntent pendingIntent = PendingIntent.getBroadcast(mCtx, idForAlarms,
							intent, PendingIntent.FLAG_UPDATE_CURRENT);
					// RTC_WAKEUP takes a wall-clock time and wakes the device to deliver the
					// broadcast.
					alarmMgr.set(AlarmManager.RTC_WAKEUP, calender.getTimeInMillis(), pendingIntent);
				}
        	  
        	  
        	  else {
        	  		// timeString and dateString are filled on every path, because updateReminder
        	  		// stores them whatever the alarm type is.
        	  		SimpleDateFormat formatter = new SimpleDateFormat(getString(R.string.hour_minutes));
        		    timeString = formatter.format(new Date(calender.getTimeInMillis()));
        		     SimpleDateFormat dateformatter = new SimpleDateFormat(getString(R.string.dateformate));
        		      dateString = dateformatter.format(new Date(calender.getTimeInMillis()));
        		}

        	  // A daily alert is checked independently of the once alert, but the checkbox
        	  // listeners leave at most one of them checked.
        	  if (dailyAlert.isChecked()) {
        		     	  
        		  alarm_type="DAILY_ALERT";
        		  
        		  long myCurrentTimeMillis = System.currentTimeMillis();
					idForAlarms = (int) myCurrentTimeMillis;
					 // Starts from today at the chosen hour, minute and second, or tomorrow once that
					 // has passed. The alarm then repeats every INTERVAL_DAY, which is 86,400,000 ms.
					 Calendar alarmStartTime = Calendar.getInstance();
					 alarmStartTime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(Constants.hourString));
					 alarmStartTime.set(Calendar.MINUTE,Integer.parseInt(Constants.minuteString));
					 alarmStartTime.set(Calendar.SECOND,Integer.parseInt(Constants.secondString));
					 // For example, a time of 07:30:00 saved at 09:00 gives today 07:30, which is
					 // already past, so the first trigger moves to tomorrow 07:30.
					 if (alarmStartTime.getTimeInMillis() < System.currentTimeMillis()) {
						 alarmStartTime.add(Calendar.DAY_OF_MONTH, 1);
					 }
					 // The receiver gets the three texts and the request code as a string extra.
					 Intent intent1 = new Intent(mCtx, AlarmReceiver.class);
					intent1.putExtra("tagLine", tagLine);
					intent1.putExtra("title1", title1);
					intent1.putExtra("description", description);

					intent1.putExtra("alarmId", String.valueOf(idForAlarms));

					PendingIntent pendingIntent1 = PendingIntent.getBroadcast(mCtx, idForAlarms,
							intent1, PendingIntent.FLAG_UPDATE_CURRENT);
					AlarmManager alarmMgr1 = (AlarmManager) getSystemService(ALARM_SERVICE);
					 alarmMgr1.setRepeating(AlarmManager.RTC_WAKEUP,
						     alarmStartTime.getTimeInMillis(),
						     AlarmManager.INTERVAL_DAY, pendingIntent1);
        		}
        	  
        	 // Weekly alerts only set the type here; their day alarms are scheduled after the old
        	 // alarms are cancelled.
        	 if (weeklyAlert.isChecked()) {
        	  alarm_type="WEEKLY_ALERT";
        	 }
        	  
        	  // Whatever alert is chosen, the alarms stored for this reminder are cancelled: its
        	  // once or daily alarm and its weekday ones. New alarms get fresh ids, so the old
        	  // request codes would otherwise stay scheduled.
       	 List<Info> dbList = dbManager.fetchTodeleteAlarmsForWeekDays(_id);
			// Each returned record cancels its general alarm id first, then one alarm for each day
			// whose stored flag is "true".
			for (Info info : dbList) {
				
				((AlarmManager) getSystemService(Context.ALARM_SERVICE)).cancel(PendingIntent.getBroadcast(
						mCtx, info.getAlarm_id(), new Intent(mCtx, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT));
				
				// The cancel PendingIntent is matched on the receiver and request code; the extras
				// put on it take no part in that match, so the current texts work for alarms
				// created with older ones.
				if (info.getSundayClicked().contains("true")) {
					
					Intent intent = new Intent(mCtx,
				            AlarmReceiver.class);
				    intent.putExtra("tagLine", tagLine);
			        intent.putExtra("title1",
			        		title1);
			        intent.putExtra("description",
			        		description);
			        
			        intent.putExtra("alarmId",
				            String.valueOf(info.getSundayId()));
			        
			        PendingIntent pendingIntent = PendingIntent.getBroadcast(
			        		mCtx, info.getSundayId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
			        
			        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
			        alarmManager.cancel(pendingIntent);
				}
				
				if (info.getMondayClicked().contains("true")) {
					
					Intent intent = new Intent(mCtx,
				            AlarmReceiver.class);
				    intent.putExtra("tagLine", tagLine);
			        intent.putExtra("title1",
			        		title1);
			        intent.putExtra("description",
			        		description);
			        
			        intent.putExtra("alarmId",
				            String.valueOf(info.getMondayId()));
			        
			        PendingIntent pendingIntent = PendingIntent.getBroadcast(
			        		mCtx, info.getMondayId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
			        
			        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
			        alarmManager.cancel(pendingIntent);
				}
				
				if (info.getTuesdayClicked().contains("true")) {
					
					Intent intent = new Intent(mCtx,
				            AlarmReceiver.class);
				    intent.putExtra("tagLine", tagLine);
			        intent.putExtra("title1",
			        		title1);
			        intent.putExtra("description",
			        		description);
			        
			        intent.putExtra("alarmId",
				            String.valueOf(info.getTuesdayId()));
			        
			        PendingIntent pendingIntent = PendingIntent.getBroadcast(
			        		mCtx, info.getTuesdayId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
			        
			        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
			        alarmManager.cancel(pendingIntent);
				}
				
				if (info.getWednessdayClicked().contains("true")) {
					
					Intent intent = new Intent(mCtx,
				            AlarmReceiver.class);
				    intent.putExtra("tagLine", tagLine);
			        intent.putExtra("title1",
			        		title1);
			        intent.putExtra("description",
			        		description);
			        
			        intent.putExtra("alarmId",
				            String.valueOf(info.getWednessdayId()));
			        
			        PendingIntent pendingIntent = PendingIntent.getBroadcast(
			        		mCtx, info.getWednessdayId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
			        
			        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
			        alarmManager.cancel(pendingIntent);
				}
				
				if (info.getThursdayClicked().contains("true")) {
					
					Intent intent = new Intent(mCtx,
				            AlarmReceiver.class);
				    intent.putExtra("tagLine", tagLine);
			        intent.putExtra("title1",
			        		title1);
			        intent.putExtra("description",
			        		description);
			        
			        intent.putExtra("alarmId",
				            String.valueOf(info.getThursdayId()));
			        
			        PendingIntent pendingIntent = PendingIntent.getBroadcast(
			        		mCtx, info.getThursdayId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
			        
			        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
			        alarmManager.cancel(pendingIntent);
				}
				
				if (info.getFridayClicked().contains("true")) {
					
					Intent intent = new Intent(mCtx,
				            AlarmReceiver.class);
				    intent.putExtra("tagLine", tagLine);
			        intent.putExtra("title1",
			        		title1);
			        intent.putExtra("description",
			        		description);
			        
			        intent.putExtra("alarmId",
				            String.valueOf(info.getFridayId()));
			        
			        PendingIntent pendingIntent = PendingIntent.getBroadcast(
			        		mCtx, info.getFridayId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
			        
			        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
			        alarmManager.cancel(pendingIntent);
				}
				
				if (info.getSaturdayClicked().contains("true")) {
					
					Intent intent = new Intent(mCtx,
				            AlarmReceiver.class);
				    intent.putExtra("tagLine", tagLine);
			        intent.putExtra("title1",
			        		title1);
			        intent.putExtra("description",
			        		description);
			        
			        intent.putExtra("alarmId",
				            String.valueOf(info.getSaturdayId()));
			        
			        PendingIntent pendingIntent = PendingIntent.getBroadcast(
			        		mCtx, info.getSaturdayId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
			        
			        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
			        alarmManager.cancel(pendingIntent);
				}
			}
        	  
        	 // A day counts as selected when its button shows the full name; each selected day
        	 // gets its own request code and repeating alarm.
        	 if (weeklyAlert.isChecked()) {
        	  if (sunday.getText().toString().contains("SUNDAY")) {
					
        		  	long myCurrentTimeMillis1 = System.currentTimeMillis();
					idForAlarms = (int) myCurrentTimeMillis1;
					// Each day adds a different offset, 1 for Sunday up to 7 for Saturday, so two
					// days that read the same millisecond still get distinct request codes.
					sundayId = idForAlarms+1;
					sundayClicked ="true";
					 
					Intent intent = new Intent(mCtx,
				            AlarmReceiver.class);
				    intent.putExtra("tagLine", tagLine);
			        intent.putExtra("title1",
			        		title1);
			        intent.putExtra("description",
			        		description);
			        
			        intent.putExtra("alarmId",
				            String.valueOf(sundayId));
			        
			        PendingIntent pendingIntent = PendingIntent.getBroadcast(
			        		mCtx, sundayId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			       // newWeeklyAlarm takes its hour, minute and second from the Constants strings,
			       // so every selected day fires at the same time of day.
			       newWeeklyAlarm(Calendar.SUNDAY, pendingIntent);
				}
				
				if (monday.getText().toString().contains("MONDAY")) {
					
					long myCurrentTimeMillis = System.currentTimeMillis();
					idForAlarms = (int) myCurrentTimeMillis;
					mondayId = idForAlarms+2;
					mondayClicked ="true";
					Intent intent = new Intent(mCtx,
				            AlarmReceiver.class);
				    intent.putExtra("tagLine", tagLine);
			        intent.putExtra("title1",
			        		title1);
			        intent.putExtra("description",
			        		description);
			        
			        intent.putExtra("alarmId",
				            String.valueOf(mondayId));
			        
			        PendingIntent pendingIntent = PendingIntent.getBroadcast(
			        		mCtx, mondayId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			        newWeeklyAlarm(Calendar.MONDAY, pendingIntent);
				}
				
				if (tuesday.getText().toString().contains("TUESDAY")) {
					
					long myCurrentTimeMillis = System.currentTimeMillis();
					idForAlarms = (int) myCurrentTimeMillis;
					tuesdayId = idForAlarms+3;
					tuesdayClicked ="true";
					Intent intent = new Intent(mCtx,
				            AlarmReceiver.class);
				    intent.putExtra("tagLine", tagLine);
			        intent.putExtra("title1",
			        		title1);
			        intent.putExtra("description",
			        		description);
			        
			        intent.putExtra("alarmId",
				            String.valueOf(tuesdayId));
			        
			        PendingIntent pendingIntent = PendingIntent.getBroadcast(
			        		mCtx, tuesdayId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			        newWeeklyAlarm(Calendar.TUESDAY, pendingIntent);
				}
				
				if (wednessday.getText().toString().contains("WEDNESSDAY")) {
					
					long myCurrentTimeMillis = System.currentTimeMillis();
					idForAlarms = (int) myCurrentTimeMillis;
					wednessdayId = idForAlarms+4;
					wednessdayClicked ="true";
					
					Intent intent = new Intent(mCtx,
				            AlarmReceiver.class);
				    intent.putExtra("tagLine", tagLine);
			        intent.putExtra("title1",
			        		title1);
			        intent.putExtra("description",
			        		description);
			        
			        intent.putExtra("alarmId",
				            String.valueOf(wednessdayId));
			        
			        PendingIntent pendingIntent = PendingIntent.getBroadcast(
			        		mCtx, wednessdayId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			        newWeeklyAlarm(Calendar.WEDNESDAY, pendingIntent);
				}
				 
				if (thursday.getText().toString().contains("THURSDAY")) {
					
					long myCurrentTimeMillis = System.currentTimeMillis();
					idForAlarms = (int) myCurrentTimeMillis;
					thursdayId = idForAlarms+5;
					thursdayClicked ="true";
					
					Intent intent = new Intent(mCtx,
				            AlarmReceiver.class);
				    intent.putExtra("tagLine", tagLine);
			        intent.putExtra("title1",
			        		title1);
			        intent.putExtra("description",
			        		description);
			        
			        intent.putExtra("alarmId",
				            String.valueOf(thursdayId));
			        
			        PendingIntent pendingIntent = PendingIntent.getBroadcast(
			        		mCtx, thursdayId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			        newWeeklyAlarm(Calendar.THURSDAY, pendingIntent);
				}
				
				if (friday.getText().toString().contains("FRIDAY")) {
					
					long myCurrentTimeMillis = System.currentTimeMillis();
					idForAlarms = (int) myCurrentTimeMillis;
					fridayId = idForAlarms+6;
					fridayClicked ="true";
					
					Intent intent = new Intent(mCtx,
				            AlarmReceiver.class);
				    intent.putExtra("tagLine", tagLine);
			        intent.putExtra("title1",
			        		title1);
			        intent.putExtra("description",
			        		description);
			        intent.putExtra("alarmId",
				            String.valueOf(fridayId));
			        PendingIntent pendingIntent = PendingIntent.getBroadcast(
			        		mCtx, fridayId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			        newWeeklyAlarm(Calendar.FRIDAY, pendingIntent);
				}
				
				if (saturday.getText().toString().contains("SATURDAY")) {
					
					long myCurrentTimeMillis = System.currentTimeMillis();
					idForAlarms = (int) myCurrentTimeMillis;
					saturdayId = idForAlarms+7;
					saturdayClicked ="true";
					Intent intent = new Intent(mCtx,
				            AlarmReceiver.class);
				    intent.putExtra("tagLine", tagLine);
			        intent.putExtra("title1",
			        		title1);
			        intent.putExtra("description",
			        		description);
			        
			        intent.putExtra("alarmId",
				            String.valueOf(saturdayId));
			        
			        PendingIntent pendingIntent = PendingIntent.getBroadcast(
			        		mCtx, saturdayId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			        newWeeklyAlarm(Calendar.SATURDAY, pendingIntent);
				}
				 
        	  	}
        	 	
        	  // The cast to int keeps only the low 32 bits, so row ids are assumed to fit in an
        	  // int.
        	  int idOfTheRow = (int)_id;
      		 
      				// The day ids and flags passed are the fields, so a day not selected on this
      				// save keeps whatever an earlier save set, 0 and "false" at first.
      				updateReminder(title1, tagLine, description,dateString,timeString,
      																		idForAlarms,alarm_type,
      																		sundayId,mondayId,tuesdayId,wednessdayId,thursdayId,fridayId,
      																		saturdayId,sundayClicked,mondayClicked,tuesdayClicked,wednessdayClicked,thursdayClicked,
      																		fridayClicked,saturdayClicked, idOfTheRow);
          }
          // A failed validation also ends here, leaving the screen open for the user to correct
          // the fields.
          break;
      }
      
      default:
      	break;
  }

   }
   
   @Override
   public void onResume() {
       // Pickers still shown when the activity is recreated are found again by the tags used in
       // show() and pointed back at this instance, so their results reach onTimeSet and onDateSet.
       super.onResume();

       TimePickerDialog tpd = (TimePickerDialog) getFragmentManager().findFragmentByTag("Timepickerdialog");
       DatePickerDialog dpd = (DatePickerDialog) getFragmentManager().findFragmentByTag("Datepickerdialog");
       if(tpd != null) tpd.setOnTimeSetListener(this);
       if(dpd != null) dpd.setOnDateSetListener(this);
   }

   @Override
   public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second) {
        // Each part is zero-padded to two digits: hour 7, minute 5, second 0 gives "07:05:00", the
        // same HH:mm:ss form onCreate parses.
        Constants.hourString = hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay;
        Constants.minuteString = minute < 10 ? "0" + minute : ""+minute;
        Constants. secondString = second < 10 ? "0" + second : ""+second;
        String time = Constants.hourString + ":" + Constants.minuteString +":"+Constants.secondString;
        timeTextView.setText(time);
   }

   @Override
   public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
       // The picker's month is 0-based; adding 1 gives the 1-based value the save code expects, so
       // index 0 with day 5 becomes "5/1/" followed by the year.
       monthOfYear = monthOfYear+1;

		// The shown text uses day/month/year without padding, while the Constants strings hold the
		// same three numbers that the save branch parses.
		String date = dayOfMonth + "/" +  monthOfYear  + "/" + year;
		Constants.dayOfMonth = String.valueOf(dayOfMonth);
        Constants.monthOfYear = String.valueOf(monthOfYear);
        Constants.year = String.valueOf(year);
		dateTextView.setText(date);
   }
   public void returnHome() {
       // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing AllTasksDisplay in the
       // task instead of stacking a new copy on top of them.
       Intent home_intent = new Intent(getApplicationContext(), 
       		AllTasksDisplay.class)
               .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
       startActivity(home_intent);
   }
   
   /**
    * Looks up the category rows, layout containers, week row and alert checkboxes, applies the
    * fonts, and creates the calendar the save branch fills.
    */
   public void initializeAllViews()
   {
	   TextView selectCategory = (TextView) findViewById(R.id.selectCategory);
	   selectCategory.setTypeface(custom_bold_font);
	   // Calendar.getInstance starts at the current moment in the default time zone; the save
	   // branch clears it before setting fields.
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
   }
   public void weekDayInitialize()
   {
	   
   }
   
   /**
    * Schedules one repeating alarm for the given Calendar day constant at the time held in
    * Constants. DAY_OF_WEEK is moved within the current week, and a first trigger earlier than
    * now moves on a week.
    */
   public void newWeeklyAlarm(int dayOfTheWeek, PendingIntent pendingIntent)
   {
	   // For example, with 08:00:00 in Constants and MONDAY asked for on a Wednesday, setting
	   // DAY_OF_WEEK lands on this week's Monday at 08:00, which is past, so one week is added and
	   // the first trigger is next Monday.
	   Calendar calSet = Calendar.getInstance();
	   
        calSet.set(Calendar.DAY_OF_WEEK, dayOfTheWeek);
        
        calSet.set(Calendar.HOUR_OF_DAY, Integer.parseInt(Constants.hourString));
        calSet.set(Calendar.MINUTE,Integer.parseInt(Constants.minuteString));
        calSet.set(Calendar.SECOND,Integer.parseInt(Constants.secondString));
        if (calSet.getTimeInMillis() < System.currentTimeMillis()) {
        	calSet.add(Calendar.WEEK_OF_YEAR, 1);
        }
        
        
         AlarmManager alarmMgr1 = (AlarmManager) getSystemService(ALARM_SERVICE);
	        // The repeat interval is INTERVAL_DAY times 7, that is 604,800,000 ms, one week.
	        alarmMgr1.setRepeating(AlarmManager.RTC_WAKEUP,
	        		calSet.getTimeInMillis(),
	        		AlarmManager.INTERVAL_DAY * 7, pendingIntent);
       
   }
   
   /**
    * Writes the edited reminder without blocking the UI thread: the dialog shows first, updateList
    * runs in the background, and the task list opens when it ends.
    */
   private void updateReminder(final String title, final String tag, final String desc,
				final String date,final String time,final int alarmId, final String alarm_type,
				
				final int sundayId,final int mondayId,final int tuesdayId,final int wednessdayId,
				final int thursdayId,final int fridayId,final int saturdayId,
				
				final String sundayClicked,final String mondayClicked,final String tuesdayClicked,final String wednessdayClicked,
				final String thursdayClicked,final String fridayClicked,
				final String saturdayClicked,
				
				final int _id) {

			new AsyncTask<String, Void, String>() {
				@Override
				protected void onPreExecute() {
					dialog.setMessage("Please Wait..");
					dialog.show();
				}

				@Override
				protected String doInBackground(String... params) {
					String result = null;
					try {
						// Any exception from the write is printed and swallowed, so onPostExecute
						// still runs and opens the task list whether or not the row changed.
						dbManager.updateList(title, tag, desc, date,time,alarmId,alarm_type,sundayId,mondayId,tuesdayId,
								wednessdayId, thursdayId, fridayId, saturdayId, 
								sundayClicked, mondayClicked, tuesdayClicked, wednessdayClicked,
								thursdayClicked, fridayClicked, saturdayClicked, _id);
					} catch (Exception e) {
						e.printStackTrace();
					}
					// The result is always null; onPostExecute does not use it.
					return result;
				}

				@Override
				protected void onPostExecute(String result) {
					// Runs on the UI thread after the background write, so dismissing the dialog
					// and starting the activity are done from the main thread.
					dialog.dismiss();
					Intent main = new Intent(ModifyActivity1.this, AllTasksDisplay.class)
							.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(main);
				}
			}.execute();
		}

   @Override
    public int getActiveNavigationItem() {
        // Reports display_all_tasks as this screen's active navigation item to BaseActivity.
        return R.id.display_all_tasks;
   }
}
