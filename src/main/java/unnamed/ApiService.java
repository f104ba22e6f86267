/*
 * Declares every server call as a form-encoded POST to the single path "rest/", with the operation
 * chosen by the "method" field holding an ApiMethod. Calls that return Call run directly, while
 * CachedApiCall returns go through the custom adapter factory that ApiClient builds with the
 * response cache. For logged-in users the auth interceptor appends an access_token field after the
 * fields declared here, so no other method declares the token.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {
    @FormUrlEncoded
    @POST("rest/")
    Call<ApiResponse<VersionInfo>> getVersionInfo(@Field("method") ApiMethod method);

    /**
     * The result type is left raw, so the result field is parsed without a declared type.
     */
    @FormUrlEncoded
    @POST("rest/")
    Call<ApiResponse> login(@Field("method") ApiMethod method,
                           @Field("user_name") String user_name,
                           @Field("password") String password,
                           @Field("imei") String imei);

    /**
     * Retrofit sends one field for each list element, e.g. sessions ["3", "4"] become
     * session_id[]=3&session_id[]=4.
     */
    @FormUrlEncoded
    @POST("rest/")
    Call<ApiResponse<List<StudentRecord>>> registerAttendance
            (@Field("method") ApiMethod method,
             @Field("user_name") String user_name,
             @Field("class_id") String class_id,
             @Field("session_id[]") List<String> sessions);

    /**
     * Each map entry becomes its own form field next to the fixed ones; Retrofit rejects null keys
     * or values.
     */
    @FormUrlEncoded
    @POST("rest/")
    Call<ApiResponse> registerAttendanceByStatus
            (@Field("method") ApiMethod method,
             @Field("user_name") String user_name,
             @Field("class_id") String class_id,
             @FieldMap Map<String, String> status);

    @FormUrlEncoded
    @POST("rest/")
    CachedApiCall<ApiResponse<ProfessorInfo>> getProfessorInfo
            (@Field("method") ApiMethod method,
             @Field("user_name") String user_name);

    @FormUrlEncoded
    @POST("rest/")
    CachedApiCall<ApiResponse<Message>> getMessage
            (@Field("method") ApiMethod method,
             @Field("user_name") String user_name,
             @Field("id") String id);

    /**
     * Paging values and flags are sent as strings, exactly as given.
     */
    @FormUrlEncoded
    @POST("rest/")
    CachedApiCall<ApiResponse<MessageList>> getMessageList
            (@Field("method") ApiMethod method,
             @Field("user_name") String user_name,
             @Field("offset") String offset,
             @Field("limit") String limit,
             @Field("send") String sendFlag,
             @Field("read") String readFlag);

    /**
     * The result is a single string.
     */
    @FormUrlEncoded
    @POST("rest/")
    Call<ApiResponse<String>> getAvatar
            (@Field("method") ApiMethod method,
             @Field("user_name") String user_name);

    @FormUrlEncoded
    @POST("rest/")
    Call<ApiResponse> setMessageToRead
            (@Field("method") ApiMethod method,
             @Field("user_name") String user_name,
             @Field("message_id") String messageId);

    /**
     * On success the result carries the tokens and the professor's profile.
     */
    @FormUrlEncoded
    @POST("rest/")
    Call<ApiResponse<AuthResponse>> checkOtp(
            @Field("method") ApiMethod method,
            @Field("user_name") String user_name,
            @Field("otp") String otp,
            @Field("imei") String imei);

    @FormUrlEncoded
    @POST("rest/")
    Call<ApiResponse> sendMessage(
            @Field("method") ApiMethod method,
            @Field("user_name") String user_name,
            @Field("message_id") String messageId,
            @Field("to") String to,
            @Field("subject") String subject,
            @Field("message") String message);

    @FormUrlEncoded
    @POST("rest/")
    Call<ApiResponse<UnreadCount>> getUnreadCount(
            @Field("method") ApiMethod method,
            @Field("user_name") String user_name);

    /**
     * Called by ApiClient's refresh interceptor; the token is sent here as a declared field, and
     * the auth interceptor still appends another when logged in.
     */
    @FormUrlEncoded
    @POST("rest/")
    Call<ApiResponse<AuthToken>> refreshToken(
            @Field("method") ApiMethod method,
            @Field("user_name") String user_name,
            @Field("access_token") String access_token,
            @Field("refresh_token") String refresh_token);

    @FormUrlEncoded
    @POST("rest/")
    CachedApiCall<ApiResponse<ClassSessionList>> getSessionList
            (@Field("method") ApiMethod method,
             @Field("user_name") String user_name,
             @Field("id") String id);

    @FormUrlEncoded
    @POST("rest/")
    CachedApiCall<ApiResponse<CourseList>> getClassList
            (@Field("method") ApiMethod method,
             @Field("user_name") String user_name);

    @FormUrlEncoded
    @POST("rest/")
    CachedApiCall<ApiResponse<ClassSession>> getSession
            (@Field("method") ApiMethod method,
             @Field("user_name") String user_name,
             @Field("id") String id);

    /**
     * Year and month are passed as strings.
     */
    @FormUrlEncoded
    @POST("rest/")
    CachedApiCall<ApiResponse<SalaryInfo>> getSalaryInfo
            (@Field("method") ApiMethod method,
             @Field("user_name") String user_name,
             @Field("year") String year,
             @Field("month") String month);
}
