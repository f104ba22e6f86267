/*
 * Shows the signed-in professor's name, code, stored avatar and a table of teaching counts loaded
 * from the API. onCreate sets the layout and API service, then refreshHeader binds the views and
 * prefs and loads the avatar. After super.onCreate, initHelpers writes the name and code and calls
 * setEnglishLocale. That method requests live data when a connection exists; when offline or after
 * a network failure it falls back to buildMenu, which reads through enqueueCached.
 * Swipe-to-refresh repeats setEnglishLocale, and both request paths write into the shared profile
 * field and the same table.
 */
package ir.ac.jz.professors.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import ir.ac.jz.professors.R;
import retrofit2.Call;
import unnamed.CachedApiCall;
import retrofit2.Callback;
import unnamed.ApiClient;
import unnamed.ApiMethod;
import unnamed.ApiResponse;
import unnamed.ApiService;
import unnamed.DrawerMenuItem;
import unnamed.EducationPrefs;
import unnamed.MainDrawerActivity;
import android.support.v4.app.NavUtils;
import unnamed.NetworkUtils;
import unnamed.ProfessorInfo;
import retrofit2.Response;
import unnamed.ToastHelper;

public class ProfileActivity extends MainDrawerActivity {

    private CircleImageView avatarView2;
    private TextView nameView, titleView;
    private TextView rankView, officeView, phoneView, emailView, websiteView;

    private ImageView rightIcon, leftIcon;
    private ProfessorInfo profile;
    private TableLayout infoTable;
    private SwipeRefreshLayout refreshLayout;

    /**
     * Set in onCreate from the ApiClient singleton; it must exist before refreshHeader triggers
     * any request.
     */
    private ApiService apiService;
    private ApiClient apiClient;
    private EducationPrefs userSession;

    /**
     * Copies the five counts into the table: total terms, total classes, total units, current-term
     * classes and current-term units, each into the view at that position.
     */
    private void bindProfile(ProfessorInfo profile) {
        rankView.setText(profile.getTotalNumTerms());
        officeView.setText(profile.getTotalNumClasses());
        phoneView.setText(profile.getTotalSumUnits());
        emailView.setText(profile.getCurTermNumClasses());
        websiteView.setText(profile.getCurTermSumUnits());
    }

