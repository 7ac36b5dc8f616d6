/*
 * Binds a list of Info reminders to rows inflated from task_list_row4. The constructor loads two
 * fonts from assets once, and onBindViewHolder reuses them on every row. Each bind fills the text
 * fields, then picks a label and date text from the alarm type and a color and icon from the tag.
 * The adapter holds the caller's list by reference, so changes the owner makes show up once it
 * calls notifyDataSetChanged. Tapping a row reads the id back out of the row's idOfTasks text and
 * starts DetailsActivity with it.
 */
package com.cyvarel.reminder.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvarel.reminder.R;
import com.cyvarel.reminder.activity.DetailsActivity;
import com.cyvarel.reminder.pojo.Info;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NotesListViewAdapter extends RecyclerView.Adapter<NotesListViewAdapter.CustomViewHolder> {

    private final String TAG = this.getClass().getSimpleName();
    /**
     * The same list object the caller passed in. It is not copied, so the item count and row
     * contents track the owner's list.
     */
    private List<Info> infoList;
    /**
     * Used for color lookups and to start DetailsActivity from a row click.
     */
    private Activity mContext;
    Info infoModel;
    /**
     * Loaded once per adapter, so binding a row never reads the font files again.
     */
    private Typeface custom_bold;
    private Typeface custom_regular;
    View animatedView = null;

    public NotesListViewAdapter(Activity context, List<Info> infoList) {
        this.mContext = context;
        this.infoList = infoList;

        // Load the custom fonts from assets
        custom_bold=Typeface.createFromAsset(context.getAssets(),"open-sans.bold.ttf");
        custom_regular=Typeface.createFromAsset(context.getAssets(),"open-sans.regular.ttf");


    }
    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // With a null parent, the layout params on the XML root are not applied against the
        // RecyclerView when inflating.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.task_list_row4, null);

        infoModel = infoList.get(i);
        CustomViewHolder viewHolder = new CustomViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, int i) {
        // Each bind reads the item at position i, and the infoModel field is overwritten every
        // time.
        infoModel = infoList.get(i);
        //Setting text view title
        customViewHolder.idOfTasks.setText(String.valueOf(infoModel.get_id()));
        customViewHolder.title.setText(infoModel.getTitle());
        customViewHolder.tag.setText(infoModel.getTag());
        customViewHolder.time.setText("Time : " +infoModel.getTime());

        //Apply custom font


        customViewHolder.title.setTypeface(custom_regular);
        customViewHolder.tag.setTypeface(custom_bold);
        customViewHolder.date.setTypeface(custom_regular);
        customViewHolder.time.setTypeface(custom_regular);

        //Seting up alarm type
        if (infoModel.getAlarm_type().contains("NO_ALARM")){
            customViewHolder.alarm_type.setText("(No Reminder)");
            customViewHolder.date.setText("Date : " +infoModel.getDate());
        }
        if (infoModel.getAlarm_type().contains("ONCE_ALERT")){
            customViewHolder.alarm_type.setText("(One Time Alert)");
            customViewHolder.date.setText("Date : " +infoModel.getDate());
        }
        // Daily alerts show today's date in dd/MM/yyyy, recomputed on each bind, instead of the
        // stored date.
        if (infoModel.getAlarm_type().contains("DAILY_ALERT")){

            customViewHolder.alarm_type.setText("(Daily Alert)");

            Calendar cal = Calendar.getInstance();
            SimpleDateFormat dateformatter = new SimpleDateFormat("dd/MM/yyyy");
            String currentDate = dateformatter.format(new Date(cal.getTimeInMillis()));

            customViewHolder.date.setText("Date : " +currentDate);

        }

        if (infoModel.getAlarm_type().contains("WEEKLY_ALERT")){
            customViewHolder.date.setText("Date : " +infoModel.getDate());
            customViewHolder.alarm_type.setText("(Weekly alert)");
        }


        //Setting up the different color for the categories
        //setting up custom colors for different categories
        //For Birthday
        if (String.valueOf(infoModel.getTag()).contains("BIRTHDAY")) {
            customViewHolder.viewSide.setBackgroundColor(ContextCompat.getColor(mContext, R.color.birthday));
            customViewHolder.horizontalSt.setBackgroundColor(ContextCompat.getColor(mContext, R.color.birthday));
            customViewHolder.img.setImageResource(R.mipmap.bday);
        }
        //For aniversary
        if (String.valueOf(infoModel.getTag()).contains("ANNIVERSARY")) {
            customViewHolder.viewSide.setBackgroundColor(ContextCompat.getColor(mContext, R.color.anniversery));
            customViewHolder.horizontalSt.setBackgroundColor(ContextCompat.getColor(mContext, R.color.anniversery));
            customViewHolder.img.setImageResource(R.mipmap.anniversery);
        }
        //For payment
        if (String.valueOf(infoModel.getTag()).contains("BILL")) {
            customViewHolder.viewSide.setBackgroundColor(ContextCompat.getColor(mContext, R.color.payment));
            customViewHolder.horizontalSt.setBackgroundColor(ContextCompat.getColor(mContext, R.color.payment));
            customViewHolder.img.setImageResource(R.mipmap.payment);
        }
        //For call
        if (String.valueOf(infoModel.getTag()).contains("CALL")) {
            customViewHolder.viewSide.setBackgroundColor(ContextCompat.getColor(mContext, R.color.sky));
            customViewHolder.horizontalSt.setBackgroundColor(ContextCompat.getColor(mContext, R.color.sky));
            customViewHolder.img.setImageResource(R.mipmap.call);
        }
        //For Meeting
        if (String.valueOf(infoModel.getTag()).contains("MEETING")) {
            customViewHolder.viewSide.setBackgroundColor(ContextCompat.getColor(mContext, R.color.call));
            customViewHolder.horizontalSt.setBackgroundColor(ContextCompat.getColor(mContext, R.color.call));
            customViewHolder.img.setImageResource(R.mipmap.meeting);
        }
        //For travel
        if (String.valueOf(infoModel.getTag()).contains("TRAVEL")) {
            customViewHolder.viewSide.setBackgroundColor(ContextCompat.getColor(mContext, R.color.travel));
            customViewHolder.horizontalSt.setBackgroundColor(ContextCompat.getColor(mContext, R.color.travel));
            customViewHolder.img.setImageResource(R.mipmap.travel);
        }

        //For party
        if (String.valueOf(infoModel.getTag()).contains("PARTY")) {
            customViewHolder.viewSide.setBackgroundColor(ContextCompat.getColor(mContext, R.color.party));
            customViewHolder.horizontalSt.setBackgroundColor(ContextCompat.getColor(mContext, R.color.party));
            customViewHolder.img.setImageResource(R.mipmap.party);
        }
        //For doctor
        if (String.valueOf(infoModel.getTag()).contains("DOCTOR")) {
            customViewHolder.viewSide.setBackgroundColor(ContextCompat.getColor(mContext, R.color.checkup));
            customViewHolder.horizontalSt.setBackgroundColor(ContextCompat.getColor(mContext, R.color.checkup));
            customViewHolder.img.setImageResource(R.mipmap.doctor);
        }
        //For dating
        if (String.valueOf(infoModel.getTag()).contains("DATING")) {
            customViewHolder.viewSide.setBackgroundColor(ContextCompat.getColor(mContext, R.color.dating));
            customViewHolder.horizontalSt.setBackgroundColor(ContextCompat.getColor(mContext, R.color.dating));
            customViewHolder.img.setImageResource(R.mipmap.dating);
        }
        //For general
        if (String.valueOf(infoModel.getTag()).contains("GENERAL")) {
            customViewHolder.viewSide.setBackgroundColor(ContextCompat.getColor(mContext, R.color.general));
            customViewHolder.horizontalSt.setBackgroundColor(ContextCompat.getColor(mContext, R.color.general));
            customViewHolder.img.setImageResource(R.mipmap.general);
        }


    }

    @Override
    public int getItemCount() {
        // The count is read live from the shared list, so it grows as the owner appends to it.
        return infoList.size();
    }

    /**
     * Caches the row's child views once per inflated row and handles taps on the whole row.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {
        TextView title;
        TextView tag;
        View viewSide;
        View horizontalSt;
        TextView alarm_type;
        TextView time;
        TextView date;
        ImageView img;
        Context mCtxx;

        TextView idOfTasks;
        public CustomViewHolder(View view) {
            super(view);
            this.mCtxx = view.getContext();
            title = (TextView) view.findViewById(R.id.title);
            img = (ImageView) view.findViewById(R.id.img);
            tag = (TextView) view.findViewById(R.id.tag);
            alarm_type = (TextView) view.findViewById(R.id.alarm_type);
            viewSide = view.findViewById(R.id.viewSide);
            horizontalSt = view.findViewById(R.id.horizontalSt);
            time= (TextView) view.findViewById(R.id.time);
            date= (TextView) view.findViewById(R.id.date);
            idOfTasks= (TextView) view.findViewById(R.id.idOfTasks);

            // The whole row view is the click target, not just one child view.
            view.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            // getText returns a CharSequence, so the "id" extra is stored as a CharSequence rather
            // than a number or String. DetailsActivity has to read it back in that type.
            mContext.startActivity(new Intent(mContext, DetailsActivity.class).putExtra("id", idOfTasks.getText()));


        }
    }

}
