/*
 * Backs the rich editor screen. Its commands open the add-image sheet, finish editing and handle
 * back, reaching the activity through RichEditorCallback. An upload runs in three steps.
 * realFileUpload compresses the local file with Luban. handleImageFile sets the global uploading
 * flag and fetches upload parameters from the server. finalUploadAvatar then posts a multipart
 * form to the host that was returned. Each step reports through the success, failure and progress
 * commands passed in by the activity, always with the local mediaId, and every failure passes back
 * the original path so the activity can retry it.
 */
package tv.torridex.pclass.ui.activity.editor;

import android.content.Context;
import android.text.TextUtils;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.reactivestreams.Subscriber;

import top.zibin.luban.Luban;

import tv.torridex.iosdialog.ActionSheetDialog;
import tv.torridex.iosdialog.AlertDialog;
import tv.torridex.pclass.AppApplication;
import tv.torridex.pclass.R;
import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.bean.OSS;
import tv.torridex.pclass.bean.OSSResultData;
import tv.torridex.pclass.callback.RichEditorCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.String2ParamCommand;
import tv.torridex.pclass.common.command.StringFloatParamCommand;
import tv.torridex.pclass.common.messager.Messager;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.KeyBoardUtil;
import tv.torridex.pclass.common.util.ResourceUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.data.http.upload.ProgressRequestBody;

public class RichEditorViewModel extends ActivityViewModel<RichEditorCallback> {

    /**
     * Content at launch; doneCommand and backCommand compare the editor's current text against it.
     */
    private String mContent;
    public RichEditorViewModel(Context context, RichEditorCallback callback,String content) {
        super(context, callback);
        mContent = content;
    }

    @Override
    public boolean handleBack() {
        return true;
    }

    public ReplyCommand addMediaCommand = () -> {
        // Hides the keyboard before the sheet opens.
        KeyBoardUtil.KeyBoardCancel(getActivity());
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(mContext)
                .builder().setTitle("添加图片");
        actionSheetDialog.addSheetItem(AppApplication.getAppContext().getString(R.string.str_label_crop_camera), ActionSheetDialog.SheetItemColor.Blue, which -> {
            // Each item checks the callback for null; true asks for the camera crop path, false
            // for the gallery picker.
            if(mCallback != null){
                mCallback.requestCropPic(true);
            }
        })
                .addSheetItem(AppApplication.getAppContext().getString(R.string.str_label_crop_gallery), ActionSheetDialog.SheetItemColor.Red, which -> {
                    if(mCallback != null){
                        mCallback.requestCropPic(false);
                    }
                })
                .show();
    };


    public ReplyCommand doneCommand = () -> {
         // While any image upload is in progress, finishing is refused with a toast.
         if(RichEditorManager.issIsImageUploading()){
             ToastUtils.show(mContext.getString(R.string.alert_action_while_uploading));
             return;
         }
         KeyBoardUtil.KeyBoardCancel(getActivity());
         mCallback.requestContent(value -> {
             // Empty content is rejected and the page stays open.
             if(TextUtils.isEmpty(value)){
                 ToastUtils.show("描述不能为空");
                 return;
             }
            // Only changed content is sent over Messager with the Token_CourseDescription token;
            // unchanged content just closes the page.
            if(!value.equals(mContent)){
                Messager.getDefault().send(value.toString(),"Token_CourseDescription");
            }
            finishPage();
         });
    };



    public ReplyCommand backCommand = () -> {
        KeyBoardUtil.KeyBoardCancel(getActivity());
        //还的判断是否有修改动过，如果有提示保存，
        mCallback.requestContent(value -> {
            // A null value or unchanged content closes the page at once. Changed content asks for
            // confirmation, and exiting also clears the uploading flag so it does not stay set
            // after the page is gone.
            if(value != null && !value.equals(mContent)){
               new AlertDialog(mContext).builder()
                        .setTitle(mContext.getString(R.string.str_hint_coursenotsaved))
                        .setMsg(mContext.getString(R.string.str_hint_discardunsavedchanges))
                        .setPositiveButton(mContext.getString(R.string.str_label_exit),v->{
                            RichEditorManager.setsIsImageUploading(false);
                            finishPage();
                        })
                        .setNegativeButton(mContext.getString(R.string.str_label_cancel),v->{

                        }).show();
            }else{
                finishPage();
            }

        });
    };


