/*
 * Drives the screen that creates a new live series course or edits an existing one, binding form
 * state to the view through observable fields and reacting to user taps through command fields. A
 * null StreamShowResult in the constructor means create mode; otherwise the form is prefilled from
 * that result and submitted through the edit path. Other pages return their choices (viewing
 * scope, description, distribution share) through Messager tokens registered in onCreate, while
 * categories come from a database cache, a shared holder or the network. A cropped cover is
 * uploaded in two steps, first an upload policy request and then a multipart post to OSS, and the
 * resulting URL goes into the pack. Submitting validates the fields in a fixed order, sends a
 * create or edit request as JSON, then either opens the sub-course page or broadcasts the updated
 * course and closes.
 */
package tv.torridex.pclass.ui.activity.course;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.OptionsPickerView;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import tv.torridex.iosdialog.ActionSheetDialog;
import tv.torridex.pclass.AppApplication;
import tv.torridex.pclass.R;
import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.bean.OSS;
import tv.torridex.pclass.bean.OSSResultData;
import tv.torridex.pclass.bean.app.CategoriesResult;
import tv.torridex.pclass.bean.app.CategoriesResultData;
import tv.torridex.pclass.bean.common.course.Course;
import tv.torridex.pclass.bean.common.course.DistributionSettingMsg;
import tv.torridex.pclass.bean.common.course.PasswordCourse;
import tv.torridex.pclass.bean.common.course.TeamCourse;
import tv.torridex.pclass.bean.draft.DraftHasResult;
import tv.torridex.pclass.bean.draft.DraftHasResultData;
import tv.torridex.pclass.bean.stream.StreamCoverResult;
import tv.torridex.pclass.bean.stream.StreamShowResult;
import tv.torridex.pclass.bean.stream.StreamShowResultData;
import tv.torridex.pclass.bean.stream.request.SeriesCreatePack;
import tv.torridex.pclass.bean.stream.request.SeriesEditPack;
import tv.torridex.pclass.bean.user.MessageInfo;
import tv.torridex.pclass.bean.user.UserInfo;
import tv.torridex.pclass.callback.CropImageCallback;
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
 * 功能描述:创建直播系列课界面
 *
 */
public class SeriesCourseViewModel extends ActivityViewModel<CropImageCallback> {
    /**
     * Set on every resume from the locally stored user: 2 when that user has a valid phone number,
     * 1 otherwise, including when no user is stored.
     */
    public ObservableInt pageField = new ObservableInt();
    public ObservableField<String> titleField = new ObservableField<>();
    public ObservableField<String> coverField = new ObservableField<>();
    public ObservableField<String> descriptionField = new ObservableField<>();
    /**
     * Holds a whole percent as text, such as "15". Null, empty and "0" all mean no distribution.
     * The create request sends it as an int, while the edit request divides it by 100.
     */
    public ObservableField<String> distributionPrecentField = new ObservableField<>();



    /**
     * Label of the chosen viewing scope, kept in step with mCourseLevel. Submitting is blocked
     * while it is empty.
     */
    public ObservableField<String> whocanseeField = new ObservableField<>();
    public ObservableField<String> passwordField = new ObservableField<>();
    /**
     * Team id text, kept only while the scope is team and cleared otherwise. It is also passed
     * back to the range page as "mTeamTids".
     */
    public ObservableField<String> tidField = new ObservableField<>();
    public ObservableField<String> categoryField = new ObservableField<>();
    public ObservableField<String> chargeField = new ObservableField<>();
    /**
     * Initialised from a string resource and not reassigned anywhere in this class.
     */
    public ObservableField<String> submitField = new ObservableField<>(AppApplication.getAppContext().getResources().getString(R.string.str_label_startlive));
    /**
     * Starts true for a new course, is overwritten from the stored value in edit mode, and is sent
     * as isReplay.
     */
    public ObservableBoolean replayField = new ObservableBoolean(true);

    /**
     * Set from the server's draft status on each resume and cleared locally by closeTintCommand.
     */
    public ObservableBoolean draftTintField = new ObservableBoolean();
    /**
     * Sent to the server as shareTitle.
     */
    public ObservableField<String> tagField = new ObservableField<>();//标签

