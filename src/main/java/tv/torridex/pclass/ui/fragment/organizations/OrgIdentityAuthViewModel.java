/*
 * Backs an organization identity form: a real name, an ID number and three ID photos (front, back,
 * handheld) that are validated and then posted as one JSON request. Each photo command opens a
 * camera-or-gallery sheet and asks the host callback for a cropped image. The local path is shown
 * for preview, and the image is then compressed with Luban and uploaded in two requests: an upload
 * policy fetch, then a multipart post to OSS. The resulting OSS address is stored in IDPhotosField
 * under the photo's tag, and a failed upload clears both the preview and that entry. Submitting
 * also needs identificateInfo to be set beforehand, because the rest of the organization data is
 * copied from it.
 */
package tv.torridex.pclass.ui.fragment.organizations;

import android.content.Context;
import android.databinding.ObservableArrayMap;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Arrays;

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
import tv.torridex.pclass.bean.auth.IdentificateInfo;
import tv.torridex.pclass.bean.auth.OrgIdentificate;
import tv.torridex.pclass.bean.user.MessageInfo;
import tv.torridex.pclass.bean.user.UserInfoResultData;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.util.CommonUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.common.util.ResourceUtils;
import tv.torridex.pclass.common.util.SPUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;

public class OrgIdentityAuthViewModel extends FragmentViewModel<OrgIdentityAuthViewModel.IdentityAuthCallback> {
    /**
     * Keys into IDPhotosField; commitIdentificate reads them in the order front, back, handheld to
     * build the submitted IDPhotos list.
     */
    public final static String TAG_FRONT = "IdentityAuthViewModel_front";
    public final static String TAG_BACK = "IdentityAuthViewModel_back";
    public final static String TAG_SHOUCHI = "IdentityAuthViewModel_shouchi";
    public final ObservableField<String> realnameField = new ObservableField<>();
    public final ObservableField<String> identityField = new ObservableField<>();
    public final ObservableField<String> labelTimerField = new ObservableField<>(mContext.getString(R.string.str_label_getsmscode));
    public final ObservableBoolean labelTimerEnabled = new ObservableBoolean();
    /**
     * frontPicField, backPicField and shouchiField hold the local cropped path for preview and are
     * set before the upload starts, while IDPhotosField holds the uploaded addresses that are
     * actually submitted.
     */
    public final ObservableField<String> frontPicField = new ObservableField<>();
    public final ObservableField<String> backPicField = new ObservableField<>();
    public final ObservableField<String> shouchiField = new ObservableField<>();
    /**
     * On failure an entry is set to null rather than removed, and the commit checks treat null the
     * same as a missing photo through TextUtils.isEmpty.
     */
    public final ObservableArrayMap<String, String> IDPhotosField = new ObservableArrayMap<>();
    /**
     * Set when an upload starts and cleared when the upload succeeds or either of its requests
     * fails; while set it blocks commitIdentificate.
     */
    private boolean mIsImageUploading = false;
    public OrgIdentityAuthViewModel(Context context, IdentityAuthCallback callback) {
        super(context, callback);
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
    }

    /**
     * Requests an SMS code for the given number and message type; loading is dismissed here only
     * on success, and errors go to handleError.
     */
    public void getSmscodeParam(String mobile, String msgTypeCode){
        showLoading();
        addDispose(ApiEngine.getInstance().user_sms_getCode_GET(mobile,msgTypeCode).compose(SimpleTransformer.create())
            .subscribe(r->{
                dismissLoading();
                ToastUtils.show(R.string.str_hint_getsmscode_ok);
            },this::handleError));
    }


