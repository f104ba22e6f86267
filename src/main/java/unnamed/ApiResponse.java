package unnamed;

import java.io.Serializable;

public class ApiResponse<Result> implements Serializable {
    @gcu(a = "message")
    protected String message;

    /**
     * ApiClient treats status 0 from a refresh as success and -1 as an expired access token.
     */
    @gcu(a = "status")
    protected int status;

    @gcu(a = "result")
    protected Result result;

    public Result getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