    /**
     * The table is hidden while loading and shown again with the refresh spinner stopped, whatever
     * the outcome.
     */
    private void showLoading(boolean shouldShow) {
        if (shouldShow) {
            infoTable.setVisibility(View.GONE);
            refreshLayout.setRefreshing(true);
        } else {
            infoTable.setVisibility(View.VISIBLE);
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Needs userSession, so refreshHeader must have run first. The professor code is appended to
     * the title text that the layout already supplies.
     */
    private void initHelpers() {
        String profName = userSession.getName() + " " + userSession.getFamily();
        nameView.setText(profName);

        String profCode = userSession.getProfessorCode();
        titleView.setText(titleView.getText() + " " + profCode);
        setEnglishLocale();
    }

    /**
     * Requests live data only when connected. A failure or no connection falls through to
     * buildMenu for the cached copy, while a server-side error status only shows a toast.
     */
    private void setEnglishLocale() {
        if (NetworkUtils.isConnected(this)) {
            CachedApiCall<ApiResponse<ProfessorInfo>> call = apiService.getProfessorInfo(ApiMethod.GetProfessorInfo, userSession.getProfessorCode());
            // The tag matches the one buildMenu sets, so both requests for the profile carry the
            // same label.
            call.setTag("Profile");
            showLoading(true);
            call.enqueue(new Callback<ApiResponse<ProfessorInfo>>() {
                @Override
                public void onResponse(Call<ApiResponse<ProfessorInfo>> call, Response<ApiResponse<ProfessorInfo>> response) {
                    showLoading(false);
                    if (response.isSuccessful() && response.body().getStatus() == 0) {
                        profile = response.body().getResult();
                        bindProfile(profile);
                    } else {
                        String message = (response.body() != null) ? response.body().getMessage() : getString(R.string.err_const);
                        Toast.makeText(getBaseContext(), message, Toast.LENGTH_SHORT).show();
                    }
                }

                // On a transport failure the cached copy is shown, and the failure's own message
                // is toasted.
                @Override
                public void onFailure(Call<ApiResponse<ProfessorInfo>> call, Throwable t) {
                    showLoading(false);
                    buildMenu();
                    Toast.makeText(getBaseContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        } else {
            // When offline, no live request is made; the toast is shown first and the cached load
            // follows.
            showLoading(false);
            ToastHelper.showToast(getResources().getString(R.string.err_connection_no_internet), this);
            buildMenu();
        }
    }

    /**
     * Loads the profile through enqueueCached. Its failure path only hides the loading state and
     * calls nothing else, so the live-then-cached fallback cannot loop.
     */
    private void buildMenu() {
        CachedApiCall<ApiResponse<ProfessorInfo>> call = apiService.getProfessorInfo(ApiMethod.GetProfessorInfo, userSession.getProfessorCode());
        call.setTag("Profile");
        showLoading(true);
        call.enqueueCached(new Callback<ApiResponse<ProfessorInfo>>() {
            @Override
            public void onResponse(Call<ApiResponse<ProfessorInfo>> call, Response<ApiResponse<ProfessorInfo>> response) {
                showLoading(false);
                if (response.isSuccessful() && response.body().getStatus() == 0) {
                    profile = response.body().getResult();
                    bindProfile(profile);
                } else {
                    String message = response.body() != null ? response.body().getMessage() : getString(R.string.err_const);
                    Toast.makeText(getBaseContext(), message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<ProfessorInfo>> call, Throwable t) {
                showLoading(false);
            }
        });
    }

    /**
     * Binds every view and the prefs, and must run before super.onCreate so that the header icons
     * exist when the overrides are called. Swipe-to-refresh calls setEnglishLocale, which
     * re-checks connectivity each time.
     */
    private void refreshHeader() {
        rightIcon = (ImageView) findViewById(R.id.menu_button);
        leftIcon = (ImageView) findViewById(R.id.back_button);
        userSession = new EducationPrefs(this);
        avatarView2 = (CircleImageView) findViewById(R.id.professorAvatar);
        nameView = (TextView) findViewById(R.id.professor_name);
        titleView = (TextView) findViewById(R.id.professor_title);
        rankView = (TextView) findViewById(R.id.professor_rank);
        officeView = (TextView) findViewById(R.id.professor_office);
        phoneView = (TextView) findViewById(R.id.professor_phone);
        emailView = (TextView) findViewById(R.id.professor_email);
        websiteView = (TextView) findViewById(R.id.professor_website);
        infoTable = (TableLayout) findViewById(R.id.tableLayout);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.profile_swipe_container);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setEnglishLocale();
            }
        });

        refreshLayout.setColorSchemeResources(R.color.professor_purple, R.color.professor_orange);

        // An empty avatar path means no avatar has been saved. Otherwise the image is read from
        // avatar.jpg in that directory, and a read error leaves the default image in place.
        if (!userSession.getAvatarPath().equals("")) {
            File f = new File(userSession.getAvatarPath(), "avatar.jpg");
            try (FileInputStream in = new FileInputStream(f)) {
                Bitmap b = BitmapFactory.decodeStream(in);
                avatarView2.setImageBitmap(b);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected ImageView getDrawerButton() {
        return rightIcon;
    }

    @Override
    protected ImageView getBackButton() {
        return leftIcon;
    }

    /**
     * Order matters: the layout and API service come before refreshHeader, and refreshHeader comes
     * before super.onCreate. getDrawer is used only after super.onCreate, and initHelpers, which
     * starts the load, runs last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_profile);
        apiClient = ApiClient.getInstance(this);
        apiService = apiClient.getApi();
        refreshHeader();
        super.onCreate(savedInstanceState);
        getDrawer().getDrawerItem(DrawerMenuItem.PROFILE.getId()).withSetSelected(true);
        initHelpers();
        // The help screen is opened with the folderHelp item selected.
        findViewById(R.id.help_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent help = new Intent(ProfileActivity.this, HelpActivity.class);
                help.putExtra("Input", HelpActivity.HelpItem.folderHelp);
                startActivity(help);
            }
        });
    }

    /**
     * The Home/Up item navigates to the parent activity; all other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case android.R.id.home:
                NavUtils.navigateUpFromSameTask(this);
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }
}
