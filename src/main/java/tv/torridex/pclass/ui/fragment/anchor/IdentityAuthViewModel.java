/*
 * Backs an identity-verification form: it restores the saved name, ID number and three ID photo
 * URLs from local storage, then lets the user replace each photo. A replaced photo is cropped by
 * the host through the callback, compressed with Luban, and uploaded to OSS using a policy fetched
 * from the server. The resulting URL is stored in IDPhotosField under that photo's tag. Commit
 * validates the form, posts it as JSON, refreshes the stored user profile and closes the page
 * after a confirmation dialog. The mIsImageUploading flag, set and cleared by the upload chain,
 * blocks commit while any photo is still uploading.
 */
package tv.torridex.pclass.ui.fragment.anchor;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableArrayMap;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

import tv.torridex.iosdialog.ActionSheetDialog;
import tv.torridex.iosdialog.AlertDialog;
import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppCallback;
import tv.torridex.pclass.base.FragmentViewModel;
import tv.torridex.pclass.bean.OSS;
import tv.torridex.pclass.bean.OSSResultData;
import tv.torridex.pclass.bean.user.Identificate;
import tv.torridex.pclass.bean.user.MessageInfo;
import tv.torridex.pclass.bean.user.UserInfoResultData;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.util.CommonUtils;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.common.util.ResourceUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;

/** * 类描述：认证 */
public class IdentityAuthViewModel extends FragmentViewModel<IdentityAuthViewModel.IdentityAuthCallback> {
    /**
     * Prefilled with the stored user's real name in onViewCreated; both commit steps reject it
     * when empty, and commitIdentificate sends it trimmed.
     */
    public final ObservableField<String> realnameField = new ObservableField<>();

    /**
     * Prefilled from the stored identification record; both commit steps validate it with
     * CommonUtils.checkIdCard before anything is sent.
     */
    public final ObservableField<String> identityField = new ObservableField<>();

    /**
     * Field initializers run after the superclass constructor returns, so this reads mContext as
     * the base class left it.
     */
    public final ObservableField<String> labelTimerField = new ObservableField<>(mContext.getString(R.string.str_label_getsmscode)); //获取验证码时文字显示

    public final ObservableBoolean labelTimerEnabled = new ObservableBoolean(); //获取验证码时文字是否可用

    /**
     * Preview source for the front photo: it holds the local cropped path as soon as cropping
     * returns, or the stored URL after onViewCreated, and is reset to null when the upload fails.
     */
    public final ObservableField<String> frontPicField = new ObservableField<>();

    public final ObservableField<String> backPicField = new ObservableField<>();

    public final ObservableField<String> shouchiField = new ObservableField<>();

    /**
     * Keyed by TAG_FRONT, TAG_BACK and TAG_SHOUCHI, with remote URLs as values, written only after
     * an OSS upload succeeds or when restored from storage; commit checks this map rather than the
     * preview fields, so a photo that is still uploading counts as missing.
     */
    public final ObservableArrayMap<String, String> IDPhotosField = new ObservableArrayMap<>();//3张身份认证图片合成map,包括前，后，手持

    /**
     * Must hold at least one entry or commitIdentificate refuses to submit; the list is sent as
     * the tags of the request.
     */
    public final ObservableArrayList<String> selectTagsField = new ObservableArrayList<>();

    public ObservableField<String> introduceField = new ObservableField<>("");//介绍

    /**
     * Sent unchecked as the credentials of the request, so an empty list is accepted.
     */
    public final ObservableArrayList<String> credentialsField = new ObservableArrayList<>();//证书照片,上传后的照片

    /**
     * The three TAG_ constants are only used as keys into IDPhotosField.
     */
    public final static String TAG_FRONT = "IdentityAuthViewModel_front";

    public final static String TAG_BACK = "IdentityAuthViewModel_back";

    public final static String TAG_SHOUCHI = "IdentityAuthViewModel_shouchi";

