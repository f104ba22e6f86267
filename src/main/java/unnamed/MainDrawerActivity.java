/*
 * Base screen that gives its subclasses a navigation drawer, whose header shows the user's name,
 * code, app version and avatar, and that handles in-app updates. onCreate prepares the
 * preferences, the progress dialog and the API client, builds the drawer and wires the subclass's
 * drawer and back buttons. Drawer items open other screens or start an update check. That check
 * compares the server's version code with the installed one and, after the storage permission is
 * granted, downloads the package through DownloadManager. The package is opened for installation
 * only when its signatures match the installed app's.
 */
package unnamed;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.BaseDrawerItem;
import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.ac.jz.professors.R;
import ir.ac.jz.professors.activity.HelpListActivity;
import ir.ac.jz.professors.activity.MessageBoxActivity;
import ir.ac.jz.professors.activity.ProfileActivity;
import ir.ac.jz.professors.activity.SettingActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class MainDrawerActivity extends BaseActivity {
    private Drawer drawer;
    ApiClient apiClient;
    protected ApiService api;

    protected abstract ImageView getDrawerButton();

    protected abstract ImageView getBackButton();

    private TextView nameView;
    private TextView subtitleView;
    private TextView versionView;
    private CircleImageView avatarView;

    /**
     * When false, avatar and connectivity failures are not shown as toasts. The field is protected
     * so subclasses can switch it off.
     */
    protected boolean showErrors = true;
    public EducationPrefs store;

    private ProgressDialog progressDialog;
    /**
     * Set by checkForUpdate and read again after the permission prompt returns, so the download
     * can also start from onRequestPermissionsResult.
     */
    private String downloadUrl;
    private String versionName;

    /**
     * Id of the enqueued update download. The completion receiver ignores broadcasts for any other
     * id.
     */
    private long downloadId = 0;

    public void onBackPressed() {
        handleBack();
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);

        setEnglishLocale();
    }

    @Override
    protected void onCreate(Bundle state) {
        // Order matters here. setupDrawer ends in refreshHeader, which reads store, and loadAvatar
        // calls api, so both are set first. If either were missing, refreshHeader's catch-all
        // would swallow the error and leave the header blank.
        initHelpers();

        apiClient = ApiClient.getInstance(this);
        api = apiClient.getApi();

        setupDrawer();

        // Subclasses return null when their layout has no such button, and each button is wired
        // only when present.
        if (getDrawerButton() != null) {
            getDrawerButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (drawer != null) {
                        drawer.openDrawer();
                    }
                }
            });
        }

        if (getBackButton() != null) {
            getBackButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handleBack();
                }
            });
        }

        // The English locale is applied here and again in onConfigurationChanged. The base class's
        // onCreate runs only after the drawer is built and the buttons are wired.
        setEnglishLocale();
        Analytics.logEvent(this.getClass().getSimpleName(), Analytics.Origin.Activity);

        super.onCreate(state);
    }

    /**
     * Installed version code, or 0 if the package lookup fails. With 0, any server version above 0
     * counts as newer.
     */
    private int getVersionCode() {
        int versionCode = 0;
        PackageManager manager = this.getPackageManager();
        try {
            versionCode = manager.getPackageInfo(
                    this.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    /**
     * Writes the bitmap as PNG at quality 100 into the app-private directory. It returns that
     * directory's path, not the file's, and loadCachedAvatar joins the same file name back on.
     */
    private String saveAvatar(Bitmap bmp) {
        FileOutputStream fos = null;
        File dir = new ContextWrapper(getApplicationContext()).getDir("imageDir", Context.MODE_PRIVATE);
        File mypath = new File(dir, "avatar.jpg");

        try {
            fos = new FileOutputStream(mypath);

            // Use the compress method on the BitMap object to write image to the OutputStream
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return dir.getAbsolutePath();
    }

    /**
     * Looks up the finished download by id. The file goes to the installer only when the download
     * succeeded, has a local URI and passes the signature check; otherwise nothing is shown.
     */
    private void openCompletedDownload(Context context, long downId) {
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downId);

        Cursor cursor = dm.query(query);

        if (cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));

            String localUriString = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            String mimeString = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));

            if (status == DownloadManager.STATUS_SUCCESSFUL && localUriString != null) {
                // Download has been successful, now we'll open the downloaded file for the user
                Uri localUri = Uri.parse(localUriString);
                if (isSignedUpdate(context, localUri)) {
                    openFile(context, localUri, mimeString);
                }
            }
        }
        // Closed after the lookup whether or not a row was found.
        cursor.close();
    }

    /**
     * Accepts only a file URI whose archive declares this app's package name. Its signing
     * certificates must equal those of the installed app, in the same order. Any missing piece or
     * failed lookup gives false.
     */
    private boolean isSignedUpdate(Context context, Uri fileUri) {
        if (fileUri == null || !"file".equals(fileUri.getScheme()) || fileUri.getPath() == null) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(fileUri.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void openFile(Context context, Uri fileUri, String mimeType) {
        // Make sure a valid Uri was provided
        if (fileUri == null) {
            return;
        }

        Uri contentUri = fileUri;

        // From Android 7.0 (N) a file URI cannot be handed to another app, so it is turned into a
        // content URI through the app's file provider. Non-file URIs pass through unchanged.
        if ("file".equals(fileUri.getScheme())) {
            File file = new File(fileUri.getPath());

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                contentUri = FileProviderHelper.getUriForFile(this, "ir.ac.jz.professors.app.provider", file);
            } else {
                contentUri = Uri.fromFile(file);
            }
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(contentUri, mimeType);
        // Lets the receiving installer read the content URI. setFlags replaces any flags set
        // before it.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, context.getString(R.string.no_apk_installer), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Queues the APK download into the public Downloads folder under a name ending in the version
     * name plus .apk, and shows the non-cancelable progress dialog. It then registers a receiver
     * that opens the file and finishes this activity when that download completes.
     */
    private void downloadUpdate(String downloadUrl, String versionName) {
        progressDialog.show();

        String location = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/";
        String filename = "Prof.JZ_" + versionName + ".apk";
        String path = location + filename;
        Uri uri = Uri.parse("file://" + path);

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        request.setDescription(getResources().getString(R.string.downloading_update));
        request.setTitle(getResources().getString(R.string.app_name));
        request.setMimeType("application/vnd.android.package-archive");

        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setDestinationUri(uri);

        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // Saved in the field so the receiver can tell this download's completion apart from
        // others.
        downloadId = downloadManager.enqueue(request);

        BroadcastReceiver onComplete = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                    long downId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                    if (downId == downloadId) {
                        openCompletedDownload(context, downId);
                        // Other downloads' completions are passed over; after this one the
                        // receiver is gone and the activity is finished.
                        unregisterReceiver(this);
                        finish();
                    }
                }
            }
        };

        // Registered after enqueue. It stays registered until this download's completion arrives.
        registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    private void initHelpers() {
        store = new EducationPrefs(getApplicationContext());

        progressDialog = new ProgressDialog(this);
        // Not cancelable, so the user cannot dismiss it while the update downloads.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getApplicationContext().getResources().getString(R.string.loading));
    }

    /**
     * Sets both the default locale and the application resources' configuration to English.
     */
    private void setEnglishLocale() {
        Locale locale = new Locale("en");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getApplicationContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    /**
     * Builds five entries in fixed order: profile, messages, update, settings and help. Each is
     * framed by dividers, six dividers in all. None is selectable, so a tapped entry is not left
     * highlighted.
     */
    private List<IDrawerItem> buildMenu() {
        List<IDrawerItem> list = new ArrayList<IDrawerItem>();

        list.add(new DividerDrawerItem());

        BaseDrawerItem builder = DrawerMenuItem.PROFILE.getBuilder();
        builder.withSelectable(false);
        list.add(builder);

        list.add(new DividerDrawerItem());

        builder = DrawerMenuItem.MESSAGE.getBuilder();
        builder.withSelectable(false);
        list.add(builder);

        list.add(new DividerDrawerItem());

        builder = DrawerMenuItem.UPDATE.getBuilder();
        builder.withSelectable(false);
        list.add(builder);

        list.add(new DividerDrawerItem());

        builder = DrawerMenuItem.SETTING.getBuilder();
        builder.withSelectable(false);
        list.add(builder);

        list.add(new DividerDrawerItem());

        builder = DrawerMenuItem.HELP.getBuilder();
        builder.withSelectable(false);
        list.add(builder);

        list.add(new DividerDrawerItem());

        return list;
    }

    /**
     * Fills the header from stored preferences and the installed version, then loads the avatar.
     * Any exception ends the refresh at that point and is caught, including one from a null
     * package info when the lookup fails.
     */
    private void refreshHeader() {
        try {
            nameView.setText(store.getName() + " " + store.getFamily());
            // Appends the professor code to the label that the header view already holds.
            // setupDrawer inflates a new view before each call, so the append starts from the
            // layout's text.
            subtitleView.setText(subtitleView.getText() + " " + store.getProfessorCode());

            PackageManager manager = this.getPackageManager();
            PackageInfo info = null;
            try {
                info = manager.getPackageInfo(
                        this.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            String version = info.versionName;

            versionView.setText(version);

            loadAvatar();
        } catch (Exception ex) {

        }
    }

    /**
     * Shows the cached avatar at once, then asks the server for a fresh one when online.
     */
    private void loadAvatar() {
        loadCachedAvatar();

        if (NetworkUtils.isConnected(this)) {
            api.getAvatar(ApiMethod.GetAvatar, store.getProfessorCode()).enqueue(new Callback<ApiResponse<String>>() {
                @Override
                public void onResponse(Call<ApiResponse<String>> apiCall, Response<ApiResponse<String>> response) {

                    // Status 0 with a non-null result counts as success. The result is a Base64
                    // image, which is decoded, shown and saved, and its directory is stored for
                    // the next cached load.
                    if (response.isSuccessful() && response.body().getStatus() == 0 && response.body().getResult() != null) {
                        byte[] bytes = Base64.decode(response.body().getResult(), Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        avatarView.setImageBitmap(bitmap);

                        String path = saveAvatar(bitmap);
                        if (path != null)
                            store.setAvatarPath(path);
                    } else {
                        if (showErrors)
                            Toast.makeText(getBaseContext(), R.string.no_image_found, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ApiResponse<String>> apiCall, Throwable t) {
                    if (showErrors)
                        Toast.makeText(getBaseContext(), R.string.no_image_found, Toast.LENGTH_LONG).show();
                }
            });
        } else {
            if (showErrors)
                ToastHelper.showToast(getResources().getString(R.string.no_internet_connection), this);
        }
    }

    /**
     * Reads avatar.jpg from the stored directory. A stored path equal to the empty string skips
     * the read. A missing or unreadable file is only logged, and the view is left as it was.
     */
    private void loadCachedAvatar() {
        Bitmap bitmap = null;

        if (!store.getAvatarPath().equals("")) {
            File file = new File(store.getAvatarPath(), "avatar.jpg");
            try (FileInputStream in = new FileInputStream(file)) {
                bitmap = BitmapFactory.decodeStream(in);
                avatarView.setImageBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks for storage write permission first. Request code 0 ties the answer to
     * onRequestPermissionsResult, which then starts the same download.
     */
    private void requestDownload() {
        if (ContextCompatHelper.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            PermissionRequester.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        } else {
            downloadUpdate(downloadUrl, versionName);
        }
    }

    /**
     * Fetches the latest version info. When its code is higher than the installed one, a forced
     * update starts the download at once; otherwise the download is offered in a dialog.
     * showUpToDate decides whether an up-to-date result is reported, which it is for the drawer's
     * update entry. Offline, failed and non-zero-status responses show nothing.
     */
    public void checkForUpdate(final boolean showUpToDate) {
        if (NetworkUtils.isConnected(this)) {
            api.getVersionInfo(ApiMethod.GetLatestVersion).enqueue(new Callback<ApiResponse<VersionInfo>>() {
                @Override
                public void onResponse(Call<ApiResponse<VersionInfo>> apiCall, Response<ApiResponse<VersionInfo>> response) {
                    if (response.isSuccessful() && response.body().getStatus() == 0) {
                        // The server sends the version code as a string. For example, "12" against
                        // an installed 11 means an update, while "11" takes the up-to-date branch.
                        if (Integer.parseInt(response.body().getResult().getVersionCode()) > getVersionCode()) {
                            // Kept in fields because the download may only start after the
                            // permission prompt returns.
                            downloadUrl = response.body().getResult().getDownloadUrl();
                            versionName = response.body().getResult().getVersionName();

                            PersianTextView title = new PersianTextView(MainDrawerActivity.this);
                            title.setText(R.string.update_available);
                            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                            title.setPadding(20, 20, 20, 20);
                            title.setGravity(Gravity.CENTER);
                            title.setBackgroundResource(R.color.generic_backgroud_large);
                            title.setTextColor(getResources().getColor(R.color.screen_background_light));

                            // A forced update starts downloading without asking
                            if (response.body().getResult().isForceUpdate()) {
                                requestDownload();
                            } else {
                                AlertDialog alertDialog = new AlertDialog.Builder(MainDrawerActivity.this)
                                        .setCustomTitle(title)
                                        .setMessage(getString(R.string.update_new_version, response.body().getResult().getVersionName()))
                                        .setNegativeButton(R.string.cancel, null)
                                        .setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                requestDownload();
                                            }
                                        }).create();

                                alertDialog.show();

                                // The dialog's views are looked up after show(), once they exist,
                                // to apply the custom font and text size.
                                TextView alertMessage = (TextView) alertDialog.findViewById(android.R.id.message);
                                Button negativeButton = (Button) alertDialog.getWindow().findViewById(android.R.id.button1);
                                Button positiveButton = (Button) alertDialog.getWindow().findViewById(android.R.id.button2);

                                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/IRAN_Sans.ttf");
                                alertMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                alertMessage.setTypeface(font);
                                negativeButton.setTypeface(font);
                                positiveButton.setTypeface(font);
                            }
                        } else {
                            if (showUpToDate)
                                Toast.makeText(getBaseContext(), R.string.update_up_to_date, Toast.LENGTH_LONG).show();
                        }

                    }
                }

                @Override
                public void onFailure(Call<ApiResponse<VersionInfo>> call, Throwable t) {
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 0:
                // An empty result array, as when the prompt is dismissed, counts as a refusal.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloadUpdate(downloadUrl, versionName);
                } else {

                    Toast.makeText(this, R.string.no_permission_to_update, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Back first closes an open drawer. The default back handling runs only when no drawer was
     * open.
     */
    protected void handleBack() {
        boolean returnValue = closeDrawer();
        if (returnValue == false) {
            super.onBackPressed();
        }
    }

    /**
     * Returns true only when it actually closed an open drawer.
     */
    protected boolean closeDrawer() {
        if (drawer != null && drawer.isDrawerOpen()) {
            drawer.closeDrawer();

            return true;
        }

        return false;
    }

    /**
     * Builds the drawer on the first call and reuses it on later ones, clearing its items and
     * selection before the menu is set again. The sticky header that holds the version view is
     * created only on the first build. The content header is replaced and its views rebound on
     * every call, so refreshHeader always writes to the views currently shown.
     */
    public void setupDrawer() {
        DrawerBuilder builder = new DrawerBuilder()
                .withActivity(this)
                .withDrawerGravity(5);

        List<IDrawerItem> menu = buildMenu();

        if (drawer == null) {
            View v = getLayoutInflater().inflate(R.layout.list_header, null, false);
            versionView = (TextView) v.findViewById(R.id.version_view);
            drawer = builder
                    .withDrawerWidthDp(270)
                    .withActionBarDrawerToggle(false)
                    .withTranslucentStatusBar(false)
                    .withStickyHeader(v)
                    .withHeaderDivider(true)
                    .withHeaderPadding(false)
                    .build();
        } else {
            drawer.removeAllItems();
            drawer.deselect();
        }

        drawer.setItems(menu);
        drawer.setOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
            @Override
            public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                // Items are matched to the menu entries by identifier. The update entry passes
                // true so that an up-to-date result is reported.
                if (drawerItem.getIdentifier() == DrawerMenuItem.PROFILE.getId()) {
                    Intent intent = new Intent(MainDrawerActivity.this, ProfileActivity.class);
                    MainDrawerActivity.this.startActivity(intent);
                } else if (drawerItem.getIdentifier() == DrawerMenuItem.MESSAGE.getId()) {
                    Intent intent = new Intent(MainDrawerActivity.this, MessageBoxActivity.class);
                    MainDrawerActivity.this.startActivity(intent);
                } else if (drawerItem.getIdentifier() == DrawerMenuItem.UPDATE.getId()) {
                    checkForUpdate(true);
                } else if (drawerItem.getIdentifier() == DrawerMenuItem.SETTING.getId()) {
                    Intent intent = new Intent(MainDrawerActivity.this, SettingActivity.class);
                    MainDrawerActivity.this.startActivity(intent);
                } else if (drawerItem.getIdentifier() == DrawerMenuItem.HELP.getId()) {
                    Intent intent = new Intent(MainDrawerActivity.this, HelpListActivity.class);
                    MainDrawerActivity.this.startActivity(intent);
                }

                // The drawer is closed for every tapped item, and returning false leaves the click
                // unconsumed.
                closeDrawer();

                return false;
            }
        });
        drawer.removeHeader();

        View v = getLayoutInflater().inflate(R.layout.list_header_content, null, false);
        drawer.setHeader(v, false, false);

        nameView = (TextView) v.findViewById(R.id.name_view);
        subtitleView = (TextView) v.findViewById(R.id.email_view);
        avatarView = (CircleImageView) v.findViewById(R.id.thumbnail);


        refreshHeader();
    }

    public Drawer getDrawer() {
        return drawer;
    }
}
