/*
 * Wraps a Retrofit call that yields a raw body, so the bytes can be kept by tag and converted
 * here. enqueue and execute go to the network only; enqueueCached also answers from the kept bytes
 * when the request fails, returns an HTTP error or its body cannot be converted. Every callback
 * goes through callbackExecutor, and each successful body under a non-empty tag overwrites the
 * previous entry.
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

/**
 * A call whose successful body is kept under a tag, so that it can stand in for the network later.
 */
public class CachedApiCall<T> implements Call<T> {
    private final Call<ResponseBody> delegate;
    private final Converter<ResponseBody, T> converter;
    private final Executor callbackExecutor;
    private final KeyValueCache<String, byte[]> cache;
    /**
     * Empty by default, which turns off both storing and the cache fallback until setTag is
     * called.
     */
    private String tag = "";

    CachedApiCall(Call<ResponseBody> delegate, Converter<ResponseBody, T> converter, Executor callbackExecutor,
                  KeyValueCache<String, byte[]> cache) {
        this.delegate = delegate;
        this.converter = converter;
        this.callbackExecutor = callbackExecutor;
        this.cache = cache;
    }

    /**
     * The key the body is kept under; an empty tag keeps nothing.
     */
    public void setTag(String tag) {
        this.tag = tag == null ? "" : tag;
    }

    /**
     * Converts a raw response, keeping a successful body under the tag.
     */
    private Response<T> convert(Response<ResponseBody> raw) throws IOException {
        if (!raw.isSuccessful()) {
            return Response.error(raw.errorBody(), raw.raw());
        }
        ResponseBody body = raw.body();
        // The body stream is read fully here, so the converter below gets a new body built from
        // the same bytes; a null body becomes an empty array.
        byte[] bytes = body == null ? new byte[0] : body.bytes();
        if (!TextUtils.isEmpty(tag)) {
            // The bytes are stored before conversion, so a body the converter rejects is still
            // kept.
            cache.put(tag, bytes);
        }
        return Response.success(converter.convert(ResponseBody.create(body == null ? null : body.contentType(), bytes)), raw.raw());
    }

    /**
     * Asks the network; a successful body is kept under a non-empty tag.
     */
    @Override
    public void enqueue(final Callback<T> callback) {
        send(callback, false);
    }

    /**
     * Asks the network; when that fails, answers with the body kept under the tag, or reports the
     * failure when none is kept.
     */
    public void enqueueCached(final Callback<T> callback) {
        send(callback, true);
    }

    private void send(final Callback<T> callback, final boolean fallBackToCache) {
        delegate.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> raw) {
                // In cache mode an HTTP error goes straight to the kept bytes, with a cause such
                // as "HTTP 500" if nothing is kept, and the error body is never converted; without
                // cache mode it reaches onResponse as an error Response.
                if (fallBackToCache && !raw.isSuccessful()) {
                    fromCache(callback, new IOException("HTTP " + raw.code()));
                    return;
                }
                try {
                    deliver(callback, convert(raw));
                } catch (final IOException | RuntimeException e) {
                    failed(callback, e, fallBackToCache);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                failed(callback, t, fallBackToCache);
            }
        });
    }

    private void failed(Callback<T> callback, Throwable cause, boolean fallBackToCache) {
        if (fallBackToCache) fromCache(callback, cause);
        else fail(callback, cause);
    }

    private void fromCache(Callback<T> callback, Throwable cause) {
        // No tag or no entry means the original failure is reported unchanged.
        byte[] kept = TextUtils.isEmpty(tag) ? null : cache.get(tag);
        if (kept == null) {
            fail(callback, cause);
            return;
        }
        try {
            // The kept bytes carry no content type, and Response.success builds a 200 response of
            // its own around the converted body.
            deliver(callback, Response.success(converter.convert(ResponseBody.create(null, kept))));
        } catch (IOException | RuntimeException e) {
            fail(callback, e);
        }
    }

    private void deliver(final Callback<T> callback, final Response<T> response) {
        callbackExecutor.execute(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(CachedApiCall.this, response);
            }
        });
    }

    private void fail(final Callback<T> callback, final Throwable t) {
        callbackExecutor.execute(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(CachedApiCall.this, t);
            }
        });
    }

    @Override
    public Response<T> execute() throws IOException {
        // The synchronous path converts and stores like enqueue but never falls back to the cache.
        return convert(delegate.execute());
    }

    @Override
    public boolean isExecuted() {
        return delegate.isExecuted();
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @Override
    public boolean isCanceled() {
        return delegate.isCanceled();
    }

    @Override
    public CachedApiCall<T> clone() {
        // The delegate is cloned so the copy can be sent again; the tag carries over, so both
        // calls write the same cache entry.
        CachedApiCall<T> copy = new CachedApiCall<>(delegate.clone(), converter, callbackExecutor, cache);
        copy.setTag(tag);
        return copy;
    }

    @Override
    public Request request() {
        return delegate.request();
    }
}
