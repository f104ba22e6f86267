package unnamed;

import java.io.Serializable;
import java.util.List;

public class SalaryInfo implements Serializable {
    /**
     * Unless replaced, year and month read as empty strings rather than null.
     */
    @gcu(a = "Year")
    private String year = "";

    @gcu(a = "Month")
    private String month = "";

    @gcu(a = "SalaryDetail")
    private List<SalaryRate> salaryDetails;

    /**
     * The amounts are boxed Longs and are null when not set. Check for null before unboxing.
     */
    @gcu(a = "SumRate")
    private Long sumRate;

    @gcu(a = "Tax")
    private Long tax;

    @gcu(a = "NetPayable")
    private Long netPayable;

    @gcu(a = "AccountNo")
    private String accountNo;

    public List<SalaryRate> getSalaryDetails() {
        return this.salaryDetails;
    }

    public Long getSumRate() {
        return this.sumRate;
    }

    public Long getTax() {
        return this.tax;
    }

    public Long getNetPayable() {
        return this.netPayable;
    }

    public String getAccountNo() {
        return this.accountNo;
    }

    public String getYear() {
        return this.year;
    }

    public String getMonth() {
        return this.month;
    }
}
