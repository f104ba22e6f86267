package unnamed;

import java.io.Serializable;

public class AuthToken implements Serializable {

    @gcu(a = "access_token")
    private String accessToken;

    /**
     * These timestamps are boxed and null when absent. No expiry check happens here; refresh is
     * driven by status -1 in ApiClient.
     */
    @gcu(a = "expires_in")
    private Long expiresIn;

    @gcu(a = "created_at")
    private Long createdAt;

    @gcu(a = "refresh_token")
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
