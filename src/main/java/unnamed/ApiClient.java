package unnamed;

import android.content.Context;

import ir.ac.jz.professors.network.UTCDateTypeAdapter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Date;

/**
 * Singleton holding the configured HTTP client and the
 * ApiService implementation built on it.
 */
public class ApiClient {
    /**
     * Created on first use and reused for the life of the process.
     */
    private static ApiClient instance;
    gdx<String, byte[]> responseCache;
    private ApiService api;
    private EducationPrefs preferences;
    private guy retrofit;

    private ApiClient(Context context) {
        this.responseCache = sb.a(context, 28);
        this.preferences = new EducationPrefs(context);
        // The Accept header is set on the builder, so only the logged-in branch sends it.
        // Logged-out requests go out unchanged.
        grc authInterceptor = new grc() {
            @Override
            public grk a(grc.a chain) throws IOException {
                gri request = chain.a();
                gri newRequest;
                gri.a builder = request.e();
                builder.b("Accept", "application/json");
                grk res;
                if (ApiClient.this.preferences.isLoggedIn()) {
                    // The token is joined with a leading "&", which assumes the body already holds
                    // form fields.
                    newRequest = appendAccessToken(request, "&access_token=" + ApiClient.this.preferences.getAccessToken());
                    // Rebuilds the request with the original method and the body that now ends
                    // with the token.
                    builder.a(request.b(), newRequest.d());
                    res = chain.a(builder.a());
                } else {
                    res = chain.a(request);
                }
                return res;
            }
        };
        // Checks every response for status -1. After a successful refresh, the request is sent
        // once more with the new token.
        grc refreshInterceptor = new grc() {
            @Override
            public grk a(grc.a chain) throws IOException {
                String responseBodyString = null;
                gri request = chain.a();
                grk res = null;
                try {
                    res = chain.a(request);
                    responseBodyString = res.g().e();

                    // Parses the whole body as ApiResponse. A body that is not JSON throws and
                    // lands in the catch.
                    ApiResponse apiResponse = new gca().a(responseBodyString,
                            ApiResponse.class);
                    if (ApiClient.this.preferences.isLoggedIn()) {
                        // status -1 means the access token has expired
                        if (apiResponse.getStatus() == -1) {
                            // The refresh call is made inside the interceptor, and its result is
                            // awaited before the retry.
                            gux<ApiResponse<AuthToken>> refreshRsp = ApiClient.this.api.refreshToken
                                    (ApiMethod.RefreshToken, ApiClient.this.preferences.getProfessorCode(),
                                            ApiClient.this.preferences.getAccessToken(),
                                            ApiClient.this.preferences.getRefreshToken()).c();
                            // Only a refresh with status 0 is accepted. Otherwise the first
                            // response is returned.
                            if (refreshRsp.a() && refreshRsp.b().getStatus() == 0) {
                                // The new tokens are saved first, so getAccessToken below reads
                                // the fresh token.
                                ApiClient.this.preferences.saveRefreshToken(refreshRsp.b().getResult());
                                gri newRequest = appendAccessToken(request, "&access_token=" + ApiClient.this.preferences.getAccessToken());
                                gri.a builderWithAccessToken = request.e();
                                builderWithAccessToken.a(request.b(), newRequest.d());
                                return chain.a(builderWithAccessToken.a());
                            }
                        }
                    }
                } catch (Exception e) {
                    // falls back to the original response below
                }
                // If the first call failed before its body was read, the request is sent again.
                if (res != null && responseBodyString != null) {
                    // the body was consumed above, so it is rebuilt from the read string
                    return res.h().a(grl.a(res.g().a(), responseBodyString)).a();
                } else
                    return chain.a(request);
            }
        };
        // Date fields are deserialized through UTCDateTypeAdapter.
        gca gson = new gcb().a(Date.class, new UTCDateTypeAdapter()).a();
        gtr logging = new gtr();
        logging.a(gtr.a.BASIC);
        // Interceptors run in the order added, so the refresh interceptor sees requests after the
        // auth interceptor has appended the token.
        grf httpClient = new grf.a()
                .a(logging)
                .a(authInterceptor)
                .a(refreshInterceptor)
                .a();

        this.retrofit = new guy.a()
                .a(ApiConstants.baseUrl)
                .a(httpClient)
                .a(gvb.a(gson))
                .a(new ry(this.responseCache))         // Adding custom callAdapter
                .a();

        this.api = this.retrofit.a(ApiService.class);
    }

    /**
     * The context is used only on the first call. Contexts passed to later calls are ignored.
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
    public static gri appendAccessToken(gri request, String accessTokenQuery) {
        // Writes the body into an in-memory buffer, appends the token text, and reuses the
        // original content type.
        gtv sink = guc.a(guc.a(new ByteArrayOutputStream()));

        request.d().a(sink);

        // The token text is encoded with the platform default charset.
        sink.b(accessTokenQuery, Charset.defaultCharset());
        grj body = grj.a(request.d().a(), sink.c().p());
        return request.e().a(body).a();
    }

    public ApiService getApi() {
        return this.api;
    }
}
