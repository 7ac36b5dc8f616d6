/*
 * Relays a fired alarm broadcast to the Alert3 screen. onReceive copies the string extras tagLine,
 * title1, description and alarmId from the incoming intent into fields, then onto a new intent
 * that starts Alert3.
 */
package com.cyvarel.reminder.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmReceiver extends BroadcastReceiver {
    String tagLine;
    String msg;
    String title1;
    String description;
    String alarmId;

    @Override
    public void onReceive(Context context, Intent intent) {

        tagLine = intent.getExtras().getString("tagLine");
        title1 = intent.getExtras().getString("title1");
        description = intent.getExtras().getString("description");
        alarmId = intent.getExtras().getString("alarmId");

        Intent alertIntent = new Intent(context, Alert3.class);

        alertIntent.putExtra("tagLine", tagLine);
        alertIntent.putExtra("title1", title1);
        alertIntent.putExtra("description",description);
        alertIntent.putExtra("alarmId",alarmId);

        // A receiver's context is not an activity, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        alertIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(alertIntent);
    }
}
