/*
 * Token payload from the OTP check that also carries the professor's profile under "ProfInfo".
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AuthResponse extends AuthToken implements Serializable {
    @SerializedName("ProfInfo")
    public ProfessorInfo profile;

}
