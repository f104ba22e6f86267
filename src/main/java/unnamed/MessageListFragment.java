/*
 * Shows the professor's messages in a paged list with pull-to-refresh. loadPage asks the API for
 * 20 messages per page through the cached call path, starting at offset pageNumber × 20. Page 0
 * replaces the list and its adapter; later pages are appended when the endless-scroll listener
 * asks for them. When page 0 fails, returns an error, or there is no network, loadInbox falls back
 * to a plain call for the first 50 messages under the same "MessageInbox" tag. Tapping a message
 * opens MessageViewActivity, with the message's fields passed as intent extras.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import ir.ac.jz.professors.R;
import ir.ac.jz.professors.activity.MessageViewActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageListFragment extends Fragment implements MessageItemListener {
    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerView;
    private ApiService api;
    private TextView emptyView;
    private ApiClient repository;
    private EducationPrefs session;
    private ProgressBar progressBar;
    private LinearLayoutManager layoutManager;
    private EndlessRecyclerOnScrollListener scrollListener;

    /**
     * Handed to each new adapter that setMessages builds, and grown in place by appendMessages. It
     * is null after a failed load.
     */
    private List<Message> messages;
    private MessageAdapter adapter;

    /**
     * Needs a non-null list and adapter, so a page 0 load must have succeeded first. start is read
     * before the add, so it is the index of the first new row. For example, 20 shown rows plus 20
     * new ones gives start 20. The notify is posted to the view's queue so that it runs after the
     * current scroll callback returns.
     */
    private void appendMessages(List<Message> newMessages) {
        final int start = adapter.getItemCount();
        messages.addAll(newMessages);
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyItemRangeInserted(start, messages.size() - 1);
            }
        });
    }

    /**
     * The deduplication uses the equals and hashCode of Message. It removes repeats only within
     * this response, not repeats of rows already shown. Only page 0 toggles the empty view.
     */
    private void showMessages(List<Message> messages, int pageNumber) {
        // Drop duplicates while keeping the order
        Set<Message> set = new LinkedHashSet<>(messages);
        List<Message> result = new ArrayList<>();
        result.addAll(set);

        if (pageNumber == 0) {
            if (result.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
            setMessages(result);

        } else {
            appendMessages(result);
        }
    }

    /**
     * Hiding the progress bar also stops the swipe-refresh spinner. Showing it hides the empty
     * text so that the text does not sit under the progress bar.
     */
    private void showLoading(boolean loading) {
        if (loading) {
            progressBar.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            swipeRefresh.setRefreshing(false);
        }
    }

    private void loadInbox() {
        // The fallback always asks for the first 50 messages with offset 0, and it uses the plain
        // enqueue rather than enqueueCached.
        CachedApiCall<ApiResponse<MessageList>> call = api.getMessageList(ApiMethod.GetMessageList, session.getProfessorCode(), "0", "50", "0", "0");
        call.setTag("MessageInbox");
        call.enqueue(new Callback<ApiResponse<MessageList>>() {
            @Override
            public void onResponse(Call<ApiResponse<MessageList>> call, Response<ApiResponse<MessageList>> response) {
                showLoading(false);

                // A successful HTTP response still needs status 0 in its body to count as success.
                if (response.isSuccessful() && response.body().getStatus() == 0) {
                    showMessages(Arrays.asList(response.body().getResult().getMessages()), 0);

                } else {
                    Toast.makeText(
                            getContext(),
                            response.body() != null ? response.body().getMessage() : MessageListFragment.this.getString(2131361980),
                            Toast.LENGTH_SHORT).show();
                    // A null list leaves an adapter with no rows, and the empty view is not shown.
                    setMessages(null);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<MessageList>> call, Throwable t) {
                showLoading(false);
                setMessages(null);
            }
        });
    }

    /**
     * Must run before loadPage, which needs api and session. onCreate runs it, and onCreate comes
     * before onCreateView starts the first load.
     */
    private void initServices() {
        repository = ApiClient.getInstance(getActivity());
        api = repository.getApi();
        session = new EducationPrefs(getContext());
    }

    /**
     * Builds a new adapter on each call instead of notifying the old one, then replays the layout
     * animation. The ArrayList copy means later appends do not change the caller's list.
     */
    private void setMessages(List<Message> messageList) {
        if (messageList == null) {
            messages = null;
        } else {
            messages = new ArrayList<>(messageList);
        }

        adapter = new MessageAdapter(getActivity(), messages, false);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

        recyclerView.startLayoutAnimation();
    }

    /**
     * Called by the scroll listener with the page number it counts.
     */
    private void requestPage(int page) {
        loadPage(page);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2130968650, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getContext(), 2131034137);
        recyclerView.setLayoutAnimation(controller);

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The listener keeps its own page count and passes it to onLoadMore.
        scrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page, int totalItemCount, RecyclerView view) {
                requestPage(current_page);
            }
        };
        recyclerView.addOnScrollListener(scrollListener);

        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        emptyView = (TextView) view.findViewById(R.id.emptyView);

        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page 0 replaces the whole list, so the scroll listener is reset at the same
                // time.
                loadPage(0);
                scrollListener.reset();
            }
        });
        swipeRefresh.setColorSchemeResources(2131689567, 2131689574);


        // The first load starts as soon as the view is built. The layout animation was set before
        // this, so the first adapter swap animates.
        loadPage(0);

        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        repository = ApiClient.getInstance(getActivity());
        api = repository.getApi();
        initServices();
    }

    @Override
    public void onMessageClick(Message message) {
        // Passes the message to the viewer field by field as extras: "read" carries the status
        // code and "msg_time" the send date.
        Intent intent = new Intent(getContext(), MessageViewActivity.class);
        intent.putExtra("sender_name", message.getFromName());
        intent.putExtra("color", message.getColor());
        intent.putExtra("_id", message.getId());
        intent.putExtra("read", message.getStatusCode());
        intent.putExtra("subject", message.getSubject());
        intent.putExtra("msg_time", message.getSendDate());
        intent.putExtra("message", message.getBody());

        startActivity(intent);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    public void loadPage(final int pageNumber) {
        showLoading(true);
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            // Paging is by offset. For example, page 2 asks for offset "40" with count "20". Only
            // page 0 gets the "MessageInbox" tag; later pages get an empty tag.
            CachedApiCall<ApiResponse<MessageList>> call = api.getMessageList(ApiMethod.GetMessageList, session.getProfessorCode(), String.valueOf(pageNumber * 20), String.valueOf(20), "0", "0");
            if (pageNumber == 0) {
                call.setTag("MessageInbox");
            } else {
                call.setTag("");
            }
            // This path uses enqueueCached, while the loadInbox fallback uses plain enqueue.
            call.enqueueCached(new Callback<ApiResponse<MessageList>>() {
                @Override
                public void onResponse(Call<ApiResponse<MessageList>> call, Response<ApiResponse<MessageList>> response) {
                    showLoading(false);

                    if (response.isSuccessful() && response.body().getStatus() == 0) {
                        showMessages(Arrays.asList(response.body().getResult().getMessages()), pageNumber);

                    } else {
                        Toast.makeText(
                                getContext(),
                                response.body() != null ? response.body().getMessage() : MessageListFragment.this.getString(2131361980),
                                Toast.LENGTH_SHORT).show();

                        // Only a failed first page falls back to loadInbox. A failed later page
                        // leaves the shown list as it is.
                        if (pageNumber == 0) {
                            loadInbox();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ApiResponse<MessageList>> call, Throwable t) {
                    showLoading(false);
                    Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_LONG).show();

                    if (pageNumber == 0) {
                        loadInbox();
                    }
                }
            });

        } else {
            // When offline, the spinner is hidden at once, and page 0 still tries loadInbox.
            showLoading(false);
            ToastHelper.showToast(getResources().getString(2131362077), getContext());

            if (pageNumber == 0) {
                loadInbox();
            }
        }
    }
}
