/*
 * Tests the Retrofit client from ApiClient against a portal server started for each test. It
 * covers OTP login and storing its result in EducationPrefs, refreshing an expired access token
 * while calls are in flight, sending a long body, and answering from a kept copy when the network
 * fails. Calls run either synchronously with execute or through enqueue, which stores the Response
 * or Throwable in an AtomicReference that PortalTestSupport.await waits on. Status 0 in the
 * ApiResponse body means success, and the negative codes below are the portal's error answers. The
 * last test checks PersianDateFormatter conversions.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import portal.PortalServer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {
    private PortalServer portal;
    private Context context;
    private ApiService api;

    @Before
    public void setUp() throws Exception {
        portal = PortalTestSupport.startPortal();
        context = RuntimeEnvironment.getApplication();
        api = ApiClient.getInstance(context).getApi();
    }

    @After
    public void tearDown() {
        portal.stop();
    }

    @Test
    public void otpLoginIssuesTokensAndProfileThatSaveLoginStores() throws Exception {
        // The password is sent as its PortalServer.md5 hash, not as plain text.
        String password = PortalServer.md5("pass1234");
        Response<ApiResponse> sent = api.login(ApiMethod.GetOtp, "9001", password, "imei").execute();
        assertEquals(0, sent.body().getStatus());
        assertTrue(sent.raw().request().url().isHttps());
        // A second GetOtp straight after the first answers -4, and a wrong password answers a
        // nonzero status.
        assertEquals(-4, api.login(ApiMethod.GetOtp, "9001", password, "imei").execute().body().getStatus());
        assertNotEquals(0, api.login(ApiMethod.GetOtp, "9001", PortalServer.md5("wrong"), "imei").execute().body().getStatus());

        // The malformed code 000000x answers -3 with this message. The code that works comes from
        // portal.issuedOtp.
        ApiResponse<AuthResponse> wrong = api.checkOtp(ApiMethod.CheckOtp, "9001", "000000x", "imei").execute().body();
        assertEquals(-3, wrong.getStatus());
        assertEquals("The code is wrong or has run out", wrong.getMessage());

        ApiResponse<AuthResponse> ok = api.checkOtp(ApiMethod.CheckOtp, "9001", portal.issuedOtp("9001"), "imei").execute().body();
        assertEquals(0, ok.getStatus());
        EducationPrefs prefs = new EducationPrefs(context);
        // A successful OTP check alone does not log in. Only saveLogin stores the tokens and name.
        assertTrue(!prefs.isLoggedIn());
        prefs.saveLogin(ok.getResult());
        assertTrue(prefs.isLoggedIn());
        assertEquals(ok.getResult().getAccessToken(), prefs.getAccessToken());
        assertEquals(ok.getResult().getRefreshToken(), prefs.getRefreshToken());
        assertEquals("Maryam", prefs.getName());
        assertEquals("Ahmadi", prefs.getFamily());
    }

    @Test
    public void expiredAccessTokenIsRefreshedAndTheCallStillAnswers() throws Exception {
        // No tokens are stored before logIn, and the portal answers -7.
        assertEquals(-7, api.getClassList(ApiMethod.GetClassList, "9001").execute().body().getStatus());
        PortalTestSupport.logIn(portal, context, "9001", "pass1234");
        EducationPrefs prefs = new EducationPrefs(context);
        String access = prefs.getAccessToken(), refresh = prefs.getRefreshToken();
        assertEquals(0, api.getClassList(ApiMethod.GetClassList, "9001").execute().body().getStatus());

        portal.expireAccessTokens();
        // two screens' calls go out at once, both answered -1, and both refresh with the same token
        AtomicReference<Object> classes = enqueue(false, api.getClassList(ApiMethod.GetClassList, "9001"));
        // Both calls are enqueued before either is awaited, so both meet the expired token
        // together. Each must still end with status 0, and both stored tokens must have changed.
        AtomicReference<Object> profile = enqueue(false, api.getProfessorInfo(ApiMethod.GetProfessorInfo, "9001"));
        ApiResponse<CourseList> answer = ((Response<ApiResponse<CourseList>>) PortalTestSupport.await(classes)).body();
        assertEquals(0, answer.getStatus());
        assertEquals("Data Structures", answer.getResult().getCourses().get(0).getLessonName());
        assertEquals(0, ((Response<ApiResponse>) PortalTestSupport.await(profile)).body().getStatus());
        assertNotEquals(access, prefs.getAccessToken());
        assertNotEquals(refresh, prefs.getRefreshToken());
    }

    @Test
    public void aLongLoggedInBodyReachesThePortalWhole() throws Exception {
        PortalTestSupport.logIn(portal, context, "9001", "pass1234");
        StringBuilder text = new StringBuilder();
        while (text.length() < 20000) text.append("A long message line. ");
        ApiResponse sent = api.sendMessage(ApiMethod.SendMessage, "9001", "", "Dean", "Long", text.toString()).execute().body();
        assertEquals(0, sent.getStatus());
        com.google.gson.JsonArray messages = portal.professor("9001").getAsJsonArray("messages");
        assertEquals(text.toString(), messages.get(messages.size() - 1).getAsJsonObject().get("message").getAsString());
    }

    /**
     * Wraps the call with a callback that stores either the Response or the failure's Throwable in
     * the returned reference. cached picks enqueueCached instead of enqueue.
     */
    private static <T> AtomicReference<Object> enqueue(boolean cached, CachedApiCall<T> call) {
        final AtomicReference<Object> outcome = new AtomicReference<>();
        Callback<T> callback = new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                outcome.set(response);
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                outcome.set(t);
            }
        };
        if (cached) call.enqueueCached(callback);
        else call.enqueue(callback);
        return outcome;
    }

    @Test
    public void keptBodyAnswersWhenTheNetworkFails() throws Exception {
        PortalTestSupport.logIn(portal, context, "9001", "pass1234");
        CachedApiCall<ApiResponse<CourseList>> call = api.getClassList(ApiMethod.GetClassList, "9001");
        // The tag names the kept body. The online call keeps the class list under ClassList, and
        // the offline call with the same tag reads it back after portal.stop.
        call.setTag("ClassList");
        Object online = PortalTestSupport.await(enqueue(false, call));
        assertEquals(2, ((Response<ApiResponse<CourseList>>) online).body().getResult().getCourses().size());

        portal.stop();
        CachedApiCall<ApiResponse<CourseList>> offline = api.getClassList(ApiMethod.GetClassList, "9001");
        offline.setTag("ClassList");
        Object kept = PortalTestSupport.await(enqueue(true, offline));
        assertTrue(kept instanceof Response);
        assertEquals("Operating Systems", ((Response<ApiResponse<CourseList>>) kept).body().getResult().getCourses().get(1).getLessonName());

        // No call has run under Salary139712, so with the portal stopped the cached enqueue ends
        // in a Throwable.
        CachedApiCall<ApiResponse<SalaryInfo>> nothingKept = api.getSalaryInfo(ApiMethod.GetSalaryInfo, "9001", "1397", "12");
        nothingKept.setTag("Salary139712");
        assertTrue(PortalTestSupport.await(enqueue(true, nothingKept)) instanceof Throwable);
    }

    @Test
    public void persianDateOfNowruz() throws Exception {
        // 2019-03-21 maps to 1398/01/01 followed by the day name, and the day before maps to
        // 1397/12/29.
        assertEquals("1398/01/01 پنجشنبه", PersianDateFormatter.formatDateWithDayName("2019-03-21 10:30:00"));
        assertEquals("1397/12/29", PersianDateFormatter.formatDate("2019-03-20 10:30:00"));
        // times keep the 24-hour clock, noon included
        assertEquals("14:00", PersianDateFormatter.formatTime("2019-03-04 14:00:00"));
        // 12:30 must stay 12:30 and not turn into 00:30.
        assertTrue(PersianDateFormatter.formatFullDateTime("2019-03-05 12:30:00").endsWith(" 12:30"));
    }
}
