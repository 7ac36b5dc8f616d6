/*
 * Tests DetailsActivity, opened with a row's id as the string extra "id". It checks that the row's
 * fields, tag colour and tag image are shown, and that Update opens ModifyActivity1 with the same
 * id. Delete opens a confirm dialog: OK removes the row, cancels the alarms that belong to its
 * alert type and returns to the home list, while Cancel only dismisses the dialog.
 */
package com.cyvarel.reminder.activity;

import static com.cyvarel.reminder.Rows.add;
import static com.cyvarel.reminder.Rows.addWeekly;
import static com.cyvarel.reminder.Rows.alarm;
import static com.cyvarel.reminder.Rows.all;
import static com.cyvarel.reminder.Rows.nextStarted;
import static com.cyvarel.reminder.Rows.schedule;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvarel.reminder.R;
import com.cyvarel.reminder.Rows;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

    @Before
    public void inline() {
        Rows.inlineAsyncTasks();
    }

    private static DetailsActivity open(int id) {
        // The id is passed as a string; in each test's fresh database the rows are numbered from 1
        // in insertion order.
        return Robolectric.buildActivity(DetailsActivity.class, new Intent().putExtra("id", String.valueOf(id))).setup().get();
    }

    private static String text(DetailsActivity details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    /** Presses Delete, then one of the confirm dialog's buttons. */
    private static Dialog delete(DetailsActivity details, int button) {
        // button1 is the Delete button; the assertion below checks that it opened the confirm
        // dialog.
        details.findViewById(R.id.button1).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to delete?", ((TextView) confirm.findViewById(R.id.text)).getText().toString());
        confirm.findViewById(button).performClick();
        // Idling lets the deletion and any navigation it posts finish before the caller's checks.
        Rows.idle();
        return confirm;
    }

    @Test
    public void showsTheRowAndItsUpdateButtonOpensTheEditForm() {
        // Weekly row with Sunday id 101 and Wednesday id 104; every other day's id is stored as 0
        // and shown as "0".
        addWeekly("Call mum", "CALL", "18:00:00", 101, 104);
        DetailsActivity details = open(1);

        assertEquals("Call mum", text(details, R.id.titleDetail));
        assertEquals("CALL", text(details, R.id.tagDetail));
        assertEquals("about Call mum", text(details, R.id.descDetail));
        assertEquals(Rows.date(0), text(details, R.id.dateDetail));
        assertEquals("18:00:00", text(details, R.id.timeDetail));
        assertEquals("(Weekly alert)", text(details, R.id.alarmTypeDetail));
        assertEquals("101", text(details, R.id.sundayAId));
        assertEquals("0", text(details, R.id.mondayAId));
        assertEquals("104", text(details, R.id.wednessdayAId));
        // The CALL tag selects R.color.call for both the strip and the tag text, and R.mipmap.call
        // for the image.
        int call = ContextCompat.getColor(details, R.color.call);
        assertEquals(call, ((ColorDrawable) details.findViewById(R.id.horizontalSt).getBackground()).getColor());
        assertEquals(call, ((TextView) details.findViewById(R.id.tagDetail)).getCurrentTextColor());
        assertEquals(R.mipmap.call, shadowOf(((ImageView) details.findViewById(R.id.imageView2)).getDrawable()).getCreatedFromResId());

        details.findViewById(R.id.update1).performClick();
        Intent edit = nextStarted();
        assertEquals(ModifyActivity1.class.getName(), edit.getComponent().getClassName());
        assertEquals("1", edit.getStringExtra("id"));
    }

    @Test
    public void deleteCancelsTheAlarmsOfTheRowsAlertTypeAndGoesHome() {
        // Alarm 999 matches no row, so it must survive: deleting cancels only the request codes
        // stored in the deleted row.
        schedule(999);
        add("Once", "BILL", "2030-01-02", "10:00:00", 11, "ONCE_ALERT");
        add("Daily", "PARTY", "2030-01-02", "10:00:00", 12, "DAILY_ALERT");
        addWeekly("Weekly", "TRAVEL", "10:00:00", 13, 14);
        add("None", "DATING", "2030-01-02", "10:00:00", 0, "NO_ALARM");
        // Codes 11 and 12 are the once and daily rows' alarm ids, 13 and 14 the weekly row's day
        // ids; the NO_ALARM row has no alarm.
        for (int code : new int[]{11, 12, 13, 14}) {
            schedule(code);
        }

        // Rows 1 to 4 are deleted in turn, leaving 3, 2, 1 and then 0 rows, and each delete starts
        // the home list.
        for (int id = 1; id <= 4; id++) {
            delete(open(id), R.id.dialogButtonOK);
            assertEquals(4 - id, all().size());
            assertEquals(AllTasksDisplay.class.getName(), nextStarted().getComponent().getClassName());
        }
        for (int code : new int[]{11, 12, 13, 14}) {
            assertNull(alarm(code));
        }
        assertNotNull(alarm(999));
    }

    @Test
    public void theDialogsCancelButtonOnlyClosesIt() {
        add("Once", "BILL", "2030-01-02", "10:00:00", 11, "ONCE_ALERT");
        schedule(11);

        // Cancel dismisses the dialog but keeps row 1 and its alarm 11, and starts no activity.
        Dialog confirm = delete(open(1), R.id.dialogButtoncancel);
        assertTrue(shadowOf(confirm).hasBeenDismissed());
        assertEquals(1, all().size());
        assertNotNull(alarm(11));
        assertNull(nextStarted());
    }
}
