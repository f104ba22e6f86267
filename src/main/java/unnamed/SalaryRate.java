package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One salary line item: its name, its total time and its sum, all nullable.
 */
public class SalaryRate implements Serializable {
    @SerializedName("RateName")
    private String rateName;

    @SerializedName("RateTotalTime")
    private Long rateTotalTime;

    @SerializedName("TotalSum")
    private Long totalSum;

    public String getRateName() {
        return this.rateName;
    }

    public Long getRateTotalTime() {
        return this.rateTotalTime;
    }

    public Long getTotalSum() {
        return this.totalSum;
    }
}
