package unnamed;

import java.io.Serializable;

/**
 * Adds the professor profile to the token fields inherited from AuthToken.
 */
public class AuthResponse extends AuthToken implements Serializable {
    @gcu(a = "ProfInfo")
    public ProfessorInfo profile;

}
