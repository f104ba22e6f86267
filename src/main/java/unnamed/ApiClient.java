/*
 * Builds one shared HTTP stack for a form-encoded POST API and hands out the ApiService built on
 * it. Each request passes through three interceptors in the order they are added: logging, then
 * the auth interceptor, which appends the stored access token to the form body, then the refresh
 * interceptor, which reads the reply and retries once with a fresh token when the server reports
 * an expired one. EducationPrefs is the shared state: both interceptors read login state and
 * tokens from it, and a successful refresh writes new tokens back. The response cache is passed to
 * the call adapter factory so CachedApiCall methods can use it.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import ir.ac.jz.professors.network.UTCDateTypeAdapter;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Date;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;
import okio.Buffer;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Singleton holding the configured HTTP client and the
 * ApiService implementation built on it.
 */
public class ApiClient {
    /**
     * Set by the first getInstance call and returned on every later call.
     */
    private static ApiClient instance;
    KeyValueCache<String, byte[]> responseCache;
    private ApiService api;
    /**
     * Read on every request by both interceptors and updated after a successful token refresh.
     */
    private EducationPrefs preferences;
    private Retrofit retrofit;

    private ApiClient(Context context) {
        this.responseCache = ResponseCache.open(context, 28);
        this.preferences = new EducationPrefs(context);
        // When logged out, the request goes on unchanged, so the Accept header is only added on
        // the logged-in path.
        Interceptor authInterceptor = new Interceptor() {
            @Override
            public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                Request newRequest;
                Request.Builder builder = request.newBuilder();
                builder.header("Accept", "application/json");
                okhttp3.Response res;
                if (ApiClient.this.preferences.isLoggedIn()) {
                    newRequest = appendAccessToken(request, "&access_token=" + ApiClient.this.preferences.getAccessToken());
                    // Only the body is taken from the rebuilt request, so this builder keeps the
                    // original method and the Accept header set above.
                    builder.method(request.method(), newRequest.body());
                    res = chain.proceed(builder.build());
                } else {
                    res = chain.proceed(request);
                }
                return res;
            }
        };
        // Runs after the auth interceptor, so the body it sees already ends with the appended
        // access token.
        Interceptor refreshInterceptor = new Interceptor() {
            @Override
            public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
                String responseBodyString = null;
                Request request = chain.request();
                okhttp3.Response res = null;
                try {
                    res = chain.proceed(request);
                    // A response body can be read only once, so the string is kept and used to
                    // rebuild the response at the end.
                    responseBodyString = res.body().string();

                    // Every reply is parsed as the generic envelope, whatever the endpoint's
                    // result type; a body that is not a JSON object throws and is caught below.
                    ApiResponse apiResponse = new Gson().fromJson(responseBodyString,
                            ApiResponse.class);
                    if (ApiClient.this.preferences.isLoggedIn()) {
                        // status -1 means the access token has expired
                        if (apiResponse.getStatus() == -1) {
                            // A synchronous call through the same api and client, so this request
                            // also passes through both interceptors.
                            Response<ApiResponse<AuthToken>> refreshRsp = ApiClient.this.api.refreshToken
                                    (ApiMethod.RefreshToken, ApiClient.this.preferences.getProfessorCode(),
                                            ApiClient.this.preferences.getAccessToken(),
                                            ApiClient.this.preferences.getRefreshToken()).execute();
                            // A refresh counts as successful only with HTTP success and an
                            // envelope status of 0.
                            if (refreshRsp.isSuccessful() && refreshRsp.body().getStatus() == 0) {
                                ApiClient.this.preferences.saveRefreshToken(refreshRsp.body().getResult());
                                // The body already ends with the expired token that the auth
                                // interceptor appended; it is cut off before the new one is appended.
                                Buffer sentBody = new Buffer();
                                request.body().writeTo(sentBody);
                                String form = sentBody.readUtf8();
                                // Example: "method=get_otp&user_name=u&access_token=OLD" is cut to
                                // "method=get_otp&user_name=u" before the new token is appended;
                                // if the marker is absent, substring gets -1 and throws, which
                                // falls through to the catch.
                                Request withoutToken = request.newBuilder().post(RequestBody.create(request.body().contentType(),
                                        form.substring(0, form.lastIndexOf("&access_token=")))).build();
                                Request newRequest = appendAccessToken(withoutToken, "&access_token=" + ApiClient.this.preferences.getAccessToken());
                                Request.Builder builderWithAccessToken = request.newBuilder();
                                builderWithAccessToken.method(request.method(), newRequest.body());
                                // The retried response is returned as is, without checking its
                                // status again.
                                return chain.proceed(builderWithAccessToken.build());
                            }
                        }
                    }
                } catch (Exception e) {
                    // falls back to the original response below
                }
                // Reached when no refresh happened or any step threw; if the first attempt itself
                // failed, the request is sent a second time.
                if (res != null && responseBodyString != null) {
                    // the body was consumed above, so it is rebuilt from the read string
                    return res.newBuilder().body(ResponseBody.create(res.body().contentType(), responseBodyString)).build();
                } else
                    return chain.proceed(request);
            }
        };
        // Only Retrofit's converter uses this Gson with the UTC date adapter; the refresh check
        // parses with a plain Gson.
        Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new UTCDateTypeAdapter()).create();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Interceptors run in the order added, so logging sees each request before the token is
        // appended.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .addInterceptor(authInterceptor)
                .addInterceptor(refreshInterceptor)
                .build();

        // The custom adapter factory with the cache lets ApiService declare CachedApiCall return
        // types.
        this.retrofit = new Retrofit.Builder()
                .baseUrl(ApiConstants.baseUrl)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(new ApiCallAdapterFactory(this.responseCache))         // Adding custom callAdapter
                .build();

        this.api = this.retrofit.create(ApiService.class);
    }

    /**
     * The context is used only on the first call; later calls ignore it.
     */
    public static ApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new ApiClient(context);
        }
        return instance;
    }

    /**
     * Appends the given string to the body of a request.
     *
     * @param request          The original request
     * @param accessTokenQuery in the format of: &access_token=[token]
     * @return a new request with appended access_token
     */
    public static Request appendAccessToken(Request request, String accessTokenQuery) throws IOException {
        // Copies the existing body into a buffer and appends the raw string after it, without
        // URL-encoding; the request must have a body. The result is always sent as POST with the
        // original content type, e.g. "a=1" plus "&access_token=T" gives "a=1&access_token=T".
        Buffer sink = new Buffer();

        request.body().writeTo(sink);

        sink.writeString(accessTokenQuery, Charset.defaultCharset());
        RequestBody body = RequestBody.create(request.body().contentType(), sink.readByteArray());
        return request.newBuilder().post(body).build();
    }

    public ApiService getApi() {
        return this.api;
    }
}
