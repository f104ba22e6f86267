/*
 * Shows the sessions of one class for the signed-in professor and opens a per-session student
 * screen when a row is tapped. The class id and name come from intent extras or from the first two
 * path segments of the launching URI. Loading goes through setEnglishLocale, which makes a live
 * request when online. An unsuccessful response, a non-zero status, a failure or no connection
 * makes it fall back to buildMenu, which sends the same request through enqueueCached. Both paths
 * store a good result in sessionResponse and rebuild the list through populateList, while
 * setLoading drives the progress bar and the swipe-refresh spinner.
 */
package ir.ac.jz.professors.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import ir.ac.jz.professors.R;

import retrofit2.Call;
import unnamed.CachedApiCall;
import retrofit2.Callback;
import unnamed.ApiClient;
import unnamed.ApiMethod;
import unnamed.ApiResponse;
import unnamed.ApiService;
import unnamed.ClassSession;
import unnamed.ClassSessionList;
import unnamed.EducationPrefs;
import unnamed.EventAdapter;
import unnamed.MainDrawerActivity;
import unnamed.NetworkUtils;
import unnamed.OnItemClickListener;
import retrofit2.Response;
import unnamed.ToastHelper;

public class SessionListActivity extends MainDrawerActivity implements View.OnClickListener, OnItemClickListener {
    private ImageView backIcon,menuIcon;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * Set once in onCreate and reused as the request key, the call tag and the extras passed to
     * the next screen.
     */
    private String className, classId;
    private EducationPrefs preferences;
    /**
     * Holds the last response that came back with status 0; onItemClick reads the class-wide
     * student count from it.
     */
    private ClassSessionList sessionResponse;
    private EventAdapter sessionAdapter;
    private SwipeRefreshLayout swipeRefresh;
    private ProgressBar progressBar;
    private ApiService apiService;
    private ApiClient apiClient;


    /**
     * Builds a fresh adapter on every load rather than updating the old one. It registers this
     * activity so row taps reach onItemClick, then replays the layout animation installed in
     * initHelpers.
     */
    private void populateList(List<ClassSession> items) {
        sessionAdapter=new EventAdapter(this,items);
        sessionAdapter.setListener(this);
        recyclerView.setAdapter(sessionAdapter);
        recyclerView.startLayoutAnimation();
    }

