/*
 * Drives the detail page of one sub-course inside a series, layering invite, edit, live and
 * subscribe actions on the parent course-detail model. The series pack is held both in the plain
 * seriesPack field and in the observable seriesPackField, whose setter keeps the two in step.
 * isSubscribed also writes the flag back into that pack. Subscribing branches three ways: a
 * password check, paid subscription through PlayDetailCallback, or a direct POST. A successful
 * subscription, whether it comes from the POST response or from a payment result in
 * onActivityResult, sets isSubscribed, broadcasts "Token_SubCourseSubscribed" and hides the
 * subscribe button through the callback.
 */
package tv.torridex.pclass.ui.fragment.play;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.card.CardItem;
import tv.torridex.pclass.bean.card.CardProducer;
import tv.torridex.pclass.bean.card.CardStream;
import tv.torridex.pclass.bean.common.SuccessResult;
import tv.torridex.pclass.bean.stream.StreamItem;
import tv.torridex.pclass.bean.stream.StreamShowResult;
import tv.torridex.pclass.bean.stream.StreamShowResultData;
import tv.torridex.pclass.bean.stream.StreamUploadUrlResult;
import tv.torridex.pclass.bean.stream.StreamUploadUrlResultData;
import tv.torridex.pclass.bean.user.MessageInfo;
import tv.torridex.pclass.callback.PlayDetailCallback;
import tv.torridex.pclass.callback.RefreshCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.messager.Messager;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.TimeUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.adapter.play.SubCourseDetailAdapter;
import tv.torridex.pclass.ui.fragment.series.CourseDetailViewModel;
import tv.torridex.pclass.ui.widget.dialog.PasswordEditDialog;

public class SubCourseDetailViewModel extends CourseDetailViewModel {

    /**
     * Setting true also marks the shared series pack as subscribed and stores it again in
     * seriesPackField, so code reading the pack sees the new flag. Setting false only changes this
     * observable. This depends on seriesPack already being non-null.
     */
    public ObservableBoolean isSubscribed = new ObservableBoolean() {
        @Override
        public void set(boolean value) {
            super.set(value);
            if (value) {
                seriesPack.setIsSubscribe(true);
                seriesPackField.set(seriesPack);
            }
        }
    };

    /**
     * Every set also assigns the plain seriesPack field, so the commands below can read the pack
     * without calling get().
     */
    public ObservableField<StreamShowResult> seriesPackField = new ObservableField<StreamShowResult>() {
        @Override
        public void set(StreamShowResult value) {
            seriesPack = value;
            super.set(value);
        }
    };

    /**
     * The stored value is true only when live is allowed and playback is not, for example true and
     * canPlay false gives true, while true and canPlay true gives false. canPlayField is read only
     * at set time, so later changes to it are not reflected here.
     */
    public final ObservableBoolean canLiveField = new ObservableBoolean() {
        @Override
        public void set(boolean value) {
            super.set(value && !canPlayField.get());
        }
    };

    private PlayDetailCallback mDetailCallback;
    private StreamItem mRealCourse;

    /**
     * Kept in step with seriesPackField by that field's setter. Do not assign it directly, or the
     * observable would go stale.
     */
    private StreamShowResult seriesPack;

    public SubCourseDetailViewModel(Context context,
                                    RefreshCallback refreshCallback,
                                    PlayDetailCallback detailCallback,
                                    StreamShowResult seriesPack,
                                    StreamShowResult fakeCourse,
                                    StreamItem realCourse,
                                    boolean canLive) {
        super(context, 3, refreshCallback, fakeCourse);
        // Must run before isSubscribed.set, because that setter writes through seriesPack and
        // would fail on a null pack.
        this.seriesPackField.set(seriesPack);
        this.isSubscribed.set(seriesPack.getIsSubscribe());
        this.mDetailCallback = detailCallback;
        this.mRealCourse = realCourse;
        canLiveField.set(canLive);
        // The constructor passes 3 to the parent, which means this branch is expected to cast the
        // parent's adapter to SubCourseDetailAdapter and show the real course's watch count.
        if (mCourseType == 3) {
            SubCourseDetailAdapter adapter = (SubCourseDetailAdapter) mDetailAdapter;
            adapter.setWatchTime(String.valueOf(mRealCourse.getWatchedCount()));
        }
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // Replaces mRealCourse with the payload of an edit message, so later edits and share cards
        // use the updated sub-course.
        Messager.getDefault().register(this, "Token_EditSubCourse", String.class, json -> {
            StreamShowResultData result = JsonUtils.parseObject(json, StreamShowResultData.class);
            mRealCourse = result.getData();
        });
    }