    //可查看状态 1 密码 2团队 3公开
    protected int mCourseLevel = 3;


    /**
     * Category names offered by the picker. The list is null until categories are loaded, and
     * categoryCommand refuses to open the picker while it is null.
     */
    protected List<String> mCategoriesItems;
    /**
     * Built on the first category tap and reused afterwards, so its item list is fixed when it is
     * built.
     */
    protected OptionsPickerView mCategoryPickerView;

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> function = new ObservableField<>();
    /**
     * True only when an existing pack was passed in; the result handlers read it to decide between
     * broadcasting and navigating.
     */
    public ObservableBoolean editMode = new ObservableBoolean();
    /**
     * The course being edited, or null in create mode. The edit and refresh requests take their
     * streamId from it.
     */
    private StreamShowResult mOldSeriesPack;
    /**
     * Latest course returned by the server after a create or a refresh, handed to the next page or
     * broadcast.
     */
    private StreamShowResult mSeriesPackResult;

    /**
     * Remote URL of the last cover that finished uploading, null until then. The edit path falls
     * back to coverField, which holds the original thumbnail URL.
     */
    private String mCoverUploadedUrl;
    /**
     * True from the moment a crop arrives until the upload ends, and both submit commands refuse
     * to run while it is set.
     */
    private boolean mIsCoverUploading = false;

    /**
     * Prefilling happens here, before onCreate registers the Messager listeners, so replies from
     * other pages overwrite the prefilled values.
     */
    public SeriesCourseViewModel(Context context, CropImageCallback viewInterface, StreamShowResult streamShowResult) {
        super(context, viewInterface);
        initSeriesPack(streamShowResult);

    }

    /**
     * Scope mapping: "team" gives level 2 and keeps the team id, "pwd" gives level 1 and keeps the
     * password, and any other value gives level 3. The field of the scope not chosen is nulled.
     * getScope() must be non-null, since compareTo is called on it.
     */
    private void initSeriesPack(StreamShowResult seriesResult) {
        mOldSeriesPack = seriesResult;
        editMode.set(mOldSeriesPack != null);
        if (mOldSeriesPack != null) {
            title.set("编辑系列课");
            function.set("完成");
            // One decimal place with a dot in every locale, so a charge of 9.99 shows as "10.0"
            // and 0 as "0.0".
            DecimalFormat fnum = new DecimalFormat("######0.0", DecimalFormatSymbols.getInstance(Locale.US));

            coverField.set(mOldSeriesPack.getThumbnailUrl());
            titleField.set(mOldSeriesPack.getTitle());
            categoryField.set(mOldSeriesPack.getCategory());

            // The stored charge is formatted with the one-decimal pattern above before it reaches
            // the text field.
            double chargeValue = mOldSeriesPack.getCharge();
            String chargeStr = fnum.format(chargeValue);

            chargeField.set(chargeStr);
            descriptionField.set(mOldSeriesPack.getDescription());
            replayField.set(mOldSeriesPack.getIsReplay());
            tagField.set(mOldSeriesPack.getShareTitle());
            if (mOldSeriesPack.getScope().compareTo("team") == 0) {
                mCourseLevel = 2;
                whocanseeField.set(AppApplication.getAppContext().getString(R.string.str_label_team));
                String tid = mOldSeriesPack.getTeam();
                tidField.set(tid);
                passwordField.set(null);
            } else if (mOldSeriesPack.getScope().compareTo("pwd") == 0) {
                mCourseLevel = 1;
                whocanseeField.set(AppApplication.getAppContext().getString(R.string.str_label_password));
                passwordField.set(mOldSeriesPack.getPassword());
                tidField.set(null);
            } else {
                mCourseLevel = 3;
                whocanseeField.set(AppApplication.getAppContext().getString(R.string.str_label_public));
                passwordField.set(null);
                tidField.set(null);
            }
            // Stored share is a fraction while the field holds a whole percent: 0.15 becomes "15".
            // The value is rounded to the nearest whole percent, so 0.29 shows as "29". Zero leaves
            // the field null, which later means no distribution.
            if (mOldSeriesPack.getDstPercent() != 0) {
                distributionPrecentField.set(String.valueOf((int) Math.round(mOldSeriesPack.getDstPercent() * 100)));
            } else {
                distributionPrecentField.set(null);

            }
        } else {
            title.set("创建系列课");
            function.set("草稿箱");
        }
    }

