/*
 * One test result: five description strings and an int rating, which lies between 1 and 5 in
 * TestResult's data, all set in the constructor.
 */
package untils;

/**
 * 约唱测试结果：标准度、实力、音色、协调度、魅力值和综合指数（1~5 颗星）
 */
public class TestResultMode {
    private String bzd;
    private String sl;
    private String ys;
    private String xdz;
    private String mlz;
    private int zhzs;

    /**
     * The five strings go in field order, followed by zhzs.
     */
    public TestResultMode(String bzd, String sl, String ys, String xdz, String mlz, int zhzs) {
        this.bzd = bzd;
        this.sl = sl;
        this.ys = ys;
        this.xdz = xdz;
        this.mlz = mlz;
        this.zhzs = zhzs;
    }

    public String getBzd() {
        return bzd;
    }

    public String getSl() {
        return sl;
    }

    public String getYs() {
        return ys;
    }

    public String getXdz() {
        return xdz;
    }

    public String getMlz() {
        return mlz;
    }

    public int getZhzs() {
        return zhzs;
    }
}
