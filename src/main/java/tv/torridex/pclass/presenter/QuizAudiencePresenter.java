/*
 * Drives the quiz audience screen. It receives MQTT message strings and routes them to view
 * methods according to the message's "typ" field, or, when that is absent, its "type" field. It
 * also uploads the user's answer through ContestModelImpl and fetches an invite code for display.
 * Neither network call is registered with the base CompositeDisposable, so dropView does not
 * cancel them; the invite-code callbacks check for a detached view instead.
 */
package tv.torridex.pclass.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import javax.inject.Inject;

import org.json.JSONObject;

import timber.log.Timber;

import tv.torridex.pclass.bean.contest.AnswerContestMessage;
import tv.torridex.pclass.bean.contest.AwardContestMessage;
import tv.torridex.pclass.bean.contest.ContestMqttMessage;
import tv.torridex.pclass.bean.contest.InviteCode;
import tv.torridex.pclass.bean.contest.SendContestMessage;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.contract.QuizAudienceContract;
import tv.torridex.pclass.data.http.exception.FactoryException;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.model.impl.ContestModelImpl;

public class QuizAudiencePresenter extends QuizMqttPresenter<QuizAudienceContract.View> implements QuizAudienceContract.Presenter {

    private final ContestModelImpl mModel;

    @Inject
    public QuizAudiencePresenter(ContestModelImpl model) {
        this.mModel = model;
    }

    @Override
    protected void handleMqttMessage(String message) {
        Timber.d("mqtt:%s", message);
        // Messages arriving while no view is attached are dropped.
        if (mView == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(message);
            // optString returns an empty string for a missing key, so a message without "typ"
            // falls through to the "type" check.
            String typ = jsonObject.optString("typ");
            String type = jsonObject.optString("type");

            // A non-empty "typ" wins: a message that has both fields is routed by "typ" only, and
            // an unknown "typ" value does nothing even if "type" is set.
            if (!TextUtils.isEmpty(typ)) {
                switch (typ) {
                    case "send":
                        // 显示比赛题目
                        SendContestMessage sendContestMessage = JsonUtils.parseObject(message, SendContestMessage.class);
                        mView.showContestContent(sendContestMessage);
                        break;
                    case "answer":
                        // 显示比赛答案
                        AnswerContestMessage answerContestMessage = JsonUtils.parseObject(message, AnswerContestMessage.class);
                        mView.showContestAnswer(answerContestMessage);
                        break;
                    case "award":
                        // 显示比赛结果
                        AwardContestMessage awardContestMessage = JsonUtils.parseObject(message, AwardContestMessage.class);
                        mView.showContestAward(awardContestMessage);
                        break;
                    case "online":
                        //显示观看人数
                        int value = jsonObject.optInt("value");
                        mView.showOnlineAudience(value);
                        break;
                }
            } else if (!TextUtils.isEmpty(type)) {
                switch (type) {
                    case "quiz":
                        // 显示比赛信息
                        ContestMqttMessage contestMqttMessage = JsonUtils.parseObject(message, ContestMqttMessage.class);
                        mView.showMessage(contestMqttMessage.metaInfo);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The answer goes out without the presenter's CompositeDisposable; a failure is only logged. A
     * null raceId sends nothing.
     */
    public void uploadAnswer(String host, String raceId, int answer, boolean reviCard) {
        if (raceId == null) {
            return;
        }
        // The answer is tied to the uid of the user stored locally, not to a caller-supplied ID.
        String uid = DBUtils.getInstance().getUserInfo().getUid();
        mModel.uploadAnswer(host, raceId, uid, answer, reviCard).compose(SimpleTransformer.create())
                .subscribe(s -> {
                }, Throwable::printStackTrace);
    }

    @SuppressLint("CheckResult")
    public void createInviteCode(String uid) {
        // The view must already be attached here; only the callbacks guard against a null view.
        mView.showLoading();
        mModel.createInviteCode(uid).compose(SimpleTransformer.create())
                .subscribe(s -> {
                    if (mView == null) {
                        return;
                    }
                    // Loading is dismissed only on success; on failure the view is passed to
                    // FactoryException.handleError.
                    InviteCode inviteCode = JsonUtils.parseObject(s, InviteCode.class);
                    mView.showInviteCode(inviteCode);
                    mView.dismissLoading();
                }, throwable -> {
                    if (mView == null) {
                        return;
                    }
                    FactoryException.handleError(mView, throwable);
                });
    }

    @Override
    public void connectMqtt() {
        // Only delegates to the base connection logic.
        super.connectMqtt();
    }
}
