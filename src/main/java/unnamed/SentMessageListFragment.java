/*
 * Shows the professor's sent messages in a paged list. fetchPage asks the API for pages of 20,
 * starting at 20 times the page number. The first page loads when the view is created and on swipe
 * refresh, and later pages come from the endless-scroll listener. When the first page cannot be
 * loaded, loadSentMessages makes one more request for up to 50 messages, and if that also fails
 * the list is set to null. Replies go through showMessages, which replaces the adapter for page 0
 * and appends for later pages.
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

import ir.ac.jz.professors.activity.MessageViewActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SentMessageListFragment extends Fragment implements MessageItemListener {
    //region properties

    private RecyclerView recyclerView;
    private MessageAdapter adapter;
    private LinearLayoutManager layoutManager;
    private TextView emptyView;
    private List<Message> messages;
    private ApiService apiService;
    private ApiClient serviceFactory;
    private EducationPrefs prefs;
    private ProgressBar progressBar;
    private SwipeRefreshLayout swipeRefresh;
    private EndlessRecyclerOnScrollListener swipeRefreshListener;

    //endregion

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_list, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_animation);
        recyclerView.setLayoutAnimation(controller);

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // Kept in a field so the swipe-refresh handler can call reset() on it after reloading page
        // 0.
        swipeRefreshListener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page, int totalItemsCount, RecyclerView view) {
                SentMessageListFragment.this.onLoadMore(current_page);
            }
        };

        recyclerView.addOnScrollListener(swipeRefreshListener);

        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        emptyView = (TextView) view.findViewById(R.id.empty_view);

        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchPage(0);
                swipeRefreshListener.reset();
            }
        });
        swipeRefresh.setColorSchemeResources(R.color.colorParashuBlue, R.color.colorParashuRed);

        // The first load needs prefs, which initServices set in onCreate; a fragment's onCreate
        // runs before onCreateView.
        fetchPage(0);
        return view;
    }

    private void onLoadMore(int current_page) {
        fetchPage(current_page);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        serviceFactory = ApiClient.getInstance(getActivity());
        apiService = serviceFactory.getApi();
        initServices();
    }

    @Override
    public void onMessageClick(final Message message) {
        Intent intent = new Intent(getContext(), MessageViewActivity.class);

        intent.putExtra("sender_name", message.getTo());
        intent.putExtra("color", message.getColor());
        intent.putExtra("_id", message.getId());
        intent.putExtra("read", message.getStatusCode());
        intent.putExtra("subject", message.getSubject());
        intent.putExtra("msg_time", message.getSendDate());
        intent.putExtra("message", message.getBody());

        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    public void fetchPage(final int page) {
        setLoading(true);

        // Offline, no request is made: a toast explains why, and page 0 still tries the fallback
        // request.
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            final int pageSize = 20;
            // For example, page 2 asks for 20 messages from offset 40.
            final int offset = pageSize * page;
            final CachedApiCall<ApiResponse<MessageList>> call = apiService.getMessageList(ApiMethod.GetMessageList, prefs.getProfessorCode(),
                    String.valueOf(offset), String.valueOf(pageSize), "1", "0");

            // The first page carries the same "MessageSentList" tag as the fallback request in
            // loadSentMessages; later pages get an empty tag.
            if (page == 0) {
                call.setTag("MessageSentList");
            } else {
                call.setTag("");
            }

            call.enqueueCached(new Callback<ApiResponse<MessageList>>() {
                @Override
                public void onResponse(final Call<ApiResponse<MessageList>> call, final Response<ApiResponse<MessageList>> response) {
                    setLoading(false);
                    // A reply counts as good only when HTTP succeeded and the body's status is 0.
                    // Otherwise the toast shows the body's message, or a generic error when there
                    // is no body.
                    if (response.isSuccessful() && response.body().getStatus() == 0) {
                        showMessages(Arrays.asList(response.body().getResult().getMessages()), page);
                    } else {
                        Toast.makeText(getContext(), (response.body() != null) ? response.body().getMessage()
                                : getString(R.string.api_error_unknown), Toast.LENGTH_SHORT).show();
                        // Only a failed first page falls back; a failed later page leaves the list
                        // as it is.
                        if (page == 0) {
                            loadSentMessages();
                        }
                    }
                }

                @Override
                public void onFailure(final Call<ApiResponse<MessageList>> call, final Throwable error) {
                    setLoading(false);
                    Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                    if (page == 0) {
                        loadSentMessages();
                    }
                }
            });

        } else {
            setLoading(false);
            ToastHelper.showToast(getResources().getString(R.string.api_error_check_internet), getContext());
            if (page == 0) {
                loadSentMessages();
            }
        }
    }

    //region private methods

    private void loadSentMessages() {
        final CachedApiCall<ApiResponse<MessageList>> call = apiService.getMessageList(ApiMethod.GetMessageList, prefs.getProfessorCode(),
                "0", "50", "1", "0");
        call.setTag("MessageSentList");

        // Uses plain enqueue rather than enqueueCached, and its own failures end in an adapter
        // with a null list instead of another retry.
        call.enqueue(new Callback<ApiResponse<MessageList>>() {
            @Override
            public void onResponse(final Call<ApiResponse<MessageList>> call, final Response<ApiResponse<MessageList>> response) {
                setLoading(false);
                if (response.isSuccessful() && response.body().getStatus() == 0) {
                    showMessages(Arrays.asList(response.body().getResult().getMessages()), 0);
                } else {
                    Toast.makeText(getContext(), (response.body() != null) ? response.body().getMessage() :
                            getString(R.string.api_error_unknown), Toast.LENGTH_SHORT).show();
                    setAdapterList(null);
                }
            }

            @Override
            public void onFailure(final Call<ApiResponse<MessageList>> call, final Throwable error) {
                setLoading(false);
                setAdapterList(null);
            }
        });
    }

    /**
     * Sets the API objects again and creates prefs, which fetchPage and loadSentMessages read for
     * the professor code.
     */
    private void initServices() {
        serviceFactory = ApiClient.getInstance(getActivity());
        apiService = serviceFactory.getApi();
        prefs = new EducationPrefs(getContext());
    }

    private void setAdapterList(final List<Message> messages) {
        if (messages == null) {
            this.messages = null;
        } else {
            // A copy, so appendMessages adds to the same list this adapter is built with.
            this.messages = new ArrayList<>(messages);
        }
        // A new adapter on each call, so replacing page 0 also drops the pages appended before,
        // and the layout animation plays again.
        adapter = new MessageAdapter(getActivity(), this.messages, true);
        adapter.setListener(this);

        recyclerView.setAdapter(adapter);
        recyclerView.startLayoutAnimation();
    }

    private void appendMessages(final List<Message> items) {
        // The old item count is where the new rows begin. The notification is posted to the
        // RecyclerView, so it runs later on the view's thread rather than inside this call.
        final int insertStart = adapter.getItemCount();
        messages.addAll(items);

        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyItemRangeInserted(insertStart, messages.size() - 1);
            }
        });
    }

    private void showMessages(final List<Message> messages, final int page) {
        //Remove duplicates
        final LinkedHashSet<Message> setItems = new LinkedHashSet<>(messages);
        // LinkedHashSet drops repeats by Message's equals and hashCode and keeps the server's
        // order, but only within this reply; a message already shown from an earlier page can
        // still be appended again.
        List<Message> listItems = new ArrayList<>(setItems);

        if (page == 0) {
            // The empty view is decided only on page 0; setLoading(true) hid it when the request
            // began.
            if (listItems.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }

            setAdapterList(listItems);
        } else {
            appendMessages(listItems);
        }
    }

    private void setLoading(final boolean isLoading) {
        if (isLoading) {
            progressBar.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            // Stopping the refresh spinner here covers pull-to-refresh loads too; the empty view
            // is left for showMessages to set.
            swipeRefresh.setRefreshing(false);
        }
    }

    //endregion
}
