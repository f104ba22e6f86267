/*
 * Generic envelope around every endpoint's reply: a status code, a message and a typed result. The
 * refresh logic reads status 0 as success and -1 as an expired access token.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApiResponse<Result> implements Serializable {
    @SerializedName("message")
    protected String message;

    @SerializedName("status")
    protected int status;

    @SerializedName("result")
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
