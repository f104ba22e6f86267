package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Professor profile from the info call and from AuthResponse. Names and all counts are kept as
 * strings, exactly as the server sends them.
 */
public class ProfessorInfo implements Serializable {
    @SerializedName("Name")
    private String firstName;

    @SerializedName("LastName")
    private String lastName;

    @SerializedName("TotalNumTerm")
    private String totalNumTerms;

    @SerializedName("TotalSumUnit")
    private String totalSumUnits;

    @SerializedName("TotalNumClass")
    private String totalNumClasses;

    @SerializedName("CurTermSumUnit")
    private String curTermSumUnits;

    @SerializedName("CurTermNumClass")
    private String curTermNumClasses;

    public String getLastName() {
        return lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getTotalNumTerms() {
        return totalNumTerms;
    }

    public String getTotalNumClasses() {
        return totalNumClasses;
    }

    public String getTotalSumUnits() {
        return totalSumUnits;
    }

    public String getCurTermNumClasses() {
        return curTermNumClasses;
    }

    public String getCurTermSumUnits() {
        return curTermSumUnits;
    }
}
