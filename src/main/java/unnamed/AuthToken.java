/*
 * Gson-mapped token set returned by the refresh call and, through AuthResponse, by the OTP check.
 * The refresh interceptor passes it to EducationPrefs.saveRefreshToken.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AuthToken implements Serializable {

    @SerializedName("access_token")
    private String accessToken;

    /**
     * Boxed, so expiry and creation time stay null when the server omits them.
     */
    @SerializedName("expires_in")
    private Long expiresIn;

    @SerializedName("created_at")
    private Long createdAt;

    @SerializedName("refresh_token")
    private String refreshToken;

    public String getAccessToken() {
        return this.accessToken;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public Long getExpiresIn() {
        return expiresIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
