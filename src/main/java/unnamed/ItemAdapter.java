/*
 * Lists salary rates in a RecyclerView. Each row shows the rate name, its total time with a unit
 * suffix and its total sum as a grouped count, both formatted through ViewFormatter. The list is
 * kept by reference, and a null list shows no rows. Taps on a row's container go to the listener
 * field when it is set; long presses are consumed.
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

import ir.ac.jz.professors.R;

import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {
    private Activity activity;
    private ChatItemListener listener;
    /**
     * May be null; getItemCount then returns zero and onBindViewHolder is never reached.
     */
    private List<SalaryRate> items;

    public ItemAdapter(Activity activity, List<SalaryRate> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The row is not attached here because the RecyclerView adds it itself.
        View view = inflater.inflate(2130968707, parent, false);

        ItemViewHolder holder = new ItemViewHolder(view);

        return holder;

    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int i) {
        SalaryRate item = items.get(i);
        holder.nameView.setText(item.getRateName());
        // formatWithUnit and formatCount return an empty string for a null value, so a missing
        // time or sum leaves its cell blank.
        holder.timeView.setText(ViewFormatter.formatWithUnit(activity, item.getRateTotalTime()));
        // Example: a sum of 1234567 shows as "1,234,567" followed by the unit string.
        holder.sumView.setText(ViewFormatter.formatCount(activity, item.getTotalSum()));
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private TextView nameView;
        private TextView timeView;
        private TextView sumView;
        private RelativeLayout container;

        public ItemViewHolder(View view) {
            super(view);

            nameView = (TextView) view.findViewById(R.id.item_name_tv);
            timeView = (TextView) view.findViewById(R.id.item_time_tv);
            sumView = (TextView) view.findViewById(R.id.item_sum_tv);
            container = (RelativeLayout) view.findViewById(R.id.item_container);

            container.setOnClickListener(this);
            container.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // The item is looked up by its adapter position at tap time, so it matches the
                // list as it stands then.
                listener.onItemClick(items.get(getAdapterPosition()));
            }
        }

        @Override
        public boolean onLongClick(View view) {

            // Returning true consumes the long press, so no click follows it.
            return true;
        }


    }
}