    public ReplyCommand inviteCommand = () -> {
        // Uses the threshold 1 rather than 0, so a charge of 0.5 still builds a share card, while
        // 1 or more opens the card list.
        if (seriesPack.getCharge() >= 1) {
            goCardListPage(seriesPack);
        } else {
            createCard(seriesPack.getStreamId());
        }
    };

    public ReplyCommand editCommand = () -> {
        // The loading indicator is dismissed either in the null-data branch or in editSubCourse,
        // so both exits of a successful response clear it.
        showLoading();
        addDispose(ApiEngine.getInstance()
                .stream_fresh_show_GET(mRealCourse.getStreamId(),
                        TimeUtils.getTimeByTimestamp(System.currentTimeMillis()))
                .compose(SimpleTransformer.create())
                .subscribe(json -> {
                    StreamShowResultData result = JsonUtils.parseObject(json, StreamShowResultData.class);
                    StreamItem item = result.getData();
                    if (item == null) {
                        dismissLoading();
                        ToastUtils.show(result.getMsg());
                        return;
                    }
                    // Tags the freshly fetched item as "new" before it is handed to the
                    // create-sub-course screen.
                    item.setChildType("new");
                    editSubCourse(item);
                }, this::handleError));
    };

    public ReplyCommand liveCommand = () -> {
        showLoading();
        addDispose(ApiEngine.getInstance().stream_uploadUrl_GET(streamDetail.getStreamId())
                .compose(SimpleTransformer.create())
                .subscribe(json -> {
                    // Loading is cleared before the permission request, so the dialog is not
                    // hidden behind the spinner.
                    dismissLoading();
                    StreamUploadUrlResult result = JsonUtils.parseObject(json, StreamUploadUrlResultData.class)
                            .getData();
                    // Navigation to the speed check happens only inside the permission callback,
                    // carrying the upload URL result together with the stream's chat URL, chat
                    // channel and title.
                    mDetailCallback.requestLivePermissions(() -> {
                        String streamId = streamDetail.getStreamId();
                        String chatUrl = streamDetail.getChatUrl();
                        String chatChannel = streamDetail.getChatChannel();
                        ARouter.getInstance()
                                .build("/ui/NetSpeedCheck")
                                .withObject("mStreamUploadUrl", result)
                                .withString("mStreamId", streamId)
                                .withString("mChatUrl", chatUrl)
                                .withString("mChatChannel", chatChannel)
                                .withString("title", streamDetail.getTitle())
                                .navigation(mContext, mNavFinishCallback);
                    });
                }, this::handleError));
    };

    public ReplyCommand subscribeCommand = () -> {
        // Does nothing once subscribed, which blocks duplicate subscription requests.
        if (isSubscribed.get()) {
            return;
        }
        String streamId = seriesPack.getStreamId();
        if (seriesPack.getScope().compareTo("pwd") == 0) {
            // 密码之后再收费
            subscribeByPassword(streamId, seriesPack.getCharge());
        } else {
            // With no password, any positive charge, even 0.01, goes through the paid flow. A
            // charge of 0 subscribes directly.
            if (seriesPack.getCharge() > 0) {
                subscribeByCharge();
            } else {
                subscribeByNothing(streamId);
            }
        }
    };

    /**
     * Copies the series pack's title, description, charge, replay and series flags and share URL
     * into a CardItem. The streamId argument is not read, because the pack's own ID is used.
     */
    private void createCard(String streamId) {
        final CardItem card = new CardItem();
        card.setQrUrl(seriesPack.getShareUrl());
        CardStream cardStream = new CardStream();
        cardStream.setTitle(seriesPack.getTitle());
        cardStream.setStreamId(seriesPack.getStreamId());
        cardStream.setDescription(seriesPack.getDescription());
        cardStream.setCharge(seriesPack.getCharge());
        cardStream.setIsReplay(seriesPack.getIsReplay());
        cardStream.setIsSeries(seriesPack.getIsSeries());
        card.setStream(cardStream);
        // Producer details are attached only when the pack has a user, so the card can lack a
        // producer.
        if (seriesPack.getUser() != null) {
            CardProducer cardProducer = new CardProducer();
            cardProducer.setAvatarUrl(seriesPack.getUser().getAvatarUrl());
            cardProducer.setDisplayName(seriesPack.getUser().getDisplayName());
            cardProducer.setId(seriesPack.getUser().getId());
            cardProducer.setPhone(seriesPack.getUser().getPhone());
            cardProducer.setDescription(seriesPack.getUser().getDescription());
            card.setProducer(cardProducer);
        }
        ARouter.getInstance()
                .build("/ui/CardDetail")
                .withObject("CardItem", card)
                .withParcelable("StreamUser", mRealCourse.getUser())
                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                .navigation();
    }

