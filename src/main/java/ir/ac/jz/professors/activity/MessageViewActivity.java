/*
 * Shows a single message with its subject, sender avatar, send time and HTML body, plus a reply
 * button. onCreate looks up the views first. It then fills the message fields from one of two
 * sources: intent extras, or, when the intent carries a data URI, an API request keyed by that
 * URI's first path segment. Both sources end by calling setEnglishLocale, which renders whatever
 * the fields hold, so the fields must be set before it runs.
 */
package ir.ac.jz.professors.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.text.ParseException;
import java.util.List;

import ir.ac.jz.professors.R;
import retrofit2.Call;
import retrofit2.Callback;
import unnamed.ApiMethod;
import unnamed.ApiResponse;
import unnamed.MainDrawerActivity;
import unnamed.Message;
import unnamed.NetworkUtils;
import unnamed.PersianDateFormatter;
import retrofit2.Response;
import unnamed.TextDrawable;
import unnamed.ToastHelper;

public class MessageViewActivity extends MainDrawerActivity {
    private ProgressBar progressBar;
    private String readFlag = "1";

    private String subject, senderName, sentTime, messageId, body;
    /**
     * Background colour of the sender avatar; it stays 0 when the "color" extra is absent.
     */
    private int color;
    private TextView subjectView, senderView, timeView;
    private ImageView senderAvatar, replyButton, rightIcon, leftIcon;
    private WebView bodyWebView;

    @Override
    protected ImageView getDrawerButton() {
        return rightIcon;
    }

    @Override
    protected ImageView getBackButton() {
        return leftIcon;
    }

    /**
     * The layout is set first so that every findViewById call can resolve. The two header icons
     * are assigned before super.onCreate so that getDrawerButton and getBackButton return real
     * views from the start.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_detail_message);
        rightIcon = (ImageView) findViewById(R.id.menu_button);
        leftIcon = (ImageView) findViewById(R.id.back_button);
        super.onCreate(savedInstanceState);
        initHelpers();
        // With no data URI the activity was opened with the message already packed into extras, so
        // no network request is needed.
        if (getIntent().getData() == null) {
            Intent intent = getIntent();
            color = intent.getIntExtra("color", 0);
            readFlag = intent.getStringExtra("read");
            senderName = intent.getStringExtra("sender_name");
            subject = intent.getStringExtra("subject");
            // If the date fails to parse, sentTime keeps its previous value (null on a fresh
            // launch), and the time view shows that value.
            try {
                sentTime = PersianDateFormatter.formatDate(intent.getStringExtra("msg_time"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            messageId = intent.getStringExtra("_id");
            body = intent.getStringExtra("message");
            setEnglishLocale();
        } else {
            // When opened from a URI, the first path segment is the message code. A URI with no
            // segments loads nothing, and the views stay empty.
            List<String> pathSegments = getIntent().getData().getPathSegments();
            if (pathSegments.size() > 0) {
                String messageCode = pathSegments.get(0);
                loadMessage(messageCode);
            }
        }
    }

    /**
     * Opens MessageSendActivity with this message's id and subject, so that the new message is a
     * reply to this one.
     */
    private void downloadUpdate(String messageId, String subject) {
        Intent intent = new Intent(getApplicationContext(), MessageSendActivity.class);
        intent.putExtra("message_id", messageId);
        intent.putExtra("subject", subject);
        startActivity(intent);
    }

    private void showProgress(boolean shouldShow) {
        if (shouldShow) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Only looks up views, so it must run after setContentView and before anything that touches
     * those fields.
     */
    private void initHelpers() {
        subjectView = (TextView) findViewById(R.id.message_subject);
        progressBar = (ProgressBar) findViewById(R.id.progressBar2);
        senderView = (TextView) findViewById(R.id.message_sender_name);
        senderAvatar = (ImageView) findViewById(R.id.message_avatar);
        timeView = (TextView) findViewById(R.id.sent_time);
        bodyWebView = (WebView) findViewById(R.id.rich_text_body);
        replyButton = (ImageView) findViewById(R.id.reply_message);
    }

    /**
     * Renders the current field values into the views and wires the reply button. Both onCreate
     * paths call it only after the fields are filled.
     */
    private void setEnglishLocale() {
        replyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadUpdate(messageId, subject);
            }
        });

        subjectView.setText(subject);
        senderView.setText(senderName);
        // The avatar is a drawable showing the sender's first character on the message colour, in
        // the bundled IRAN Sans font.
        if (senderName != null) {
            String firstChar = String.valueOf(senderName.charAt(0));
            TextDrawable drawable = TextDrawable.builder()
                    .beginConfig()
                    .useFont(Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/IRAN_Sans_Light.ttf"))
                    .endConfig()
                    .build(firstChar, color);
            senderAvatar.setImageDrawable(drawable);
        }
        timeView.setText(sentTime);

        String mimeType = "text/html";
        String encoding = "UTF-8";
        String htmlContect = "<html dir=\"rtl\" lang=\"\">" +
                "<head><style type=\"text/css\">" +
                "@font-face {" +
                "font-family: MyFont;" +
                "src: url(\"file:///android_asset/fonts/IRAN_Sans_Light.ttf\")" +
                "}" +
                "body {" +
                "font-family: MyFont;" +
                "font-size: medium;" +
                "line-height: 2;" +
                "text-align: justify;" +
                "}</style></head>" +
                "<body>";
        // The body string is inserted into the page unescaped, so any HTML markup in it is
        // rendered.
        htmlContect += body + "</body></html>";
        bodyWebView.loadDataWithBaseURL("", htmlContect, mimeType, encoding, "");

    }

    /**
     * Fetches the message by code for the professor held in store. On HTTP success with status 0
     * it copies the result into the fields and renders them. Otherwise it shows the server's
     * message, or a generic error when there is no body.
     */
    public void loadMessage(String messageCode) {
        showProgress(true);
        if (NetworkUtils.isConnected(getApplicationContext())) {
            api.getMessage(ApiMethod.GetMessage, store.getProfessorCode(), messageCode).enqueue(new Callback<ApiResponse<Message>>() {
                @Override
                public void onResponse(Call<ApiResponse<Message>> call, Response<ApiResponse<Message>> response) {
                    showProgress(false);
                    if (response.isSuccessful() && response.body().getStatus() == 0) {
                        color = response.body().getResult().getColor();
                        readFlag = response.body().getResult().getStatusCode();
                        senderName = response.body().getResult().getFromName();
                        subject = response.body().getResult().getSubject();
                        try {
                            sentTime = PersianDateFormatter.formatDate(response.body().getResult().getSendDate());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        messageId = response.body().getResult().getId();
                        body = response.body().getResult().getBody();
                        setEnglishLocale();
                    } else {
                        // An unsuccessful HTTP response usually has no parsed body, so the
                        // constant error string is used instead.
                        String message = response.body() != null ? response.body().getMessage() : getString(R.string.err_const);
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ApiResponse<Message>> call, Throwable t) {
                    showProgress(false);
                    Toast.makeText(getApplicationContext(), getString(R.string.err_connection), Toast.LENGTH_LONG).show();
                }
            });
        } else {
            // When offline no request is made; the spinner is hidden and a no-internet toast is
            // shown.
            showProgress(false);
            ToastHelper.showToast(getResources().getString(R.string.err_connection_no_internet), getApplicationContext());
        }
    }
}