    /**
     * Offers camera or gallery and asks for an 8:5 crop in either case; the camera item passes
     * true as isTake, the gallery item false.
     */
    public final ReplyCommand frontPicCommand = () -> {
        new ActionSheetDialog(mContext).builder().setCanceledOnTouchOutside(false).addSheetItem(mContext.getString(R.string.str_label_crop_camera),
                ActionSheetDialog.SheetItemColor.Blue,
                v->
                    mCallback.requestCropPic(true, 8, 5, path->{
                        frontPicField.set(path);
                        // The parameter named compressPath receives the uploaded OSS address, not
                        // a local path, because uploadPic passes this callback on to
                        // finalUploadAvatar, which calls it with fileAddr.
                        compressPic(path,
                                compressPath->IDPhotosField.put(TAG_FRONT,compressPath
                            ),this::deleteFrontPic);
                    })
        ).addSheetItem(mContext.getString(R.string.str_label_crop_gallery),
                ActionSheetDialog.SheetItemColor.Blue,
                v->
                    mCallback.requestCropPic(false, 8, 5, path->{
                        frontPicField.set(path);
                        compressPic(path,
                                compressPath->IDPhotosField.put(TAG_FRONT,compressPath
                                ),this::deleteFrontPic);
                    })
        ).show();
    };
    public final ReplyCommand backPicCommand = () ->{
        new ActionSheetDialog(mContext).builder().setCanceledOnTouchOutside(false).addSheetItem(mContext.getString(R.string.str_label_crop_camera),
                ActionSheetDialog.SheetItemColor.Blue,
                v->
                    mCallback.requestCropPic(true, 8, 5, path->{
                        backPicField.set(path);
                        compressPic(path,
                                compressPath->IDPhotosField.put(TAG_BACK,compressPath
                                ),this::deleteBackPic);
                    })
        ).addSheetItem(mContext.getString(R.string.str_label_crop_gallery),
                ActionSheetDialog.SheetItemColor.Blue,
                v->
                    mCallback.requestCropPic(false, 8, 5, path->{
                        backPicField.set(path);
                        compressPic(path,
                                compressPath->IDPhotosField.put(TAG_BACK,compressPath
                                ),this::deleteBackPic);
                    })
        ).show();
    };
    /**
     * Same flow as the two ID sides, but with a 1:1 crop and the TAG_SHOUCHI slot.
     */
    public final ReplyCommand shouchiCommand = () ->{
        new ActionSheetDialog(mContext).builder().setCanceledOnTouchOutside(false).addSheetItem(mContext.getString(R.string.str_label_crop_camera),
                ActionSheetDialog.SheetItemColor.Blue,
                v->
                    mCallback.requestCropPic(true, 1, 1, path->{
                        shouchiField.set(path);
                        compressPic(path,
                                compressPath->IDPhotosField.put(TAG_SHOUCHI,compressPath
                                ),this::deleteShouchPic);
                    })
        ).addSheetItem(mContext.getString(R.string.str_label_crop_gallery),
                ActionSheetDialog.SheetItemColor.Blue,
                v->
                    mCallback.requestCropPic(false, 1, 1, path->{
                        shouchiField.set(path);
                        compressPic(path,
                                compressPath->IDPhotosField.put(TAG_SHOUCHI,compressPath
                                ),this::deleteShouchPic);
                    })
        ).show();
    };
    /**
     * Used as the fail callback of an upload, so the preview stops showing a photo that never
     * reached the server and the commit checks report it as missing.
     */
    private void deleteFrontPic(){
        frontPicField.set(null);
        IDPhotosField.put(TAG_FRONT,null);
    }
    private void deleteBackPic(){
        backPicField.set(null);
        IDPhotosField.put(TAG_BACK,null);
    }
    private void deleteShouchPic(){
        shouchiField.set(null);
        IDPhotosField.put(TAG_SHOUCHI,null);
    }
    /**
     * Checks run in order and stop at the first failure with a toast: name, ID number format, then
     * the front, back and handheld photo addresses.
     */
    public final ReplyCommand commitCommand = () -> {
        if(TextUtils.isEmpty(realnameField.get())){
            ToastUtils.show("姓名不能为空");
            return;
        }
        if(!CommonUtils.checkIdCard(identityField.get())){
            ToastUtils.show("身份证号码不正确");
            return;
        }

        String frontpath = IDPhotosField.get(TAG_FRONT);
        String backpath = IDPhotosField.get(TAG_BACK);
        String shouchipath = IDPhotosField.get(TAG_SHOUCHI);
        if(TextUtils.isEmpty(frontpath)){
            ToastUtils.show("请上传身份证正面照");
            return;
        }
        if(TextUtils.isEmpty(backpath)){
            ToastUtils.show("请上传身份证反面照");
            return;
        }
        if(TextUtils.isEmpty(shouchipath)){
            ToastUtils.show("请上传手持证件照");
            return;
        }


        commitIdentificate();
    };

