package tv.torridex.pclass.bean.rewords;

/**
 * "subsMoney": 87.6, 自课程被订阅总金额
 * "drawedMoney": 100.5, 已经提现总金额
 * "availableMoney": 187.6, 可提现金额
 * "unSettleMoney": 10043.5 未结款金额
 */
public class CourseAllRewords {
    /**
     * Absent keys stay 0.0. These amounts are doubles, unlike the string amounts used for
     * distribution.
     */
    public double subsMoney;
    public double drawedMoney;
    public double availableMoney;
    public double unSettleMoney;
}
