/*
 * Shows one class session's students for marking attendance, with present, absent and late
 * counters and a register button that submits the result. Session details come from intent extras
 * or, when the screen is opened with a data URI, from the loadSession network call. Both paths
 * then call buildMenu to fill the header and refreshHeader to fetch the students. The adapter gets
 * this activity as its OnSelectListener, so onSelect can shift the counters by a student's status.
 * loadAvatar sends each student's first status, with a static ProgressDialog up while the request
 * runs. A keep-awake setting stored in pinStore drives the screen-on window flag.
 */
package ir.ac.jz.professors.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.wooplr.spotlight.utils.SpotlightListener;

import ir.ac.jz.professors.R;
import ir.ac.jz.professors.helper.MyApplication;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import unnamed.ApiClient;
import unnamed.ApiMethod;
import unnamed.ApiResponse;
import unnamed.ApiService;
import unnamed.Analytics;
import unnamed.ClassSession;
import unnamed.EducationPrefs;
import unnamed.MainDrawerActivity;
import unnamed.NetworkUtils;
import unnamed.OnSelectListener;
import unnamed.PersianDateFormatter;
import unnamed.RatingAdapter;
import retrofit2.Response;
import unnamed.CachedApiCall;
import unnamed.StudentRecord;
import unnamed.TutorialStep;
import unnamed.ToastHelper;

public class StudentListActivity extends MainDrawerActivity implements View.OnClickListener, OnSelectListener {

    /**
     * Static so the static helpers requestDownload and getVersionCode can reach it;
     * setEnglishLocale replaces it with a dialog owned by the newest instance, so all instances
     * share whichever was created last.
     */
    private static ProgressDialog progressDialog;
    private ApiClient apiClient;
    private ApiService service;
    private EducationPrefs prefs;
    private String className;
    /**
     * Header counters: presentNumber is derived in buildMenu and then shifted against absentNumber
     * and delayNumber by onSelect; statusCode 2 marks a session whose attendance is already
     * registered and shows txtDisabled.
     */
    private int statusCode, studentNumber, absentNumber, delayNumber, presentNumber;
    private String classId, sessionDate, sessionId;
    /**
     * Session ids sent with the student-list request in refreshHeader; buildMenu appends
     * sessionId, so it must run before that request.
     */
    private List<String> sessionIds = new ArrayList<>();
    private RecyclerView recyclerView;
    private RatingAdapter adapter;
    /**
     * Last list returned by refreshHeader; loadAvatar reads statuses from it, so it stays null
     * until that request succeeds.
     */
    private List<StudentRecord> students;
    private LinearLayoutManager layoutManager;
    private ProgressBar progressBar;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView txtPresentNumber, txtAbsentNumber, txtLateNumber;
    private TextView txtSessionDate;
    private Button btnRegister;
    private TextView txtDisabled;
    private ImageView btnGoBack, btnDrawer, btnKeepAwake, imgStayAwake;

    /**
     * Hides the shared dialog opened by requestDownload; both callbacks of the submit request call
     * it, so the non-cancelable dialog is closed after either a reply or a failure.
     */
    private static void getVersionCode() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    private void showStudents(List<StudentRecord> studentList) {
        // A new adapter is built on each load and handed the register button and this activity as
        // listener, so selections reach onSelect; startLayoutAnimation replays the
        // layout_controller animation for the fresh rows.
        adapter = new RatingAdapter(StudentListActivity.this, studentList, btnRegister);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.startLayoutAnimation();
    }

