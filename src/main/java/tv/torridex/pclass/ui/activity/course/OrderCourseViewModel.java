/*
 * Runs the screen where a user schedules or starts a live course. Data-bound fields hold the form,
 * and the view's reply commands open pickers, dialogs and routed pages whose results come back
 * through Messager tokens registered in onCreate. A chosen cover goes into coverField at once,
 * while handleCropResult fetches signed upload parameters and finalUploadAvatar posts the file and
 * records its public URL. submitCommand validates the form and builds a CreateStream for
 * createStream, which posts it and then opens either the play page or, when no start time was
 * picked, the speed check page after fetching upload endpoints. Every subscription is handed to
 * addDispose.
 */
package tv.torridex.pclass.ui.activity.course;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import timber.log.Timber;

import tv.torridex.iosdialog.ActionSheetDialog;
import tv.torridex.pclass.AppApplication;
import tv.torridex.pclass.R;
import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.bean.OSS;
import tv.torridex.pclass.bean.OSSResultData;
import tv.torridex.pclass.bean.app.CategoriesResult;
import tv.torridex.pclass.bean.app.CategoriesResultData;
import tv.torridex.pclass.bean.common.CreateStream;
import tv.torridex.pclass.bean.common.course.Course;
import tv.torridex.pclass.bean.common.course.DistributionSettingMsg;
import tv.torridex.pclass.bean.common.course.PasswordCourse;
import tv.torridex.pclass.bean.common.course.TeamCourse;
import tv.torridex.pclass.bean.stream.StreamCreateResult;
import tv.torridex.pclass.bean.stream.StreamCreateResultData;
import tv.torridex.pclass.bean.stream.StreamUploadUrlResult;
import tv.torridex.pclass.bean.stream.StreamUploadUrlResultData;
import tv.torridex.pclass.bean.user.UserInfo;
import tv.torridex.pclass.bean.user.UserInfoMore;
import tv.torridex.pclass.callback.OrderCourseCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.constants.MachineInfo;
import tv.torridex.pclass.common.messager.Messager;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.CategoriesUtils;
import tv.torridex.pclass.common.util.CommonUtils;
import tv.torridex.pclass.common.util.DBCookieUtil;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.KeyBoardUtil;
import tv.torridex.pclass.common.util.ResourceUtils;
import tv.torridex.pclass.common.util.TimeUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.db.CookieCache;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;

/**
 * The callback type is reached through mCallback for image cropping and live permission requests,
 * and each of those uses checks it for null first.
 */
public class OrderCourseViewModel extends ActivityViewModel<OrderCourseCallback> {

    /**
     * Picks the page the layout shows. onResume sets it on every resume: 2 when the stored user
     * has a valid phone number, 1 otherwise, with bindPhoneCommand opening the bind page.
     */
    public ObservableInt pageField = new ObservableInt();

    public ObservableField<String> titleField = new ObservableField<>();

    public ObservableField<String> coverField = new ObservableField<>();

    public ObservableField<String> descriptionField = new ObservableField<>();

    /**
     * Holds a whole-number percent as text. The distribution message writes the chosen percent, or
     * "0" when distribution is off, and submitCommand treats "0" the same as empty.
     */
    public ObservableField<String> distributionPrecentField = new ObservableField<>();

    /**
     * Label for the visibility level. Only the course-level message fills it, and submitCommand
     * refuses to submit while it is empty.
     */
    public ObservableField<String> whocanseeField = new ObservableField<>();

    public ObservableField<String> passwordField = new ObservableField<>();

    /**
     * Team id for level 2. The course-level message sets it and passwordField together, so at most
     * one of the two is non-null.
     */
    public ObservableField<String> tidField = new ObservableField<>();

    /**
     * Start time as formatted by TimeUtils. Empty means start now, and createStream reads this
     * field to decide whether the live flow begins right away.
     */
    public ObservableField<String> startTimeField = new ObservableField<>();

    public ObservableField<String> categoryField = new ObservableField<>();

