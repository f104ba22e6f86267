/*
 * Compose screen that sends one message through the API and closes on success. onCreate reads the
 * extras and switches to reply mode when message_id is present. The send button runs send, which
 * checks the input and the network before enqueuing the request, and the callback reports the
 * server's message as a toast.
 */
package ir.ac.jz.professors.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import ir.ac.jz.professors.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.ApiClient;
import unnamed.ApiMethod;
import unnamed.ApiResponse;
import unnamed.BaseActivity;
import unnamed.EducationPrefs;
import unnamed.NetworkUtils;
import unnamed.ToastHelper;

/**
 * Writes a message: recipient, subject and text. A reply (extras "message_id" and "subject") goes
 * to the sender of that message.
 */
public class MessageSendActivity extends BaseActivity {
    private EditText toEdit, subjectEdit, bodyEdit;
    private String messageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_message_send);
        toEdit = (EditText) findViewById(R.id.send_to);
        subjectEdit = (EditText) findViewById(R.id.send_subject);
        bodyEdit = (EditText) findViewById(R.id.send_body);
        messageId = getIntent().getStringExtra("message_id");
        // In reply mode the recipient field is hidden and the message id goes to the server in its
        // place; the subject starts as the extra's value, or empty if that extra is missing.
        if (messageId != null) {
            subjectEdit.setText(getIntent().getStringExtra("subject"));
            toEdit.setVisibility(View.GONE);
        }
        findViewById(R.id.send_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    private void send() {
        // A body is always required, a recipient only for a new message: a reply with an empty
        // recipient passes, while a new message with an empty recipient shows wrong_input_message
        // and sends nothing.
        if (TextUtils.isEmpty(bodyEdit.getText()) || (messageId == null && TextUtils.isEmpty(toEdit.getText()))) {
            ToastHelper.showToast(getString(R.string.wrong_input_message), this);
            return;
        }
        if (!NetworkUtils.isConnected(this)) {
            ToastHelper.showToast(getString(R.string.msg_not_network), this);
            return;
        }
        EducationPrefs prefs = new EducationPrefs(this);
        // A new message sends an empty string as the message id; the recipient text is sent in
        // both modes, so in reply mode it is whatever the hidden field holds.
        ApiClient.getInstance(this).getApi().sendMessage(ApiMethod.SendMessage, prefs.getProfessorCode(),
                messageId == null ? "" : messageId, toEdit.getText().toString(), subjectEdit.getText().toString(),
                bodyEdit.getText().toString()).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // Status 0 is success: the toast shows the server's message and the screen
                // finishes. Otherwise the server's message is shown when there is a body, else the
                // generic err_message.
                if (response.isSuccessful() && response.body().getStatus() == 0) {
                    Toast.makeText(MessageSendActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(MessageSendActivity.this, response.body() != null ? response.body().getMessage()
                            : getString(R.string.err_message), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                ToastHelper.showToast(getString(R.string.err_connection), MessageSendActivity.this);
            }
        });
    }
}
