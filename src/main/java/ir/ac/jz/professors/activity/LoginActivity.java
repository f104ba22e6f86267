/*
 * Runs a two-step professor sign-in: a credential page asks a server for a one-time code, and a
 * code page sends that code back and, on success, stores the returned login and opens
 * MainActivity. attemptLogin checks the form and calls requestOtp, which needs READ_PHONE_STATE to
 * read the device id, hashes the password and posts both with the professor code. An accepted
 * answer moves the ViewPager to its second page and may start a two-minute countdown. The code is
 * then either typed and sent by verifyOtp, or taken from an incoming SMS by smsReceiver, which
 * posts it itself. EducationPrefs carries the professor code, device id and waiting-for-SMS flag
 * between these steps; onCreate registers the receiver and onDestroy unregisters it.
 */
package ir.ac.jz.professors.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.telephony.SmsMessage;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import ir.ac.jz.professors.R;
import retrofit2.Call;
import retrofit2.Callback;
import unnamed.ApiClient;
import unnamed.ApiMethod;
import unnamed.ApiResponse;
import unnamed.ApiService;
import unnamed.AuthResponse;
import unnamed.BaseActivity;
import unnamed.ContextCompatHelper;
import unnamed.EducationPrefs;
import unnamed.NetworkUtils;
import android.support.v4.view.PagerAdapter;
import unnamed.PermissionRequester;
import retrofit2.Response;
import unnamed.ToastHelper;

public class LoginActivity extends BaseActivity {

    /**
     * Static, so the static showProgress and dismissProgress can reach it from the network
     * callbacks; initViews replaces it on every onCreate, so they act on the dialog of the most
     * recently created activity.
     */
    private static ProgressDialog progressDialog;
    private EducationPrefs sessionStore;
    private PageAdapter pageAdapter;
    private LinearLayout otpLayout;
    private ViewPager viewPager;
    private EditText phoneEdit;
    private EditText passwordEdit;
    private EditText otpEdit;
    private Button loginButton;
    private Button resendButton;
    private ProgressBar progressBar;
    private ImageButton backButton;
    private ApiClient apiClient;
    private ApiService apiService;
    private CountDownTimer resendTimer;

