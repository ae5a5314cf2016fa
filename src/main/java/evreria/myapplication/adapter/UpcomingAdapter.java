/*
 * Binds a list of upcoming ICOs into RecyclerView rows and opens DetailsActivity for the tapped
 * one. Rows are inflated from the layout id given to the constructor, and the view holder looks up
 * its four views once. Each bind fills those views from the item at that position and sets a click
 * listener that sends the item with the UPCOMING tag. The list is kept by reference, so changes
 * made to it elsewhere appear only after a notify call.
 */
package evreria.myapplication.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import evreria.myapplication.R;
import evreria.myapplication.activity.DetailsActivity;
import evreria.myapplication.helper.AutoResizeTextView;
import evreria.myapplication.helper.Utils;
import evreria.myapplication.model.Upcoming;

public class UpcomingAdapter extends RecyclerView.Adapter<UpcomingAdapter.IcoViewHolder> {

    public UpcomingAdapter(List<Upcoming> upcomingList, int rowLayout, Activity activity) {
        this.upcomingList = upcomingList;
        this.rowLayout = rowLayout;
        this.activity = activity;

        // No RecyclerView observes the adapter while its constructor runs, so this call notifies
        // no one.
        notifyDataSetChanged();
    }

    /**
     * The empty list is overwritten by the constructor argument, which must not be null since
     * getItemCount calls size() on it.
     */
    private List<Upcoming> upcomingList = new ArrayList<>();
    private int rowLayout;
    private Activity activity;


    @Override
    public IcoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);
        return new IcoViewHolder(view);
    }


    @Override
    public void onBindViewHolder(IcoViewHolder holder, int position) {

        // Final so the click listener captures this row's item; rebinding a recycled holder
        // replaces the listener with one for the new item.
        final Upcoming upcoming = upcomingList.get(position);

        Picasso.with(activity).load(upcoming.getImage()).into(holder.icon);
        holder.name.setText(upcoming.getName());
        holder.description.setText(upcoming.getDescription());
        // Upcoming rows show when the sale starts, paired with the start-clock icon.
        holder.time.setText("Starts: " + upcoming.getStartTime());
        holder.time.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.ic_clock_start),null,null,null);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, DetailsActivity.class);
                // The item goes in as a Serializable extra; DetailsActivity casts it back to
                // Upcoming because the tag says UPCOMING.
                intent.putExtra(Utils.DATA, upcoming);
                intent.putExtra(Utils.SENDER, Utils.UPCOMING);
                activity.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return upcomingList.size();
    }

    public static class IcoViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        AutoResizeTextView name;
        AutoResizeTextView description;
        AutoResizeTextView time;


        /**
         * Finds the row views once per holder, so binding does no lookups.
         */
        public IcoViewHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.icon_iv);
            name = itemView.findViewById(R.id.name_tv);
            description = itemView.findViewById(R.id.description_tv);
            time = itemView.findViewById(R.id.time_tv);


        }


    }


}
