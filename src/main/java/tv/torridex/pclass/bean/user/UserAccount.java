/*
 * Six account figures, remainTime included, held as plain public doubles with no logic.
 */
package tv.torridex.pclass.bean.user;

public class UserAccount {

    public double availableMoney;
    public double subsMoney;
    public double totalMoney;
    public double drawedMoney;
    public double dstorMoney;
    public double remainTime;

}
