/*
 * Lists the reminders dated from today through seven days ahead. onCreate sets up the RecyclerView
 * before calling displayRecycleView, because that method puts the adapter on it.
 * displayRecycleView formats both bounds as text, asks DBHandler.fetchWeekDays for the rows and
 * hands copies of them to NotesListViewAdapter. If no rows come back, it shows a message instead.
 * onCreate also requests an interstitial ad that its listener shows once it has loaded, and the
 * floating button opens AddTaskActivity.
 */
package com.cyvarel.reminder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.cyvarel.reminder.R;
import com.cyvarel.reminder.adapter.NotesListViewAdapter;
import com.cyvarel.reminder.db.DBHandler;
import android.support.v7.widget.DividerItemDecoration;
import com.cyvarel.reminder.pojo.Info;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ThisWeekReminderDisplay extends BaseActivity {

    private RecyclerView recyclerView;
    /**
     * Backing list shared with the adapter. displayRecycleView only appends to it and never clears
     * it, so a second call on the same instance adds the rows again.
     */
    private List<Info> taskList = new ArrayList<>();
    Info setToInfo;
    DBHandler dbManager;
    TextView txtDisplay1111;
    NotesListViewAdapter listAdapter;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        setTitle("Weekly Reminders");

        // Getting Database Manager object
        dbManager = new DBHandler(ThisWeekReminderDisplay.this);

        // Both views must be looked up before displayRecycleView runs: it calls setAdapter on the
        // list or writes the empty message into txtDisplay1111.
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        txtDisplay1111 = (TextView) findViewById(R.id.txtDisplay1111);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Getting data from database and display as a list
        displayRecycleView();

        //Add interstitial ads
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

        AdRequest adRequest1 = new AdRequest.Builder()
                .build();

        // Load the Interstitial Ad
        mInterstitialAd.loadAd(adRequest1);

        // Show the ad as soon as it is loaded.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });


        // Open Add/Edit Interface on FAB clicked
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent intent = new Intent(ThisWeekReminderDisplay.this, AddTaskActivity.class);
                startActivity(intent);
            }
        });
    }


    public void displayRecycleView() {
        ArrayList<Info> weekList = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        // Both bounds use the same yyyy-MM-dd text form, so the query compares strings laid out
        // from year down to day.
        SimpleDateFormat dateformatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c1 = Calendar.getInstance();
        c1.setTime(new Date()); // Now use today date.
        // Calendar.add carries across month and year ends. For example, day of year 360 plus 7
        // lands early in the next year, so the range always spans seven days.
        c1.add(Calendar.DAY_OF_YEAR, 7);
        Date weekAheadDate = c1.getTime();


        String startDate = dateformatter.format(cal.getTime());
        String endDate = dateformatter.format(weekAheadDate);
        System.out.println("startDate => " + startDate);
        System.out.println("endDate => " + endDate);
        // The range is today's date through the date one week ahead. Whether either end is
        // included is decided inside fetchWeekDays.
        weekList = dbManager.fetchWeekDays(startDate, endDate);

        if (weekList.size() > 0) {

            for (Info infoModel : weekList) {
                // Each fetched row is copied into a fresh Info built from its seven fields before
                // it joins the shared list.
                setToInfo = new Info(infoModel.get_id(), infoModel.getTitle(), infoModel.getTag(), infoModel.getDescription(),
                        infoModel.getDate(), infoModel.getTime(), infoModel.getAlarm_type());

                taskList.add(setToInfo);
                listAdapter = new NotesListViewAdapter(ThisWeekReminderDisplay.this,taskList);
                recyclerView.setAdapter(listAdapter);


            }
            // listAdapter is never null here, because a non-empty weekList means the loop ran at
            // least once.
            listAdapter.notifyDataSetChanged();
        } else {
            // Only reached when the query returns no rows, so the list is left without an adapter.
            txtDisplay1111.setText("There Are no Reminders Found ");
        }
    }




    @Override
    public int getActiveNavigationItem() {
        return R.id.weekly_tasks;
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, this starts AllTasksDisplay with CLEAR_TOP. An instance
        // already in the back stack is brought forward and the activities above it are removed.
        finish();
        Intent home_intent = new Intent(getApplicationContext(), AllTasksDisplay.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(home_intent);
    }


    private void showInterstitial() {
        // The isLoaded check keeps show from running before an ad is ready. The listener in
        // onCreate only calls this after loading completes.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }


}