    /**
     * true shows the progress bar; false hides it and also stops the swipe-refresh spinner, so one
     * call ends both a normal load and a pull-to-refresh.
     */
    private void setLoading(boolean loading) {
        if (loading) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Binds the views, prefs, recycler layout and animation, swipe refresh and the download
     * dialog; onCreate calls it before buildMenu or any request, since those use the fields set
     * here.
     */
    private void setEnglishLocale() {
        txtSessionDate = (TextView) findViewById(R.id.txt_class_title);
        prefs = new EducationPrefs(getApplicationContext());
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_controller);
        recyclerView.setLayoutAnimation(controller);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh reloads only the student list; the header counts are not
                // fetched again.
                refreshHeader();
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.download_message));
        btnKeepAwake = (ImageView) findViewById(R.id.button_keep_awake);
        imgStayAwake = (ImageView) findViewById(R.id.img_stay_awake);
        // The stay-awake image is hidden while keep-awake is on and shown while it is off, and the
        // window flag is set to match the stored setting when the screen opens.
        imgStayAwake.setVisibility(MyApplication.getInstance().pinStore.isKeepAwake() ? View.INVISIBLE : View.VISIBLE);
        if (MyApplication.getInstance().pinStore.isKeepAwake()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        txtPresentNumber = (TextView) findViewById(R.id.txt_score_scale_present_number);
        txtAbsentNumber = (TextView) findViewById(R.id.txt_score_scale_absent_number);
        txtLateNumber = (TextView) findViewById(R.id.txt_score_scale_late_number);
        btnRegister = (Button) findViewById(R.id.btn_register);
        txtDisabled = (TextView) findViewById(R.id.txt_disabled);
    }

    private void buildMenu() {
        // Present is whatever is neither absent nor late: 30 students with 3 absent and 2 late
        // gives 25 present.
        presentNumber = studentNumber - (absentNumber + delayNumber);
        sessionIds.add(sessionId);
        ((TextView) findViewById(R.id.txt_class_name)).setText(className);
        try {
            // If sessionDate cannot be parsed, the raw string is shown instead.
            txtSessionDate.setText(PersianDateFormatter.formatFullDateTime(sessionDate));
        } catch (ParseException e) {
            txtSessionDate.setText(sessionDate);
            e.printStackTrace();
        }
        btnKeepAwake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the stored setting, then sets the image, window flag and toast from the
                // new value; setEnglishLocale reads the same setting on the next opening.
                MyApplication.getInstance().pinStore.setKeepAwake(!MyApplication.getInstance().pinStore.isKeepAwake());
                imgStayAwake.setVisibility(MyApplication.getInstance().pinStore.isKeepAwake() ? View.INVISIBLE : View.VISIBLE);
                if (MyApplication.getInstance().pinStore.isKeepAwake()) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    Toast.makeText(getBaseContext(), getString(R.string.always_awake), Toast.LENGTH_SHORT).show();
                } else {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    Toast.makeText(getBaseContext(), getString(R.string.allow_sleep), Toast.LENGTH_SHORT).show();
                }
            }
        });
        txtPresentNumber.setText(Integer.toString(presentNumber));
        txtAbsentNumber.setText(Integer.toString(absentNumber));
        txtLateNumber.setText(Integer.toString(delayNumber));
        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting the attendance is done by loadAvatar.
                loadAvatar();
            }
        });
        // Any other value, including the -1 default for a missing status_code extra, hides the
        // label.
        if (statusCode == 2) txtDisabled.setVisibility(View.VISIBLE);
        else txtDisabled.setVisibility(View.GONE);
    }

    /**
     * Fetches the students of the sessions in sessionIds with GetStudentList. A reply counts as
     * success only when HTTP succeeds and the body status is 0; the list is then kept in students
     * for loadAvatar. Any other reply, a failure or no network shows a message and passes null to
     * showStudents.
     */
    private void refreshHeader() {
        if (NetworkUtils.isOnline(this)) {
            Call<ApiResponse<List<StudentRecord>>> call = service.registerAttendance(ApiMethod.GetStudentList, prefs.getProfessorCode(), classId, sessionIds);
            setLoading(true);
            call.enqueue(new Callback<ApiResponse<List<StudentRecord>>>() {
                @Override
                public void onResponse(Call<ApiResponse<List<StudentRecord>>> call, Response<ApiResponse<List<StudentRecord>>> response) {
                    setLoading(false);
                    if (response.isSuccessful() && response.body().getStatus() == 0) {
                        students = response.body().getResult();
                        showStudents(students);
                    } else {
                        // Uses the server's message when a body exists, otherwise the generic
                        // wrong-input text.
                        Toast.makeText(getBaseContext(), response.body() != null ? response.body().getMessage() : getString(R.string.wrong_input_message), Toast.LENGTH_SHORT).show();
                        showStudents(null);
                    }
                }

                @Override
                public void onFailure(Call<ApiResponse<List<StudentRecord>>> call, Throwable e) {
                    showStudents(null);
                    setLoading(false);
                    Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        } else {
            showStudents(null);
            setLoading(false);
            ToastHelper.showToast(getResources().getString(R.string.error_no_net), this);
        }
    }

    /**
     * Submits the attendance: each student adds one entry keyed by student number and first
     * session id with its first status, so student 9512 in session 77 with status "2" gives
     * session_status[9512][77] = "2". With no students loaded the map is empty and is still sent.
     */
    private void loadAvatar() {
        HashMap<String, String> map = new HashMap<>();

        if (students != null && students.size() > 0)
            for (StudentRecord student : students) {
                map.put("session_status[" + student.getStudentNo() + "][" + student.getSessions().get(0) + "]",
                        student.getStatuses().get(0));
            }

        if (NetworkUtils.isOnline(this)) {
            Call<ApiResponse> call = service.registerAttendanceByStatus(ApiMethod.RegisterAttendance,
                    prefs.getProfessorCode(),
                    classId,
                    map
                    );
            // The non-cancelable dialog is shown only once the device is online and the request is
            // built; both callbacks dismiss it through getVersionCode.
            requestDownload();
            call.enqueue(new Callback<ApiResponse>() {
                @Override
                public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                    getVersionCode();
                    if (response.isSuccessful() && response.body().getStatus() == 0) {
                        Toast.makeText(getBaseContext(), response.body() != null ? response.body().getMessage() : getString(R.string.wrong_input_message), Toast.LENGTH_SHORT).show();
                        // Status 2 is the value buildMenu treats as registered, so the disabled
                        // label shown here matches what the screen shows for such a session.
                        prefs.setSessionStatus(2);
                        prefs.setClassSessionsChanged(true);
                        txtDisabled.setVisibility(View.VISIBLE);
                        Analytics.logAction(Analytics.Screen.ClassList, Analytics.Action.RegisterAttendance);

                    } else {
                        Toast.makeText(getBaseContext(), response.body() != null ? response.body().getMessage() : getString(R.string.wrong_input_message), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ApiResponse> call, Throwable e) {
                    getVersionCode();
                    Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        } else
            ToastHelper.showToast(getResources().getString(R.string.error_no_net), this);
    }

    /**
     * Redraws the three header counters from the fields as they stand, without recomputing present
     * from studentNumber, so the shifts made by onSelect are kept.
     */
    private void loadCachedAvatar() {
        txtPresentNumber.setText(Integer.toString(presentNumber));
        txtAbsentNumber.setText(Integer.toString(absentNumber));
        txtLateNumber.setText(Integer.toString(delayNumber));
    }

    /**
     * Shows the shared dialog only if it is not already visible, so repeated calls do not open it
     * twice.
     */
    private static void requestDownload() {
        if (!progressDialog.isShowing()) progressDialog.show();
    }

    @Override
    public void onSelect(StudentRecord studentRecord) {
        // Status cycles present -> absent -> late -> present; move one count from the old status to the new one
        if (studentRecord.getStatuses().get(0).equals("1")) {
            // Status "1" moves one count from late to present: 10 present, 2 absent and 1 late
            // become 11, 2 and 0.
            presentNumber++;
            delayNumber--;
        } else if (studentRecord.getStatuses().get(0).equals("2")) {
            // Status "2" moves one count from present to absent; a status other than "1", "2" or
            // "3" changes no counter, though they are still redrawn.
            absentNumber++;
            presentNumber--;
        } else if (studentRecord.getStatuses().get(0).equals("3")) {
            delayNumber++;
            absentNumber--;
        }

        loadCachedAvatar();
    }

    /**
     * Loads a session's details by id for a screen opened from a link, tagging the call with
     * classId. When the body status is 0 it fills the same fields the intent extras fill, then
     * runs buildMenu and refreshHeader in that order; any other reply or a failure shows a
     * message, and the list is then not requested.
     */
    public void loadSession(String session_id) {
        setLoading(true);
        if (NetworkUtils.isOnline(this)) {
            CachedApiCall<ApiResponse<ClassSession>> call = service.getSession(ApiMethod.GetSession, prefs.getProfessorCode(), session_id);
            call.setTag(classId);
            call.enqueue(new Callback<ApiResponse<ClassSession>>() {
                @Override
                public void onResponse(Call<ApiResponse<ClassSession>> call, Response<ApiResponse<ClassSession>> res) {
                    setLoading(false);
                    if (res.isSuccessful() && res.body().getStatus() == 0) {
                        className = res.body().getResult().getClassName();
                        studentNumber = res.body().getResult().getStudentNumber();
                        statusCode = res.body().getResult().getStatusCode();
                        sessionId = res.body().getResult().getSessionId();
                        sessionDate = res.body().getResult().getSessionDate();
                        absentNumber = res.body().getResult().getAbsentNumber();
                        delayNumber = res.body().getResult().getDelayNumber();
                        buildMenu();
                        // the list asks for the session just loaded
                        refreshHeader();
                    } else {
                        Toast.makeText(StudentListActivity.this, res.body() != null ? res.body().getMessage() : getString(R.string.wrong_input_message), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ApiResponse<ClassSession>> call, Throwable e) {
                    setLoading(false);
                    Toast.makeText(StudentListActivity.this, getString(R.string.error_load_info), Toast.LENGTH_LONG).show();
                }
            });
        } else {
            setLoading(false);
            ToastHelper.showToast(getResources().getString(R.string.error_no_net), this);
        }
    }

    @Override
    protected ImageView getDrawerButton() {
        return btnDrawer;
    }

    @Override
    protected ImageView getBackButton() {
        return btnGoBack;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_class_session);
        // The drawer and back buttons are found before super.onCreate, so getDrawerButton and
        // getBackButton return them from that point on rather than null.
        btnDrawer = (ImageView) findViewById(R.id.button_drawer);
        btnGoBack = (ImageView) findViewById(R.id.button_go_back);
        apiClient = ApiClient.getInstance(this);
        service = apiClient.getApi();
        super.onCreate(savedInstanceState);
        setEnglishLocale();
        // Without a data URI the session comes from extras: status_code defaults to -1 and the
        // counts default to 0, so missing counts show 0 in the header.
        if (getIntent().getData() == null) {
            Intent intent = getIntent();
            className = intent.getStringExtra("class_name");
            statusCode = intent.getIntExtra("status_code", -1);
            classId = intent.getStringExtra("class_id");
            sessionId = intent.getStringExtra("session_id");
            sessionDate = intent.getStringExtra("session_date");
            studentNumber = intent.getIntExtra("student_number", 0);
            absentNumber = intent.getIntExtra("absent_number", 0);
            delayNumber = intent.getIntExtra("delay_number", 0);
            buildMenu();
            refreshHeader();
        } else {
            // Opened from a link whose path is /{class_id}/{session_id}
            List<String> segments = getIntent().getData().getPathSegments();
            // With fewer than two path segments nothing is loaded, and neither the header nor the
            // list is filled.
            if (segments.size() > 1) {
                classId = segments.get(0);
                sessionId = segments.get(1);
                loadSession(sessionId);
            }
        }

        // The keep-awake spotlight comes first; clicking it shows the attendance spotlight on the
        // register button.
        TutorialStep.KEEP_AWAKE.showSpotlight(this, btnKeepAwake, new SpotlightListener() {
            @Override
            public void onUserClicked(String s) {
                TutorialStep.ATTENDANCE.showSpotlight(StudentListActivity.this, btnRegister, null);
            }
        });

        findViewById(R.id.img_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StudentListActivity.this, HelpActivity.class);
                // Opens the help screen on the attendance topic.
                intent.putExtra("Input", HelpActivity.HelpItem.attendanceHelp);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // this screen's dialog goes with its window
        if (progressDialog.getOwnerActivity() == this && progressDialog.isShowing())
            progressDialog.dismiss();
        // The screen-on flag is cleared on leaving whatever the stored setting is;
        // setEnglishLocale reapplies that setting when the screen opens again.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
