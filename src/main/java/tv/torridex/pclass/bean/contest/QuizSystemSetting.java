/*
 * Data-binding settings: two quiz race flags plus the MQTT and answer server URLs.
 */
package tv.torridex.pclass.bean.contest;

import android.databinding.BaseObservable;

public class QuizSystemSetting extends BaseObservable {
    public boolean quizRaceStatus;
    public String quizMqttServerUrl;
    public boolean quizRaceNeedSubscribe;
    public String answerServerUrl;

}
