/*
 * Shows one year-month of salary data: the period, totals, an account number and a list of
 * SalaryRate rows. Previous and next buttons step through months. The period starts from optional
 * URI path segments (year, then month) or stays empty. onCreate calls downloadUpdate, which
 * requests live data when connected and falls back to setEnglishLocale's cached request on any
 * error or when offline. bindSalary overwrites year and month with the period the server returns,
 * so later navigation steps from the period actually shown. The shared year and month strings
 * drive the request parameters, the call tag and both buttons.
 */
package ir.ac.jz.professors.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import unnamed.Course;
import unnamed.EducationPrefs;
import unnamed.ItemAdapter;
import unnamed.MainDrawerActivity;
import unnamed.NetworkUtils;
import unnamed.ProgressItemListener;
import retrofit2.Response;
import unnamed.SalaryInfo;
import unnamed.SalaryRate;
import unnamed.ToastHelper;
import unnamed.ViewFormatter;

public class SalaryActivity extends MainDrawerActivity implements View.OnClickListener, ProgressItemListener {

    private RecyclerView recyclerView;
    private ItemAdapter sessionAdapter;
    private LinearLayoutManager layoutManager;
    private ProgressBar progressBar;
    private SwipeRefreshLayout refreshLayout;
    private TextView basicSalaryView, allowanceView, deductionView, netSalaryView, periodView, prevButton, nextButton;
    private TextView emptyView;
    private ImageView rightIcon, leftIcon;

    private ApiClient apiClient;
    private ApiService salaryService;
    private EducationPrefs userSession;
    private SalaryInfo salary;
    /**
     * Kept as strings. While month is empty the prev/next buttons do nothing, so navigation only
     * works after a URI or a response has supplied a month.
     */
    private String year = "", month = "";

    /**
     * Takes the period from the result rather than from the request, so an empty request period
     * ends up replaced by whatever period the server chose.
     */
    private void bindSalary(SalaryInfo salary) {
        this.year = salary.getYear();
        this.month = salary.getMonth();
        periodView.setText(this.year + "-" + this.month);
        periodView.setVisibility(View.VISIBLE);

        showSessions(salary.getSalaryDetails());
        // A null or empty detail list shows the empty-salary message over the list.
        if (salary.getSalaryDetails() == null || salary.getSalaryDetails().size() == 0) {
            emptyView.setText(getString(R.string.empty_salary_list));
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }

        // The four labels show, in order, the summed rate, the tax, the net payable (all formatted
        // through ViewFormatter.formatCount) and the account number.
        basicSalaryView.setText(ViewFormatter.formatCount(this, salary.getSumRate()));
        basicSalaryView.setVisibility(View.VISIBLE);
        allowanceView.setText(ViewFormatter.formatCount(this, salary.getTax()));
        allowanceView.setVisibility(View.VISIBLE);
        deductionView.setText(ViewFormatter.formatCount(this, salary.getNetPayable()));
        deductionView.setVisibility(View.VISIBLE);
        netSalaryView.setText(salary.getAccountNo());
        netSalaryView.setVisibility(View.VISIBLE);
    }

