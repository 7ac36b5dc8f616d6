/*
 * Shows one stored reminder and lets the user update or delete it. onCreate reads the reminder id
 * from the launching intent, loads the row through DBHandler.fetchById and fills the views,
 * styling the icon and colours from the tag. Several text views also hold the alarm type, alarm id
 * and weekday alarm ids; the delete confirmation later reads those texts back to rebuild and
 * cancel the matching AlarmManager broadcasts. After cancelling, the database row is deleted and
 * AllTasksDisplay is started. Weekly reminders cancel up to seven alarms in an AsyncTask and then
 * delete, while the other types do all of this in the dialog's click handler.
 */
package com.cyvarel.reminder.activity;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.cyvarel.reminder.R;
import de.hdodenhof.circleimageview.CircleImageView;
import com.cyvarel.reminder.db.DBHandler;
import com.cyvarel.reminder.pojo.Info;

import java.util.List;

/**
 * Acts as its own click listener for the update and delete buttons, which are wired at the end of
 * onCreate.
 */
public class DetailsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Created in onCreate; used both to load the reminder and to delete its row.
     */
    private DBHandler dbManager;
    TextView dateDetail1,timeDetail1,tagDetail,idDetail1,titleDetail,dateDetail,timeDetail,descDetail;
    TextView alarmIdDetail1,alarmTypeDetail,descDetail11,alarmTypeAId;
    Button update1,delete1;
    TextView sundayAId,mondayAId,tuesdayAId,wednessdayAId,thursdayAId,fridayAId,saturdayAId, titleDetail11;
    /**
     * Int form of the reminder id, used for DBHandler.delete; _id holds the long form used for
     * fetchById.
     */
    int _id1;
    CircleImageView imageView2;
    View horizontalSt;
    Toolbar toolbar;
    private Context mCtx;
    Typeface custom_bold_font,custom_regular_font;
    CollapsingToolbarLayout collapsingToolbarLayout;

    private long _id;
    /**
     * Progress dialog shown only while deleteWeeklyReminder cancels alarms; buttonShowDialog
     * declares a local Dialog of the same name that hides this field inside that method.
     */
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder_details);

        dbManager = new DBHandler(this);
        mCtx = this;
        dialog = new ProgressDialog(mCtx);

        horizontalSt = findViewById(R.id.horizontalSt);

        // createFromAsset throws if the font asset is missing, so both files must ship in assets.
        custom_bold_font = Typeface.createFromAsset(getAssets(), "open-sans.bold.ttf");
        custom_regular_font = Typeface.createFromAsset(getAssets(), "open-sans.regular.ttf");
        update1 = (Button) findViewById(R.id.update1);
        delete1 = (Button)findViewById(R.id.button1);
        imageView2 = (CircleImageView)findViewById(R.id.imageView2);
        update1.setTypeface(custom_bold_font);
        delete1.setTypeface(custom_bold_font);
        dateDetail1 = (TextView) findViewById(R.id.dateDetail1);
        timeDetail1 = (TextView) findViewById(R.id.timeDetail1);
        tagDetail = (TextView) findViewById(R.id.tagDetail);
        idDetail1 = (TextView) findViewById(R.id.idDetail1);
        titleDetail = (TextView) findViewById(R.id.titleDetail);
        descDetail = (TextView) findViewById(R.id.descDetail);
        dateDetail = (TextView) findViewById(R.id.dateDetail);
        timeDetail = (TextView) findViewById(R.id.timeDetail);
        alarmIdDetail1 = (TextView) findViewById(R.id.alarmIdDetail1);
        alarmTypeDetail = (TextView) findViewById(R.id.alarmTypeDetail);
        alarmTypeAId = (TextView) findViewById(R.id.alarmTypeAId);
        sundayAId = (TextView) findViewById(R.id.sundayAId);
        mondayAId = (TextView) findViewById(R.id.mondayAId);
        tuesdayAId = (TextView) findViewById(R.id.tuesdayAId);
        wednessdayAId = (TextView) findViewById(R.id.wednessdayAId);
        thursdayAId = (TextView) findViewById(R.id.thursdayAId);
        fridayAId = (TextView) findViewById(R.id.fridayAId);
        saturdayAId = (TextView) findViewById(R.id.saturdayAId);
        descDetail11 = (TextView) findViewById(R.id.descDetail11);
        titleDetail11 = (TextView) findViewById(R.id.titleDetail11);

        toolbar = (Toolbar) findViewById(R.id.toolbar1);
        collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.CollapsingToolbarLayout1);
        setSupportActionBar(toolbar);

        // With the collapsing title disabled, the toolbar set as the action bar is the only title
        // shown.
        collapsingToolbarLayout.setTitleEnabled(false);
        // The "id" extra must be a numeric string: a missing extra or non-digits makes the parse
        // throw and onCreate fails. For "42", _id1 becomes 42 and _id becomes 42L; a value beyond
        // int range fails at the Integer parse before the long one runs.
        String id = getIntent().getStringExtra("id");
        _id1 = Integer.parseInt(id);
        _id = Long.parseLong(id);

        // Each returned Info overwrites the same views, so with several rows the last one wins;
        // with an empty list every view keeps its layout text.
        List<Info> topicModelList = dbManager.fetchById(_id);
        for (Info info : topicModelList) {
            idDetail1.setText(String.valueOf(info.get_id()));
            tagDetail.setText(info.getTag());

            // The tag checks are independent substring tests, not an else-if chain: a tag
            // containing two keywords gets the icon and colours of the later block, and a tag with
            // none of them keeps the layout defaults.
            if(info.getTag().contains("BIRTHDAY")) {

                imageView2.setImageResource(R.mipmap.bday);
                horizontalSt.setBackgroundColor(ContextCompat.getColor(mCtx, R.color.birthday));
                tagDetail.setTextColor(getResources().getColor(R.color.birthday));
            }

            if(info.getTag().contains("ANNIVERSARY")) {
                imageView2.setImageResource(R.mipmap.anniversery);
                horizontalSt.setBackgroundColor(ContextCompat.getColor(mCtx, R.color.anniversery));
                tagDetail.setTextColor(getResources().getColor(R.color.anniversery));
            }

            if(info.getTag().contains("BILL")) {
                imageView2.setImageResource(R.mipmap.payment);
                horizontalSt.setBackgroundColor(ContextCompat.getColor(mCtx, R.color.payment));
                tagDetail.setTextColor(getResources().getColor(R.color.payment));
            }

            if(info.getTag().contains("CALL")) {
                imageView2.setImageResource(R.mipmap.call);
                horizontalSt.setBackgroundColor(ContextCompat.getColor(mCtx, R.color.call));
                tagDetail.setTextColor(getResources().getColor(R.color.call));
            }

            if(info.getTag().contains("MEETING")) {
                imageView2.setImageResource(R.mipmap.meeting);
                horizontalSt.setBackgroundColor(ContextCompat.getColor(mCtx, R.color.meetings));
                tagDetail.setTextColor(getResources().getColor(R.color.meetings));
            }

            if(info.getTag().contains("TRAVEL")) {
                imageView2.setImageResource(R.mipmap.travel);
                horizontalSt.setBackgroundColor(ContextCompat.getColor(mCtx, R.color.travel));
                tagDetail.setTextColor(getResources().getColor(R.color.travel));
            }

            if(info.getTag().contains("PARTY")) {
                imageView2.setImageResource(R.mipmap.party);
                horizontalSt.setBackgroundColor(ContextCompat.getColor(mCtx, R.color.party));
                tagDetail.setTextColor(getResources().getColor(R.color.party));
            }

            if(info.getTag().contains("DOCTOR")) {
                imageView2.setImageResource(R.mipmap.doctor);
                horizontalSt.setBackgroundColor(ContextCompat.getColor(mCtx, R.color.checkup));
                tagDetail.setTextColor(getResources().getColor(R.color.checkup));
            }

            if(info.getTag().contains("DATING")) {
                imageView2.setImageResource(R.mipmap.dating);
                horizontalSt.setBackgroundColor(ContextCompat.getColor(mCtx, R.color.dating));
                tagDetail.setTextColor(getResources().getColor(R.color.dating));
            }

            if(info.getTag().contains("GENERAL")) {
                imageView2.setImageResource(R.mipmap.general);
                horizontalSt.setBackgroundColor(ContextCompat.getColor(mCtx, R.color.general));
                tagDetail.setTextColor(getResources().getColor(R.color.general));
            }

            titleDetail.setText(info.getTitle());
            descDetail.setText(info.getDescription());
            dateDetail.setText(info.getDate());
            timeDetail.setText(info.getTime());
            // alarmIdDetail1 and alarmTypeAId also store state; the delete dialog parses the id
            // text as an int request code and matches the type text against the alarm type
            // keywords.
            alarmIdDetail1.setText(String.valueOf(info.getAlarm_id()));
            alarmTypeAId.setText(info.getAlarm_type());

            // Only the human-readable label is chosen here; as with the tags, a later match
            // overwrites an earlier one, and an unmatched type leaves the layout's text.
            if(info.getAlarm_type().contains("DAILY_ALERT")) {
                alarmTypeDetail.setText("(Daily alert)");
            }

            if(info.getAlarm_type().contains("ONCE_ALERT")) {
                alarmTypeDetail.setText("(Once alert)");
            }

            if(info.getAlarm_type().contains("WEEKLY_ALERT")) {
                alarmTypeDetail.setText("(Weekly alert)");
            }

            if(info.getAlarm_type().contains("NO_ALARM")) {
                alarmTypeDetail.setText("(Alert has not been set yet. Please click on the update to set alert.)");
            }

            // Each weekday view stores that day's alarm request code as text, with 0 meaning that
            // day has no alarm; deleteWeeklyReminder skips zeros.
            sundayAId.setText(String.valueOf(info.getSundayId()));
            mondayAId.setText(String.valueOf(info.getMondayId()));
            tuesdayAId.setText(String.valueOf(info.getTuesdayId()));
            wednessdayAId.setText(String.valueOf(info.getWednessdayId()));
            thursdayAId.setText(String.valueOf(info.getThursdayId()));
            fridayAId.setText(String.valueOf(info.getFridayId()));
            saturdayAId.setText(String.valueOf(info.getSaturdayId()));

            tagDetail.setTypeface(custom_bold_font);
            titleDetail.setTypeface(custom_regular_font);
            descDetail.setTypeface(custom_regular_font);
            dateDetail.setTypeface(custom_regular_font);
            timeDetail.setTypeface(custom_regular_font);
            dateDetail1.setTypeface(custom_bold_font);
            timeDetail1.setTypeface(custom_bold_font);
            descDetail11.setTypeface(custom_bold_font);
            titleDetail11.setTypeface(custom_bold_font);
        }
        // Listeners are attached after the views are filled, so a click always sees the loaded
        // values.
        update1.setOnClickListener(this);
        delete1.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id: update opens ModifyActivity1 and delete opens the
        // confirmation dialog.
        switch (v.getId()) {

            case R.id.update1:
                Intent intent1 =new Intent(this,ModifyActivity1.class);
                // Forwards the id as it is displayed in idDetail1, i.e. the id of the last row
                // loaded, under the key "id".
                intent1.putExtra("id",idDetail1.getText());
                startActivity(intent1);
                break;

            case R.id.button1:
                buttonShowDialog();
                break;
        }
    }

    /**
     * Cancels each non-zero weekday alarm in the background, then deletes the row and goes home on
     * the UI thread. For example, with Sunday 0 and Monday 12, only the broadcast with request
     * code 12 is cancelled. It is called from the confirmation handler with the seven values
     * parsed from the weekday views.
     */
    private void deleteWeeklyReminder(final int sundayAId1,final int mondayAId1,final int tuesdayAId1,final int wednessdayAId1,final int thursdayAId1,final int fridayAId1,final int saturdayAId1){

        // The lint suppression covers the anonymous task holding a reference to this activity
        // while it runs.
        @SuppressLint("StaticFieldLeak")
        AsyncTask<String, Void, String> deleteTask = new AsyncTask<String, Void, String>() {

            @Override
            protected void onPreExecute() {
                //show a progress dialog
                dialog.setMessage("Please Wait..");
                dialog.show();
            }

            @Override
            protected String doInBackground(String... params) {
                // cancel the weekly alarm of every day that has one

                String result = null;

                // Any exception in the cancellations is only printed; onPostExecute still runs and
                // deletes the row.
                try {
                     // A PendingIntent matches an existing one by request code plus intent class,
                     // action, data and categories; extras are not compared. Rebuilding it with
                     // this day's id and AlarmReceiver therefore finds the alarm that was set, and
                     // cancel removes it from AlarmManager.
                     if(sundayAId1!=0){
                         Intent intent = new Intent(mCtx, AlarmReceiver.class);

                         //pass the alert message
                         intent.putExtra(getString(R.string.alert_title),"sample");
                         PendingIntent pendingIntent = PendingIntent.getBroadcast(
                                 mCtx, sundayAId1, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                         AlarmManager alarmMgr = (AlarmManager)getSystemService(ALARM_SERVICE);

                         alarmMgr.cancel(pendingIntent);

                     }
                     // Same steps as Sunday, using Monday's request code.
                     if(mondayAId1!=0){
                         Intent intent = new Intent(mCtx, AlarmReceiver.class);

                         //pass the alert message
                         intent.putExtra(getString(R.string.alert_title),"sample");
                         PendingIntent pendingIntent = PendingIntent.getBroadcast(
                                 mCtx, mondayAId1, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                         AlarmManager alarmMgr = (AlarmManager)getSystemService(ALARM_SERVICE);

                         alarmMgr.cancel(pendingIntent);

                     }
                     // Same steps, using Tuesday's request code.
                     if(tuesdayAId1!=0){
                         Intent intent = new Intent(mCtx, AlarmReceiver.class);

                         //pass the alert message
                         intent.putExtra(getString(R.string.alert_title),"sample");
                         PendingIntent pendingIntent = PendingIntent.getBroadcast(
                                 mCtx, tuesdayAId1, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                         AlarmManager alarmMgr = (AlarmManager)getSystemService(ALARM_SERVICE);

                         alarmMgr.cancel(pendingIntent);

                     }
                     // Same steps, using Wednesday's request code.
                     if(wednessdayAId1!=0){
                         Intent intent = new Intent(mCtx, AlarmReceiver.class);

                         //pass the alert message
                         intent.putExtra(getString(R.string.alert_title),"sample");
                         PendingIntent pendingIntent = PendingIntent.getBroadcast(
                                 mCtx, wednessdayAId1, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                         AlarmManager alarmMgr = (AlarmManager)getSystemService(ALARM_SERVICE);

                         alarmMgr.cancel(pendingIntent);

                     }
                     // Same steps, using Thursday's request code.
                     if(thursdayAId1!=0){
                         Intent intent = new Intent(mCtx, AlarmReceiver.class);

                         //pass the alert message
                         intent.putExtra(getString(R.string.alert_title),"sample");
                         PendingIntent pendingIntent = PendingIntent.getBroadcast(
                                 mCtx, thursdayAId1, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                         AlarmManager alarmMgr = (AlarmManager)getSystemService(ALARM_SERVICE);

                         alarmMgr.cancel(pendingIntent);

                     }
                     // Same steps, using Friday's request code.
                     if(fridayAId1!=0){
                         Intent intent = new Intent(mCtx, AlarmReceiver.class);

                         //pass the alert message
                         intent.putExtra(getString(R.string.alert_title),"sample");
                         PendingIntent pendingIntent = PendingIntent.getBroadcast(
                                 mCtx, fridayAId1, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                         AlarmManager alarmMgr = (AlarmManager)getSystemService(ALARM_SERVICE);

                         alarmMgr.cancel(pendingIntent);

                     }
                     // Same steps, using Saturday's request code.
                     if(saturdayAId1!=0){
                         Intent intent = new Intent(mCtx, AlarmReceiver.class);

                         //pass the alert message
                         intent.putExtra(getString(R.string.alert_title),"sample");
                         PendingIntent pendingIntent = PendingIntent.getBroadcast(
                                 mCtx, saturdayAId1, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                         AlarmManager alarmMgr = (AlarmManager)getSystemService(ALARM_SERVICE);

                         alarmMgr.cancel(pendingIntent);

                     }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The result is always null; completion alone triggers onPostExecute.
                return result;

            }

            // Runs on the UI thread after every cancellation has been attempted, so the row is
            // removed only once no weekday alarm is left pending, and the app then navigates home.
            @Override
            protected void onPostExecute(String result) {
                //hide the progress dialog
                dbManager.delete(_id1);
                dialog.dismiss();
                returnHome();
            }

        };

        //finally execute the thread
        deleteTask.execute();
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing AllTasksDisplay in the
     * task; this activity does not call finish itself.
     */
    public void returnHome() {
        Intent home_intent = new Intent(getApplicationContext(), AllTasksDisplay.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(home_intent);
    }

    /**
     * Builds a custom confirmation dialog from R.layout.rompts_la. OK cancels the reminder's alarm
     * by its type and deletes it, and cancel only closes the dialog.
     */
    public void buttonShowDialog(){

        final Dialog dialog = new Dialog(mCtx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        // With cancelable set to false, back and outside taps do nothing, so the user has to pick
        // one of the two buttons.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.rompts_la);
        TextView text1 = (TextView) dialog.findViewById(R.id.text);

        text1.setText("Are you sure you want to delete?");

        Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
        // if button is clicked, cancel the alarm and delete the reminder
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The dialog is closed first, so it is already gone when any of the navigations
                // below run.
                dialog.dismiss();

                // Each alarm-type check is an independent substring test on the stored type text,
                // so exactly one branch runs only when the text contains a single keyword.
                if (alarmTypeAId.getText().toString().contains("ONCE_ALERT")) {

                    // A single-alarm reminder keeps its request code in alarmIdDetail1; the text
                    // must parse as an int.
                    int alarm_id = Integer.parseInt(alarmIdDetail1.getText().toString());

                    Intent intent = new Intent(mCtx, AlarmReceiver.class);

                    //pass the alert message
                    intent.putExtra(getString(R.string.alert_title), "sample");
                    // Built with the same class and request code as the scheduled alarm so that
                    // cancel matches it; the extra does not affect matching.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(
                            mCtx, alarm_id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                    AlarmManager alarmMgr = (AlarmManager) getSystemService(ALARM_SERVICE);

                    alarmMgr.cancel(pendingIntent);
                    dbManager.delete(_id1);

                    Intent home_intent = new Intent(getApplicationContext(), AllTasksDisplay.class)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(home_intent);
                }

                // A daily alarm also has a single request code, so its cancel follows the same
                // steps as the one-time case.
                if (alarmTypeAId.getText().toString().contains("DAILY_ALERT")) {

                    int alarm_id = Integer.parseInt(alarmIdDetail1.getText().toString());

                    Intent intent = new Intent(mCtx, AlarmReceiver.class);

                    //pass the alert message
                    intent.putExtra(getString(R.string.alert_title), "sample");
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(
                            mCtx, alarm_id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                    AlarmManager alarmMgr = (AlarmManager) getSystemService(ALARM_SERVICE);

                    alarmMgr.cancel(pendingIntent);

                    dbManager.delete(_id1);

                    Intent home_intent = new Intent(getApplicationContext(), AllTasksDisplay.class)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(home_intent);
                }

                // Unlike the other branches, the weekly path neither deletes nor navigates here;
                // deleteWeeklyReminder does both once its cancellations finish. Every weekday text
                // must parse as an int, including 0 for days without an alarm.
                if (alarmTypeAId.getText().toString().contains("WEEKLY_ALERT")) {

                    int sundayAId1=Integer.parseInt(sundayAId.getText().toString());
                    int mondayAId1=Integer.parseInt(mondayAId.getText().toString());
                    int tuesdayAId1=Integer.parseInt(tuesdayAId.getText().toString());
                    int wednessdayAId1=Integer.parseInt(wednessdayAId.getText().toString());
                    int thursdayAId1=Integer.parseInt(thursdayAId.getText().toString());
                    int fridayAId1=Integer.parseInt(fridayAId.getText().toString());
                    int saturdayAId1=Integer.parseInt(saturdayAId.getText().toString());
                    deleteWeeklyReminder(sundayAId1,mondayAId1,tuesdayAId1,wednessdayAId1,thursdayAId1,fridayAId1,saturdayAId1);
                }

                // No alarm was scheduled, so only the database row is removed before returning
                // home.
                if (alarmTypeAId.getText().toString().contains("NO_ALARM")) {

                    dbManager.delete(_id1);
                    Intent home_intent = new Intent(getApplicationContext(), AllTasksDisplay.class)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(home_intent);
                }
            }
        });

        // Only dismisses; nothing is cancelled or deleted.
        Button cancelButton = (Button) dialog.findViewById(R.id.dialogButtoncancel);
        // if button is clicked, close the custom dialog
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();}
        });
        // Shown last, after both buttons have their listeners.
        dialog.show();
    }
}