    public void editSubCourse(StreamItem streamItem) {
        dismissLoading();
        ARouter.getInstance()
                .build("/ui/CreateSubCourse")
                .withParcelable("mStreamDetail", seriesPack)
                .withParcelable("SubCourse", streamItem)
                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                .navigation();
    }

    /**
     * Free, passwordless subscription sends no "pwd" key.
     */
    private void subscribeByNothing(String streamId) {
        subscribeStream(streamId, null);
    }

    private void subscribeStream(String streamId, String password) {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("scope", seriesPack.getScope());
        // isCharge is derived from the pack's charge, for example 0 gives false and 9.9 gives
        // true. "pwd" is added only when a password was supplied.
        params.put("isCharge", seriesPack.getCharge() > 0);
        params.put("stream", streamId);
        if (password != null) {
            params.put("pwd", password);
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse(
                "application/json"), JsonUtils.toJson(params));

        addDispose(ApiEngine.getInstance().stream_subscribe_POST(requestBody)
                .compose(SimpleTransformer.create())
                .subscribe(json -> {
                    dismissLoading();
                    MessageInfo result = JsonUtils.parseObject(json, MessageInfo.class);
                    // Code 0 is the only success. Any other code shows the server message after a
                    // failure prefix and leaves the subscription state unchanged.
                    if (result.getCode() == 0) {
                        ToastUtils.show(R.string.str_label_subscribecourse_success);

                        isSubscribed.set(true);
                        Messager.getDefault().send(true, "Token_SubCourseSubscribed");
                        mDetailCallback.updateSubscribeButton(false);
                    } else {
                        ToastUtils.show("报名失败:" + result.getMsg());
                    }
                }, this::handleError));
    }

    /**
     * Only the positive button does anything. Cancel just closes the dialog.
     */
    private void subscribeByPassword(String streamId, double charge) {
        PasswordEditDialog editDialog = new PasswordEditDialog(mContext);
        editDialog.builder().setTitle(mContext.getString(R.string.str_hint))
                .setMsg(mContext.getString(R.string.str_label_inputpassword))
                .setPositiveButton(mContext.getString(R.string.str_label_confirm), password -> {
                    checkStreamPwd(streamId, password, charge);
                })
                .setNegativeButton(mContext.getString(R.string.str_label_cancel), () -> {

                }).show();
    }

    private void checkStreamPwd(String streamId, String password, double charge) {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("stream", streamId);
        params.put("pwd", password);
        RequestBody requestBody = RequestBody.create(MediaType.parse(
                "application/json"), JsonUtils.toJson(params));
        ApiEngine.getInstance().stream_checkPassword_POST(requestBody)
                .compose(SimpleTransformer.create())
                .subscribe(json -> {
                    dismissLoading();
                    SuccessResult result = JsonUtils.parseObject(json, SuccessResult.class);
                    // After a correct password, a paid course moves to the payment flow without
                    // sending the password. A free course subscribes with the password included in
                    // the request.
                    if (result.isSuccess()) {
                        if (charge > 0) {
                            subscribeByCharge();
                        } else {
                            subscribeStream(streamId, password);
                        }
                    } else {
                        ToastUtils.show("密码错误");
                    }
                }, this::handleError);
    }


    private void subscribeByCharge() {
        mDetailCallback.subscribeByCharge(seriesPack);
    }

    /**
     * Request code that onActivityResult recognises as the return from paying for this sub-course.
     */
    final static int CODE_PAY_SUBCOURSE = 2;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SubCourseDetailViewModel.CODE_PAY_SUBCOURSE:
                // Only result code 1001 counts as a paid subscription. Any other result for this
                // request shows a failure toast. Other request codes are left to the parent.
                if (resultCode == 1001) {
                    isSubscribed.set(true);
                    mDetailCallback.updateSubscribeButton(false);
                    Messager.getDefault().send(true, "Token_SubCourseSubscribed");
                } else {
                    ToastUtils.show("报名失败");
                }
                break;
        }
    }
}
