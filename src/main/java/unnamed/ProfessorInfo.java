package unnamed;

import java.io.Serializable;

public class ProfessorInfo implements Serializable {
    /**
     * The key "Name" holds the first name.
     */
    @gcu(a = "Name")
    private String firstName;

    @gcu(a = "LastName")
    private String lastName;

    /**
     * Totals are kept as received strings and are null when absent. Parse them before any
     * arithmetic.
     */
    @gcu(a = "TotalNumTerm")
    private String totalNumTerms;

    @gcu(a = "TotalSumUnit")
    private String totalSumUnits;

    @gcu(a = "TotalNumClass")
    private String totalNumClasses;

    @gcu(a = "CurTermSumUnit")
    private String curTermSumUnits;

    @gcu(a = "CurTermNumClass")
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
