package tv.torridex.pclass.common.constants;

/**
 * 优惠券状态
 */

public interface CardState {
    /*不打折不包邮*/
    int TICKET_FREE = 1;
    /*完全不打折*/
    int TICKET_NO_DISCOUNT = 2;
    /*打折包邮*/
    int TICKET_DISCOUNT  =3;


}
