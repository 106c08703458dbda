package tv.torridex.pclass.model;

import io.reactivex.Observable;

/**
 * Quiz race calls. Responses come back as raw JSON strings for the caller to parse.
 */
public interface ContestModel {

    /**
     * 上传个人答题结果
     * @param host host
     * @param raceId 比赛ID
     * @param user 用户ID
     * @param answer 答题的答案
     * @param reviCard 是否使用复活卡
     * @return 服务器响应
     */
    Observable<String> uploadAnswer(String host, String raceId, String user, int answer, boolean reviCard);

    /**
     * 获取邀请码
     * @param uid 用户ID
     * @return 邀请码
     */
    Observable<String> createInviteCode(String uid);

}
