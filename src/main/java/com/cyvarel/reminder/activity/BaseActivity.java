package com.cyvarel.reminder.activity;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.cyvarel.reminder.R;

/**
 * Base of the list and form screens. Its menu opens the home list or the weekly list, with the
 * entry named by getActiveNavigationItem() marked.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract int getActiveNavigationItem();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.navigation, menu);
        menu.findItem(getActiveNavigationItem()).setChecked(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.display_all_tasks:
                startActivity(new Intent(this, AllTasksDisplay.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                return true;
            case R.id.weekly_tasks:
                startActivity(new Intent(this, ThisWeekReminderDisplay.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
