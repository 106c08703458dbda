/*
 * Holds the organization info form and handles the license photo upload. Choosing camera or
 * gallery asks the fragment for a 4:5 crop, and the returned path is compressed with Luban on the
 * io scheduler. The file is then uploaded in two calls: a credentials request to the API, then a
 * multipart form POST to the host it returns. The final URL replaces the local path in
 * licensePhotos, which is cleared if either call fails, and mIsImageUploading blocks the next step
 * while those calls run.
 */
package tv.torridex.pclass.ui.fragment.organizations;

import android.content.Context;
import android.databinding.ObservableField;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

import tv.torridex.iosdialog.ActionSheetDialog;
import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppCallback;
import tv.torridex.pclass.base.FragmentViewModel;
import tv.torridex.pclass.bean.OSS;
import tv.torridex.pclass.bean.OSSResultData;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.ResourceUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;

/**
 * 描述：机构认证-提交机构信息 ViewModel
 */
public class InfoAuthViewModel extends FragmentViewModel<InfoAuthViewModel.InfoAuthCallback> {
    public final ObservableField<String> comName = new ObservableField<>();
    /**
     * licenseId starts as an empty string, while the other two fields start null.
     */
    public final ObservableField<String> licenseId = new ObservableField<>("");
    public final ObservableField<String> licensePhotos = new ObservableField<>();

    /**
     * True from the start of the credentials request until the storage POST succeeds or either
     * call fails.
     */
    private boolean mIsImageUploading = false;

    public InfoAuthViewModel(Context context, InfoAuthCallback callback) {
        super(context, callback);
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
    }

    /**
     * Implemented by the hosting fragment, which passes the cropped file path to resultCommand and
     * performs the navigation for jumpNextPage.
     */
    interface InfoAuthCallback extends AppCallback {
        void requestCropPic(boolean isCamera,
                            int widthAspect,
                            int heightAspect,
                            ResponseCommand<String> resultCommand);

        void jumpNextPage();
    }

    /**
     * Builds a new camera/gallery sheet on each call; the two items share the same flow and differ
     * only in isCamera.
     */
    public final ReplyCommand licensePhotosCommand = () -> new ActionSheetDialog(mContext)
        .builder()
        .setCanceledOnTouchOutside(false)
        .addSheetItem(mContext.getString(R.string.str_label_crop_camera), ActionSheetDialog.SheetItemColor.Blue,
            which -> mCallback.requestCropPic(true, 4, 5, s -> {
                // The local path is shown at once and then replaced by the uploaded URL, or
                // cleared if the upload fails.
                licensePhotos.set(s);
                compressPic(s, s1 -> {
                    licensePhotos.set(s1);
                }, () -> {
                    licensePhotos.set(null);
                });
            }))
        .addSheetItem(mContext.getString(R.string.str_label_crop_gallery), ActionSheetDialog.SheetItemColor.Blue,
            which -> mCallback.requestCropPic(false, 4, 5, s -> {
                licensePhotos.set(s);
                compressPic(s, s12 -> {
                    licensePhotos.set(s12);
                }, () -> {
                    licensePhotos.set(null);
                });
            }))
        .show();

    public final ReplyCommand nextStepCommand = () -> {
        // The flag is set when uploadPic starts, which is after compression has finished.
        if (mIsImageUploading) {
            ToastUtils.show(mContext.getString(R.string.alert_action_while_uploading));
            return;
        }
        mCallback.jumpNextPage();
    };

    void compressPic(String url, ResponseCommand<String> command, ReplyCommand errorCallback) {
        File file = ResourceUtils.uri2File(url);
        // Luban leaves files under 100 KB uncompressed, and get(0) takes its single output; if the
        // path maps to no existing file, nothing runs and neither callback is called.
        if (file.exists()) {
            // if compression fails, the original file is uploaded instead
            addDispose(Flowable.just(file)
                .observeOn(Schedulers.io())
                .map(file1 -> Luban.with(mContext).load(file1).ignoreBy(100).get().get(0))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    // After this fallback upload starts, onErrorResumeNext switches to a publisher
                    // that never emits, so the subscriber below does not run as well.
                    uploadPic(file, command, errorCallback);
                })
                .onErrorResumeNext(subscriber -> {
                })
                .subscribe(file1 -> {
                    // Uploads the compressed file; this runs on the main thread after the
                    // observeOn switch.
                    uploadPic(file1, command, errorCallback);
                }));
        }
    }

    private void uploadPic(File file, ResponseCommand<String> command, ReplyCommand errorCallback) {
        // Setting the flag here blocks nextStepCommand from the credentials request onward.
        mIsImageUploading = true;
        addDispose(ApiEngine.getInstance().api_upload_GET()
            .compose(SimpleTransformer.create())
            .subscribe(responseBody -> {
                // The credentials response supplies the host, path prefix, save name, policy,
                // signature and access key id used to build the form.
                finalUploadAvatar(file, JsonUtils.parseObject(responseBody, OSSResultData.class).getData(), command, errorCallback);
            }, throwable -> {
                mIsImageUploading = false;
                errorCallback.run();
                handleError(throwable);
            }));

    }

    private void finalUploadAvatar(File file, OSS oss, ResponseCommand<String> command, ReplyCommand errorCallback) {
        // The content type is image/png whatever the actual file format is.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file);
        // The form fields come before the file part; the object key is startsWith plus saveName,
        // and HTTP 200 is requested on success.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("OSSAccessKeyId", oss.OSSAccessKeyId)
            .addFormDataPart("policy", oss.policy)
            .addFormDataPart("signature", oss.signature)
            .addFormDataPart("key", oss.startsWith + oss.saveName)
            .addFormDataPart("success_action_status", String.valueOf(200))
            .addFormDataPart("file", oss.saveName, fileBody)
            .build();
        addDispose(ApiEngine.getInstance().oss_POST(oss.host, body)
            .compose(SimpleTransformer.create())
            .subscribe(responseBody -> {
                // The public URL uses the same prefix and name as the form key, so host H,
                // startsWith p/ and saveName a.png give H/p/a.png.
                String ossUrl = oss.host + "/" + oss.startsWith + oss.saveName;
                mIsImageUploading = false;
                ToastUtils.show("图片上传成功");
                command.accept(ossUrl);
            }, throwable -> {
                // Both failure points reset the flag and run errorCallback, which here clears
                // licensePhotos.
                mIsImageUploading = false;
                errorCallback.run();
                handleError(throwable);
            }));
    }
}
