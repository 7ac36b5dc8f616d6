/*
 * Shows an alert screen whose title is the string extra stored in the launching intent under the
 * key R.string.titttle.
 */
package com.cyvarel.reminder.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.cyvarel.reminder.R;

/**
 * Opened by SampleAlarmReceiver; shows the title sent under R.string.titttle.
 */
public class Alert extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert);
        // The key is read from a string resource, so senders must put the extra under that
        // resource's text; a missing extra gives a null title.
        setTitle(getIntent().getStringExtra(getString(R.string.titttle)));
    }
}