    /**
     * A single flag shared by all three photo uploads: uploadPic sets it, and the OSS success
     * handler or either failure handler clears it.
     */
    private boolean mIsImageUploading = false;

    public IdentityAuthViewModel(Context context, IdentityAuthCallback callback) {
        super(context, callback);
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // Restoring earlier entries lets a returning user commit without retaking photos.
        String readName = DBUtils.getInstance().getUserInfo().getRealName();
        realnameField.set(readName);
        Identificate identificate = DBUtils.getInstance().getIdentificate();
        if(identificate != null) {
            String identify = identificate.getIDCard();
            identityField.set(identify);
            List<String> frontAndBack = identificate.getIDPhotos();
            // Photos are restored only when exactly three are stored, read in the order front,
            // back, hand-held; any other count leaves all three slots empty. Putting the URLs into
            // IDPhotosField as well lets commit pass without uploading again.
            if(frontAndBack != null && frontAndBack.size() == 3) {
                String front = frontAndBack.get(0);
                frontPicField.set(front);
                String back = frontAndBack.get(1);
                backPicField.set(back);
                String shouchi = frontAndBack.get(2);
                shouchiField.set(shouchi);
                IDPhotosField.put(TAG_FRONT,front);
                IDPhotosField.put(TAG_BACK,back);
                IDPhotosField.put(TAG_SHOUCHI,shouchi);
            }
        }
        DBUtils.getInstance().getUserInfo().getUid();
    }

    /**
     * 请求短信验证码
     */
    public void getSmscodeParam(String mobilePhone,String mobilePhoneEx){
        // The success handler dismisses the loading indicator itself; failures go to handleError.
        showLoading();
        addDispose(ApiEngine.getInstance().user_sms_getCode_GET(mobilePhone,mobilePhoneEx)
                .compose(SimpleTransformer.create())
                .subscribe(responseBody -> {
                    dismissLoading();
                    ToastUtils.show(R.string.str_hint_getsmscode_ok);
                }, this::handleError)
        );
    }

