/*
 * Edits the title, tag and description of one stored reminder. onCreate parses the "id" extra as a
 * long, loads the row with fetchById and fills three text fields, with the last row winning if
 * several come back. The update button writes the edited text back through DBHandler.update and
 * opens AllTasksDisplay.
 */
package com.cyvarel.reminder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cyvarel.reminder.R;
import com.cyvarel.reminder.db.DBHandler;
import com.cyvarel.reminder.pojo.Info;

import java.util.List;

public class ModifyActivity extends BaseActivity implements View.OnClickListener {

    private EditText titleText;
    private EditText descText;
    private EditText tagText;
    private Button updateBtn;
    private long _id;
    private DBHandler dbManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        dbManager = new DBHandler(this);
        setTitle("Change Status");

        titleText = (EditText) findViewById(R.id.title_edittext);
        tagText = (EditText) findViewById(R.id.tag_edittext);
        descText = (EditText) findViewById(R.id.descripton_edittext);

        updateBtn = (Button) findViewById(R.id.btn_update);

        // The extra must be a numeric string, or Long.parseLong throws and the screen fails to
        // open.
        String id = getIntent().getStringExtra("id");
        _id = Long.parseLong(id);

        List<Info> topicModelList = dbManager.fetchById(_id);
        for (Info info : topicModelList) {
            titleText.setText(info.getTitle());
            tagText.setText(info.getTag());
            descText.setText(info.getDescription());
        }

        updateBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_update:
                String title = titleText.getText().toString();
                String tag = tagText.getText().toString();
                String desc = descText.getText().toString();

                // Fields are saved exactly as typed; empty text is stored as an empty string.
                dbManager.update(_id, title, tag, desc);
                this.returnHome();
                break;
        }
    }

    /**
     * CLEAR_TOP returns to an existing AllTasksDisplay in the task, finishing the activities above
     * it.
     */
    public void returnHome() {
        Intent home_intent = new Intent(getApplicationContext(), AllTasksDisplay.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(home_intent);
    }
    /**
     * Reports display_all_tasks as the active navigation item to BaseActivity.
     */
    @Override
    public int getActiveNavigationItem()
    {
        return R.id.display_all_tasks;
    }
}
