/*
 * Backs the personal-info form and holds the URLs of uploaded credential pictures. An image goes
 * from compressPic, which compresses it on the IO scheduler, to uploadPic, which fetches an OSS
 * upload policy. finalUploadAvatar then posts a multipart form to the OSS host, runs the caller's
 * callback and records the public URL. mIsAvatarUploading is set during the upload so
 * nextStepCommand refuses to continue. The token opened by addTagCommand matches the Messager
 * registration in onViewCreated, so the edited tag text returns to the fragment as onNewTag.
 */
package tv.torridex.pclass.ui.fragment.anchor;

import android.content.Context;
import android.databinding.ObservableArrayList;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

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

public class PersonInfoViewModel
    extends FragmentViewModel<PersonInfoViewModel.PersonInfoCallback> {

    /**
     * Public URLs of uploaded images, in the order their uploads completed. The whole list is
     * passed to jumpNextPage.
     */
    public final ObservableArrayList<String> credentials = new ObservableArrayList<>();
    private boolean mIsAvatarUploading = false;

    public final ReplyCommand addTagCommand = () -> {
        // Opens the shared edit screen. The token inside CommonEdit must match the one registered
        // in onViewCreated, or the new tag never reaches the callback.
        ARouter.getInstance().build("/ui/CommonEdit")
            .withOptionsCompat(
                ActivityUtils.enterAnim(mContext)
            )
            .withObject("mCommonEdit", new CommonEdit(
                "Token_PersonInfo_TAG",
                "添加领域",
                "请输入新的标签",
                "保存",
                4,
                1
            ))
            .navigation();
    };

    public final ReplyCommand nextStepCommand = () -> {
        // Moving on is blocked while an upload is in progress.
        if (mIsAvatarUploading) {
            ToastUtils.show(mContext.getString(R.string.alert_action_while_uploading));
            return;
        }

        if (mCallback != null) {
            mCallback.jumpNextPage(credentials);
        }
    };

    public PersonInfoViewModel(Context context, PersonInfoCallback callback) {
        super(context, callback);
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();

        // Each String posted under the editor's token is forwarded to the callback as a new tag.
        Messager.getDefault().register(mContext,
            "Token_PersonInfo_TAG", String.class, (newTag) -> {
                if (mCallback != null) {
                    mCallback.onNewTag(newTag);
                }
            });
    }

    void compressPic(String imgUri, ReplyCommand callback) {
        File file = ResourceUtils.uri2File(imgUri);
        // Files that do not exist are ignored, so the callback never runs for them.
        if (file.exists()) {
            // Compresses with Luban on the IO scheduler and keeps the first output file. If
            // compression fails, doOnError uploads the original file instead.
            addDispose(
                Flowable.just(file)
                    .observeOn(Schedulers.io())
                    .map((File srcFile) -> Luban.with(mContext)
                        .load(srcFile)
                        .ignoreBy(100) //小于100kb不压缩
                        .get().get(0))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError((throwable) -> uploadPic(file, callback))
                    .onErrorResumeNext((Subscriber<? super File> subscriber) -> {
                        Observable.empty();
                    })
                    .subscribe((File newFile) -> uploadPic(newFile, callback))
            );
        }
    }

    private void uploadPic(File file, ReplyCommand callback) {
        // Set before the upload-policy request; it is cleared on success or when either request
        // fails.
        mIsAvatarUploading = true;
        // The upload-policy response is parsed as OSSResultData, and its OSS data feeds the form
        // built in finalUploadAvatar.
        addDispose(ApiEngine.getInstance().api_upload_GET()
            .compose(SimpleTransformer.create())
            .subscribe((result) -> finalUploadAvatar(
                file, JsonUtils.parseObject(result, OSSResultData.class).getData(), callback),
                (throwable) -> {
                    mIsAvatarUploading = false;
                    handleError(throwable);
                }));
    }


    /**
     * The object key is startsWith followed by saveName. success_action_status asks the host to
     * answer with status 200.
     */
    private void finalUploadAvatar(File file, OSS oss, ReplyCommand callback) {
        RequestBody requestFile = RequestBody.create(
            MediaType.parse("image/png"), file);

        MultipartBody requestBody = new MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("OSSAccessKeyId", oss.OSSAccessKeyId)
            .addFormDataPart("policy", oss.policy)
            .addFormDataPart("signature", oss.signature)
            .addFormDataPart("key", oss.startsWith + oss.saveName)
            .addFormDataPart("success_action_status", String.valueOf(200))
            .addFormDataPart("file", oss.saveName, requestFile)
            .build();

        addDispose(ApiEngine.getInstance().oss_POST(oss.host, requestBody)
            .compose(SimpleTransformer.create())
            .subscribe(s -> {
                // The caller's callback runs before the URL is recorded and before the flag is
                // cleared.
                callback.run();

                // For example, host "H", startsWith "dir/" and saveName "x.png" give
                // "H/dir/x.png".
                String finalUrl = oss.host + "/" + oss.startsWith + oss.saveName;
                mIsAvatarUploading = false;
                ToastUtils.show("图片上传成功");

                credentials.add(finalUrl);
            }, (throwable) -> {
                mIsAvatarUploading = false;
                handleError(throwable);
            }));
    }

    /**
     * Implemented by the fragment: it receives edited tags and the uploaded URL list when the user
     * moves on.
     */
    interface PersonInfoCallback extends AppCallback {
        void onNewTag(String newTag);

        void jumpNextPage(ArrayList<String> fileUrlList);
    }
}