    /**
     * Hashes the US-ASCII bytes of the message and returns lower-case hex; the 16-byte MD5 digest
     * gives the format "%032x", so leading zero nibbles are kept. Returns an empty string if MD5
     * is unavailable.
     */
    public static String md5(String message) {
        String digest;

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(message.getBytes(Charset.forName("US-ASCII")), 0, message.length());
            byte[] hash = md.digest();

            // Hexadecimal string, zero-padded to two characters per byte
            BigInteger number = new BigInteger(1, hash);
            digest = String.format("%0" + (hash.length << 1) + "x", number);

        } catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
            digest = "";
        }
        return digest;
    }

    /**
     * Without READ_PHONE_STATE it only hides the progress bar and asks for the permission; since
     * onRequestPermissionsResult does nothing, the user has to press login again once it is
     * granted.
     */
    private void requestOtp(Activity context, final String professorCode, String password) {

        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        if (PermissionRequester.checkSelfPermission(LoginActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            final String deviceImei = tm.getDeviceId();
            // Stored before the request so that verifyOtp and smsReceiver later send the same
            // device id with the code.
            sessionStore.setImei(deviceImei);
            String pass = md5(password);

            Call<ApiResponse> call = apiService.login(ApiMethod.GetOtp, professorCode, pass, deviceImei);
            showProgress();
            call.enqueue(new Callback<ApiResponse>() {
                @Override
                public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                    LoginActivity.hideProgress();
                    // Both status 0 and -4 open the code page; the countdown below is started only
                    // when the status is 0.
                    if (response.isSuccessful() && (response.body().getStatus() == 0 || response.body().getStatus() == -4)) {
                        // Saved only on an accepted answer; verifyOtp and smsReceiver read it back
                        // for CheckOtp.
                        sessionStore.setProfessorCode(professorCode);
                        viewPager.setCurrentItem(1);
                        otpLayout.setVisibility(View.VISIBLE);
                        Toast.makeText(getBaseContext(), response.body() != null ? response.body().getMessage() : getString(R.string.err_message), Toast.LENGTH_SHORT).show();
                        if (response.body().getStatus() != -4) {
                            // A second accepted request would otherwise leave two countdowns
                            // writing to the resend button and both closing the code page.
                            if(resendTimer !=null)
                                resendTimer.cancel();
                            // Runs for 120000 ms, ticking every 1000 ms; when it ends the activity
                            // drops back to the credential page and clears the waiting flag, like
                            // the back button.
                            resendTimer = new CountDownTimer(120000, 1000) {
                                public void onTick(long millisUntilFinished) {
                                    // Shows seconds within the minute first, then whole minutes:
                                    // with 95000 ms left, (95000 % 60000) / 1000 = 35 and 95000 /
                                    // 60000 = 1, giving "( 35 : 1 )".
                                    resendButton.setText(getString(R.string.btn_resend_otp) + " ( " + (millisUntilFinished % 60000) / 1000 + " : " + millisUntilFinished / (60000) + " ) ");
                                }

                                public void onFinish() {
                                    viewPager.setCurrentItem(0);
                                    otpLayout.setVisibility(View.GONE);
                                    sessionStore.setWaitingForSms(false);
                                }
                            }.start();
                        }
                    } else {
                        Toast.makeText(getBaseContext(), response.body() != null ? response.body().getMessage() : getString(R.string.err_message), Toast.LENGTH_SHORT).show();
                    }
                    // Hidden on both branches; attemptLogin showed it before calling requestOtp.
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<ApiResponse> call, Throwable t) {
                    LoginActivity.hideProgress();
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(getBaseContext(), "Fail it >> " + t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        } else {
            // the device id is sent with the login, so its permission is asked for first
            progressBar.setVisibility(View.GONE);
            PermissionRequester.requestPermissions(context, new String[]{Manifest.permission.READ_PHONE_STATE}, 0);
        }
    }

    /**
     * Maps each Persian digit to its ASCII digit and leaves other characters alone, so "۱۲a"
     * becomes "12a"; attemptLogin applies it to the password only, not to the user code.
     */
    private String toEnglishDigits(String persianNumber) {
        return persianNumber.replace("۰", "0")
                .replace("۱", "1")
                .replace("۲", "2")
                .replace("۳", "3")
                .replace("۴", "4")
                .replace("۵", "5")
                .replace("۶", "6")
                .replace("۷", "7")
                .replace("۸", "8")
                .replace("۹", "9");
    }

    /**
     * Package-visible wrapper so the anonymous callbacks can close the shared static dialog.
     */
    static void hideProgress() {
        dismissProgress();
    }

    /**
     * Masks out the screen size class; small, normal and undefined sizes fall below LARGE and are
     * locked to portrait, while large and xlarge screens keep rotating.
     */
    private void setPortraitOrientation() {
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Must run after setContentView, because every view is looked up by id in the inflated layout.
     */
    private void initViews() {
        sessionStore = new EducationPrefs(this);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        otpEdit = (EditText) findViewById(R.id.otp_edit_text);
        resendButton = (Button) findViewById(R.id.resend_btn);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        backButton = (ImageButton) findViewById(R.id.back);
        otpLayout = (LinearLayout) findViewById(R.id.otp_lyt);
        // The code section stays hidden until a code has been requested or a waiting state is
        // restored below.
        otpLayout.setVisibility(View.GONE);

        // Not cancelable, so the user cannot dismiss it while a request is running; the callbacks
        // close it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.msg_pb_loading));

        phoneEdit = (EditText) findViewById(R.id.mobile_edit);
        passwordEdit = (EditText) findViewById(R.id.password_edit);
        loginButton = (Button) findViewById(R.id.login_btn);
        phoneEdit.requestFocus();

        // Returns to the credential page and clears the waiting flag so a restart does not reopen
        // the code page.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
                otpLayout.setVisibility(View.GONE);
                sessionStore.setWaitingForSms(false);
            }
        });

        // The SMS permission request is asynchronous, so the login attempt goes ahead at once
        // without waiting for the user's answer.
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestSmsPermissions();
                attemptLogin();
            }
        });

        // Submits whatever code is typed through verifyOtp; this button sends no new GetOtp
        // request.
        resendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyOtp();
            }
        });

        pageAdapter = new PageAdapter();
        viewPager.setAdapter(pageAdapter);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        // Restores the code page if the stored flag is still set, but no countdown is started for
        // it.
        if (sessionStore.isWaitingForSms()) {
            viewPager.setCurrentItem(1);
            otpLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The password is checked before the user code, so when both are empty the focus ends on the
     * user-code field.
     */
    private void attemptLogin() {
        // Reset errors.
        phoneEdit.setError(null);
        passwordEdit.setError(null);
        // Store values at the time of the login attempt.
        String phone = phoneEdit.getText().toString();
        String password = toEnglishDigits(passwordEdit.getText().toString());

        boolean cancel = false;
        View focusView = null;

        // Check for a valid password.
        if (TextUtils.isEmpty(password)) {
            passwordEdit.setError(getString(R.string.error_invalid_password));
            focusView = passwordEdit;
            cancel = true;
        }

        // Check that a user code was entered.
        if (TextUtils.isEmpty(phone)) {
            phoneEdit.setError(getString(R.string.error_invalid_email));
            focusView = phoneEdit;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't attempt login and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {
            hideKeyboard();
            // Nothing is sent offline; only a toast is shown and the progress bar stays hidden.
            if (NetworkUtils.isNetworkAvailable(this)) {
                // Made visible here; every path through requestOtp hides it again.
                progressBar.setVisibility(View.VISIBLE);
                requestOtp(this, phone, password);
            } else
                ToastHelper.showToast(getResources().getString(R.string.msg_not_network), this);

        }
    }

    /**
     * Asks for READ_SMS and RECEIVE_SMS together whenever either is missing, using request code 0,
     * the same code requestOtp uses.
     */
    private void requestSmsPermissions() {
        // check permission is given
        int hasReadSmsPermission = ContextCompatHelper.checkSelfPermission(this,
                Manifest.permission.READ_SMS);
        int hasReceiveSmsPermission = ContextCompatHelper.checkSelfPermission(this,
                Manifest.permission.RECEIVE_SMS);

        if (hasReadSmsPermission != PackageManager.PERMISSION_GRANTED
                || hasReceiveSmsPermission != PackageManager.PERMISSION_GRANTED) {
            // request both at once: a second request while the first is open is dropped
            PermissionRequester.requestPermissions(this,
                    new String[]{Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS}, 0);
        }
    }

    /**
     * Results are ignored; a granted permission takes effect only on the next action that needs
     * it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

    }

    /**
     * The isShowing guard keeps a second request from showing the dialog twice.
     */
    private static void showProgress() {

        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private static void dismissProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Sends the typed code together with the professor code and device id that requestOtp stored;
     * an empty field only sets an error and focuses it.
     */
    private void verifyOtp() {

        // Reset errors.
        otpEdit.setError(null);
        // Store values at the time of the login attempt.
        String otp = otpEdit.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // Check for a valid code.
        if (TextUtils.isEmpty(otp)) {
            otpEdit.setError(getString(R.string.error_invalid_code));
            focusView = otpEdit;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't attempt login and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {
            hideKeyboard();
            if (NetworkUtils.isNetworkAvailable(this)) {

                Call<ApiResponse<AuthResponse>> call = apiService.checkOtp(ApiMethod.CheckOtp, sessionStore.getProfessorCode(), otp, sessionStore.getImei());
                showProgress();
                call.enqueue(new Callback<ApiResponse<AuthResponse>>() {
                    @Override
                    public void onResponse(Call<ApiResponse<AuthResponse>> call, Response<ApiResponse<AuthResponse>> response) {
                        if (response.body() != null)
                            Log.d("Login->", "OTP.Response : " + response.body().getStatus());
                        // Only status 0 counts as signed in; any other status, or an unsuccessful
                        // HTTP answer, shows the server message or the generic error.
                        if (response.isSuccessful() && response.body().getStatus() == 0) {
                            // Save credential
                            sessionStore.saveLogin(response.body().getResult());
                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            startActivity(intent);
                            // Finishing removes the login screen from the back stack, so back from
                            // MainActivity does not return here.
                            finish();
                        } else {
                            Toast.makeText(getBaseContext(), response.body() != null ? response.body().getMessage() : getString(R.string.err_message), Toast.LENGTH_SHORT).show();
                        }
                        LoginActivity.hideProgress();
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<AuthResponse>> call, Throwable t) {
                        LoginActivity.hideProgress();
                        Log.e("Login.ERROR->", String.valueOf(t.getMessage()));
                        Toast.makeText(getBaseContext(), "Fail it >> " + t.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
            } else
                ToastHelper.showToast(getResources().getString(R.string.msg_not_network), this);
        }

    }

    /**
     * Hides the soft keyboard for the focused view; it does nothing when no view has focus, and
     * any exception is only logged.
     */
    public void hideKeyboard() {
        try {
            View view = this.getCurrentFocus();
            if (view != null) {
                InputMethodManager inputManager =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    /**
     * Order matters: orientation and layout come first, the API service must exist before any
     * button can fire, and initViews needs the inflated views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPortraitOrientation();
        setContentView(R.layout.ac_login);
        apiClient = ApiClient.getInstance(this);
        apiService = apiClient.getApi();
        initViews();

        // Registered on the application context; onDestroy unregisters this same receiver
        // instance, and unregistering one that was never registered throws
        // IllegalArgumentException.
        getApplicationContext().registerReceiver(smsReceiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (resendTimer != null)
            resendTimer.cancel();
        getApplicationContext().unregisterReceiver(smsReceiver);
    }

    /**
     * Creates no views; it returns views that already exist in the activity layout, found by id:
     * position 0 is the credential layout, position 1 the code layout.
     */
    class PageAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(View collection, int position) {

            int resId = 0;
            switch (position) {
                case 0:
                    resId = R.id.login_layout;
                    break;
                case 1:
                    resId = R.id.otp_layout;
                    break;
            }
            return findViewById(resId);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // the key.
            return view == object;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }


    /**
     * Runs on every incoming SMS while registered; it keeps its own API service, dialog and
     * preferences, rebuilt for each accepted message, and calls the outer activity through
     * LoginActivity.this.
     */
    private BroadcastReceiver smsReceiver = new BroadcastReceiver() {

        private final String tag = LoginActivity.class.getSimpleName();
        ApiClient apiClient;
        ApiService apiService;
        private ProgressDialog progressDialog;
        private EducationPrefs sessionStore;

        // Takes the six characters starting two past the first colon: for "Code: 123456", the
        // colon is at index 4, giving substring(6, 12) = "123456". Without a colon it returns
        // null; a body that ends too soon throws, and onReceive's catch logs it.
        private String extractOtp(String smsBody) {
            String verificationCode = null;
            // The six-digit code follows the first ": " in the message
            int index = smsBody.indexOf(":");
            if (index != -1)
                verificationCode = smsBody.substring(index + 2, index + 8);

            return verificationCode;
        }

        private void showDialog() {
            if (!progressDialog.isShowing())
                progressDialog.show();
        }

        private void hideDialog() {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
        }

        // Same request and outcome handling as verifyOtp, but with this receiver's own dialog,
        // which is closed before the response is handled.
        private void sendOtp(final String OTP) {
            if (NetworkUtils.isNetworkAvailable(LoginActivity.this)) {

                Call<ApiResponse<AuthResponse>> call = apiService.checkOtp(ApiMethod.CheckOtp, sessionStore.getProfessorCode(), OTP, sessionStore.getImei());
                showDialog();
                call.enqueue(new Callback<ApiResponse<AuthResponse>>() {
                    @Override
                    public void onResponse(Call<ApiResponse<AuthResponse>> call, Response<ApiResponse<AuthResponse>> response) {
                        hideDialog();
                        if (response.body() != null)
                            Log.d("Login->", "OTP.Response : " + response.body().getStatus());
                        if (response.isSuccessful() && response.body().getStatus() == 0) {
                            // Save credential
                            sessionStore.saveLogin(response.body().getResult());
                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(LoginActivity.this, response.body() != null ? response.body().getMessage() : getString(R.string.err_message), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<AuthResponse>> call, Throwable t) {
                        hideDialog();
                        Toast.makeText(LoginActivity.this, "Fail it >> " + t.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                ToastHelper.showToast(LoginActivity.this.getString(R.string.msg_not_network), LoginActivity.this);
            }
        }

        // Each PDU in the broadcast is parsed on its own; the first one from another sender
        // returns from the whole method and skips the rest, while each matching one extracts and
        // sends a code. Any exception is logged and dropped.
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Retrieves a map of extended data from the intent.
            final Bundle bundle = intent.getExtras();

            try {
                if (bundle != null) {
                    // SMS_RECEIVED broadcasts carry the raw messages as an array of byte arrays
                    // under the "pdus" extra.
                    final Object[] pdusObj = (Object[]) bundle.get("pdus");
                    for (int i = 0; i < pdusObj.length; i++) {
                        SmsMessage currentMessage = SmsMessage.createFromPdu((byte[]) pdusObj[i]);
                        String phoneNumber = currentMessage.getDisplayOriginatingAddress();
                        // Sender filter: the originating address, lower-cased, must contain this
                        // string.
                        String senderNum = "+980000000000";
                        String message = currentMessage.getDisplayMessageBody();
                        Log.e(tag, "Received SMS, Sender: " + phoneNumber);
                        // if the SMS is not from our gateway, ignore the message
                        if (!phoneNumber.toLowerCase().contains(senderNum.toLowerCase()))
                            return;

                        // Fresh instances for each accepted message; the preferences give the
                        // professor code and device id that requestOtp saved.
                        apiClient = ApiClient.getInstance(LoginActivity.this);
                        apiService = apiClient.getApi();
                        progressDialog = new ProgressDialog(LoginActivity.this);
                        progressDialog.setCancelable(false);
                        progressDialog.setMessage(LoginActivity.this.getResources().getString(R.string.msg_pb_loading));

                        sessionStore = new EducationPrefs(LoginActivity.this);

                        // Exctract otp from this message
                        String otp = extractOtp(message);
                        Log.e(tag, "OTP received");
                        sendOtp(otp);
                    }
                }
            } catch (Exception e) {
                Log.e(tag, "Exception: " + e.getMessage());
            }
        }
    };
}
