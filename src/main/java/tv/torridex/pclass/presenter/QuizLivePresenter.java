/*
 * Drives the live quiz screen. It handles MQTT message strings and uses LiveModelImpl to fetch the
 * stream's upload URL before showing the live view. Routing follows the audience presenter: a
 * non-empty "typ" is checked first, and "type" is checked only when "typ" is empty. Only "online"
 * viewer counts and "quiz" meta info reach the view; any other message is ignored.
 */
package tv.torridex.pclass.presenter;

import android.text.TextUtils;

import javax.inject.Inject;

import org.json.JSONObject;

import tv.torridex.pclass.bean.contest.ContestMqttMessage;
import tv.torridex.pclass.bean.stream.StreamItem;
import tv.torridex.pclass.bean.stream.StreamUploadUrlResult;
import tv.torridex.pclass.bean.stream.StreamUploadUrlResultData;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.contract.QuizLiveContract;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.model.impl.LiveModelImpl;

public class QuizLivePresenter extends QuizMqttPresenter<QuizLiveContract.View> implements QuizLiveContract.Presenter {

    private LiveModelImpl mModel;

    @Inject
    public QuizLivePresenter(LiveModelImpl model) {
        mModel = model;
    }

    @Override
    protected void handleMqttMessage(String message) {
        // Messages arriving with no view attached are discarded.
        if (mView == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(message);
            String typ = jsonObject.optString("typ");
            String type = jsonObject.optString("type");

            if (!TextUtils.isEmpty(typ)) {
                switch (typ) {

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

    public void requestLive(StreamItem item) {
        // The view must be attached at the call; the success path below also calls it without a
        // null check.
        mView.showLoading();
        // Not tracked with addDispose. A failure dismisses loading.
        mModel.getUploadInfo(item.getStreamId())
                .compose(SimpleTransformer.create()).subscribe(s -> {
            mView.dismissLoading();
            // The response is parsed as the StreamUploadUrlResultData wrapper, and only its data
            // part is passed to showLive.
            StreamUploadUrlResult result = JsonUtils.parseObject(s, StreamUploadUrlResultData.class).getData();
            mView.showLive(result);
        }, throwable -> {
            throwable.printStackTrace();
            if (mView != null) {
                mView.dismissLoading();
            }
        });

    }

}