    /**
     * Live request for the given period. Any server error, transport failure or missing connection
     * falls back to setEnglishLocale, which reads through enqueueCached.
     */
    private void downloadUpdate(String year, String month) {
        if (NetworkUtils.isConnected(this)) {
            CachedApiCall<ApiResponse<SalaryInfo>> call = salaryService.getSalaryInfo(ApiMethod.GetSalaryInfo, userSession.getProfessorCode(), year, month);
            // The tag is built from the fields, not the parameters. This works because every
            // caller passes the current fields or sets them just before calling; for example, year
            // "1400" and month "7" give "Salary14007".
            call.setTag("Salary" + this.year + this.month);
            showProgress(true);
            call.enqueue(new Callback<ApiResponse<SalaryInfo>>() {
                @Override
                public void onResponse(Call<ApiResponse<SalaryInfo>> call, Response<ApiResponse<SalaryInfo>> response) {
                    showProgress(false);
                    if (response.isSuccessful() && response.body().getStatus() == 0) {
                        salary = response.body().getResult();
                        bindSalary(salary);
                    } else {
                        String message = response.body() != null ? response.body().getMessage() : getString(R.string.err_const);
                        Toast.makeText(getBaseContext(), message, Toast.LENGTH_SHORT).show();
                        setEnglishLocale();
                    }
                }

                @Override
                public void onFailure(Call<ApiResponse<SalaryInfo>> call, Throwable t) {
                    setEnglishLocale();
                    showProgress(false);
                    Toast.makeText(getBaseContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        } else {
            setEnglishLocale();
            showProgress(false);
            ToastHelper.showToast(getResources().getString(R.string.err_connection_no_internet), this);
        }
    }

    /**
     * Builds a new adapter on each call. The failure paths pass null to replace the previous
     * period's rows.
     */
    private void showSessions(List<SalaryRate> salaryDetail) {
        sessionAdapter = new ItemAdapter(this, salaryDetail);
        recyclerView.setAdapter(sessionAdapter);
        recyclerView.startLayoutAnimation();
    }

    /**
     * Hiding also stops the swipe spinner, so each completion path clears both indicators.
     */
    private void showProgress(boolean shouldShow) {
        if (shouldShow) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Besides binding views, it creates userSession, which downloadUpdate needs, so onCreate must
     * call it before the first download.
     */
    private void initHelpers() {
        userSession = new EducationPrefs(this);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        progressBar = (ProgressBar) findViewById(R.id.progressBar2);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe reloads the period currently held in year and month.
                downloadUpdate(year, month);
            }
        });

        refreshLayout.setColorSchemeResources(R.color.professor_purple, R.color.professor_orange);
        basicSalaryView = (TextView) findViewById(R.id.salary_basic);
        emptyView = (TextView) findViewById(R.id.empty_view);
        allowanceView = (TextView) findViewById(R.id.salary_allowance);
        deductionView = (TextView) findViewById(R.id.salary_deduction);
        netSalaryView = (TextView) findViewById(R.id.salary_netsalary);

        periodView = (TextView) findViewById(R.id.period);

        prevButton = (TextView) findViewById(R.id.prev);
        nextButton = (TextView) findViewById(R.id.next);

        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back one month. Month "1" becomes 12 and the year drops by one (for
                // example 1400-1 becomes 1399-12), while month "5" simply becomes 4.
                if (!month.equals("")) {
                    int month1 = Integer.parseInt(month) - 1 == 0 ? 12 : Integer.parseInt(month) - 1;
                    int year1 = Integer.parseInt(year) - (month1 == 12 ? 1 : 0);
                    year = Integer.toString(year1);
                    month = Integer.toString(month1);
                    // The period label changes immediately, before any response arrives, and
                    // bindSalary later rewrites it from the result.
                    periodView.setText(year + "-" + month);
                    downloadUpdate(year, month);
                }
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!month.equals("")) {
                    // Steps forward one month. Month "12" gives 12 % 12 + 1 = 1 and the year rises
                    // by one, while month "5" gives 6.
                    int month1 = Integer.parseInt(month) % 12 + 1;
                    int year1 = Integer.parseInt(year) + (month1 == 1 ? 1 : 0);
                    year = Integer.toString(year1);
                    month = Integer.toString(month1);
                    periodView.setText(year + "-" + month);
                    downloadUpdate(year, month);
                }
            }
        });
    }

    /**
     * Cached request for the current period. On a server error or failure it clears the list by
     * passing null and makes no further calls.
     */
    private void setEnglishLocale() {
        CachedApiCall<ApiResponse<SalaryInfo>> call = salaryService.getSalaryInfo(ApiMethod.GetSalaryInfo, userSession.getProfessorCode(), year, month);
        call.setTag("Salary" + this.year + this.month);
        showProgress(true);
        call.enqueueCached(new Callback<ApiResponse<SalaryInfo>>() {
            @Override
            public void onResponse(Call<ApiResponse<SalaryInfo>> call, Response<ApiResponse<SalaryInfo>> response) {
                showProgress(false);
                if (response.isSuccessful() && response.body().getStatus() == 0) {
                    salary = response.body().getResult();
                    bindSalary(salary);
                } else {
                    String message = response.body() != null ? response.body().getMessage() : getString(R.string.err_const);
                    Toast.makeText(getBaseContext(), message, Toast.LENGTH_SHORT).show();
                    showSessions(null);
                }

            }

            @Override
            public void onFailure(Call<ApiResponse<SalaryInfo>> call, Throwable t) {
                showSessions(null);
                showProgress(false);
            }
        });
    }

    /**
     * Opens the session list for the clicked course, passing its lesson name and id.
     */
    @Override
    public void onItemClick(Course course) {
        Intent intent = new Intent(this, SessionListActivity.class);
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

    }

    /**
     * The header icons and the API service are set before super.onCreate. The URI segments are
     * read before initHelpers and the first downloadUpdate, so the initial request uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_salary);
        rightIcon = (ImageView) findViewById(R.id.menu_button);
        leftIcon = (ImageView) findViewById(R.id.back_button);
        apiClient = ApiClient.getInstance(this);
        salaryService = apiClient.getApi();
        super.onCreate(savedInstanceState);
        if (getIntent().getData() != null) {
            List<String> pathSegments = getIntent().getData().getPathSegments();
            if (pathSegments.size() > 0) {
                year = pathSegments.get(0);
            }
            if (pathSegments.size() > 1) {
                month = pathSegments.get(1);
            }
        }
        initHelpers();
        downloadUpdate(year, month);
        findViewById(R.id.help_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent help = new Intent(SalaryActivity.this, HelpActivity.class);
                // The help screen is opened with the fishHelp item selected.
                help.putExtra("Input", HelpActivity.HelpItem.fishHelp);
                startActivity(help);
            }
        });
    }
}