    /**
     * Registers three listeners owned by this view model: the viewing scope from the range page,
     * the description from the rich editor, and the distribution choice from the distribution
     * page.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Messager.getDefault().register(this, "Token_Course_Level", true, course -> {
            mCourseLevel = course.getCourseLevel();
            // A level outside 1 to 3 is still stored in mCourseLevel but leaves the label
            // unchanged.
            switch (mCourseLevel) {
                case 1:
                    whocanseeField.set(AppApplication.getAppContext().getString(R.string.str_label_password));
                    break;
                case 2:
                    whocanseeField.set(AppApplication.getAppContext().getString(R.string.str_label_team));
                    break;
                case 3:
                    whocanseeField.set(AppApplication.getAppContext().getString(R.string.str_label_public));
                    break;
            }
            // The concrete Course subclass decides which detail to keep. The other detail is
            // nulled so that only one scope's data survives; a plain Course clears both.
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
        // A null description is ignored, so the previous text stays.
        Messager.getDefault().register(this, "Token_CourseDescription", String.class, s -> {
            if (s != null) {
                descriptionField.set(s);
            }
        });

        // Example: a message with isDst true and percent 20 sets "20". Turning distribution off
        // sets "0", which both submit paths treat the same as empty.
        Messager.getDefault().register(this, "Distribution_Precent_Setting", DistributionSettingMsg.class, s -> {
            if (s != null) {
                if (s.isDst()) {
                    distributionPrecentField.set(String.valueOf(s.getDstPercent()));
                } else {
                    distributionPrecentField.set("0");
                }
            }
        });
    }

    /**
     * Runs on every resume, so categories, the phone-binding page state and the draft hint are
     * refreshed each time the user returns from another page.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Reads the same cache key that handleCategoriesRequest writes, so a previous response is
        // applied before any network call.
        CookieCache cache = DBCookieUtil.getInstance().getCache("/api/category");
        if (cache != null && !TextUtils.isEmpty(cache.getResult())) {
            handleCategoriesRequest(cache.getResult());
        }


        if (checkIsBindphone()) {
            pageField.set(2);
        } else {
            pageField.set(1);
        }
        // Fetches categories only when the shared holder is empty. If the holder is filled and no
        // cache exists, the names are taken from the holder without a request.
        if (CategoriesUtils.getCategoriesItems() == null) {
            initCategories();
        } else {
            if (cache == null) {
                mCategoriesItems = CategoriesUtils.getCategoriesNameListWithoutGaokao();
            }
        }
        hasDraft();
    }

    /**
     * Queries draft status with type=draftStatus; the hasDraft flag in the response decides
     * whether the draft hint is shown.
     */
    private void hasDraft() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("type", "draftStatus");
        addDispose(ApiEngine.getInstance().draft_has_GET(maps).compose(SimpleTransformer.create()).subscribe(s -> {
            DraftHasResult result = JsonUtils.parseObject(s, DraftHasResultData.class).getData();
            draftTintField.set(result.isHasDraft());
        }, this::handleError));
    }



    /**
     * Network fetch of categories. The response goes through handleCategoriesRequest, which also
     * caches it.
     */
    private void initCategories() {
        addDispose(ApiEngine.getInstance().app_categories_GET().compose(SimpleTransformer.create()).subscribe(s -> {
            handleCategoriesRequest(s);
        }, this::handleError));

    }

    /**
     * Saves the raw JSON with the current time under "/api/category", parses it, and updates the
     * shared holder. It then keeps the current name list if that list already contains every name;
     * otherwise it rebuilds the list from getCategoriesNameListWithoutGaokao. A null parsed result
     * leaves everything but the cache unchanged.
     */
    private void handleCategoriesRequest(String s) {
        CookieCache cookie = new CookieCache("/api/category", s, System.currentTimeMillis());
        DBCookieUtil.getInstance().saveCookie(cookie);
        CategoriesResult result = JsonUtils.parseObject(s, CategoriesResultData.class).getData();
        if (result != null) {
            CategoriesUtils.setCategoriesItems(result.getItems());
            if (mCategoriesItems != null) {
                if (mCategoriesItems.containsAll(CategoriesUtils.getCategoriesNameList())) {
                    return;
                }
            }
            mCategoriesItems = CategoriesUtils.getCategoriesNameListWithoutGaokao();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        KeyBoardUtil.KeyBoardCancel(getActivity());
    }

    /**
     * Both sheet items ask the callback for a 16:9 crop, from the camera (true) or the gallery
     * (false). The cropped URI comes back through cropResultCommand. That field is read only when
     * an item is tapped, so its later declaration in the class does no harm.
     */
    public ReplyCommand coverCommand = () -> {
        KeyBoardUtil.KeyBoardCancel(getActivity());
        new ActionSheetDialog(mContext)
                .builder()
                .setCanceledOnTouchOutside(true)
                .addSheetItem(AppApplication.getAppContext().getString(R.string.str_label_crop_camera), ActionSheetDialog.SheetItemColor.Blue,
                        which -> {
                            if (mCallback != null) {
                                mCallback.requestCropPic(true, 16, 9, this.cropResultCommand);
                            }
                        })
                .addSheetItem(AppApplication.getAppContext().getString(R.string.str_label_crop_gallery),
                        ActionSheetDialog.SheetItemColor.Blue,
                        which -> {
                            if (mCallback != null) {
                                mCallback.requestCropPic(false, 16, 9, this.cropResultCommand);
                            }
                        })
                .show();
    };

    /**
     * Opens the range page with the current level, team id and password so it can preselect them.
     * The choice returns through "Token_Course_Level".
     */
    public ReplyCommand whocanseeCommand = () -> {
        KeyBoardUtil.KeyBoardCancel(getActivity());
        ARouter.getInstance()
                .build("/ui/ViewableRange")
                .withInt("mCourseLevel", mCourseLevel)
                .withString("mTeamTids", tidField.get())
                .withString("mPassword", passwordField.get())
                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                .navigation();
    };


    /**
     * While no names are loaded, this starts a fetch and returns, and the user must tap again. The
     * picker's first-column index options1 selects from mCategoriesItems, and the first item is
     * preselected.
     */
    public ReplyCommand categoryCommand = () -> {
        KeyBoardUtil.KeyBoardCancel(getActivity());
        KeyBoardUtil.KeyBoardCancel(getActivity());
        if (mCategoriesItems == null) {
            ToastUtils.show("正在获取分类...");
            initCategories();
            return;
        }
        if (mCategoryPickerView == null) {
            mCategoryPickerView = new OptionsPickerView.Builder(mContext,
                    (options1, options2, options3, v) -> {
                        String category = mCategoriesItems.get(options1);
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
    /**
     * After the bind page closes, onResume checks the stored phone again and updates pageField.
     */
    public ReplyCommand bindPhoneCommand = () -> {
        goPage("/ui/BindPhone");
    };

    /**
     * Stores the switch state b directly, and the submit paths send it as isReplay.
     */
    public ResponseCommand<Boolean> toggleCommand = b -> {
        KeyBoardUtil.KeyBoardCancel(getActivity());
        replayField.set(b);
    };

    /**
     * Passes the current description to the rich editor under "CONTENT_PARAM". The edited text
     * returns through "Token_CourseDescription".
     */
    public ReplyCommand descriptionCommand = () -> {
        KeyBoardUtil.KeyBoardCancel(getActivity());
        ARouter.getInstance().build("/ui/RichEditor").withString("CONTENT_PARAM", descriptionField.get()).withOptionsCompat(ActivityUtils.enterAnim(mContext)).navigation();
    };

    /**
     * Examples for the check: "0.5" and "abc" are both blocked, while "12" passes. An empty
     * percent field is sent as (false, -1); otherwise the field must hold integer text, which both
     * the prefill and the message listener produce.
     */
    public ReplyCommand distributionPrecentCommand = () -> {
        String chargeSStr = chargeField.get();
        // An empty price, or one below 1, blocks distribution. A non-numeric price counts as 0.
        if (TextUtils.isEmpty(chargeSStr) || parseChargeOrZero(chargeSStr) < 1) {
            ToastUtils.show("课程价格低于1元，无法设置分销");
            return;
        }
        DistributionSettingMsg msg = null;
        if (TextUtils.isEmpty(distributionPrecentField.get())) {
            msg = new DistributionSettingMsg(false, -1);
        } else {
            msg = new DistributionSettingMsg(true, Integer.parseInt(distributionPrecentField.get()));

        }
        ARouter.getInstance()
                .build("/ui/DistributionSetting")
                .withInt("mDistributionPrecent", msg.getDstPercent())
                .withBoolean("mISDistribution", msg.isDst())
                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                .navigation();
    };

    /**
     * Callers rule out an empty string first. A null argument would throw NullPointerException,
     * which this catch does not handle.
     */
    private static double parseChargeOrZero(String chargeStr) {
        try {
            return Double.parseDouble(chargeStr);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Create path. Checks run in a fixed order and the first failure shows a toast and stops:
     * cover, upload in progress, trimmed title of at least 2 characters, category, description of
     * at least 2 characters, scope, numeric charge, then a team id for team scope.
     */
    public ReplyCommand nextStepCommand = () -> {
        KeyBoardUtil.KeyBoardCancel(getActivity());

        String cover = coverField.get();
        if (TextUtils.isEmpty(cover)) {
            ToastUtils.show("请上传课程封面");
            return;
        }
        // Without this wait, the pack would be built before mCoverUploadedUrl holds the new cover.
        if (mIsCoverUploading) {
            ToastUtils.show("正在上传课程封面,请稍等");
            return;
        }
        String title = titleField.get();
        if (title != null) {
            // Trimming happens before the length check, so " a " becomes "a" and fails.
            title = title.trim();
        }
        if (TextUtils.isEmpty(title) || title.length() < 2) {
            ToastUtils.show("请填写课程名称,长度为2到32位");
            return;
        }

        String categoryStr = categoryField.get();
        if (TextUtils.isEmpty(categoryStr)) {
            ToastUtils.show("请选择课程分类");
            return;
        } else {
            // The server receives the category id; the display name stays in categoryField for the
            // result handler.
            categoryStr = CategoriesUtils.getCategoriesIdByName(categoryStr);
        }
        String description = descriptionField.get();
        if (TextUtils.isEmpty(description) || description.length() < 2) {
            ToastUtils.show("请填写课程描述,2字以上");
            return;
        }


        if (TextUtils.isEmpty(whocanseeField.get())) {
            ToastUtils.show("请选择观看范围");
            return;
        }


        // An empty charge means free and is sent as 0.0. Only text that is present but not numeric
        // is rejected.
        double charge = 0.0;
        String chargeStr = chargeField.get();
        if (!TextUtils.isEmpty(chargeStr)) {
            try {
                charge = Double.parseDouble(chargeStr);
            } catch (NumberFormatException e) {
                ToastUtils.show("请填写正确的课程价格");
                return;
            }
        }

        String tid = tidField.get();
        if (TextUtils.isEmpty(tid) && mCourseLevel == 2) {
            ToastUtils.show("请选择可观看课程的团队");
            return;
        }

        SeriesCreatePack pack = new SeriesCreatePack();
        pack.title = title;
        pack.category = categoryStr;
        // Both the create and edit requests mark the pack with this same series value.
        pack.series = "serParent";
        // Only the uploaded URL is sent, not the local cropped path in the cover field.
        pack.thumbnailUrl = mCoverUploadedUrl;
        pack.machineInfo = MachineInfo.getMachineInfo(mContext);
        pack.charge = charge;
        pack.description = description;
        pack.isReplay = replayField.get();

        // Only the field that belongs to the chosen scope is filled. The password comes from
        // passwordField as set by the range page.
        switch (mCourseLevel) {
            case 1://密码
                pack.password = passwordField.get();
                pack.scope = "pwd";
                break;
            case 2://团队
                pack.tid = tid;
                pack.scope = "team";
                break;
            case 3://公开
                pack.scope = "public";
                break;
        }
        // Distribution is switched on only when the field is neither empty nor "0" and the charge
        // is at least 1. The whole percent goes out as an int, so "15" is sent as 15.
        if (!(TextUtils.isEmpty(distributionPrecentField.get()) || distributionPrecentField.get().equals("0"))) {
            if (charge >= 1) {
                int distributionPercent = Integer.parseInt(distributionPrecentField.get());
                pack.isDst = true;
                pack.dstPercent = distributionPercent;
            } else {
                pack.isDst = false;
            }
        } else {
            pack.isDst = false;
        }
        //标签
        if (!TextUtils.isEmpty(tagField.get())) {
            // An empty tag leaves shareTitle unset here, while the edit path always copies
            // tagField.
            String tag = tagField.get();
            pack.shareTitle = tag;
        }
        createSeriesPack(pack);
    };

    /**
     * Edit path. It repeats the create checks, except that the title is used as typed without
     * trimming, then builds the pack only when an edited course exists. The request is a PUT of
     * the "baseInfo" section for that streamId.
     */
    public ReplyCommand doneCommand = () -> {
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
        String title = titleField.get();
        if (TextUtils.isEmpty(title) || title.length() < 2) {
            ToastUtils.show("请填写课程名称,长度为2到32位");
            return;
        }


        String categoryStr = categoryField.get();
        if (TextUtils.isEmpty(categoryStr)) {
            ToastUtils.show("请选择课程分类");
            return;
        }
        String description = descriptionField.get();
        if (TextUtils.isEmpty(description) || description.length() < 2) {
            ToastUtils.show("请填写课程描述,2字以上");
            return;
        }


        if (TextUtils.isEmpty(whocanseeField.get())) {
            ToastUtils.show("请选择观看范围");
            return;
        }


        double charge = 0.0;
        String chargeStr = chargeField.get();
        if (!TextUtils.isEmpty(chargeStr)) {
            try {
                charge = Double.parseDouble(chargeStr);
            } catch (NumberFormatException e) {
                ToastUtils.show("请填写正确的课程价格");
                return;
            }
        }

        String tid = tidField.get();
        if (TextUtils.isEmpty(tid) && mCourseLevel == 2) {
            ToastUtils.show("请选择可观看课程的团队");
            return;
        }

        SeriesEditPack pack = new SeriesEditPack();
        if (mOldSeriesPack != null) {
            pack.streamId = mOldSeriesPack.getStreamId();
            pack.title = title;
            pack.series = "serParent";
            // Uses the new upload when one finished, and otherwise the cover URL prefilled from
            // the edited course.
            pack.thumbnailUrl = mCoverUploadedUrl != null ? mCoverUploadedUrl : cover;
            // The picked name is turned back into an id here, after validation, unlike the create
            // path, which converts during validation.
            pack.category = CategoriesUtils.getCategoriesIdByName(categoryStr);
            pack.charge = charge;
            pack.description = description;
            pack.isReplay = replayField.get();
            pack.machineInfo = MachineInfo.getMachineInfo(mContext);

            switch (mCourseLevel) {
                case 1://密码
                    pack.scope = "pwd";
                    pack.password = passwordField.get();
                    break;
                case 2://团队
                    pack.scope = "team";
                    pack.tid = tid;
                    break;
                case 3://公开
                    pack.scope = "public";
                    break;
            }
            if (!(TextUtils.isEmpty(distributionPrecentField.get()) || distributionPrecentField.get().equals("0"))) {
                if (charge >= 1) {
                    // The edit request takes a fraction, so "15" is sent as 0.15, which
                    // initSeriesPack later shows again as "15".
                    double distributionPercent = Double.parseDouble(distributionPrecentField.get()) / 100;

                    pack.isDst = true;
                    pack.dstPercent = distributionPercent;
                } else {
                    pack.isDst = false;
                }
            } else {
                pack.isDst = false;
            }
            pack.shareTitle = tagField.get();
            editSeriesPack(pack);
        }
    };


    /**
     * Shows the local cropped URI at once, converts it to a File, then asks the server for an
     * upload policy. Success hands the file and policy to finalUploadAvatar.
     */
    protected void handleCropResult(String uri) {
        coverField.set(uri);
        // The flag is cleared when the OSS post succeeds or either request fails.
        mIsCoverUploading = true;
        File file = ResourceUtils.uri2File(uri);
        addDispose(ApiEngine.getInstance().api_upload_GET()
                .compose(SimpleTransformer.create())
                .subscribe(response -> {
                    OSS oss = JsonUtils.parseObject(response, OSSResultData.class).getData();
                    finalUploadAvatar(file, oss);
                }, e -> {
                    mIsCoverUploading = false;
                    handleError(e);
                }));
    }

    /**
     * Builds an OSS form upload whose object key is startsWith plus saveName and whose success
     * status is 200. The file part is added after the policy fields, because OSS form uploads
     * expect the file field last. The body is posted to oss.host.
     */
    private void finalUploadAvatar(File file, OSS oss) {
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("OSSAccessKeyId", oss.OSSAccessKeyId)
                .addFormDataPart("policy", oss.policy)
                .addFormDataPart("signature", oss.signature)
                .addFormDataPart("key", oss.startsWith + oss.saveName)
                .addFormDataPart("success_action_status", String.valueOf(200))
                .addFormDataPart("file", oss.saveName, fileBody)
                .build();
        addDispose(ApiEngine.getInstance().oss_POST(oss.host, multipartBody).compose(SimpleTransformer.create())
                .subscribe(s -> {
                    // The public URL mirrors the key: host H, prefix P and name N give "H/PN".
                    mCoverUploadedUrl = oss.host + "/" + oss.startsWith + oss.saveName;
                    mIsCoverUploading = false;
                    if (TextUtils.isEmpty(mCoverUploadedUrl)) {
                        ToastUtils.show("上传课程封面失败");

                    } else {
                        ToastUtils.show("上传课程封面成功");

                    }
                }, e -> {
                    mIsCoverUploading = false;
                    handleError(e);
                }));
    }

    /**
     * Reads the user from the local database and validates the phone with CommonUtils; no stored
     * user counts as not bound.
     */
    private boolean checkIsBindphone() {
        UserInfo user = DBUtils.getInstance().getUserInfo();
        if (user != null) {
            return CommonUtils.isValidPhone(user.getPhone());
        }
        return false;
    }

    /**
     * Shows loading, sends the pack as a JSON body, and routes errors to handleError.
     */
    private void createSeriesPack(SeriesCreatePack pack) {
        showLoading();
        addDispose(ApiEngine.getInstance().stream_createSeriesPack_POST(RequestBody.create(MediaType.parse("application/json")
                , JsonUtils.toJson(pack))).compose(SimpleTransformer.create()).subscribe(s -> {
            handleCreateSeriesCourse(s);
        }, this::handleError));
    }

    private void handleCreateSeriesCourse(String s) {
        // The category is replaced with the name from categoryField, so receivers get the name the
        // user picked rather than the id that was sent.
        mSeriesPackResult = JsonUtils.parseObject(s, StreamShowResultData.class).getData();
        mSeriesPackResult.setCategory(categoryField.get());
        dismissLoading();
        // In edit mode the updated course is broadcast on "Token_UpdateSeriesCourse" and the page
        // closes. Otherwise the sub-course page opens with the result and mFromPage 3.
        if (editMode.get()) {
            Messager.getDefault().send(mSeriesPackResult, "Token_UpdateSeriesCourse");
            finishPage();
        } else {
            ARouter.getInstance()
                    .build("/ui/SubCourse")
                    .withParcelable("mStreamDetail", mSeriesPackResult)
                    .withInt("mFromPage", 3)
                    .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                    .navigation(mContext, mNavFinishCallback);

        }
    }

    /**
     * Shows loading and PUTs the pack as JSON to the "baseInfo" section of the edited stream.
     */
    private void editSeriesPack(SeriesEditPack pack) {
        showLoading();
        addDispose(ApiEngine.getInstance().stream_editSeriesPack_PUT(pack.streamId
                , "baseInfo", RequestBody.create(MediaType.parse("application/json")
                        , JsonUtils.toJson(pack))).compose(SimpleTransformer.create()).subscribe(s -> {
            handleEditSeriesCourse(s);
        }, this::handleError));
    }

    /**
     * A non-zero code shows the server message and stops. On success the course is fetched again
     * with the current time and then finished like a create result, and null data returns without
     * further action.
     */
    private void handleEditSeriesCourse(String s) {
        MessageInfo messageInfo = JsonUtils.parseObject(s, MessageInfo.class);
        if (messageInfo.getCode() != 0) {
            dismissLoading();
            ToastUtils.show("课程更新失败:" + messageInfo.getMsg());
        } else {
            // The fresh fetch supplies the stored state after the edit, since the edit response is
            // read only for its code and message.
            addDispose(ApiEngine.getInstance()
                    .stream_fresh_show_GET(mOldSeriesPack.getStreamId(), TimeUtils.getTimeByTimestamp(System.currentTimeMillis()))
                    .compose(SimpleTransformer.create()).subscribe(audio -> {
                        mSeriesPackResult = JsonUtils.parseObject(audio, StreamShowResultData.class).getData();
                        if (mSeriesPackResult == null) {
                            return;
                        }
                        mSeriesPackResult.setCategory(categoryField.get());
                        dismissLoading();
                        if (editMode.get()) {
                            Messager.getDefault().send(mSeriesPackResult, "Token_UpdateSeriesCourse");
                            finishPage();
                        } else {
                            ARouter.getInstance()
                                    .build("/ui/SubCourse")
                                    .withParcelable("mStreamDetail", mSeriesPackResult)
                                    .withInt("mFromPage", 3)
                                    .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                                    .navigation(mContext, mNavFinishCallback);

                        }
                    }, this::handleError));
        }
    }

    /**
     * Opens the draft list page.
     */
    public ReplyCommand draftCommand = () -> {
        KeyBoardUtil.KeyBoardCancel(getActivity());
        goPage("/ui/Drafts");
    };
    /**
     * The response body is ignored; only errors are acted on.
     */
    public ReplyCommand closeTintCommand = () -> {
        KeyBoardUtil.KeyBoardCancel(getActivity());
        draftTintField.set(false);
        // Hides the draft hint at once; a failed server call goes to handleError.
        addDispose(ApiEngine.getInstance().draft_v4_editable_PUT().compose(SimpleTransformer.create()).subscribe(s -> {
        }, this::handleError));
    };

    /**
     * Posts coverFile as the "pic" part for streamId, then puts the returned URL into
     * mSeriesPackResult and finishes the same way as a create. mSeriesPackResult must already be
     * set.
     */
    private void uploadStreamCover(String streamId, File coverFile) {
        MultipartBody.Part coverPart = ResourceUtils.filesToMultipartBodyPart("pic", coverFile);
        addDispose(ApiEngine.getInstance().stream_upload_thumbnail_POST(streamId, coverPart).compose(SimpleTransformer.create()).subscribe(s -> {
            dismissLoading();
            StreamCoverResult result = JsonUtils.parseObject(s, StreamCoverResult.class);
            mSeriesPackResult.setThumbnailUrl(result.getUrl());
            dismissLoading();
            if (editMode.get()) {
                Messager.getDefault().send(mSeriesPackResult, "Token_UpdateSeriesCourse");
                finishPage();
            } else {
                ARouter.getInstance()
                        .build("/ui/SubCourse")
                        .withParcelable("mStreamDetail", mSeriesPackResult)
                        .withInt("mFromPage", 3)
                        .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                        .navigation(mContext, mNavFinishCallback);

            }
        }, this::handleError));
    }

    /**
     * Bridges the crop result string from the view callback into handleCropResult.
     */
    private final ResponseCommand<String> cropResultCommand = s -> handleCropResult(s);
}
