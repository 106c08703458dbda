package tv.torridex.pclass.common.constants;

public interface TeamConst {
    String Role_Member = "member";  //普通主播
    String Role_Admin = "admin";    //管理员

    String Status_Refuse = "refuse"; //拒绝邀请
    String Status_Ignore = "ignore"; //忽略邀请
    String Status_Accept = "accept"; //接受邀请

    /**
     * "invite", "apply", "quit" and "expelled" are identical to values in OrganizationHandleConst,
     * so a comparison with either set matches them.
     */
    String Type_Invite = "invite";            //邀请主播
    String Type_AcceptInvite = "acceptInvite";//主播接收邀请
    String Type_RefuseInvite = "refuseInvite";//拒绝邀请
    String Type_Applyed = "applyed";            //已申请加入团队
    String Type_Notapply = "notapply";          //未申请加入团队
    String Type_Invited = "invited";          //团队已邀请该主播
    String Type_Apply = "apply";   // 主播申请加入团队
    String Type_AcceptApply = "acceptApply";//同意申请
    String Type_RefuseApply = "refuseApply";//拒绝申请
    String Type_Quit = "quit";    // 主播退出团队
    String Type_In = "userin";    // 主播已加入该团队
    String Type_Expelled = "expelled"; // 主播已被踢出团队

    /**
     * 20 messages per page. At 100000 members per page, one request covers any team of up to
     * 100000 members.
     */
    int TeamMsgPerPage = 20;        //团队消息每页条目数
    int TeamMembersPerPage = 100000;   //团队主播每页条目数
}