    /**
     *   上传文件采用阿里oss端
     *
     */

    public void realFileUpload(String mediaId, String path, String2ParamCommand success, String2ParamCommand failed, StringFloatParamCommand  progressCommand){

        // If no file exists at the converted path, the method returns without calling any of the
        // commands.
        File file = ResourceUtils.uri2File(path);

        if(file.exists()){
            addDispose(
                    Flowable.just(file).
                    //在子线程上
                    observeOn(Schedulers.io())
                     //文件压缩
                    .map(new Function<File, File>() {
                        @Override
                        public File apply(final File file) throws Exception {
                             // Luban leaves files under 100 KB as they are and compresses larger
                             // ones; the first output file is the one uploaded.
                             return Luban.with(mContext).load(file).ignoreBy(100).get().get(0);

                        }
                    })
                    //观察者在主线程中
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> {
                        // A compression error reports the original path, so a retry starts again
                        // from the uncompressed file.
                        failed.execute(mediaId,path);
                    })
                    .onErrorResumeNext(
                         (Subscriber<? super File> s)-> {
                                Observable.empty();
                        })
                    .subscribe((file2)->{
                       //上传到阿里Oss，并回掉数据实现JS通信事件
                        handleImageFile(mediaId,path,success,failed,progressCommand, file2);

                    })

            );

        }


    }



    /**
     *   1、获取云端必备参数
     *   2、上传图片至云端
     */
    private void handleImageFile(String mediaId,String path, String2ParamCommand success, String2ParamCommand failed, StringFloatParamCommand progressCommand, File file){
         //告知用户正在图片上传请耐心等待，当编辑页面存在图片在上传时不能出现操作
         RichEditorManager.setsIsImageUploading(true);

         // Step one asks the server for upload parameters; the JSON reply is parsed into
         // OSSResultData and its data is passed to the final upload.
         addDispose(

                 ApiEngine.getInstance().api_upload_GET().compose(SimpleTransformer.create())
                            .subscribe(result -> {
                                final OSS result_data = JsonUtils.parseObject(result, OSSResultData.class).getData();
                                finalUploadAvatar(file,result_data,mediaId,path,success,failed,progressCommand);

                            },throwable -> {
                                // This failure reports the original path. The uploading flag set
                                // above stays true until the activity's failure command clears it.
                                failed.execute(mediaId,path);
                                handleError(throwable);
                            }));
    }



    /**
     *   执行图片-》上传至云端
     *
     */
    private void finalUploadAvatar(File file, OSS ossResult, String mediaId, String mediaPath, String2ParamCommand success, String2ParamCommand failed, StringFloatParamCommand progressCommand){

        // Wraps the file body so that each write reports bytes done and total bytes; for example,
        // 300 of 1200 bytes gives progress 0.25.
        ProgressRequestBody requestBodyFile = new ProgressRequestBody(RequestBody.create(MediaType.parse("image/png"), file), (size, total) -> {
            progressCommand.execute(mediaId,size * 1f / total);
        });

        //构建body
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("OSSAccessKeyId", ossResult.OSSAccessKeyId)
                .addFormDataPart("policy", ossResult.policy)
                .addFormDataPart("signature", ossResult.signature)
                .addFormDataPart("key", ossResult.startsWith + ossResult.saveName)
                .addFormDataPart("success_action_status", String.valueOf(200))
                .addFormDataPart("file", ossResult.saveName, requestBodyFile)
                .build();

        // The form's key field is startsWith followed by saveName, and the same pieces build the
        // public URL once the post succeeds.
        addDispose(
                ApiEngine.getInstance().oss_POST(ossResult.host,requestBody)
                        .compose(SimpleTransformer.create())
                        .subscribe(uploadResult -> {
                                    // For example, host h, prefix p/ and name a.png give
                                    // h/p/a.png, which is sent to the editor as the image source.
                                    String cloudUrl = ossResult.host + "/" + ossResult.startsWith + ossResult.saveName;
                                    //回掉到前端js
                                    success.execute(mediaId,cloudUrl);
                        },throwable -> {
                            // The failure command gets the original local path rather than the
                            // compressed file, matching what onMediaRetryClicked resubmits.
                            failed.execute(mediaId,mediaPath);
                                handleError(throwable);
                        })
        );
    }
}
