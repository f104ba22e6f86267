/*
 * RecyclerView adapter that lists courses, each row showing the lesson name, group code and
 * student count. Each row also has a circular progress ring of sessions held out of the
 * getSessionsComposed total. A tap passes that row's Course to the listener when one is set. Long
 * presses are consumed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import at.grabner.circleprogress.CircleProgressView;

import ir.ac.jz.professors.R;

import java.util.List;

public class ProgressAdapter extends RecyclerView.Adapter {
    private List<Course> items;
    private Activity activity;

    private ProgressItemListener listener;

    public ProgressAdapter(Activity activity, List<Course> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return (items == null) ? 0 : items.size();
    }

    public ViewHolder createHolder(ViewGroup parent, int resId) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.list_item_progress, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private TextView title;
        private TextView subtitle;
        private TextView detail;

        private CircleProgressView progress;

        private RelativeLayout container;

        public ViewHolder(View itemView) {
            super(itemView);

            title = (TextView) itemView.findViewById(R.id.title_view);
            subtitle = (TextView) itemView.findViewById(R.id.sub_title_view);
            detail = (TextView) itemView.findViewById(R.id.detail_view);

            progress = (CircleProgressView) itemView.findViewById(R.id.progress_view);

            container = (RelativeLayout) itemView.findViewById(R.id.container);
            container.setOnClickListener(this);
            container.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The position is read at click time, so a recycled holder reports the course it
                // currently shows.
                listener.onItemClick(items.get(getAdapterPosition()));
            }
        }

        @Override
        public boolean onLongClick(View view) {
            // Returning true consumes the long press, so no click follows it.
            return true;
        }
    }

    public void setListener(ProgressItemListener listener) {
        this.listener = listener;
    }

    /**
     * Session counts arrive as strings and are parsed as floats for the ring. For example, held
     * "5" of "12" sets the maximum to 12, the value to 5 and the label to "5/12".
     */
    public void bindItem(ViewHolder holder, int position) {
        Course item = items.get(position);

        holder.title.setText(item.getLessonName());
        holder.subtitle.setText(item.getGroupCode());
        holder.detail.setText(item.getNumStudents());

        holder.progress.setMaxValue(Float.parseFloat(item.getSessionsComposed()));
        holder.progress.setValue(Float.parseFloat(item.getSessionsHeld()));
        holder.progress.setText(item.getSessionsHeld() + "/" + item.getSessionsComposed());

        holder.progress.animate();
    }
}