    /**
     * Refuses while an upload is in flight, so a photo whose address is not yet in IDPhotosField
     * cannot be skipped. It then repeats the field checks, so it holds up when called without
     * commitCommand.
     */
    private void commitIdentificate(){
        if(mIsImageUploading){
            ToastUtils.show(mContext.getString(R.string.alert_action_while_uploading));
            return;
        }
        String realName = realnameField.get();
        if(TextUtils.isEmpty(realName)){
            ToastUtils.show("姓名不能为空");
            return;
        }
        String ID = identityField.get();
        if(!CommonUtils.checkIdCard(ID)){
            ToastUtils.show("身份证号码不正确");
            return;
        }

        String frontPic = IDPhotosField.get(TAG_FRONT);
        String backPic = IDPhotosField.get(TAG_BACK);
        String shouchiPic = IDPhotosField.get(TAG_SHOUCHI);
        if(TextUtils.isEmpty(frontPic)){
            ToastUtils.show("请上传身份证正面照");
            return;
        }
        if(TextUtils.isEmpty(backPic)){
            ToastUtils.show("请上传身份证反面照");
            return;
        }
        if(TextUtils.isEmpty(shouchiPic)){
            ToastUtils.show("请上传手持证件照");
            return;
        }
        // When identificateInfo is null, nothing is sent and no message is shown.
        if(identificateInfo != null) {
            OrgIdentificate orgIdentificate = new OrgIdentificate();
            orgIdentificate.realName = realName;
            orgIdentificate.type = "organization";
            orgIdentificate.ID = ID;
            orgIdentificate.IDPhotos = Arrays.asList(frontPic, backPic, shouchiPic);

            // Introduce, credentials and tags are carried over from the existing record. The
            // organization fields come from orgExtra only when it is present; otherwise they stay
            // unset in the request.
            if(identificateInfo.identificate != null) {
                orgIdentificate.introduce = identificateInfo.identificate.introduce;
                orgIdentificate.credentials = identificateInfo.identificate.credentials;
                orgIdentificate.tags = identificateInfo.identificate.tags;
            }
            if(identificateInfo.identificate != null && identificateInfo.identificate.orgExtra != null) {
                orgIdentificate.logo = identificateInfo.identificate.orgExtra.logo;
                orgIdentificate.comName = identificateInfo.identificate.orgExtra.comName;
                orgIdentificate.licenseId = identificateInfo.identificate.orgExtra.licenseId;
                orgIdentificate.orgName = identificateInfo.identificate.orgExtra.orgName;
                orgIdentificate.registCert = identificateInfo.identificate.orgExtra.registCert;
                orgIdentificate.licensePhotos = identificateInfo.identificate.orgExtra.licensePhotos;
            }
            showLoading();
            RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(orgIdentificate));
            addDispose(ApiEngine.getInstance().user_orgIdentificate_POST(jsonBody).compose(SimpleTransformer.create())
                .subscribe(r->{
                    // Stored for every response that reaches this handler, before the result code
                    // is checked.
                    SPUtils.getInstance().put("pclass_agree_organizationsprotocol", true);
                    MessageInfo messageInfo = JsonUtils.parseObject(r, MessageInfo.class);

                    // Code 0 means accepted: the user profile is reloaded and saved before the
                    // confirmation dialog appears. That dialog can only be closed by confirming,
                    // which finishes the page.
                    if (messageInfo.getCode() == 0) {
                        addDispose(ApiEngine.getInstance().user_show_GET().compose(SimpleTransformer.create())
                            .subscribe(rr->{
                                dismissLoading();
                                Pclass.saveInfo(JsonUtils.parseObject(rr,UserInfoResultData.class).getData());
                                new AlertDialog(mContext).builder()
                                        .setCancelable(false)
                                        .setCanceledOnTouchOutside(false)
                                        .setTitle("审核已提交")
                                        .setMsg("您提交的资料已提交审核，请耐心等待审核结果")
                                        .setPositiveButton(mContext.getString(R.string.str_label_confirm), v -> finishPage()).show();
                            },this::handleError));
                    } else {
                        // Any other code ends loading and shows the server's message, and the page
                        // stays open for another attempt.
                        dismissLoading();
                        ToastUtils.show(messageInfo.getMsg());
                    }
                },this::handleError));
        }
    }

    public IdentificateInfo identificateInfo;

    /**
     * Converts the path to a File and, only if it exists, compresses and uploads it; if the file
     * does not exist, neither complete nor fail runs.
     */
    void compressPic(final String path, final ResponseCommand<String> complete, final ReplyCommand fail) {
        File file = ResourceUtils.uri2File(path);
        if (file.exists()) {
            // Compression runs on the io scheduler and the upload is started from the main thread.
            // Luban returns a list, of which only the first file is used, and files under the 100
            // KB threshold are passed through uncompressed.
            addDispose(Flowable.just(file)
                    .observeOn(Schedulers.io())
                    .map(f -> Luban.with(mContext).load(f).ignoreBy(100).get().get(0))
                    .observeOn(AndroidSchedulers.mainThread())
                    // on compression failure the original file is uploaded instead
                    .doOnError(throwable -> uploadPic(file, complete, fail))
                    .onErrorResumeNext(subscriber -> {
                        Observable.empty();
                    })
                    .subscribe(f -> uploadPic(f, complete, fail)));
        }
    }
    /**
     * The upload happens in two steps: first fetch an OSS policy and signature, then post the file
     * directly to OSS. The fail callback runs if either request fails.
     */
    private void uploadPic(File picFile, final ResponseCommand<String> complete, final ReplyCommand fail){
        // Set before the policy request, so commitIdentificate refuses during both steps of the
        // upload.
        mIsImageUploading = true;

        addDispose(ApiEngine.getInstance().api_upload_GET().compose(SimpleTransformer.create())
                .subscribe(
                        s -> {
                            // The policy response carries the host, path prefix, save name, access
                            // key id, policy and signature that the form post needs.
                            OSS oss = JsonUtils.parseObject(s, OSSResultData.class).getData();
                            finalUploadAvatar(picFile, oss, complete, fail);
                        },
                        throwable -> {
                            mIsImageUploading = false;
                            fail.run();
                            this.handleError(throwable);
                        }));
    }
    /**
     * Posts the file as a multipart form to oss.host and, on success, passes the object's full
     * address to complete.
     */
    private void finalUploadAvatar(File imageFile, OSS oss, ResponseCommand<String> complete, ReplyCommand fail) {
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), imageFile);
        // The object key is the prefix plus the save name: prefix "org/" and name "a.png" give the
        // key "org/a.png", and success_action_status asks OSS to answer a successful post with
        // status 200.
        MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("OSSAccessKeyId", oss.OSSAccessKeyId)
                .addFormDataPart("policy", oss.policy)
                .addFormDataPart("signature", oss.signature)
                .addFormDataPart("key", oss.startsWith + oss.saveName)
                .addFormDataPart("success_action_status", String.valueOf(200))
                .addFormDataPart("file", oss.saveName, fileBody)
                .build();
        addDispose(ApiEngine.getInstance().oss_POST(oss.host, multipartBody).compose(SimpleTransformer.create())
                .subscribe(
                        r -> {
                            // Built from the same key as the form post, so host "H", prefix "org/"
                            // and name "a.png" give "H/org/a.png".
                            String fileAddr = oss.host + "/" + oss.startsWith + oss.saveName;
                            mIsImageUploading = false;
                            ToastUtils.show("图片上传成功");
                            complete.accept(fileAddr);

                        },
                        throwable -> {
                            mIsImageUploading = false;
                            fail.run();
                            this.handleError(throwable);
                        }));
    }


    /**
     * Implemented by the hosting fragment. requestCropPic must deliver a cropped image path to
     * complete, taken from the camera when isTake is true and from the gallery otherwise, cropped
     * to aspectX:aspectY.
     */
    interface IdentityAuthCallback extends AppCallback{
        void requestCropPic(boolean isTake, int aspectX, int aspectY, ResponseCommand<String> complete);
    }

}
