/*
 * Collects a stream report made of the ticked reasons, a phone number and a cropped screenshot,
 * then posts it. Picking a picture goes through the crop callback, and its result starts a
 * two-step upload. First a GET fetches a signed upload policy, then the file is posted as a
 * multipart form to the host that policy names and the resulting URL is stored. submitCommand
 * checks the shared state (upload flag, reasons list, phone field, picture fields) in a fixed
 * order and only then calls reportStream, which closes the page on success or on a request error.
 */
package tv.torridex.pclass.ui.activity.play;

import android.content.Context;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.widget.CheckBox;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import tv.torridex.iosdialog.ActionSheetDialog;
import tv.torridex.pclass.R;
import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.bean.OSS;
import tv.torridex.pclass.bean.OSSResultData;
import tv.torridex.pclass.bean.common.SuccessResult;
import tv.torridex.pclass.callback.CropImageCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.util.CommonUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.ResourceUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;

public class ReportViewModel extends ActivityViewModel<CropImageCallback> {

    public ObservableField<String> phoneField = new ObservableField<>();
    public ObservableField<String> picField = new ObservableField<>();

    /**
     * Reason labels in the order they were ticked. Submit sends them as List.toString(), so two
     * reasons A and B go out as "[A, B]".
     */
    private ArrayList<String> reasons = new ArrayList<>();
    /**
     * True from the crop result until the storage post succeeds or either request fails. Submit
     * refuses to run while it is set.
     */
    private boolean mIsPicUploading = false;
    private String mStreamId;
    /**
     * Set only after the storage post succeeds. Submit requires it to be non-null, so a picture
     * that was chosen but not yet uploaded blocks submission.
     */
    private String mPicUploadedUrl;

    public ReportViewModel(Context context, CropImageCallback callback) {
        super(context, callback);
    }

    /**
     * Must be called before submit, because mStreamId is passed unchanged to the report request.
     */
    public void initStreamId(String streamId) {
        mStreamId = streamId;
    }

    /**
     * Bound to each reason checkbox and uses the box's text as the value. Unchecking removes the
     * first matching entry, so the list mirrors the checked boxes as long as the labels differ.
     */
    public ResponseCommand<CheckBox> reasonCommand = checkBox -> {
        String value = checkBox.getText().toString();
        if (checkBox.isChecked()) {
            reasons.add(value);
        } else {
            reasons.remove(value);
        }
    };

    /**
     * Receives the cropped file path. picField is set before the upload so the chosen picture is
     * recorded at once, and the flag holds off submit until finalUploadAvatar completes.
     */
    private final ResponseCommand<String> cropResultCommand = filePath -> {
        picField.set(filePath);
        mIsPicUploading = true;
        showLoading();
        File imgFile = ResourceUtils.uri2File(filePath);
        addDispose(ApiEngine.getInstance().api_upload_GET()
                .compose(SimpleTransformer.create())
                .subscribe(result -> {
                    // The parsed policy carries the host, key prefix, file name and signature
                    // fields that the form below needs.
                    OSSResultData bean = JsonUtils.parseObject(result, OSSResultData.class);
                    finalUploadAvatar(imgFile, bean.getData());
                }, e -> {
                    mIsPicUploading = false;
                    handleError(e);
                }));
    };

    /**
     * Posts the image to ossResult.host with the signed policy fields. The object key is
     * startsWith + saveName, and the same pieces form the stored URL: host "h", startsWith "p/"
     * and saveName "a.png" give key "p/a.png" and URL "h/p/a.png".
     */
    private void finalUploadAvatar(File imgFile, OSS ossResult) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), imgFile);

        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("OSSAccessKeyId", ossResult.OSSAccessKeyId)
                .addFormDataPart("policy", ossResult.policy)
                .addFormDataPart("signature", ossResult.signature)
                .addFormDataPart("key", ossResult.startsWith + ossResult.saveName)
                .addFormDataPart("success_action_status", String.valueOf(200))
                .addFormDataPart("file", ossResult.saveName, requestBody)
                .build();
        addDispose(ApiEngine.getInstance().oss_POST(ossResult.host, multipartBody)
                .compose(SimpleTransformer.create())
                .subscribe(result -> {
                    // The URL is built locally from the policy fields, not read from the upload
                    // response.
                    mPicUploadedUrl = ossResult.host + "/" + ossResult.startsWith + ossResult.saveName;
                    mIsPicUploading = false;
                    dismissLoading();
                    if (TextUtils.isEmpty(mPicUploadedUrl)) {
                        ToastUtils.show("上传图片失败");
                    } else {
                        ToastUtils.show("上传图片完成");
                    }
                }, e -> {
                    mIsPicUploading = false;
                    handleError(e);
                }));
    }

    /**
     * Offers camera or gallery. Both items ask the callback for a crop with the same 1, 1
     * arguments, differ only in the first argument, and deliver the path to cropResultCommand.
     */
    public ReplyCommand picCommand = () -> new ActionSheetDialog(mContext)
            .builder()
            .setCanceledOnTouchOutside(false)
            .addSheetItem(mContext.getString(R.string.str_label_crop_camera), ActionSheetDialog.SheetItemColor.Blue,
                    which -> mCallback.requestCropPic(true, 1, 1, cropResultCommand))
            .addSheetItem(mContext.getString(R.string.str_label_crop_gallery), ActionSheetDialog.SheetItemColor.Blue,
                    which -> mCallback.requestCropPic(false, 1, 1, cropResultCommand))
            .show();

    /**
     * The checks run in order: upload in progress, no reason, empty phone, invalid phone, then no
     * picture or no uploaded URL. The first failure shows a toast and returns, so each tap shows
     * one message at most.
     */
    public ReplyCommand submitCommand = () -> {
        if (mIsPicUploading) {
            ToastUtils.show("正在上传图片,请稍等");
            return;
        }
        if (reasons.size() == 0) {
            ToastUtils.show("请选择举报原因");
            return;
        }
        String phone = phoneField.get();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请填写您的联系方式");
            return;
        }
        if (!CommonUtils.isValidPhone(phone)) {
            ToastUtils.show("请输入正确的电话号码");
            return;
        }
        String pic = picField.get();
        if (pic == null || mPicUploadedUrl == null) {
            ToastUtils.show("请选择视频截图");
            return;
        }
        reportStream(mStreamId, reasons.toString(), mPicUploadedUrl, phone);
    };

    /**
     * A parsed success result closes the page. A false result keeps the page open for a retry,
     * while a request error is reported and also closes the page.
     */
    private void reportStream(String streamId, String reason, String picUrl, String phone) {
        showLoading();
        addDispose(ApiEngine.getInstance()
                .stream_report_POST(streamId, reason, picUrl, phone)
                .compose(SimpleTransformer.create())
                .subscribe(result -> {
                    dismissLoading();
                    SuccessResult resultBean = JsonUtils.parseObject(result, SuccessResult.class);
                    dismissLoading();
                    if (resultBean.isSuccess()) {
                        ToastUtils.show("举报成功");
                        finishPage();
                    } else {
                        ToastUtils.show("举报失败,请重试");
                    }
                }, e -> {
                    handleError(e);
                    finishPage();
                }));
    }
}
