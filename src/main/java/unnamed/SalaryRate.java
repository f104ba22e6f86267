package unnamed;

import java.io.Serializable;

public class SalaryRate implements Serializable {
    @gcu(a = "RateName")
    private String rateName;

    /**
     * Boxed Long values stay null when absent. Unboxing a null getter result throws
     * NullPointerException.
     */
    @gcu(a = "RateTotalTime")
    private Long rateTotalTime;

    @gcu(a = "TotalSum")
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
