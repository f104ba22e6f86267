package unnamed;

import java.util.List;
import java.util.Map;

public interface ApiService {
    /**
     * Every endpoint posts to the same "rest/" path. The operation is chosen by the method
     * parameter, and ApiMethod.toString returns its wire name.
     */
    @gvi
    @gvs(a = "rest/")
    gun<ApiResponse<VersionInfo>> getVersionInfo(@gvg(a = "method") ApiMethod method);

    /**
     * Returns a raw ApiResponse, so the result is untyped and must be cast by the caller.
     */
    @gvi
    @gvs(a = "rest/")
    gun<ApiResponse> login(@gvg(a = "method") ApiMethod method,
                           @gvg(a = "user_name") String user_name,
                           @gvg(a = "password") String password,
                           @gvg(a = "imei") String imei);

    /**
     * Takes a list of session ids under the key session_id[] and returns the student records.
     */
    @gvi
    @gvs(a = "rest/")
    gun<ApiResponse<List<StudentRecord>>> registerAttendance
            (@gvg(a = "method") ApiMethod method,
             @gvg(a = "user_name") String user_name,
             @gvg(a = "class_id") String class_id,
             @gvg(a = "session_id[]") List<String> sessions);

    /**
     * Per-student statuses travel in the map rather than in named parameters.
     */
    @gvi
    @gvs(a = "rest/")
    gun<ApiResponse> registerAttendanceByStatus
            (@gvg(a = "method") ApiMethod method,
             @gvg(a = "user_name") String user_name,
             @gvg(a = "class_id") String class_id,
             @gvh Map<String, String> status);

    @gvi
    @gvs(a = "rest/")
    sc<ApiResponse<ProfessorInfo>> getProfessorInfo
            (@gvg(a = "method") ApiMethod method,
             @gvg(a = "user_name") String user_name);

    @gvi
    @gvs(a = "rest/")
    sc<ApiResponse<Message>> getMessage
            (@gvg(a = "method") ApiMethod method,
             @gvg(a = "user_name") String user_name,
             @gvg(a = "id") String id);

    /**
     * Offset, limit and the send and read flags are all passed as strings.
     */
    @gvi
    @gvs(a = "rest/")
    sc<ApiResponse<MessageList>> getMessageList
            (@gvg(a = "method") ApiMethod method,
             @gvg(a = "user_name") String user_name,
             @gvg(a = "offset") String offset,
             @gvg(a = "limit") String limit,
             @gvg(a = "send") String sendFlag,
             @gvg(a = "read") String readFlag);

    @gvi
    @gvs(a = "rest/")
    gun<ApiResponse<String>> getAvatar
            (@gvg(a = "method") ApiMethod method,
             @gvg(a = "user_name") String user_name);

    @gvi
    @gvs(a = "rest/")
    gun<ApiResponse> setMessageToRead
            (@gvg(a = "method") ApiMethod method,
             @gvg(a = "user_name") String user_name,
             @gvg(a = "message_id") String messageId);

    /**
     * On success the result carries the tokens plus the professor profile.
     */
    @gvi
    @gvs(a = "rest/")
    gun<ApiResponse<AuthResponse>> checkOtp(
            @gvg(a = "method") ApiMethod method,
            @gvg(a = "user_name") String user_name,
            @gvg(a = "otp") String otp,
            @gvg(a = "imei") String imei);

    /**
     * Takes a message_id as well as the recipient, subject and body.
     */
    @gvi
    @gvs(a = "rest/")
    gun<ApiResponse> sendMessage(
            @gvg(a = "method") ApiMethod method,
            @gvg(a = "user_name") String user_name,
            @gvg(a = "message_id") String messageId,
            @gvg(a = "to") String to,
            @gvg(a = "subject") String subject,
            @gvg(a = "message") String message);

    @gvi
    @gvs(a = "rest/")
    gun<ApiResponse<UnreadCount>> getUnreadCount(
            @gvg(a = "method") ApiMethod method,
            @gvg(a = "user_name") String user_name);

    /**
     * Called from ApiClient's refresh interceptor with the stored tokens. Any change to its
     * parameters must be mirrored there.
     */
    @gvi
    @gvs(a = "rest/")
    gun<ApiResponse<AuthToken>> refreshToken(
            @gvg(a = "method") ApiMethod method,
            @gvg(a = "user_name") String user_name,
            @gvg(a = "access_token") String access_token,
            @gvg(a = "refresh_token") String refresh_token);

    @gvi
    @gvs(a = "rest/")
    sc<ApiResponse<ClassSessionList>> getSessionList
            (@gvg(a = "method") ApiMethod method,
             @gvg(a = "user_name") String user_name,
             @gvg(a = "id") String id);

    @gvi
    @gvs(a = "rest/")
    sc<ApiResponse<CourseList>> getClassList
            (@gvg(a = "method") ApiMethod method,
             @gvg(a = "user_name") String user_name);

    @gvi
    @gvs(a = "rest/")
    sc<ApiResponse<ClassSession>> getSession
            (@gvg(a = "method") ApiMethod method,
             @gvg(a = "user_name") String user_name,
             @gvg(a = "id") String id);

    /**
     * Year and month are passed as strings.
     */
    @gvi
    @gvs(a = "rest/")
    sc<ApiResponse<SalaryInfo>> getSalaryInfo
            (@gvg(a = "method") ApiMethod method,
             @gvg(a = "user_name") String user_name,
             @gvg(a = "year") String year,
             @gvg(a = "month") String month);
}
