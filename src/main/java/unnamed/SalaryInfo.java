/*
 * One month's salary statement. Amounts are boxed Longs, so they stay null when absent, and each
 * line item is a SalaryRate.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SalaryInfo implements Serializable {
    /**
     * Year and month default to "" when the key is absent; an explicit JSON null still overwrites
     * them with null.
     */
    @SerializedName("Year")
    private String year = "";

    @SerializedName("Month")
    private String month = "";

    @SerializedName("SalaryDetail")
    private List<SalaryRate> salaryDetails;

    @SerializedName("SumRate")
    private Long sumRate;

    @SerializedName("Tax")
    private Long tax;

    @SerializedName("NetPayable")
    private Long netPayable;

    @SerializedName("AccountNo")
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
