/*
 * RecyclerView adapter that shows messages with a coloured letter avatar, subject and formatted
 * send date, with unread ones in bold. In read-only mode each row shows the recipient, and taps
 * never change read state. Otherwise a tap on an unread message reports it read to the server,
 * lowers the stored unread count and redraws the row as read. Every tap is then passed to the
 * listener, and without a listener, taps do nothing at all.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.ac.jz.professors.R;

import java.text.ParseException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageAdapter extends RecyclerView.Adapter {
    private List<Message> messages;
    private Activity activity;
    private Typeface regularFont;
    private Typeface boldFont;
    private ColorPalette palette = ColorPalette.paletteLarge;

    private ApiClient apiClient;
    private ApiService api;

    private MessageItemListener listener;
    private EducationPrefs store;

    /**
     * Set at construction. When true, rows show getTo() instead of the sender's name, and taps
     * never mark a message read.
     */
    private boolean readOnly = false;

    public MessageAdapter(Activity activity, List<Message> messages, boolean readOnly) {
        this.activity = activity;

        apiClient = ApiClient.getInstance(activity);
        api = apiClient.getApi();

        this.messages = messages;
        this.readOnly = readOnly;

        store = new EducationPrefs(activity);

        boldFont = Typeface.createFromAsset(activity.getAssets(), "fonts/IRAN_Sans_Bold.ttf");
        regularFont = Typeface.createFromAsset(activity.getAssets(), "fonts/IRAN_Sans.ttf");
    }

    /**
     * Sends a request whose response and failure are both ignored. Nothing is sent while offline.
     */
    private void markAsRead(String messageId) {
        if (NetworkUtils.isConnected(activity)) {
            api.setMessageToRead(ApiMethod.SetMessageToRead, store.getProfessorCode(), messageId).enqueue(new Callback<ApiResponse>() {
                @Override
                public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                    if (response.isSuccessful() && response.body().getStatus() == 0) {
                    }
                }

                @Override
                public void onFailure(Call<ApiResponse> call, Throwable t) {
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return (messages == null) ? 0 : messages.size();
    }

    /**
     * Every row inflates the same message layout.
     */
    public ViewHolder createHolder(ViewGroup parent, int resId) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.list_item_message, parent, false);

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

    /**
     * Holds the row views and handles clicks. Positions are read with getAdapterPosition at click
     * time, so a recycled holder acts on the message it currently shows.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private ImageView avatar;

        private TextView title;
        private TextView subtitle;
        private TextView date;

        private RelativeLayout container;

        public ViewHolder(View itemView) {
            super(itemView);

            avatar = (ImageView) itemView.findViewById(R.id.avatar);
            title = (TextView) itemView.findViewById(R.id.title_view);
            subtitle = (TextView) itemView.findViewById(R.id.sub_title_view);
            date = (TextView) itemView.findViewById(R.id.date_view);

            container = (RelativeLayout) itemView.findViewById(R.id.container);
            container.setOnClickListener(this);
            container.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Status "0" marks an unread message. The stored unread count is a string, so "3"
                // becomes "2". It is lowered even when offline, since markAsRead only skips the
                // request.
                if (messages.get(getAdapterPosition()).getStatusCode().equals("0") && !readOnly) { // unread
                    markAsRead(messages.get(getAdapterPosition()).getId());

                    int unreadCount = Integer.parseInt(store.getUnreadCount());
                    store.setUnreadCount(String.valueOf(unreadCount - 1));
                }

                // Setting status "1" and notifying the item makes bindItem redraw the row in
                // regular type.
                if (!readOnly) {
                    messages.get(getAdapterPosition()).setStatus("1");
                    notifyItemChanged(getAdapterPosition()); // Refresh View
                }

                listener.onMessageClick(messages.get(getAdapterPosition()));
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Returning true consumes the long press, so no click follows it.
            return true;
        }
    }

    public void setListener(MessageItemListener listener) {
        this.listener = listener;
    }

    /**
     * Binds one message. Holders are reused, so each branch sets every typeface and colour it
     * touches, and nothing carries over from the previous message.
     */
    public void bindItem(ViewHolder holder, int position) {
        Message message = messages.get(position);

        String name = readOnly ? message.getTo() : message.getFromName();
        holder.title.setText(name);
        holder.subtitle.setText(message.getSubject());

        // The avatar is the first character of the displayed name on a colour the palette picks
        // for that name. The same colour is saved on the message below.
        int color = palette.colorFor(name);
        String letter = String.valueOf(name.charAt(0));

        TextDrawable drawable = TextDrawable.builder()
                .beginConfig()
                .useFont(Typeface.createFromAsset(activity.getAssets(), "fonts/IRAN_Sans_Light.ttf"))
                .endConfig()
                .build(letter, color);

        holder.avatar.setImageDrawable(drawable);

        // If the date can't be parsed, the date view is left empty.
        try {
            holder.date.setText(PersianDateFormatter.formatDate(message.getSendDate()));
        } catch (ParseException e) {
            holder.date.setText("");
            e.printStackTrace();
        }

        message.setColor(color);

        if (message.getStatusCode().equals("0")) { // unread
            holder.title.setTypeface(boldFont);
            holder.subtitle.setTypeface(boldFont);
            holder.subtitle.setTextColor(ContextCompatHelper.getColor(activity, R.color.action_bar_default_color));

            holder.date.setTypeface(boldFont);
            holder.date.setTextColor(ContextCompatHelper.getColor(activity, R.color.action_bar_default_color));
        } else {
            holder.title.setTypeface(regularFont);
            holder.subtitle.setTypeface(regularFont);
            // the title's colour is never changed, so it gives back the plain colour
            holder.subtitle.setTextColor(holder.title.getTextColors());

            holder.date.setTypeface(regularFont);
            holder.date.setTextColor(holder.title.getTextColors());
        }
    }
}
