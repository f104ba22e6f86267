/*
 * Lists student records with a row number, name, student number and status icon, and lets a tap
 * cycle the tapped record's first status. The tap changes the record in the shared list in place,
 * redraws that row, reports the record to the OnSelectListener and changes the background of the
 * confirm button passed in. Taps do nothing until a listener is set, because the whole update sits
 * inside that check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import ir.ac.jz.professors.R;

import java.util.List;

public class RatingAdapter extends RecyclerView.Adapter<RatingAdapter.RatingViewHolder> {
    private Activity activity;
    private OnSelectListener listener;
    private List<StudentRecord> ratings;
    /**
     * Supplied by the caller. The adapter only changes its background after a status change.
     */
    private Button confirmButton;

    public RatingAdapter(Activity activity, List<StudentRecord> ratings, Button confirmButton) {
        this.activity = activity;
        this.ratings = ratings;
        this.confirmButton = confirmButton;
    }

    @Override
    public int getItemCount() {
        return ratings == null ? 0 : ratings.size();
    }

    @Override
    public RatingViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(2130968712, parent, false);

        RatingViewHolder holder = new RatingViewHolder(view);

        return holder;

    }

    @Override
    public void onBindViewHolder(RatingViewHolder holder, int i) {
        StudentRecord rating = ratings.get(i);

        holder.titleText.setText(rating.getName());
        holder.labelText.setText(rating.getStudentNo());
        // Row numbers come from the bind position plus one, so they follow list order rather than
        // any field of the record.
        holder.numberText.setText("" + (i + 1));
        // Only the first status entry decides the icon, so the status list needs at least one
        // entry. Values other than "1", "2" or "3" set no icon.
        if (rating.getStatuses().get(0).equals("1")) {
            holder.iconView.setImageResource(2130837911);
        } else if (rating.getStatuses().get(0).equals("2")) {
            holder.iconView.setImageResource(2130837696);
        } else if (rating.getStatuses().get(0).equals("3")) {
            holder.iconView.setImageResource(2130837717);
        }
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public class RatingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private TextView numberText;
        private TextView labelText;
        private TextView titleText;
        private ImageView iconView;
        private ConstraintLayout container;

        public RatingViewHolder(View view) {
            super(view);

            titleText = (TextView) view.findViewById(R.id.title);
            container = (ConstraintLayout) view.findViewById(R.id.name_layout);
            iconView = (ImageView) view.findViewById(R.id.icon);
            numberText = (TextView) view.findViewById(R.id.number_text);
            labelText = (TextView) view.findViewById(R.id.label_text);

            container.setOnClickListener(this);
            container.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // Cycle the status 1 -> 2 -> 3 -> 1
                int selected = (Integer.parseInt(ratings.get(getAdapterPosition()).getStatuses().get(0)) % 3) + 1;
                ratings.get(getAdapterPosition()).getStatuses().set(0, String.valueOf(selected));
                // notifyItemChanged rebinds only this row, so its icon picks up the new status.
                notifyItemChanged(getAdapterPosition());
                listener.onSelect(ratings.get(getAdapterPosition()));
                confirmButton.setBackgroundResource(2130837593);
            }
        }

        @Override
        public boolean onLongClick(View view) {

            // Returning true consumes the long press, so no click follows it.
            return true;
        }
    }
}
