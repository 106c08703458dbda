/*
 * Backs the personal-info edit screen. onCreate copies the stored user record into observable
 * fields, and Messager tokens let the shared edit page send back a new display name or
 * description. The avatar path runs cropResultCommand, then an upload-credential GET, then a
 * multipart POST to the storage host, then a PUT that records the new URL, with mIsAvatarUploading
 * set across those requests. The gender and birthday pickers are built on first use and reused.
 * Every picker or edit-page result sets dataChangedField, which submitCommand, backCommand and
 * handleBack read to decide whether to send editUser or to prompt before leaving.
 */
package tv.torridex.pclass.ui.activity.info;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import tv.torridex.iosdialog.ActionSheetDialog;
import tv.torridex.iosdialog.AlertDialog;
import tv.torridex.pclass.R;
import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.bean.OSS;
import tv.torridex.pclass.bean.OSSResultData;
import tv.torridex.pclass.bean.common.CommonEdit;
import tv.torridex.pclass.bean.user.UserInfo;
import tv.torridex.pclass.bean.user.UserInfoMore;
import tv.torridex.pclass.callback.CropImageCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.messager.Messager;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.CommonUtils;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.ResourceUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;

/**
 * The CropImageCallback type argument becomes mCallback, the object that avatarCommand asks to
 * take or pick and crop a square image.
 */
public class PersonalInfoViewModel extends ActivityViewModel<CropImageCallback> {

    // 头像地址
    public ObservableField<String> avatarField = new ObservableField<>();
    // 姓名
    public ObservableField<String> displaynameField = new ObservableField<>();
    // 性别
    public ObservableField<String> genderField = new ObservableField<>();
    // 生日
    public ObservableField<String> birthdayField = new ObservableField<>();
    // 简介
    public ObservableField<String> descriptionField = new ObservableField<>();
    // 身份认证
    public ObservableField<String> identificateField = new ObservableField<>();

    /**
     * Set to true only when a non-empty identification status is stored. Nothing in this class
     * sets it back to false.
     */
    public ObservableBoolean identificateEnabled = new ObservableBoolean();

    // 资料是否已修改
    public ObservableBoolean dataChangedField = new ObservableBoolean();

    /**
     * True from the moment a cropped image arrives until the storage POST succeeds or either
     * upload request fails. submitCommand only reads it to show a warning.
     */
    private boolean mIsAvatarUploading = false;

