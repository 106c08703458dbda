package tv.torridex.pclass.bean.rewords;

/**
 * dstMoney  分销收益总金额
 * drawedMoney  已经提现总金额
 * availableMoney  可提现金额
 * dstUnsettleMoney  未结款金额
 */
public class DistributionAllRewords {
    /**
     * Amounts are kept as strings, so format or parse them before doing any math.
     */
    public String dstMoney;
    public String drawedMoney;
    public String availableMoney;
    public String dstUnsettleMoney;
}
