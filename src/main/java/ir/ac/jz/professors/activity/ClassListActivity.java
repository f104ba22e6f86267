/*
 * Shows the professor's course list and opens a course's session list when a course is tapped.
 * onCreate binds the views and the API service, initHelpers wires the recycler, progress bar and
 * pull-to-refresh, and then setEnglishLocale requests the list for the professor code kept in
 * EducationPrefs. A live request is made only when the network is reported available. An error
 * answer, a failed call or no network each fall through to buildMenu, which sends the same request
 * through enqueueCached. Both paths end in showClasses, and onResume reloads when the prefs flag
 * says the class sessions changed.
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

import retrofit2.Call;
import unnamed.CachedApiCall;
import retrofit2.Callback;
import unnamed.ApiClient;
import unnamed.ApiMethod;
import unnamed.ApiResponse;
import unnamed.ApiService;
import unnamed.Course;
import unnamed.CourseList;
import unnamed.EducationPrefs;
import unnamed.MainDrawerActivity;
import unnamed.NetworkUtils;
import unnamed.ProgressAdapter;
import unnamed.ProgressItemListener;
import retrofit2.Response;
import unnamed.ToastHelper;

public class ClassListActivity extends MainDrawerActivity implements View.OnClickListener, ProgressItemListener {
  private ImageView rightIcon;
  private ImageView leftIcon;
  private ApiClient apiClient;
  private RecyclerView classRecycler;
  /**
   * Holds the result of the last successful load and is replaced by each later success.
   */
  private CourseList classResponse;
  private ProgressAdapter adapter;
  private ApiService apiService;
  private LinearLayoutManager layoutManager;
  private ProgressBar progressBar;
  private EducationPrefs prefs;
  private SwipeRefreshLayout swipeRefresh;
  private TextView emptyText;
  
  /**
   * Builds a new adapter on every load instead of updating the old one, so the recycler shows
   * exactly the given list and replays the layout animation set in initHelpers. A null list, which
   * buildMenu passes when it fails, and an empty list both show the empty-state message.
   */
  private void showClasses(List<Course> courses) {
    adapter = new ProgressAdapter(this, courses);
    adapter.setListener(this);
    classRecycler.setAdapter(adapter);
    classRecycler.startLayoutAnimation();
    if (courses == null || courses.size() == 0) {
      emptyText.setText(getString(2131362076));
      emptyText.setVisibility(View.VISIBLE);
    } else emptyText.setVisibility(View.GONE);
  }
  
  /**
   * true only shows the progress bar. false also stops the pull-to-refresh spinner, which
   * SwipeRefreshLayout starts by itself when the user pulls, so every finished load has to pass
   * false.
   */
  private void setLoading(boolean loading) {
    if (loading) progressBar.setVisibility(View.VISIBLE);
    else {
      progressBar.setVisibility(View.GONE);
      swipeRefresh.setRefreshing(false);
    }
  }
  
  private void initHelpers() {
    prefs = new EducationPrefs(this);
    classRecycler = (RecyclerView) findViewById(2131820835);
    // Set once here; showClasses calls startLayoutAnimation to replay it on each new list.
    LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, 2131034137);
    classRecycler.setLayoutAnimation(controller);
    progressBar = (ProgressBar) findViewById(2131820836);
    layoutManager = new LinearLayoutManager(this);
    classRecycler.setLayoutManager(layoutManager);
    swipeRefresh = (SwipeRefreshLayout) findViewById(2131820834);
    // A pull repeats the same load that onCreate starts.
    swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        setEnglishLocale();
      }
    });
    swipeRefresh.setColorSchemeResources(2131689567, 2131689574);
  }
  
  /**
   * Reads apiService, prefs and the views set up in onCreate and initHelpers, so it can only run
   * after both.
   */
  private void setEnglishLocale() {
    if (NetworkUtils.isNetworkAvailable(this)) {
      CachedApiCall<ApiResponse<CourseList>> classListCall = apiService.getClassList(ApiMethod.GetClassList, prefs.getProfessorCode());
      classListCall.setTag("ClassList");
      setLoading(true);
      classListCall.enqueue(new Callback<ApiResponse<CourseList>>() {
        @Override
        public void onResponse(Call<ApiResponse<CourseList>> call, Response<ApiResponse<CourseList>> response) {
          setLoading(false);
          // A status of 0 in the body counts as success; any other status, or an HTTP error, shows
          // a message and falls back to the cached request.
          if (response.isSuccessful() && response.body().getStatus() == 0) {
            classResponse = response.body().getResult();
            showClasses(classResponse.getCourses());
          } else {
            // For a non-2xx answer Retrofit leaves body() null, so the fixed error string is shown
            // instead of a server message.
            Toast.makeText(
                getBaseContext(),
                response.body() != null ? response.body().getMessage() : getString(2131361980),
                Toast.LENGTH_SHORT).show();
            buildMenu();
          }
        }
        
        @Override
        public void onFailure(Call<ApiResponse<CourseList>> call, Throwable t) {
          // A failed live call, for example a timeout, also falls back to the cached request.
          buildMenu();
          setLoading(false);
          Toast.makeText(getBaseContext(), t.getMessage(), Toast.LENGTH_LONG).show();
        }
      });
    } else {
      // With no network the live request is not tried at all.
      buildMenu();
      setLoading(false);
      ToastHelper.showToast(getResources().getString(2131362077), this);
    }
  }

  // Fallback load of the class list, used when the network request cannot be completed
  private void buildMenu() {
    // Uses enqueueCached, which answers with the list kept from the last load when the network
    // fails. Every failure here ends in an empty list instead of another fallback.
    CachedApiCall<ApiResponse<CourseList>> classListCall = apiService.getClassList(ApiMethod.GetClassList, prefs.getProfessorCode());
    classListCall.setTag("ClassList");
    setLoading(true);
    classListCall.enqueueCached(new Callback<ApiResponse<CourseList>>() {
      @Override
      public void onResponse(Call<ApiResponse<CourseList>> call, Response<ApiResponse<CourseList>> response) {
        setLoading(false);
        if (response.isSuccessful() && response.body().getStatus() == 0) {
          classResponse = response.body().getResult();
          showClasses(classResponse.getCourses());
        } else {
          Toast.makeText(
              getBaseContext(),
              response.body() != null ? response.body().getMessage() : getString(2131361980),
              Toast.LENGTH_SHORT).show();
          showClasses(null);
        }
      }
      
      @Override
      public void onFailure(Call<ApiResponse<CourseList>> call, Throwable t) {
        showClasses(null);
        setLoading(false);
      }
    });
  }

  @Override
  public void onItemClick(Course course) {
    // The course's lesson name and id travel as the extras "class_name" and "class_id".
    Intent intent = new Intent(ClassListActivity.this, SessionListActivity.class);
    intent.putExtra("class_name", course.getLessonName());
    intent.putExtra("class_id", course.getId());
    startActivity(intent);
  }

  @Override
  protected ImageView getDrawerButton() {
    return rightIcon;
  }

  @Override
  protected ImageView getBackButton() {
    return leftIcon;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The icons, empty-state text and API service are set before super.onCreate, so
    // getDrawerButton and getBackButton already return views during the base class's onCreate.
    setContentView(2130968603);
    rightIcon = (ImageView) findViewById(2131820831);
    leftIcon = (ImageView) findViewById(2131820832);
    emptyText = (TextView) findViewById(2131820837);
    apiClient = ApiClient.getInstance(this);
    apiService = apiClient.getApi();
    super.onCreate(savedInstanceState);
    // initHelpers has to run first, because the load uses prefs, the progress bar and the refresh
    // layout that it creates.
    initHelpers();
    setEnglishLocale();
    findViewById(2131820833).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(ClassListActivity.this, HelpActivity.class);
        // "Input" is the key HelpActivity reads its HelpItem from.
        intent.putExtra("Input", HelpActivity.HelpItem.attendanceHelp);
        startActivity(intent);
      }
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
    // onResume also runs right after onCreate, so a flag that is already set causes a second load
    // at startup. Clearing the flag after starting the reload keeps later resumes from repeating
    // it.
    if (prefs.isClassSessionsChanged()) {
      setEnglishLocale();
      prefs.setClassSessionsChanged(false);
    }
  }
}