    /**
     * Duration label taken from the string array. createStream drops its last character and parses
     * the rest as a number, so each entry needs a one-character suffix, as the default 0.5h has.
     */
    public ObservableField<String> durationField = new ObservableField<>();

    /**
     * Price text. Empty means free, and distributionPrecentCommand opens the percent page only
     * when this parses to 1 or more.
     */
    public ObservableField<String> chargeField = new ObservableField<>();

    /**
     * Button label. It starts as the start-live text and switches to the submit-order text once a
     * future start time is picked.
     */
    public ObservableField<String> submitField = new ObservableField<>(
            AppApplication.getAppContext().getResources().getString(R.string.str_label_startlive));

    public ObservableBoolean replayField = new ObservableBoolean(true);

    public ObservableField<String> tagField = new ObservableField<>();

    /**
     * Names shown by the category picker, filled from getCategoriesNameListWithoutGaokao; null
     * until a category response has been handled.
     */
    protected List<String> mCategoriesItems;

    protected TimePickerView mTimePickerView;

    /**
     * Visibility levels: 3 is public, 2 is team, 1 is password. This matches both the labels set
     * in onCreate and the scopes sent by submitCommand.
     */
    protected int mCourseLevel = 3;// 默认public

    protected OptionsPickerView mDurationPickerView;

    protected OptionsPickerView mCategoryPickerView;

    /**
     * Server reply to the create request; null until createStream succeeds. getStreamUploadUrl
     * reads its stream id, chat URL, channel and title, and uploadPic reads its stream id.
     */
    private StreamCreateResult mCourseCreateResult;

    /**
     * Set only after the storage post succeeds; submitCommand sends it as the thumbnail URL.
     */
    public String mCoverUploadedUrl;

    public boolean mIsCoverUploading = false;