    public PersonalInfoViewModel(Context context, CropImageCallback callback) {
        super(context, callback);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        UserInfo userInfo = DBUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            avatarField.set(userInfo.getAvatarUrl());
            displaynameField.set(userInfo.getDisplayName());
            // The stored gender is a boolean: true maps to the man label and false to the woman
            // label.
            genderField.set(userInfo.isGender() ? mContext.getString(R.string.str_label_man) : mContext.getString(R.string.str_label_woman));
            // A null birthday or the "0001-01-01 00:00:00" value counts as unset and shows the
            // placeholder. Any other value keeps only the date part before the space, so
            // "1990-05-02 00:00:00" becomes "1990-05-02".
            if (userInfo.getBirthday() == null || userInfo.getBirthday().equals("0001-01-01 00:00:00")) {
                birthdayField.set("未设置");
            } else {
                birthdayField.set(userInfo.getBirthday().split(" ")[0]);
            }
            descriptionField.set(userInfo.getDescription());
        }
        // These tokens must match the ones displaynameCommand and descriptionCommand put into
        // CommonEdit, or edits made on the shared edit page never reach this screen.
        Messager.getDefault().register(this, "Token_PersonalData_DisplayName", String.class, (cls) -> {
            dataChangedField.set(true);
            displaynameField.set(cls);
        });
        Messager.getDefault().register(this, "Token_PersonalData_Description", String.class, (cls) -> {
            dataChangedField.set(true);
            descriptionField.set(cls);
        });
        initIdentificate(DBUtils.getInstance().getUserInfoMore());
    }

    /**
     * A null record is replaced by an empty one, so the default "not verified" text is shown. A
     * non-empty status that matches none of the cases enables the entry but keeps the default
     * text. The isEmpty check also keeps a null status out of the string switch, which would
     * otherwise throw.
     */
    private void initIdentificate(UserInfoMore userInfoMore) {
        if (userInfoMore == null)
            userInfoMore = new UserInfoMore();
        String identificate = "未认证";
        String status = userInfoMore.getIdentStatus();
        if (!TextUtils.isEmpty(status)) {
            identificateEnabled.set(true);
            switch (status) {
                case "commit":
                case "recommit":
                    identificate = "审核中";
                    break;
                case "reject":
                    identificate = "认证失败";
                    break;
                case "pass":
                    identificate = "已认证";
                    break;
            }
        }
        identificateField.set(identificate);
    }

    public ReplyCommand refreshCommand = () -> {

    };

    /**
     * Receives the cropped image path from requestCropPic. It first fetches upload credentials,
     * whose JSON is parsed into an OSS object, and then hands the file and credentials to
     * finalUploadAvatar. The loading indicator shown here is dismissed in updateUserInfoWithAvatar
     * once the final PUT succeeds.
     */
    private final ResponseCommand<String> cropResultCommand = (path) -> {
        showLoading();
        // Cleared when the storage post succeeds or either request fails.
        mIsAvatarUploading = true;
        File finalFile = ResourceUtils.uri2File(path);
        Disposable disposable = ApiEngine.getInstance().api_upload_GET()
                .compose(SimpleTransformer.create())
                .subscribe((data) -> {
                    OSS oss = JsonUtils.parseObject(data, OSSResultData.class).getData();
                    finalUploadAvatar(finalFile, oss);
                }, (e) -> {
                    mIsAvatarUploading = false;
                    handleError(e);
                });
        addDispose(disposable);
    };

    // 头像
    public ReplyCommand avatarCommand = () -> {
        // Both sheet items request a 1:1 crop. The first argument is true for the camera item and
        // false for the gallery item, and both deliver the result to cropResultCommand.
        new ActionSheetDialog(mContext).builder()
                .setCanceledOnTouchOutside(false)
                .addSheetItem(mContext.getString(R.string.str_label_crop_camera),
                        ActionSheetDialog.SheetItemColor.Blue, (i) -> {
                            if (mCallback != null)
                                mCallback.requestCropPic(true, 1, 1, cropResultCommand);
                        })
                .addSheetItem(mContext.getString(R.string.str_label_crop_gallery),
                        ActionSheetDialog.SheetItemColor.Blue, (i) -> {
                            if (mCallback != null)
                                mCallback.requestCropPic(false, 1, 1, cropResultCommand);
                        })
                .show();
    };

    /**
     * Posts the image as a form upload signed with the fetched policy and signature. The object
     * key is startsWith followed by saveName. For example, "avatar/" and "a.png" give the key
     * "avatar/a.png" and the URL host + "/avatar/a.png". success_action_status asks the storage
     * service to answer with status 200.
     */
    private void finalUploadAvatar(File finalFile, final OSS oss) {
        RequestBody file = RequestBody.create(MediaType.parse("image/png"), finalFile);
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("OSSAccessKeyId", oss.OSSAccessKeyId)
                .addFormDataPart("policy", oss.policy)
                .addFormDataPart("signature", oss.signature)
                .addFormDataPart("key", oss.startsWith + oss.saveName)
                .addFormDataPart("success_action_status", String.valueOf(200))
                .addFormDataPart("file", oss.saveName, file)
                .build();
        Disposable disposable = ApiEngine.getInstance().oss_POST(oss.host, requestBody)
                .compose(SimpleTransformer.create())
                .subscribe((s) -> {
                    // Built from the same startsWith and saveName as the form's key field, so it
                    // points at the object that was just uploaded.
                    final String imageUrl = oss.host + "/" + oss.startsWith + oss.saveName;
                    mIsAvatarUploading = false;
                    if (TextUtils.isEmpty(imageUrl)) {
                        ToastUtils.show("上传头像失败");
                    } else {
                        ToastUtils.show("上传头像完成");
                        updateUserInfoWithAvatar(imageUrl);
                    }
                }, (e) -> {
                    mIsAvatarUploading = false;
                    handleError(e);
                });
        addDispose(disposable);
    }

    /**
     * Sends {"avatarUrl": url} as JSON. Only after the server accepts it does avatarField change
     * and the loading indicator close.
     */
    private void updateUserInfoWithAvatar(final String imageUrl) {
        Map<String, String> para = new HashMap<>();
        if (imageUrl != null) {
            para.put("avatarUrl", imageUrl);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(para));
        Disposable disposable = ApiEngine.getInstance().user_upload_avatar_PUT("userBase", body)
                .compose(SimpleTransformer.create())
                .subscribe((result) -> {
                            CommonUtils.setString(avatarField, imageUrl);
                            dismissLoading();
                        },
                        this::handleError);
        addDispose(disposable);
    }

    // 姓名
    public ReplyCommand displaynameCommand = () -> {
        // The limits 2 and 20 match the name length range that submitData enforces before sending.
        CommonEdit commonEdit = new CommonEdit("Token_PersonalData_DisplayName",
                mContext.getString(R.string.str_personaldata_label_displayname),
                displaynameField.get(), 2, 20);
        ARouter.getInstance().build("/ui/CommonEdit")
                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                .withObject("mCommonEdit", commonEdit).navigation();
    };

    private OptionsPickerView mGenderPickerView;

    // 性别
    public ReplyCommand genderCommand = () -> {
        String[] genderArray = mContext.getResources().getStringArray(R.array.str_label_gender);
        if (mGenderPickerView == null) {
            // options1 is the index of the chosen row in genderArray.
            mGenderPickerView = new OptionsPickerView.Builder(mContext, (options1, options2, options3, v) -> {
                String gender = genderArray[options1];
                dataChangedField.set(true);
                genderField.set(gender);
            })
                    .setTitleText(mContext.getString(R.string.str_personaldata_label_genderpick))
                    .setDividerColor(R.color.cl_0)
                    .setSelectOptions(genderArray[0].equals(genderField.get()) ? 0 : 1)
                    .setSubmitColor(mContext.getResources().getColor(R.color.cl_title))
                    .setCancelColor(mContext.getResources().getColor(R.color.cl_title))
                    .setOutSideCancelable(true)
                    .build();
            mGenderPickerView.setPicker(Arrays.asList(genderArray));
        }
        /*点击弹出选项选择器*/
        mGenderPickerView.show();
    };

    private TimePickerView mDatePickerView;

    // 生日
    public ReplyCommand birthdayCommand = () -> {
        // The picker is built once. Its initial date is parsed from birthdayField. If parsing
        // fails, for example on the unset placeholder, the date stays at today. The selectable
        // range runs from 1 January 1900 (Calendar months start at 0) to the moment of building.
        if (mDatePickerView == null) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Calendar selectedDate = Calendar.getInstance();
            if (!TextUtils.isEmpty(birthdayField.get())) {
                try {
                    selectedDate.setTime(format.parse(birthdayField.get()));
                } catch (ParseException ignored) {
                }
            }
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            mDatePickerView = new TimePickerView.Builder(mContext, (date, v) -> {
                String strDate = format.format(date);
                dataChangedField.set(true);
                birthdayField.set(strDate);
            })
                    .setTitleText(mContext.getString(R.string.str_personaldata_label_birthdaypick))
                    .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                    .setLabel(mContext.getString(R.string.pickerview_year),
                            mContext.getString(R.string.pickerview_month),
                            mContext.getString(R.string.pickerview_day), null, null, null)
                    .setSubmitColor(mContext.getResources().getColor(R.color.cl_title))
                    .setCancelColor(mContext.getResources().getColor(R.color.cl_title))
                    .setDividerColor(R.color.cl_e7e7e7)
                    .setDate(selectedDate)
                    .isCenterLabel(false)
                    .isDialog(false)//是否显示为对话框样式
                    .setRangDate(startDate, endDate)
                    .setOutSideCancelable(true)
                    .build();
        }
        mDatePickerView.show();
    };

    // 简介
    public ReplyCommand descriptionCommand = () -> {
        CommonEdit commonEdit = new CommonEdit("Token_PersonalData_Description",
                mContext.getString(R.string.str_personaldata_label_description),
                descriptionField.get(), 200);
        ARouter.getInstance().build("/ui/CommonEdit")
                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                .withObject("mCommonEdit", commonEdit).navigation();
    };

    // 确认修改
    public ReplyCommand submitCommand = () -> {
        // This check only shows a notice. The submit below still runs whether or not the upload
        // has finished.
        if (mIsAvatarUploading)
            ToastUtils.show("正在上传头像,请稍等");
        if (dataChangedField.get()) {
            submitData();
        } else {
            ToastUtils.show(R.string.str_personaldata_nochange);
        }
    };

    public ReplyCommand identificateCommand = () -> {
        // The status is read from the stored identification record, not from the UserInfoMore
        // record used by initIdentificate. An empty status opens the verification page directly. A
        // rejection shows a dialog only when a reason is stored, and "pass" opens the verification
        // details page.
        String status = DBUtils.getInstance().getIdentificate().getStatus();
        if (!TextUtils.isEmpty(status)) {
            String reason = "";
            switch (status) {
                case "commit":
                case "recommit":
                    ToastUtils.show("将在2-3个工作日内审核完成,请耐心等待");
                    break;
                case "reject":
                    reason = DBUtils.getInstance().getIdentificateLogs().getReason();
                    if (!TextUtils.isEmpty(reason)) {
                        new AlertDialog(mContext).builder().setCancelable(false).
                                setCanceledOnTouchOutside(false).
                                setTitle("认证失败").setMsg(mContext.getString(R.string.str_hint_anchorauth_failed, reason)).
                                setPositiveButton("重新认证", (i) -> goAnchorAuthPage()).
                                setNegativeButton("取消", (i) -> {
                                }).show();
                    }
                    break;
                case "pass":
                    ARouter.getInstance()
                            .build("/ui/AuthInfo")
                            .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                            .navigation();
                    break;
            }
        } else {
            goAnchorAuthPage();
        }
    };

    /**
     * The name must be non-empty and 2 to 20 characters long, both ends included. For example, "A"
     * is rejected and a 20-character name is sent. The unsaved-changes dialog's confirm button
     * also calls this method.
     */
    private void submitData() {
        String displayname = displaynameField.get();
        if (!TextUtils.isEmpty(displayname) && displayname.length() >= 2 && displayname.length() <= 20) {
            showLoading();
            editUser(displayname, descriptionField.get(), genderField.get(), birthdayField.get());
        } else {
            ToastUtils.show("昵称2-20字内");
        }
    }

    /**
     * Null values are left out of the JSON. Gender is sent as true only when the text equals "男",
     * so any other text, including null, sends false. On success the fields are rewritten and
     * dataChangedField is cleared, so leaving the page no longer prompts.
     */
    private void editUser(String displayname, String description, String gender, String birthday) {

        Map<String, Object> para = new HashMap<>();
        if (displayname != null) {
            para.put("displayName", displayname);
        }
        if (description != null) {
            para.put("description", description);
        }
        // Can still be "未设置" when no date was picked; that placeholder is not sent.
        if (birthday != null && !"未设置".equals(birthday)) {
            para.put("birthday", birthday);
        }
        if ("男".equals(gender)) {
            para.put("gender", true);
        } else {
            para.put("gender", false);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(para));
        ApiEngine.getInstance().user_message_edit_PUT("userBase", body)
                .compose(SimpleTransformer.create())
                .subscribe((result) -> {
                    CommonUtils.setString(displaynameField, displayname);
                    CommonUtils.setString(genderField, gender);
                    CommonUtils.setString(birthdayField, birthday);
                    CommonUtils.setString(descriptionField, description);
                    dismissLoading();
                    ToastUtils.show(R.string.str_hint_update_success);
                    dataChangedField.set(false);
                }, this::handleError);
    }

    // 返回
    public ReplyCommand backCommand = () -> {
        // With pending changes, the unsaved-changes dialog takes over. Otherwise the page closes
        // only when a callback is attached.
        if (judgeStopFinishPage())
            return;
        if (mCallback != null)
            finishPage();
    };

    /**
     * Returning true consumes the system back press while the unsaved-changes dialog is shown.
     */
    @Override
    public boolean handleBack() {
        if (judgeStopFinishPage())
            return true;
        return false;
    }

    /**
     * Confirming submits the changes and keeps the page open. Cancelling closes the page and drops
     * the changes.
     */
    private boolean judgeStopFinishPage() {
        if (dataChangedField.get()) {
            new AlertDialog(mContext).builder()
                    .setTitle(mContext.getString(R.string.str_hint))
                    .setMsg(mContext.getString(R.string.str_hint_update_notsaved))
                    .setPositiveButton(mContext.getString(R.string.str_label_update_confirm), (i) -> submitData())
                    .setNegativeButton(mContext.getString(R.string.str_label_cancel), (i) -> finishPage()).show();
            return true;
        }
        return false;
    }
}
