/*
 * Contract for the live quiz screen. The view asks for a stream with requestLive, receives a
 * StreamUploadUrlResult in showLive, switches camera and shows the audience count and messages.
 */
package tv.torridex.pclass.contract;

import tv.torridex.pclass.bean.contest.ContestMqttMessage;
import tv.torridex.pclass.bean.stream.StreamUploadUrlResult;

public interface QuizLiveContract {
    interface View extends Contract.View {
        void showOnlineAudience(int num);

        void showMessage(ContestMqttMessage.MetaInfo metaInfo);

        void requestLive();

        void showLive(StreamUploadUrlResult response);

        void switchCamera();

    }

    interface Presenter extends Contract.Presenter<View> {
    }
}