     /**
      * Both the camera and the gallery item request an 8:5 crop. The preview shows the local path
      * at once, but the map gets a value only after compression and upload finish; on upload
      * failure both are cleared.
      */
     public final ReplyCommand frontPicCommand = new ReplyCommand() {
        @Override
        public void run() {
            new ActionSheetDialog(mContext).builder()
                    .setCanceledOnTouchOutside(false)
                    .addSheetItem(mContext.getString(R.string.str_label_crop_camera), ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    //8  5
                                    mCallback.requestCropPic(true, 8, 5, path -> {
                                        // Show the local file immediately, so the user sees the
                                        // photo while the upload is still running.
                                        frontPicField.set(path);
                                        compressPic(path, s -> IDPhotosField.put(TAG_FRONT,s), () -> {
                                            frontPicField.set(null);
                                            IDPhotosField.put(TAG_FRONT,null);
                                        });
                                    });
                                }
                            }).addSheetItem(mContext.getString(R.string.str_label_crop_gallery), ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            mCallback.requestCropPic(false, 8, 5, path -> {
                                frontPicField.set(path);
                                compressPic(path, s -> IDPhotosField.put(TAG_FRONT,s), () -> {
                                    frontPicField.set(null);
                                    IDPhotosField.put(TAG_FRONT,null);
                                });
                            });
                        }
                    }).show();
        }
    };

    /**
     * Same flow as frontPicCommand, writing backPicField and the TAG_BACK entry.
     */
    public final ReplyCommand backPicCommand = new ReplyCommand() {
        @Override
        public void run() {
            new ActionSheetDialog(mContext).builder()
                    .setCanceledOnTouchOutside(false)
                    .addSheetItem(mContext.getString(R.string.str_label_crop_camera), ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    //8  5
                                    mCallback.requestCropPic(true, 8, 5, path -> {
                                        backPicField.set(path);
                                        compressPic(path, s -> IDPhotosField.put(TAG_BACK,s), () -> {
                                            backPicField.set(null);
                                            IDPhotosField.put(TAG_BACK,null);
                                        });
                                    });
                                }
                            }).addSheetItem(mContext.getString(R.string.str_label_crop_gallery), ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            mCallback.requestCropPic(false, 8, 5, path -> {
                                backPicField.set(path);
                                compressPic(path, s -> IDPhotosField.put(TAG_BACK,s), () -> {
                                    backPicField.set(null);
                                    IDPhotosField.put(TAG_BACK,null);
                                });
                            });
                        }
                    }).show();
        }
    };

    /**
     * Same flow as the ID-card sides, but with a 1:1 crop for the hand-held photo, stored under
     * TAG_SHOUCHI.
     */
    public final ReplyCommand shouchiCommand = new ReplyCommand() {
        @Override
        public void run() {
            new ActionSheetDialog(mContext).builder()
                    .setCanceledOnTouchOutside(false)
                    .addSheetItem(mContext.getString(R.string.str_label_crop_camera), ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    mCallback.requestCropPic(true, 1, 1, path -> {
                                            shouchiField.set(path);
                                            compressPic(path, ss -> IDPhotosField.put(TAG_SHOUCHI,ss), () -> {
                                                shouchiField.set(null);
                                                IDPhotosField.put(TAG_SHOUCHI,null);
                                            });
                                    });
                                }
                            }).addSheetItem(mContext.getString(R.string.str_label_crop_gallery), ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            mCallback.requestCropPic(false, 1, 1, path -> {
                                shouchiField.set(path);
                                compressPic(path, s -> IDPhotosField.put(TAG_SHOUCHI,s), () -> {
                                    shouchiField.set(null);
                                    IDPhotosField.put(TAG_SHOUCHI,null);
                                });
                            });
                        }
                    }).show();
        }
    };

    /**
     * Checks, in order, the name, the ID number, then the front, back and hand-held photos,
     * stopping at the first failure with a toast. The loading indicator is shown only after all of
     * them pass.
     */
    public final ReplyCommand commitCommand = new ReplyCommand() {
        @Override
        public void run() {
            String realname = realnameField.get();

            if (TextUtils.isEmpty(realname)) {
                ToastUtils.show("姓名不能为空");
                return;
            }
            String identity = identityField.get();
            boolean isIdentity = CommonUtils.checkIdCard(identity);
            if(!isIdentity){
                ToastUtils.show("身份证号码不正确");
                return;
            }
            String front = IDPhotosField.get(TAG_FRONT);
            String back = IDPhotosField.get(TAG_BACK);
            String shouchi = IDPhotosField.get(TAG_SHOUCHI);
            if(TextUtils.isEmpty(front)) {
                ToastUtils.show("请上传身份证正面照");
                return;
            }
            if(TextUtils.isEmpty(back)) {
                ToastUtils.show("请上传身份证反面照");
                return;
            }
            if(TextUtils.isEmpty(shouchi)) {
                ToastUtils.show("请上传手持证件照");
                return;
            }

            showLoading();

            commitIdentificate();
        }
    };

    /**
     * Repeats the form checks and adds two more: no upload in progress, and at least one tag
     * selected. It then builds the request bean and posts it. On success the flow continues in
     * getuserInfo, which dismisses the loading indicator.
     */
    private void commitIdentificate() {

        // While an upload runs, the map still holds the previous URL or nothing, so submitting now
        // could send a stale or missing photo.
        if (mIsImageUploading) {
            dismissLoading();
            ToastUtils.show(mContext.getString(R.string.alert_action_while_uploading));
            return;
        }

        ArrayList<String> tags = selectTagsField;
        if (tags == null || tags.size() == 0) {
            dismissLoading();
            ToastUtils.show("请选择专业领域");
            return;
        }
        //个人介绍
        String introduce = introduceField.get();
        //证书照片
        ArrayList<String> credentials = credentialsField;
        //realname
        String name = realnameField.get().trim();
        // The name is trimmed first, so a name of only spaces passes the check in commitCommand
        // but is rejected here. The earlier check also guarantees realnameField is non-empty
        // before trim is called.
        if (TextUtils.isEmpty(name)) {
            dismissLoading();
            ToastUtils.show("姓名不能为空");
            return;
        }
        //身份证号码
        String identityCode = identityField.get();
        boolean isIdentity = CommonUtils.checkIdCard(identityCode);
        if(!isIdentity){
            ToastUtils.show("身份证号码不正确");
            return;
        }
        //手持证件照，及身份证正面照，反面照
        String front = IDPhotosField.get(TAG_FRONT);
        String back = IDPhotosField.get(TAG_BACK);
        String shouchi = IDPhotosField.get(TAG_SHOUCHI);
        if(TextUtils.isEmpty(front)) {
            ToastUtils.show("请上传身份证正面照");
            return;
        }
        if(TextUtils.isEmpty(back)) {
            ToastUtils.show("请上传身份证反面照");
            return;
        }
        if(TextUtils.isEmpty(shouchi)) {
            ToastUtils.show("请上传手持证件照");
            return;
        }

        // This bean is the auth Identificate, a different class from the user Identificate read in
        // onViewCreated. IDPhotos uses the same front, back, hand-held order that onViewCreated
        // reads back.
        tv.torridex.pclass.bean.auth.Identificate identificate = new tv.torridex.pclass.bean.auth.Identificate();
        identificate.type = "individual";
        identificate.introduce = introduce;
        identificate.ID = identityCode;
        identificate.IDPhotos = Arrays.asList(front, back, shouchi);
        identificate.tags = tags;
        identificate.credentials = credentials;
        identificate.realName = name;
        // The whole bean is serialized to JSON and sent as the body of the request.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(identificate));

        addDispose(ApiEngine.getInstance().user_individualIdentificate_POST(requestBody)
                .compose(SimpleTransformer.create())
                .subscribe(result -> {
                    // A code of 0 means the submission was accepted; the loading indicator then
                    // stays up until getuserInfo finishes. Any other code dismisses it here and
                    // asks the user to retry.
                    if (JsonUtils.parseObject(result, MessageInfo.class).getCode() == 0){
                        //认证成功(即资料已提交审核)
                        getuserInfo();

                    }else {
                        dismissLoading();
                        ToastUtils.show("提交审核失败，请重试");
                    }
                }, this::handleError));
    }

    /**
     * Refreshes the profile after a successful submission and saves it through Pclass.saveInfo, so
     * locally stored user data reflects the new state.
     */
    private void getuserInfo() {

        addDispose(ApiEngine.getInstance().user_show_GET()
                .compose(SimpleTransformer.create())
                .subscribe(result -> {
                    dismissLoading();
                    UserInfoResultData resultData = JsonUtils.parseObject(result, UserInfoResultData.class);
                    Pclass.saveInfo(resultData.getData());

                    // The dialog can't be cancelled or closed by an outside touch, so its confirm
                    // button, which calls finishPage, is the only way out.
                    new AlertDialog(mContext).builder()
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(false)
                            .setTitle("审核已提交")
                            .setMsg("您提交的资料已提交审核，请耐心等待审核结果")
                            .setPositiveButton(mContext.getString(R.string.str_label_confirm), view -> finishPage()).show();

                }, this::handleError));
    }

    /**
     * Sends a PUT whose JSON sets status to pass and user to the given token, then shows the
     * message text from the server's reply.
     */
    private void vergify(String accessToken) {
        Map<String, Object> map = new HashMap<>();
        map.put("status", "pass");
        map.put("user", accessToken);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(map));
        addDispose(ApiEngine.getInstance().api_register_teacher_identificate_verify_PUT(requestBody)
                .compose(SimpleTransformer.create())
                .subscribe(result -> {
                   ToastUtils.show(JsonUtils.parseObject(result, MessageInfo.class).getMsg());
                }, this::handleError));
    }

    /**
     * Resolves the URI to a file. If the file doesn't exist, nothing runs, not even failCallback,
     * so the preview keeps the local path and the map keeps its old value.
     */
    void compressPic(String uri, ResponseCommand<String> successCallback, ReplyCommand failCallback) {
        File file = ResourceUtils.uri2File(uri);
        if (file.exists()) {

            // Compression runs on the io scheduler, and ignoreBy(100) leaves files under about 100
            // KB uncompressed. The upload is started from the main thread. If compression throws,
            // doOnError uploads the original uncompressed file instead.
            addDispose(Flowable.just(file)
                    .observeOn(Schedulers.io())
                    .map(file1 -> Luban.with(mContext).load(file1)
                            .ignoreBy(100)
                            .get().get(0))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> uploadPic(file, successCallback, failCallback))
                    .onErrorResumeNext(s -> {
                        Observable.empty();
                    })
                    .subscribe(file1 -> uploadPic(file1, successCallback, failCallback)));
        }
    }

    /**
     * Two requests run in sequence: first fetch an OSS upload policy from the server, then post
     * the file with it in finalUploadAvatar.
     */
    private void uploadPic(File file, ResponseCommand<String> successCallback, ReplyCommand failCallback) {
        // This flag makes commitIdentificate refuse to submit. It is cleared when the OSS post
        // succeeds or when either request fails.
        mIsImageUploading = true;
        addDispose(ApiEngine.getInstance().api_upload_GET()
                .compose(SimpleTransformer.create())
                .subscribe(result -> finalUploadAvatar(file, JsonUtils.parseObject(result, OSSResultData.class).getData(), successCallback, failCallback), throwable -> {
                    // A failure to get the policy or to post the file runs failCallback. That
                    // callback clears both the preview path and the map entry, so a later commit
                    // reports the photo as missing.
                    mIsImageUploading = false;
                    failCallback.run();
                    handleError(throwable);
                }));
    }

    private void finalUploadAvatar(File f, OSS oss, ResponseCommand<String> successCallback, ReplyCommand failCallback) {
        // The file is sent with the image/png media type.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), f);
        // Builds an OSS form upload from the fetched policy. The object key is the policy's prefix
        // followed by the save name, and success_action_status asks OSS to answer with 200. The
        // file part is added last, after the policy fields, as OSS form uploads expect.
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("OSSAccessKeyId", oss.OSSAccessKeyId)
                .addFormDataPart("policy", oss.policy)
                .addFormDataPart("signature", oss.signature)
                .addFormDataPart("key", oss.startsWith + oss.saveName)
                .addFormDataPart("success_action_status", String.valueOf(HttpURLConnection.HTTP_OK))
                .addFormDataPart("file", oss.saveName, fileBody)
                .build();
        addDispose(ApiEngine.getInstance().oss_POST(oss.host, body)
                .compose(SimpleTransformer.create())
                .subscribe(responseBody -> {
                    // The public URL is the host plus the same key that was sent. For example,
                    // host H, prefix p/ and name n.png give H/p/n.png.
                    String url = oss.host + "/" + oss.startsWith + oss.saveName;
                    // The flag is cleared before successCallback stores the URL, so a commit
                    // triggered right afterwards sees no upload in progress.
                    mIsImageUploading = false;
                    ToastUtils.show("图片上传成功");
                    successCallback.accept(url);
                }, throwable -> {
                    mIsImageUploading = false;
                    failCallback.run();
                    handleError(throwable);
                }));
    }

    /**
     * The host captures or picks an image, crops it to the given width:height aspect, and returns
     * the local path. The interface offers only a success callback.
     */
    interface IdentityAuthCallback extends AppCallback {
        void requestCropPic(boolean isCamera, int width, int height, ResponseCommand<String> successCallback);
    }
}
