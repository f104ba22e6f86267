/*
 * Lists the server operations that ApiService calls send. Each constant's toString returns its
 * wire name, and Retrofit converts @Field values with toString, so that name is what goes into the
 * "method" field.
 */
package unnamed;

public enum ApiMethod {
    GetOtp("get_otp"),
    CheckOtp("check_otp"),
    RefreshToken("create_token_with_refresh_token"),
    GetAvatar("get_professor_picture"),
    GetProfessorInfo("get_professor_info"),
    GetMessageList("get_professor_message"),
    GetMessage("get_professor_message_by_id"),
    SendMessage("send_professor_message"),
    GetClassList("get_professor_class_list"),
    GetSessionList("get_professor_class_session_list"),
    GetSession("get_professor_class_session"),
    GetStudentList("get_professor_class_st_list"),
    RegisterAttendance("register_professor_class_rollcall"),
    GetSalaryInfo("get_professor_salary"),
    GetTerms("get_student_term_average"),
    SetMessageToRead("set_professor_message_to_read"),
    GetLastChanges("get_professor_information_last_update"),
    GetLatestVersion("latest_version");

    /**
     * The exact string the server expects for this operation.
     */
    private final String value;

    ApiMethod(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
