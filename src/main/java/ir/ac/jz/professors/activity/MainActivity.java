/*
 * Home screen whose four tiles each start another screen, and whose unread badge is refreshed each
 * time the screen comes back to the front. onCreate wires the layout, the drawer icons and the
 * tile clicks, then runs the update check once. onResume first shows the count kept in store and,
 * when a network is connected, asks the server and replaces that count on a zero status.
 */
package ir.ac.jz.professors.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ir.ac.jz.professors.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.ApiMethod;
import unnamed.ApiResponse;
import unnamed.MainDrawerActivity;
import unnamed.NetworkUtils;
import unnamed.UnreadCount;

/**
 * Home after login: opens the class list, salary, profile and message box, shows the unread count
 * and checks for an update.
 */
public class MainActivity extends MainDrawerActivity {
    private ImageView rightIcon, leftIcon;
    private TextView unreadView;

    @Override
    protected ImageView getDrawerButton() {
        return rightIcon;
    }

    @Override
    protected ImageView getBackButton() {
        return leftIcon;
    }

    /**
     * Binds one tile to one screen class; each tap builds a new Intent for the captured class and
     * starts it from this activity.
     */
    private void opens(int viewId, final Class<?> screen) {
        findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and both icon fields are set before super.onCreate, so from that call on
        // getDrawerButton and getBackButton return the views rather than null.
        setContentView(R.layout.ac_main);
        rightIcon = (ImageView) findViewById(R.id.menu_button);
        leftIcon = (ImageView) findViewById(R.id.back_button);
        super.onCreate(savedInstanceState);
        unreadView = (TextView) findViewById(R.id.unread_count);
        opens(R.id.home_classes, ClassListActivity.class);
        opens(R.id.home_salary, SalaryActivity.class);
        opens(R.id.home_profile, ProfileActivity.class);
        opens(R.id.home_messages, MessageBoxActivity.class);
        checkForUpdate(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stored count is shown before any request, so the badge has a value offline; on a
        // failure or a non-zero status it is left as it is.
        unreadView.setText(store.getUnreadCount());
        if (NetworkUtils.isConnected(this)) {
            api.getUnreadCount(ApiMethod.GetLastChanges, store.getProfessorCode()).enqueue(new Callback<ApiResponse<UnreadCount>>() {
                @Override
                public void onResponse(Call<ApiResponse<UnreadCount>> call, Response<ApiResponse<UnreadCount>> response) {
                    if (response.isSuccessful() && response.body().getStatus() == 0) {
                        store.setUnreadCount(String.valueOf(response.body().getResult().getUnreadCount()));
                        unreadView.setText(store.getUnreadCount());
                    }
                }

                @Override
                public void onFailure(Call<ApiResponse<UnreadCount>> call, Throwable t) {
                }
            });
        }
    }
}
