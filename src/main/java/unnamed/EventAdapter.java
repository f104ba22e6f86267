/*
 * Shows a list of class sessions in a RecyclerView, one inflated row per session. Each row is
 * coloured by the session type and labelled with the session's time and its date with day name.
 * The list is held by reference, not copied, so a caller that changes it must notify the adapter
 * itself. A tap on a row's container hands the session at that position to the optional
 * OnItemClickListener. A long press is consumed and does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wooplr.spotlight.R;

import java.text.ParseException;
import java.util.List;

public class EventAdapter extends RecyclerView.Adapter<EventAdapter.EventViewHolder> {
    private Activity activity;
    private OnItemClickListener listener;
    /**
     * May be null; getItemCount then reports zero, so no row is ever bound.
     */
    private List<ClassSession> events;

    public EventAdapter(Activity activity, List<ClassSession> events) {
        this.activity = activity;
        this.events = events;
    }

    @Override
    public int getItemCount() {
        return events == null ? 0 : events.size();
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // still passed so that the layout's params apply.
        View view = inflater.inflate(2130968711, parent, false);

        EventViewHolder holder = new EventViewHolder(view);

        return holder;

    }

    @Override
    public void onBindViewHolder(EventViewHolder holder, int i) {
        ClassSession event = events.get(i);

        // 2 marks a holiday, 1 a regular class
        if (event.getType() == 2) {
            holder.background.setBackgroundResource(2131689708);
            holder.iconFrame.setBackgroundResource(2130837653);
        } else if (event.getType() == 1) {
            holder.background.setBackgroundResource(2131690176);
            holder.iconFrame.setBackgroundResource(2130837656);
        }
        try {
            // If the time fails to parse, the title is not set either. The exception is only
            // printed, and the row's texts are left empty.
            holder.timeText.setText(PersianDateFormatter.formatTime(event.getDate()));
            holder.titleText.setText(PersianDateFormatter.formatDateWithDayName(event.getDate()));

        } catch (ParseException e) {
            holder.timeText.setText("");
            holder.titleText.setText("");
            e.printStackTrace();
        }
    }

    /**
     * Can be set or replaced at any time. onClick reads the field on each tap, so rows already
     * bound use the new listener.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class EventViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private TextView timeText;
        private TextView titleText;
        private FrameLayout iconFrame;
        private RelativeLayout container;
        private RelativeLayout background;

        public EventViewHolder(View view) {
            super(view);

            titleText = (TextView) view.findViewById(2131820726);
            timeText = (TextView) view.findViewById(R.id.time);
            container = (RelativeLayout) view.findViewById(2131821136);
            iconFrame = (FrameLayout) view.findViewById(2131821137);
            background = (RelativeLayout) view.findViewById(2131820945);

            // The click and long-click listeners go on the container view rather than on the whole
            // item view.
            container.setOnClickListener(this);
            container.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // getAdapterPosition gives the row's current position at tap time, so the session
                // looked up follows the list as it stands then.
                listener.onItemClick(events.get(getAdapterPosition()));
            }
        }

        @Override
        public boolean onLongClick(View view) {

            // Returning true marks the long press as handled, so no click is dispatched after it.
            return true;
        }
    }
}
