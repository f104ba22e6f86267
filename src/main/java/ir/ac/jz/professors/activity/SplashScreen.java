/*
 * Splash screen that obtains READ_PHONE_STATE, waits two seconds, then opens LoginActivity or
 * MainActivity depending on isLoggedIn. When online it first sends a HEAD request in
 * ServerCheckTask and sets ApiConstants.baseUrl from the result before routing; when offline it
 * routes at once. The chain is restarted from onStart and stopped in onStop. openMain's flag keeps
 * MainActivity from being opened twice.
 */
package ir.ac.jz.professors.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;
import android.widget.Toast;

import java.net.HttpURLConnection;
import java.net.URL;

import ir.ac.jz.professors.R;

import unnamed.ApiConstants;
import unnamed.AppCompatBaseActivity;
import unnamed.ContextCompatHelper;
import unnamed.EducationPrefs;
import unnamed.NetworkUtils;
import unnamed.PermissionRequester;

public class SplashScreen extends AppCompatBaseActivity {

    private final Handler mWaitHandler = new Handler();
    private final Handler intentHandler = new Handler();
    private ServerCheckTask checkTask;
    private EducationPrefs preferences;
    /**
     * Set by the first openMain call; later calls see true and do nothing.
     */
    private boolean next = false;

    /**
     * Without the permission, the request is made and the flow pauses until
     * onRequestPermissionsResult. A denial leaves the user on this screen with a toast.
     */
    private void checkPermissionAndStart() {
        int permissionCheck = ContextCompatHelper.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            PermissionRequester.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 0);
            return;
        }
        startDelayed();
    }

    private void startDelayed() {
        // Posted on intentHandler so onStop can remove it before it runs.
        intentHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkServerAndOpen();
            }
        }, 2000L);
    }

    private void checkServerAndOpen() {
        if (NetworkUtils.isOnline(SplashScreen.this)) {
            checkTask = new ServerCheckTask();
            checkTask.execute("https://portal.example/");
        }
        else
        {
            if (!preferences.isLoggedIn())
            {
                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                finish();
            }
            else
                openMain();
        }
    }

    /**
     * Synchronized and guarded by next, so only the first call starts MainActivity and finishes
     * the splash.
     */
    private synchronized void openMain() {
        if (!next) {
            next = true;
            Intent i = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(i);
            finish();
        }
    }


    @Override
    public void onBackPressed() {
        // Ends the whole process rather than finishing the activity, so pending posts and the
        // server check stop with it.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        preferences = new EducationPrefs(this);
        TextView version = (TextView) findViewById(R.id.welcome_version);
        try {
            // If the package lookup fails, the version text keeps its value from the layout.
            String currentVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            version.setText(String.format(getString(R.string.welcome_version_base), currentVersion));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 0: {
                // An empty result array, which comes back when the request is interrupted, is
                // treated as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startDelayed();
                } else {
                    Toast.makeText(this, R.string.permission_error, Toast.LENGTH_SHORT).show();
                }
            }
            break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        checkPermissionAndStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStart posts the delayed start again
        intentHandler.removeCallbacksAndMessages(null);
        // A cancelled AsyncTask skips onPostExecute, so a check cut short by leaving the screen
        // routes nowhere.
        if (checkTask != null)
            checkTask.cancel(true);
    }

    class ServerCheckTask extends AsyncTask<String, Object, Boolean> {
        protected Boolean doInBackground(String... params) {
            Boolean good = false;
            HttpURLConnection con = null;
            try {
                // This static setting applies to connections created after it, so a redirecting
                // server answers with a 3xx code and counts as not reachable.
                java.net.HttpURLConnection.setFollowRedirects(false);
                // note : you may also need
                //        HttpURLConnection.setInstanceFollowRedirects(false)
                con = (HttpURLConnection) new URL(params[0]).openConnection();

                // The connect and read phases each give up after five seconds, so the check adds
                // at most about ten seconds before routing.
                con.setConnectTimeout(5000);
                con.setReadTimeout(5000);
                con.setRequestMethod("HEAD");
                System.out.println(con.getResponseCode());
                // Only status 200 counts as reachable; any exception, including a timeout, leaves
                // good false.
                good = (con.getResponseCode() == HttpURLConnection.HTTP_OK);
            } catch (Exception e) {
                e.printStackTrace();
                good = false;
            } finally {
                if (con != null)
                    con.disconnect();
            }
            return good;
        }

        protected void onPreExecute() {
        }

        /**
         * Runs on the main thread once the check ends; the base URL is assigned before either
         * screen is started.
         */
        protected void onPostExecute(Boolean good) {
            if (good)
                ApiConstants.baseUrl = "https://portal.example/";
            else
                ApiConstants.baseUrl = "https://portal.example/";
            // Same routing as the offline branch: the login screen when not logged in, otherwise
            // the guarded openMain.
            if (!preferences.isLoggedIn())
            {
                Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(i);
                finish();
            }
            else
                openMain();
        }
    }

}
