/*
 * Lists every row returned by DBHandler.fetchAll in a vertical RecyclerView with dividers, bound
 * through NotesListViewAdapter. When there are no rows, a message is shown in a text view instead.
 * The floating button opens AddTaskActivity, and getActiveNavigationItem tells BaseActivity which
 * menu entry to mark. The list is loaded once, from onCreate.
 */
package com.cyvarel.reminder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyvarel.reminder.R;
import com.cyvarel.reminder.adapter.NotesListViewAdapter;
import com.cyvarel.reminder.db.DBHandler;
import com.cyvarel.reminder.pojo.Info;

import java.util.List;

/**
 * The launcher: lists every stored reminder under the display_all_tasks navigation entry.
 */
public class AllTasksDisplay extends BaseActivity {

    private RecyclerView recyclerView;
    DBHandler dbManager;
    TextView txtDisplay1111;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        setTitle("All Reminders");

        // Must be created before displayRecycleView runs below, because that method reads from it.
        dbManager = new DBHandler(AllTasksDisplay.this);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        txtDisplay1111 = (TextView) findViewById(R.id.txtDisplay1111);

        // A RecyclerView lays out no items until it has a layout manager, so this has to be set
        // before an adapter is attached.
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        displayRecycleView();

        // Open Add/Edit Interface on FAB clicked
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(AllTasksDisplay.this, AddTaskActivity.class));
            }
        });
    }

    public void displayRecycleView() {
        List<Info> taskList = dbManager.fetchAll();
        // With no rows the adapter is never set, so the list stays empty and only the message
        // shows. With one or more rows the message view keeps whatever text its layout gives it.
        if (taskList.size() > 0) {
            recyclerView.setAdapter(new NotesListViewAdapter(AllTasksDisplay.this, taskList));
        } else {
            txtDisplay1111.setText("There Are no Reminders Found ");
        }
    }

    @Override
    public int getActiveNavigationItem() {
        // BaseActivity checks the menu item with this id when it builds the options menu.
        return R.id.display_all_tasks;
    }
}