    /**
     * Showing only turns on the progress bar; hiding also stops the swipe-refresh spinner that a
     * pull starts, so each finished load path calls setLoading(false).
     */
    private void setLoading(boolean loading) {
        if (loading) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Runs after className and classId are read, since it writes the name into the header. It also
     * runs before the first load, since it creates the preferences both request methods read the
     * professor code from.
     */
    private void initHelpers() {

        TextView className_Text = (TextView) findViewById(R.id.course_name);
        className_Text.setText(className);

        preferences = new EducationPrefs(this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation);
        recyclerView.setLayoutAnimation(animationController);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeRefresh);

        // A pull reruns the full online-first load, not only the cached one.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setEnglishLocale();
            }
        });
        swipeRefresh.setColorSchemeResources(R.color.blue_500, R.color.green_500);
    }

    private void setEnglishLocale() {
        // With a connection the live result is used when it succeeds with status 0; otherwise the
        // error message is shown and the cached path is tried.
        if (NetworkUtils.isOnline(this)) {
            CachedApiCall<ApiResponse<ClassSessionList>> call = apiService.getSessionList(ApiMethod.GetSessionList, preferences.getProfessorCode(),classId);
            call.setTag(classId);
            setLoading(true);

            call.enqueue(new Callback<ApiResponse<ClassSessionList>>() {
                @Override
                public void onResponse(Call<ApiResponse<ClassSessionList>> call, Response<ApiResponse<ClassSessionList>> response) {
                    setLoading(false);
                    // Status 0 in the body marks success; an HTTP success with any other status
                    // takes the error branch and shows the server's message.
                    if (response.isSuccessful() && response.body().getStatus() == 0) {
                        sessionResponse = response.body().getResult();
                        populateList(sessionResponse.getSessions());
                    } else {
                        // Falls back to the generic server error text when there is no body to
                        // read a message from.
                        Toast.makeText(getBaseContext(), response.body() != null ? response.body().getMessage() : getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        buildMenu();
                    }
                }

                @Override
                public void onFailure(Call<ApiResponse<ClassSessionList>> call, Throwable throwable) {
                    buildMenu();
                    setLoading(false);
                    Toast.makeText(getBaseContext(), throwable.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        } else {
            // Without a connection nothing is sent live; the cached path is tried and the
            // no-connection notice is shown.
            buildMenu();
            setLoading(false);
            ToastHelper.showToast(getResources().getString(R.string.no_connection), this);
        }
    }

    /**
     * Cached fallback for every failed live load. If it also fails or returns a non-zero status,
     * the list is rebuilt with null items, while sessionResponse keeps whatever it last held.
     */
    private void buildMenu() {
        CachedApiCall<ApiResponse<ClassSessionList>> call = apiService.getSessionList(ApiMethod.GetSessionList, preferences.getProfessorCode(),classId);
        call.setTag(classId);
        setLoading(true);

        call.enqueueCached(new Callback<ApiResponse<ClassSessionList>>() {
            @Override
            public void onResponse(Call<ApiResponse<ClassSessionList>> call, Response<ApiResponse<ClassSessionList>> response) {
                setLoading(false);
                if (response.isSuccessful() && response.body().getStatus() == 0) {
                    sessionResponse = response.body().getResult();
                    populateList(sessionResponse.getSessions());
                } else {
                    Toast.makeText(getBaseContext(), response.body() != null ? response.body().getMessage() : getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    populateList(null);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<ClassSessionList>> call, Throwable throwable) {
                populateList(null);
                setLoading(false);
            }
        });
    }

    @Override
    public void onClick(View view) {}

    @Override
    public void onItemClick(ClassSession sessionItem) {
        // Passes the class, the tapped session's fields and the student count to
        // StudentListActivity. The count comes from sessionResponse, which is assigned in the same
        // step that fills the list, so rows from a loaded response have it available.
        Intent i = new Intent(this, StudentListActivity.class);
        i.putExtra("class_name", className);
        i.putExtra("class_id", classId);
        i.putExtra("session_id" ,sessionItem.getSessionId());
        i.putExtra("session_date" ,sessionItem.getSessionDate());
        i.putExtra("student_number" ,sessionResponse.getNumStudents());
        i.putExtra("absent_number" ,sessionItem.getAbsentNumber());
        i.putExtra("delay_number" ,sessionItem.getDelayNumber());
        i.putExtra("status_code" ,sessionItem.getStatusCode());
        startActivity(i);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only when the stored session status is 2, then sets it to -1 so the reload
        // happens once rather than on every resume. onResume follows onCreate, so preferences
        // already exists here.
        if (preferences.getSessionStatus() == 2) {
            setEnglishLocale();
            preferences.setSessionStatus(-1);
        }
    }

    @Override
    protected ImageView getDrawerButton() {
        return backIcon;
    }

    @Override
    protected ImageView getBackButton() {
        return menuIcon;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The icon views are looked up before super.onCreate so getDrawerButton and getBackButton
        // already have views to return if the base class asks for them there.
        setContentView(R.layout.activity_session_list);
        backIcon=(ImageView)findViewById(R.id.backIcon);
        menuIcon=(ImageView)findViewById(R.id.menuIcon);
        apiClient=ApiClient.getInstance(this);
        apiService =apiClient.getApi();
        super.onCreate(savedInstanceState);
        // Without URI data the extras are used. With it, segment 0 is the class id and segment 1
        // the class name: a path of /42/Math gives classId "42" and className "Math", and a
        // missing segment leaves that field null.
        if (getIntent().getData() == null) {
            Intent i = getIntent();
            className = i.getStringExtra("class_name");
            classId = i.getStringExtra("class_id");
        } else {
            List<String> params = getIntent().getData().getPathSegments();
            if (params.size() > 0)
                classId = params.get(0);
            if (params.size() > 1)
                className = params.get(1);
        }
        initHelpers();
        setEnglishLocale();

        // Opens the help screen on its attendance entry.
        findViewById(R.id.help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                Intent i = new Intent(SessionListActivity.this, HelpActivity.class);
                i.putExtra("Input", HelpActivity.HelpItem.attendanceHelp);
                startActivity(i);
            }
        });
    }
}
