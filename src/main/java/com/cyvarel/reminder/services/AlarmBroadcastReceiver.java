/*
 * On every broadcast received, starts AlarmStartService1 with a fresh explicit intent, without
 * reading the received intent's action or extras.
 */
package com.cyvarel.reminder.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        Intent service1 = new Intent(context, AlarmStartService1.class);
        context.startService(service1);

    }
}
