package tv.torridex.pclass.common.constants;

public interface RtcConst {
    int Page_MAC_LIST = 1;      //连麦列表
    int Page_AUDIENCE_LIST = 2; //连麦回显界面

    /**
     * The values 1 and 2 recur across the three groups, so compare a state only against constants
     * from its own group.
     */
    int MAC_IDLE = 1;       //条目空闲
    int MAC_APPLING = 2;    //条目申请连麦
    int MAC_SELECTED = 3;   //接受连麦申请

    int Disconnected = 0;   // 连麦断开
    int Connecting = 1;     // 连麦连接中
    int Connected = 2;      // 连麦连接成功
}
