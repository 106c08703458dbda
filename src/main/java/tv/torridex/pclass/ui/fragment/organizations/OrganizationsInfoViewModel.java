/*
 * Holds the organization form's observable fields and runs image upload for the three picture
 * slots. compressPic shrinks a picked file with Luban on an io thread. uploadPic then fetches an
 * upload policy, and finalUploadAvatar posts the file as a multipart form to the storage host and
 * writes the resulting URL into logo, registCert or credentials by slot type. mIsImageUploading
 * spans these steps and blocks nextStepCommand while set. New tags come back from the edit screen
 * through Messager under the same token that addTagCommand sends.
 */
package tv.torridex.pclass.ui.fragment.organizations;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.reactivestreams.Subscriber;

import top.zibin.luban.Luban;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppCallback;
import tv.torridex.pclass.base.FragmentViewModel;
import tv.torridex.pclass.bean.OSS;
import tv.torridex.pclass.bean.OSSResultData;
import tv.torridex.pclass.bean.common.CommonEdit;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.messager.Messager;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.ResourceUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;

public class OrganizationsInfoViewModel extends FragmentViewModel<OrganizationsInfoViewModel.PersonInfoCallback> {

    public final ObservableArrayList<String> credentials = new ObservableArrayList<>();
    public final ObservableField<String> registCert = new ObservableField<>();
    public final ObservableField<String> logo = new ObservableField<>();
    public final ObservableField<String> orgName = new ObservableField<>();
    private boolean mIsImageUploading = false;
    /**
     * Opens the common edit screen with the token Token_PersonInfo_TAG; the entered text returns
     * through the Messager registration in onViewCreated, not as a return value.
     */
    public final ReplyCommand addTagCommand = () -> ARouter.getInstance()
            .build("/ui/CommonEdit").withOptionsCompat(ActivityUtils.enterAnim(mContext))
            .withObject("mCommonEdit", new CommonEdit("Token_PersonInfo_TAG",
                    "添加领域", "请输入新的标签", "保存", 4, 1))
            .navigation();
    /**
     * Refuses to advance while an upload is running, since the fragment would read fields not yet
     * set to their uploaded URLs.
     */
    public final ReplyCommand nextStepCommand = () -> {
        if (mIsImageUploading) {
            ToastUtils.show(mContext.getString(R.string.alert_action_while_uploading));
            return;
        }
        if (mCallback != null) mCallback.jumpNextPage();
    };

    public OrganizationsInfoViewModel(Context mContext, PersonInfoCallback mCallback) {
        super(mContext, mCallback);
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // Registers when the view is created; each message under the token is forwarded to
        // onNewTag.
        Messager.getDefault().register(mContext, "Token_PersonInfo_TAG", String.class, text -> {
            if (mCallback != null)
                mCallback.onNewTag(text);
        });
    }

    //region 图片压缩与上传

    void compressPic(String path, int type, ReplyCommand obj) {
        // Nothing happens when the file does not exist: no upload and no callback.
        File file = ResourceUtils.uri2File(path);
        if (file.exists()) {
            // Compression runs on the io thread, and ignoreBy(100) leaves files under 100 KB
            // uncompressed. The first output file is uploaded back on the main thread.
            addDispose(Flowable.just(file).observeOn(Schedulers.io())
                    .map(file1 -> Luban.with(mContext).load(file1).ignoreBy(100).get().get(0))
                    .observeOn(AndroidSchedulers.mainThread())
                    // 压缩失败时直接上传原图
                    .doOnError(throwable -> uploadPic(file, type, obj))
                    .onErrorResumeNext((Subscriber<? super File> subscriber) -> Observable.empty())
                    .subscribe(file12 -> uploadPic(file12, type, obj))
            );
        }
    }

    private void uploadPic(File file, int type, ReplyCommand obj) {
        // Set before the policy request and cleared when that request fails or when the upload
        // ends.
        mIsImageUploading = true;
        addDispose(ApiEngine.getInstance().api_upload_GET()
                .compose(SimpleTransformer.create())
                .subscribe(oss -> finalUploadAvatar(file, JsonUtils.parseObject(oss, OSSResultData.class).getData(), type, obj), throwable -> {
                    mIsImageUploading = false;
                    handleError(throwable);
                }));
    }

    private void finalUploadAvatar(File file, OSS oss, int type, ReplyCommand obj) {
        // Every picture is sent with the image/png media type, whatever its real format.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);

        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("OSSAccessKeyId", oss.OSSAccessKeyId)
                .addFormDataPart("policy", oss.policy)
                .addFormDataPart("signature", oss.signature)
                .addFormDataPart("key", oss.startsWith + oss.saveName)
                .addFormDataPart("success_action_status", String.valueOf(200))
                .addFormDataPart("file", oss.saveName, requestFile)
                .build();
        // Posts to the host named in the policy. On success the URL is host + "/" + prefix + name,
        // so host H, prefix P and name N give H/PN.
        addDispose(ApiEngine.getInstance().oss_POST(oss.host, body)
                .compose(SimpleTransformer.create())
                .subscribe(result -> {
                    String avatarUrl = oss.host + "/" + oss.startsWith + oss.saveName;
                    mIsImageUploading = false;
                    ToastUtils.show("图片上传成功");
                    // The callback runs before the slot field is set, so for the logo the uploaded
                    // URL replaces whatever the callback wrote.
                    obj.run();
                    switch (type) {
                        case OrganizationsInfoFragment.TYPE_LOGO:
                            logo.set(avatarUrl);
                            break;
                        case OrganizationsInfoFragment.TYPE_REGISTCERT:
                            registCert.set(avatarUrl);
                            break;
                        case OrganizationsInfoFragment.TYPE_CREDENTIALS:
                            credentials.add(avatarUrl);
                            break;
                    }
                }, throwable -> {
                    // On failure the flag is cleared and the slot field reset before the error is
                    // handled.
                    mIsImageUploading = false;
                    switch (type) {
                        case OrganizationsInfoFragment.TYPE_LOGO:
                            logo.set(null);
                            break;
                        case OrganizationsInfoFragment.TYPE_REGISTCERT:
                            registCert.set(null);
                            break;
                        case OrganizationsInfoFragment.TYPE_CREDENTIALS:
                            credentials.add(null);
                            break;
                    }
                    handleError(throwable);
                }));
    }

    //endregion

    interface PersonInfoCallback extends AppCallback {

        /**
         * Called only by nextStepCommand, after its upload check.
         */
        void jumpNextPage();

        /**
         * Receives the text entered on the edit screen, delivered through Messager.
         */
        void onNewTag(String newTag);

    }

}