    public OrderCourseViewModel(Context context, OrderCourseCallback callback) {
        super(context, callback);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Receives the level chosen on the viewable range page. An unknown level still replaces
        // mCourseLevel but leaves the label as it was. The concrete Course subtype decides whether
        // the team id, the password or neither is kept.
        Messager.getDefault().register(this, "Token_Course_Level", true,
                course -> {

                    mCourseLevel = course.getCourseLevel();

                    switch (mCourseLevel) {

                        case 3:
                            whocanseeField.set(AppApplication.getAppContext().getString(R.string.str_label_public));
                            break;
                        case 2:
                            whocanseeField.set(AppApplication.getAppContext().getString(R.string.str_label_team));
                            break;
                        case 1:
                            whocanseeField.set(AppApplication.getAppContext().getString(R.string.str_label_password));
                            break;
                        default:
                            break;
                    }

                    if (course instanceof TeamCourse) {
                        tidField.set(((TeamCourse) course).getTid());
                        passwordField.set(null);
                    } else if (course instanceof PasswordCourse) {
                        tidField.set(null);
                        passwordField.set(((PasswordCourse) course).getPassword());
                    } else {
                        tidField.set(null);
                        passwordField.set(null);
                    }
                }, Course.class);


        // Receives the description text returned from the rich editor. A null message keeps the
        // current text.
        Messager.getDefault().register(this, "Token_CourseDescription", String.class, s -> {

            if (s != null) {
                descriptionField.set(s);
            }
        });

        //分销设置
        Messager.getDefault().register(this, "Distribution_Precent_Setting", DistributionSettingMsg.class, (msg) -> {

            if (msg != null) {

                // A disabled setting is stored as "0" rather than cleared, and submitCommand then
                // sends no distribution.
                if (msg.isDst())
                    distributionPrecentField.set(String.valueOf(msg.getDstPercent()));
                else
                    distributionPrecentField.set("0");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // The cached category response, keyed by its API path, is parsed first, so the picker can
        // have names before any network call.
        CookieCache cookieCache = DBCookieUtil.getInstance().getCache("/api/category");
        if (cookieCache != null && !TextUtils.isEmpty(cookieCache.getResult()))
            handleCategoriesRequest(cookieCache.getResult());

        if (checkIsBindphone()) {
            pageField.set(2);

        } else {
            pageField.set(1);
        }

        // Categories are fetched only when none are stored globally. Otherwise, when a cache entry
        // exists whose result is null, the names are rebuilt from the stored items.
        if (CategoriesUtils.getCategoriesItems() == null) {

            initCategories();

        } else if (cookieCache != null && cookieCache.getResult() == null) {

            mCategoriesItems = CategoriesUtils.getCategoriesNameListWithoutGaokao();
        }
    }

    /**
     * Feeds the raw JSON to handleCategoriesRequest, the same parser used for the cached copy.
     * Errors go only to handleError, so mCategoriesItems stays null and the next categoryCommand
     * tap fetches again.
     */
    protected void initCategories() {

        Disposable disposable = ApiEngine.getInstance().app_categories_GET()
                .compose(SimpleTransformer.create())
                .subscribe(
                        s -> {

                            handleCategoriesRequest(s);
                        },

                        this::handleError
                );

        addDispose(disposable);
    }

    /**
     * Called only for a course that starts now. It fetches the stream's upload endpoints and then
     * moves on to the network speed check page.
     */
    private void getStreamUploadUrl(String streamId) {

        Disposable disposable = ApiEngine.getInstance().stream_uploadUrl_GET(streamId)
                .compose(SimpleTransformer.create())
                .subscribe(
                        s -> {

                            // Dismisses the loading indicator that createStream left showing for
                            // the immediate-start path.
                            dismissLoading();

                            StreamUploadUrlResult result = JsonUtils.parseObject(s, StreamUploadUrlResultData.class).getData();

                            // Navigation needs the create result for its extras and the callback
                            // for permissions. The route call is wrapped in a lambda handed to
                            // requestLivePermissions, with mNavFinishCallback passed to
                            // navigation.
                            if (mCourseCreateResult != null && mCallback != null) {

                                mCallback.requestLivePermissions(() -> ARouter.getInstance().build("/ui/NetSpeedCheck")
                                        .withObject("mStreamUploadUrl", result)
                                        .withString("mStreamId", mCourseCreateResult.getStreamId())
                                        .withString("mChatUrl", mCourseCreateResult.getChatUrl())
                                        .withString("mChatChannel", mCourseCreateResult.getChatChannel())
                                        .withString("title", mCourseCreateResult.getTitle())
                                        .navigation(
                                                mContext,
                                                mNavFinishCallback)
                                );

                            }
                        },

                        (e -> {

                            // A failure here both reports the error and closes the page, while the
                            // other requests in this class only report it.
                            handleError(e);

                            finishPage();
                        })
                );

        addDispose(disposable);
    }

    /**
     * Parses a category response and stores its items globally in CategoriesUtils.
     * mCategoriesItems is rebuilt unless it already contains every name. A null data object shows
     * the response message and changes nothing.
     */
    protected void handleCategoriesRequest(String json) {

        CategoriesResultData data = JsonUtils.parseObject(json, CategoriesResultData.class);
        CategoriesResult result = data.getData();

        if (result == null) {
            ToastUtils.show(data.getMsg());
            return;
        }

        if (result != null) {

            CategoriesUtils.setCategoriesItems(result.getItems());

            if (null != mCategoriesItems && mCategoriesItems.containsAll(CategoriesUtils.getCategoriesNameList())) {

                return;
            }

            mCategoriesItems = CategoriesUtils.getCategoriesNameListWithoutGaokao();
        }
    }

    /**
     * The cover upload takes two steps: this request gets signed upload parameters, then
     * finalUploadAvatar posts the file with them. The loading indicator shown by cropResultCommand
     * is dismissed on the second request's success.
     */
    protected void handleCropResult(String uri) {

        coverField.set(uri);
        // Blocks submit until the upload finishes. The flag is cleared on success or on a failure
        // of either request.
        mIsCoverUploading = true;

        // The URI is turned into a file before any request starts, and that file is carried into
        // the second step.
        File file = ResourceUtils.uri2File(uri);

        Disposable disposable = ApiEngine.getInstance().api_upload_GET()
                .compose(SimpleTransformer.create())
                .subscribe(
                        s -> {

                            OSSResultData result = JsonUtils.parseObject(s, OSSResultData.class);

                            finalUploadAvatar(file, result.getData());
                        },

                        e -> {
                            mIsCoverUploading = false;
                            handleError(e);
                        }
                );

        addDispose(disposable);
    }

    /**
     * Builds a multipart form from the signed parameters: the key is the object path, prefix
     * followed by saved name, the form asks for status 200 on success, and the file part is sent
     * as PNG under the saved name.
     */
    private void finalUploadAvatar(File file, OSS oSSData) {

        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("OSSAccessKeyId", oSSData.OSSAccessKeyId)
                .addFormDataPart("policy", oSSData.policy)
                .addFormDataPart("signature", oSSData.signature)
                .addFormDataPart("key", oSSData.startsWith + oSSData.saveName) //path
                .addFormDataPart("success_action_status", String.valueOf(200))
                .addFormDataPart("file", oSSData.saveName, requestFile)
                .build();

        Disposable disposable = ApiEngine.getInstance().oss_POST(oSSData.host, body)
                .compose(SimpleTransformer.create())
                .subscribe(
                        s -> {

                            dismissLoading();

                            // The public URL is the host, a slash and the same key sent in the
                            // form. For host H, prefix P/ and name N it is H/P/N.
                            mCoverUploadedUrl = oSSData.host + "/" + oSSData.startsWith + oSSData.saveName;
                            mIsCoverUploading = false;

                            if (!TextUtils.isEmpty(mCoverUploadedUrl))
                                ToastUtils.show("课程封面上传成功");
                            else
                                ToastUtils.show("上传课程封面失败");
                        },

                        e -> {
                            mIsCoverUploading = false;
                            handleError(e);
                        }
                );

        addDispose(disposable);
    }

    /**
     * Posts the course as JSON and routes on the reply. Loading is shown here and stays up on the
     * immediate-start path until getStreamUploadUrl answers.
     */
    private void createStream(CreateStream createStream) {

        showLoading();

        Disposable disposable = ApiEngine.getInstance()
                .stream_create_POST(
                        RequestBody.create(MediaType.parse("application/json"),
                                JsonUtils.toJson(createStream))
                )
                .compose(SimpleTransformer.create())
                .subscribe(
                        s -> {

                            mCourseCreateResult = JsonUtils.parseObject(s, StreamCreateResultData.class).getData();

                            UserInfoMore userInfoMore = DBUtils.getInstance().getUserInfoMore();
                            // A missing user record counts as zero remaining time, which always
                            // takes the recharge branch.
                            float surplus = userInfoMore == null ? 0f : userInfoMore.getRemainTime();
                            // Strips the one-character suffix: "0.5h" becomes 0.5. With 20
                            // remaining, the check below gives 20 - 0.5 * 60 = -10, so the
                            // recharge hint is shown.
                            float duration = Float.parseFloat(createStream.getDuration().substring(0, createStream.getDuration().length() - 1)); // 时长
                            if (mCourseCreateResult != null) {

                                // Both the recharge branch and the scheduled branch fall through
                                // to the play page below. Only an immediate start with enough
                                // remaining time returns early into getStreamUploadUrl.
                                if (surplus - duration * 60 <= 0) {
                                    dismissLoading();
                                    ToastUtils.show(R.string.str_hint_predictcourse_success_and_recharge);
                                } else {

                                    // An empty field means start now. submitCommand fills a start
                                    // time into the request without writing it back to this field.
                                    if (!TextUtils.isEmpty(startTimeField.get())) {
                                        dismissLoading();
                                        ToastUtils.show(R.string.str_hint_predictcourse_success);
                                    } else {

                                        ToastUtils.show(R.string.str_hint_predictcourse_success);

                                        getStreamUploadUrl(mCourseCreateResult.getStreamId());
                                        return;
                                    }
                                }

                                // Opens the play page for the new stream, with the enter animation
                                // and the callback that finishes this page after navigation.
                                ARouter.getInstance().build("/ui/Play")
                                        .withString("STREAM_ID", mCourseCreateResult.getStreamId())
                                        .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                                        .navigation(
                                                mContext,
                                                mNavFinishCallback);

                            } else {

                                // A reply without data still shows the success hint, then the page
                                // closes without navigating.
                                dismissLoading();

                                ToastUtils.show(R.string.str_hint_predictcourse_success);

                                finishPage();
                            }

                        },

                        this::handleError
                );

        addDispose(disposable);
    }

    /**
     * Posts a cover file as the stream thumbnail. mCourseCreateResult must already be set, because
     * its stream id is read before the request is built. The reply is handled as in createStream,
     * except that the recharge hint depends on warn minutes exceeding remaining minutes.
     */
    private void uploadPic(File file) {

        MultipartBody.Part coverField = ResourceUtils.filesToMultipartBodyPart("pic", file);

        Disposable disposable = ApiEngine.getInstance()
                .stream_upload_thumbnail_POST(mCourseCreateResult.getStreamId(), coverField)
                .compose(SimpleTransformer.create())
                .subscribe(
                        (s) -> {

                            if (mCourseCreateResult != null) {

                                if (mCourseCreateResult.getWarnMinutes() > mCourseCreateResult.getRemainMinutes()) {
                                    dismissLoading();
                                    ToastUtils.show(R.string.str_hint_predictcourse_success_and_recharge);
                                } else {

                                    if (!TextUtils.isEmpty(startTimeField.get())) {
                                        dismissLoading();
                                        ToastUtils.show(R.string.str_hint_predictcourse_success);
                                    } else {

                                        ToastUtils.show(R.string.str_hint_predictcourse_success);

                                        getStreamUploadUrl(mCourseCreateResult.getStreamId());
                                        return;
                                    }
                                }

                                ARouter.getInstance().build("/ui/Play")
                                        .withString("STREAM_ID", mCourseCreateResult.getStreamId())
                                        .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                                        .navigation(
                                                mContext,
                                                mNavFinishCallback);

                            } else {

                                dismissLoading();

                                ToastUtils.show(R.string.str_hint_predictcourse_success);

                                finishPage();
                            }

                        },

                        this::handleError
                );

        addDispose(disposable);
    }

    /**
     * Reports whether the stored user has a valid phone number; no stored user counts as not
     * bound.
     */
    private boolean checkIsBindphone() {

        UserInfo mUserInfo = DBUtils.getInstance().getUserInfo();

        if (mUserInfo != null) {
            return CommonUtils.isValidPhone(mUserInfo.getPhone());
        } else {
            return false;
        }
    }

    /**
     * Shows loading before the upload chain starts, and finalUploadAvatar's success dismisses it.
     */
    private final ResponseCommand<String> cropResultCommand = cropUri -> {

        showLoading();

        handleCropResult(cropUri);
    };

    /**
     * Offers camera or gallery as the image source. Both crop at 16:9 and send the cropped URI to
     * cropResultCommand.
     */
    public ReplyCommand coverCommand = () -> {

        // 隐藏软键盘
        KeyBoardUtil.KeyBoardCancel(getActivity());

        new ActionSheetDialog(mContext)
                .builder()
                .setCanceledOnTouchOutside(true)
                .addSheetItem(AppApplication.getAppContext().getString(R.string.str_label_crop_camera), ActionSheetDialog.SheetItemColor.Blue,
                        which -> {

                            if (mCallback != null)
                                mCallback.requestCropPic(true, 16, 9, cropResultCommand);
                        })
                .addSheetItem(AppApplication.getAppContext().getString(R.string.str_label_crop_gallery), ActionSheetDialog.SheetItemColor.Blue,
                        which -> {

                            if (mCallback != null)
                                mCallback.requestCropPic(false, 16, 9, cropResultCommand);
                        }).show();
    };

    /**
     * Passes the current level, team ids and password to the range page, and the choice comes back
     * through the Token_Course_Level message.
     */
    public ReplyCommand whocanseeCommand = () -> {

        // 隐藏软键盘
        KeyBoardUtil.KeyBoardCancel(getActivity());

        ARouter.getInstance().build("/ui/ViewableRange")
                .withInt("mCourseLevel", mCourseLevel)
                .withString("mTeamTids", tidField.get())
                .withString("mPassword", passwordField.get())
                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                .navigation();
    };

    public ReplyCommand categoryCommand = () -> {

        // 隐藏软键盘
        KeyBoardUtil.KeyBoardCancel(getActivity());

        // With no names yet, it starts a fetch and asks the user to tap again rather than waiting.
        if (mCategoriesItems == null) {

            ToastUtils.show("正在获取分类...");

            initCategories();
            return;
        }

        // The picker is built once, with the list present at that moment. Its listener looks up
        // the chosen index in mCategoriesItems when a row is picked.
        if (mCategoryPickerView == null) {

            mCategoryPickerView = new OptionsPickerView
                    .Builder(mContext, (option1, option2, option3, v) -> {

                String category = mCategoriesItems.get(option1);

                categoryField.set(category);
            })
                    .setTitleText(AppApplication.getAppContext().getString(R.string.str_label_categorypick))
                    .setDividerColor(R.color.cl_e7e7e7)
                    .setSelectOptions(0)
                    .setSubmitColor(AppApplication.getAppContext().getResources().getColor(R.color.cl_title))
                    .setCancelColor(AppApplication.getAppContext().getResources().getColor(R.color.cl_title))
                    .setOutSideCancelable(true)
                    .build();

            mCategoryPickerView.setPicker(mCategoriesItems);
        }
        mCategoryPickerView.show();
    };

    public ReplyCommand timeStartCommand = () -> {

        // 隐藏软键盘
        KeyBoardUtil.KeyBoardCancel(getActivity());

        if (mTimePickerView == null) {

            Calendar calendar = Calendar.getInstance();

            // Opens on the previously chosen time when the field parses, otherwise on the current
            // time.
            Date date = TimeUtils.parseTime(startTimeField.get());

            if (date != null)
                calendar.setTime(date);

            Calendar minDate = Calendar.getInstance();
            minDate.setTimeInMillis(System.currentTimeMillis());

            Calendar maxDate = Calendar.getInstance();
            // Calendar months count from 0, so 11 here is December.
            maxDate.set(2050, 11, 31);

            // The lower bound is fixed when the picker is built, so a time that has since passed
            // can still be picked; the listener checks again against the clock.
            mTimePickerView = new TimePickerView
                    .Builder(mContext, (date1, v) -> {

                // 当前时间不能选择
                if (date1.before(new Date())) {
                    ToastUtils.show("开播时间不能早于当前时间");
                    return;
                }

                String selectedTime = TimeUtils.formatTime(date1);

                Timber.d(selectedTime);

                startTimeField.set(selectedTime);
                submitField.set(AppApplication.getAppContext().getResources().getString(R.string.str_label_submitorder));
            })
                    .setTitleText(AppApplication.getAppContext().getString(R.string.str_label_starttimepick))
                    .setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                    .setLabel(AppApplication.getAppContext().getString(R.string.pickerview_year),
                            AppApplication.getAppContext().getString(R.string.pickerview_month),
                            AppApplication.getAppContext().getString(R.string.pickerview_day),
                            AppApplication.getAppContext().getString(R.string.pickerview_hours),
                            AppApplication.getAppContext().getString(R.string.pickerview_minutes),
                            null)
                    .setSubmitColor(AppApplication.getAppContext().getResources().getColor(R.color.cl_title))
                    .setCancelColor(AppApplication.getAppContext().getResources().getColor(R.color.cl_title))
                    .setDividerColor(R.color.cl_e7e7e7)
                    .setDate(calendar)
                    .isCenterLabel(false)
                    .isDialog(false)
                    .setRangDate(minDate, maxDate)
                    .setOutSideCancelable(true)
                    .build();
        }
        mTimePickerView.show();
    };

    public ReplyCommand durationCommand = () -> {

        // 隐藏软键盘
        KeyBoardUtil.KeyBoardCancel(getActivity());

        // The array is read on every tap, but the listener keeps the array from the call that
        // first built the picker.
        String[] durationStrings = AppApplication.getAppContext().getResources().getStringArray(R.array.str_label_duration);

        if (mDurationPickerView == null) {

            mDurationPickerView = new OptionsPickerView
                    .Builder(mContext, (option1, option2, option3, v) -> {

                String duration = durationStrings[option1];

                durationField.set(duration);
            })
                    .setTitleText(AppApplication.getAppContext().getString(R.string.str_label_durationpick))
                    .setDividerColor(R.color.cl_e7e7e7)
                    .setSelectOptions(0)
                    .setSubmitColor(AppApplication.getAppContext().getResources().getColor(R.color.cl_title))
                    .setCancelColor(AppApplication.getAppContext().getResources().getColor(R.color.cl_title))
                    .setOutSideCancelable(true)
                    .build();

            mDurationPickerView.setPicker(Arrays.asList(durationStrings));
        }
        mDurationPickerView.show();
    };

    /**
     * Checks the fields in a fixed order and stops at the first failure with a toast, so each tap
     * reports one problem. Start time and duration get defaults instead of failing.
     */
    public ReplyCommand submitCommand = () -> {

        // 隐藏软键盘
        KeyBoardUtil.KeyBoardCancel(getActivity());

        String cover = coverField.get();

        if (TextUtils.isEmpty(cover)) {
            ToastUtils.show("请上传课程封面");
            return;
        }

        if (mIsCoverUploading) {
            ToastUtils.show("正在上传课程封面,请稍等");
            return;
        }

        String title = titleField.get() == null ? "" : titleField.get().trim();

        // The title is trimmed first, so a single letter padded with spaces fails. Only the lower
        // length bound is enforced here.
        if (TextUtils.isEmpty(title) || title.length() < 2) {
            ToastUtils.show("请填写课程名称,长度为2到32位");
            return;
        }

        String category = categoryField.get();

        if (TextUtils.isEmpty(category)) {
            ToastUtils.show("请选择课程分类");
            return;
        }

        // The category name is turned into its id through the globally stored items.
        String categoryId = CategoriesUtils.getCategoriesIdByName(category);

        String description = descriptionField.get();

        if (TextUtils.isEmpty(description) || description.length() < 2) {
            ToastUtils.show("请填写课程描述,2字以上");
            return;
        }

        String visibleUsers = whocanseeField.get();

        if (TextUtils.isEmpty(visibleUsers)) {
            ToastUtils.show("请选择观看范围");
            return;
        }

        String startTime = startTimeField.get();

        if (TextUtils.isEmpty(startTime)) {// 为空时取当前时间后一分钟

            Calendar calendar = Calendar.getInstance();
            // Calendar is lenient by default, so adding one to minute 59 rolls over: 10:59 becomes
            // 11:00.
            calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) + 1);
            startTime = TimeUtils.formatTime(calendar.getTime());
        }
        // A seconds field is appended to the TimeUtils output, both for a picked time and for the
        // default.
        startTime = startTime + ":00";

        String duration = durationField.get();

        if (TextUtils.isEmpty(duration)) {
            duration = "0.5h";
        }

        float charge = 0;
        String temp = chargeField.get();

        // An empty price is free (0); a non-numeric one is refused.
        if (!TextUtils.isEmpty(temp)) {
            try {
                charge = Float.parseFloat(temp);
            } catch (NumberFormatException e) {
                ToastUtils.show("请填写正确的课程价格");
                return;
            }
        }

        String tid = tidField.get();

        // Team is the only level whose extra value is required. A password course is sent with
        // whatever passwordField holds.
        if (TextUtils.isEmpty(tid) && mCourseLevel == 2) {
            ToastUtils.show("请选择可观看课程的团队");
            return;
        }

        CreateStream.Builder builder = new CreateStream.Builder()
                .withTitle(title)
                .withDescription(description)
                .withSeries("single")
                .withMachineInfo(MachineInfo.getMachineInfo(mContext))

                .withStartTime(startTime)
                .withDuration(duration)
                .withCharge(charge)
                .withCategory(categoryId)
                .withThumbnailUrl(mCoverUploadedUrl)
                .withIsReplay(replayField.get());

        // Level 3 is sent as public, 1 as pwd with the password, and 2 as team with the id. Any
        // other level sends no scope.
        switch (mCourseLevel) {
            case 3:
                builder.withScope("public");
                break;

            case 1:
                String password = passwordField.get();
                builder.withScope("pwd").withPassword(password);
                break;

            case 2:
                builder.withScope("team").withTeam(tid);
                break;

            default:
                break;
        }

        // Distribution is sent only when a non-zero percent is set and the price is at least 1. A
        // percent of 15 is sent as 0.15.
        if (!TextUtils.isEmpty(distributionPrecentField.get()) && !distributionPrecentField.get().equals("0")) {

            if (charge >= 1) {
                double dstPercent = Double.parseDouble(distributionPrecentField.get()) / 100;
                builder.withIsDist(true).withDstPrecent(dstPercent);
            } else {
                builder.withIsDist(false);
            }
        } else {
            builder.withIsDist(false);
        }

        //分享标题
        if (!TextUtils.isEmpty(tagField.get()))
            builder.withShareTitle(tagField.get());

        createStream(builder.build());
    };

    public ReplyCommand bindPhoneCommand = () -> {

        goPage("/ui/BindPhone");
    };

    public ResponseCommand<Boolean> toggleCommand = (isReplay) -> {

        // 隐藏软键盘
        KeyBoardUtil.KeyBoardCancel(getActivity());

        // Mirrors the toggle state, and submitCommand sends it as the replay flag.
        replayField.set(isReplay);
    };

    //课程描述
    public ReplyCommand descriptionCommand = () -> {

        // 隐藏软键盘
        KeyBoardUtil.KeyBoardCancel(getActivity());

        // Opens the editor with the current description, and the edited text returns through the
        // Token_CourseDescription message.
        ARouter.getInstance().build("/ui/RichEditor")
                .withString("CONTENT_PARAM", descriptionField.get())//传递课程描述内容
                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                .navigation();
    };

    /**
     * Opens the distribution page only for a price of 1 or more. The chosen percent returns
     * through the Distribution_Precent_Setting message.
     */
    public ReplyCommand distributionPrecentCommand = () -> {

        String price = chargeField.get();

        // A non-numeric price is treated as below 1; submitCommand refuses it.
        boolean belowOne;
        try {
            belowOne = TextUtils.isEmpty(price) || Double.parseDouble(price) < 1;
        } catch (NumberFormatException e) {
            belowOne = true;
        }
        if (belowOne) {

            ToastUtils.show("课程价格低于1元，无法设置分销");
            return;
        }

        DistributionSettingMsg msg;

        // An empty field opens the page disabled, with percent -1. Any stored value, including
        // "0", opens it enabled, with that value parsed as an integer percent.
        if (TextUtils.isEmpty(distributionPrecentField.get())) {

            msg = new DistributionSettingMsg(false, -1);

        } else {

            msg = new DistributionSettingMsg(true, Integer.parseInt(distributionPrecentField.get()));
        }

        ARouter.getInstance().build("/ui/DistributionSetting")
                .withInt("mDistributionPrecent", msg.getDstPercent())
                .withBoolean("mISDistribution", msg.isDst())
                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                .navigation();
    };
}
