/*
 * Shows a triggered reminder. onCreate reads the extras passed by AlarmReceiver, plays the default
 * alarm sound and opens a custom dialog whose label and picture depend on keywords in tagLine. The
 * OK button, cancelling the dialog, pressing back and pausing all end the alert by stopping the
 * ringtone, dismissing the dialog and finishing the activity. For tags containing ONCE_ALERT, OK
 * also cancels the alarm broadcast registered under alarmId.
 */
package com.cyvarel.reminder.activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvarel.reminder.R;

public class Alert3 extends Activity {

    String tagLine;
    String msg;
    String title1;
    String description;
    String alarmId;

    Context mCtx;

    Ringtone ringtone;
    Dialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert);

        mCtx = this;

        tagLine = getIntent().getExtras().getString("tagLine");
        title1 = getIntent().getExtras().getString("title1");
        description = getIntent().getExtras().getString("description");
        alarmId = getIntent().getExtras().getString("alarmId");

        // If the device reports no default alarm sound, the default ringtone is used instead.
        Uri alarmUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        if(alarmUri == null){
            alarmUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        }
        ringtone = RingtoneManager.getRingtone(mCtx, alarmUri);
        ringtone.play();

        // The dialog carries the visible alert over the activity's layout. Ringtone and dialog are
        // fields so that onBackPressed and onPause can stop and dismiss them.
        dialog = new Dialog(mCtx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom);

        TextView tagName = (TextView) dialog.findViewById(R.id.tagName);
        TextView titleName = (TextView) dialog.findViewById(R.id.titleIdd);
        TextView detailsDesc = (TextView) dialog.findViewById(R.id.detailsIdd);
        TextView idAlarm = (TextView) dialog.findViewById(R.id.alarmIdd);


        ImageView img = (ImageView) dialog.findViewById(R.id.imgId);


        titleName.setText(title1);
        detailsDesc.setText(description);
        idAlarm.setText(alarmId);


        // These are independent substring tests, not an else-if chain, so when several keywords
        // match, the last one wins. A tag with both BILL and CALL shows "You have to call". With
        // no keyword, the label and image are left as the layout sets them.
        if(tagLine.contains("GENERAL")){
            tagName.setText("General Reminder");
            img.setImageDrawable(getResources().getDrawable(R.mipmap.general_img));
        }

        if(tagLine.contains("ANNIVERSARY")){
            tagName.setText("Anniversary Reminder");
            img.setImageDrawable(getResources().getDrawable(R.mipmap.wedding_img));
        }

        if(tagLine.contains("BIRTHDAY")){
            tagName.setText("Birthday Reminder");
            img.setImageDrawable(getResources().getDrawable(R.mipmap.birthday_img));
        }

        if(tagLine.contains("BILL")){
            tagName.setText("Your Bill payment Reminder");
            img.setImageDrawable(getResources().getDrawable(R.mipmap.bill_pay));
        }

        if(tagLine.contains("CALL")){
            tagName.setText("You have to call");
            img.setImageDrawable(getResources().getDrawable(R.mipmap.call_img));
        }

        if(tagLine.contains("MEETING")){
            tagName.setText("Meeting Reminder");
            img.setImageDrawable(getResources().getDrawable(R.mipmap.meeting_img));
        }

        if(tagLine.contains("TRAVEL")){
            tagName.setText("Travel Reminder");
            img.setImageDrawable(getResources().getDrawable(R.mipmap.travel_img));
        }

        if(tagLine.contains("PARTY")){
            tagName.setText("Party Reminder");
            img.setImageDrawable(getResources().getDrawable(R.mipmap.party_img));
        }

        if(tagLine.contains("DOCTOR")){
            tagName.setText("Doctor appointment");
            img.setImageDrawable(getResources().getDrawable(R.mipmap.doctor_img));
        }

        if(tagLine.contains("DATING")){
            tagName.setText("You have a date");
            img.setImageDrawable(getResources().getDrawable(R.mipmap.dating_img));
        }


        final Button dialogButton = (Button) dialog.findViewById(R.id.buttonOk);
        // if button is clicked, close the custom dialog
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only tags containing ONCE_ALERT cancel the alarm; other tags leave the
                // AlarmManager entry in place.
                if(tagLine.contains("ONCE_ALERT")){
                    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                    Intent intent = new Intent(Alert3.this,AlarmReceiver.class);

                    // To match the scheduled alarm, this uses the same request code (alarmId
                    // parsed as an int) and an equivalent intent for AlarmReceiver; extras are
                    // ignored in that match. cancel() then also voids the PendingIntent token. A
                    // non-numeric alarmId makes parseInt throw.
                    PendingIntent pendingIntent= PendingIntent.getBroadcast(Alert3.this, Integer.parseInt(alarmId), intent, PendingIntent.FLAG_CANCEL_CURRENT);
                    alarmManager.cancel(pendingIntent);
                    pendingIntent.cancel();
                }

                ringtone.stop();
                dialog.dismiss();
                finish();
            }
        });
        // Back or a tap outside cancels the dialog, which then closes the alert as OK does.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // Going through the button's handler gives a single shutdown path, including the
                // ONCE_ALERT cancellation.
                dialogButton.callOnClick();
            }
        });
        dialog.show();

    }

    @Override
    public void onBackPressed() {
        // The default back handling already finishes the activity; the lines below also stop the
        // sound and close the dialog.
        super.onBackPressed();

        ringtone.stop();
        dialog.dismiss();
        finish();
    }

    @Override
    public void onPause() {
        // Any pause, such as the screen turning off or another app coming forward, ends the alert
        // instead of leaving it to resume. finish() from OK or back also leads here, so stop and
        // dismiss run a second time.
        super.onPause();
        ringtone.stop();
        dialog.dismiss();
        finish();
    }
}
