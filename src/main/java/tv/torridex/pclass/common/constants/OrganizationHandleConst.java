/*
 * Holds the type and action strings for organization operations. Unlike the interface constants
 * elsewhere, these are public static fields without final, so any code can reassign them at run
 * time and every reader then sees the new value.
 */
package tv.torridex.pclass.common.constants;

public class OrganizationHandleConst {
    //组织操作的类型
    public static String ORG_PAY_TYPE = "paytype";  //类型(individual\organization)
    public static String ORG_PAY_ORGANIZATION = "organization";
    public static String ORG_PAY_INDIVIDUALK = "individual";


    public static String ORG_INVITE = "invite";  //组织邀请主播
    /**
     * The value is "acceptApply", the same string as TeamConst.Type_AcceptApply, while
     * ORG_ACCEPT_APPLY holds "acceptInvite"; the string sent is the value, not the name.
     */
    public static String ORG_ACCEPT_INVITE = "acceptApply"; //接收邀请
    public static String ORG_REFUSE_INVITE = "refuseApply"; //拒绝邀请
    public static String ORG_UNDO_APPLY = "undoApply";  //撤销申请
    public static String ORG_ACCEPT_APPLY = "acceptInvite";  //接受申请加入组织
    public static String ORG_REFUSE_APPLY = "refuseInvite";  //拒绝申请
    public static String ORG_EXPELLED = "expelled";  //踢出组织
    public static String ORG_APPLY = "apply";  //主播申请加入组织
    public static String ORG_QUIT = "quit";  //主播退出当前组织

}
