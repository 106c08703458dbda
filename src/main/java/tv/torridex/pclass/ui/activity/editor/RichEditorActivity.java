/*
 * Hosts a rich-text editor fragment and lets the user add a picture, either by camera with
 * cropping or from the gallery picker. Each chosen picture becomes a media placeholder in the
 * fragment and is uploaded through RichEditorViewModel. The fragment is captured in
 * onAttachFragment. Once it reports it is initialized, it is given its title, content and
 * placeholders. Upload results come back through successCommand, failedCommand and
 * progressCommand, which switch to the UI thread, update the fragment's upload listener, keep
 * failed local paths in mFailedUploads for retry, and clear the shared uploading flag in
 * RichEditorManager. The view model calls back into requestContent and requestCropPic through
 * RichEditorCallback.
 */
package tv.torridex.pclass.ui.activity.editor;

import android.Manifest;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.DragEvent;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.wordpress.android.editor.EditorFragmentAbstract;
import org.wordpress.android.editor.EditorMediaUploadListener;
import org.wordpress.android.editor.ImageSettingsDialogFragment;
import org.wordpress.android.util.AppLog;
import org.wordpress.android.util.helpers.MediaFile;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.callback.RichEditorCallback;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.command.String2ParamCommand;
import tv.torridex.pclass.common.command.StringFloatParamCommand;
import tv.torridex.pclass.common.util.CropImageUtils;
import tv.torridex.pclass.common.util.PermSettingUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.common.util.loader.GlideImageLoader;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.databinding.ActRichEditorBinding;

/**
 * ARouter opens this screen for this route path, and the generated injector copies the
 * CONTENT_PARAM extra into mContent.
 */
@Route(path = "/ui/RichEditor")
public class RichEditorActivity extends AppActivity<RichEditorViewModel, ActRichEditorBinding> implements EditorFragmentAbstract.EditorFragmentListener, EditorFragmentAbstract.EditorDragAndDropListener, RichEditorCallback {

    public static final int USE_NEW_EDITOR = 1;
    public static final int USE_LEGACY_EDITOR = 2;
    /**
     * Intent extra keys read in onEditorFragmentInitialized; CONTENT_PARAM is also the Autowired
     * name that fills mContent.
     */
    public static final String TITLE_PARAM = "TITLE_PARAM";
    public static final String TITLE_PLACEHOLDER_PARAM = "TITLE_PLACEHOLDER_PARAM";
    public static final String CONTENT_PARAM = "CONTENT_PARAM";
    public static final String CONTENT_PLACEHOLDER_PARAM = "CONTENT_PLACEHOLDER_PARAM";
    public static final String EDITOR_PARAM = "EDITOR_PARAM";
    public static final String DRAFT_PARAM = "DRAFT_PARAM";

    private static final int SELECT_IMAGE_MENU_POSITION = 0;
    private static final int SELECT_IMAGE_FAIL_MENU_POSITION = 1;
    private static final int SELECT_VIDEO_MENU_POSITION = 2;
    private static final int SELECT_VIDEO_FAIL_MENU_POSITION = 3;
    private static final int SELECT_IMAGE_SLOW_MENU_POSITION = 4;
    /**
     * Request code for the gallery picker started in requestCropPic; onActivityResult only accepts
     * picker results carrying this code.
     */
    public static final int ADD_MEDIA_ACTIVITY_REQUEST_CODE = 1111;
    public static final int ADD_MEDIA_FAIL_ACTIVITY_REQUEST_CODE = 1112;
    public static final int ADD_MEDIA_SLOW_NETWORK_REQUEST_CODE = 1113;
    /**
     * Fixed media id set on every MediaFile handed to onMediaUploadSucceeded; the fragment still
     * gets the local mediaId as a separate argument, which is what picks the placeholder.
     */
    public static final String MEDIA_REMOTE_ID_SAMPLE = "123";
    /**
     * Set only in onAttachFragment and null until an EditorFragmentAbstract attaches;
     * requestContent checks it for null before reading content.
     */
    private EditorFragmentAbstract mEditorFragment;

    /**
     * Filled from the CONTENT_PARAM extra by the generated injector; holds the content as it was
     * at launch, which the view model compares with the current text to detect edits.
     */
    @Autowired(name = CONTENT_PARAM)
    String mContent;
    /**
     * Maps a local media id (the timestamp string) to the local path or URI of an upload that
     * failed, so onMediaRetryClicked can send the same file again; the success command removes the
     * entry.
     */
    private Map<String, String> mFailedUploads = new HashMap<>();

    @Override
    protected RichEditorViewModel getViewModel() {
        // Injection has to run before the view model is built, because mContent goes into its
        // constructor and would still be null otherwise.
        ARouter.getInstance().inject(this);
        return new RichEditorViewModel(mContext, this, mContent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_rich_editor;
    }

    @Override
    protected void initData(Bundle bundle) {
        mBinding.setViewModel(mViewModel);
        // Configures the shared ImagePicker singleton that ImageGridActivity uses for the gallery
        // path started in requestCropPic.
        ImagePicker imagePicker = ImagePicker.getInstance();
        //图片加载器
        imagePicker.setImageLoader(new GlideImageLoader());
        //设置是否显示拍照按钮
        imagePicker.setShowCamera(false);
        //设置是否裁剪图片
        imagePicker.setCrop(true);
        //是否按矩形区域保存
        imagePicker.setSaveRectangle(false);
        // Only one image can be chosen, which matches onActivityResult reading just the first
        // returned item.
        imagePicker.setSelectLimit(1);
        // A rectangular crop frame whose focus area is set to 800 by 800 below.
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        //选中图片的宽度
        imagePicker.setFocusWidth(800);
        //选中的图片高度
        imagePicker.setFocusHeight(800);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Only the editor fragment is kept; other attached fragments, such as the image settings
        // dialog, are ignored here.
        if (fragment instanceof EditorFragmentAbstract) {
            mEditorFragment = (EditorFragmentAbstract) fragment;
        }
    }

    @Override
    public void onBackPressed() {
        // When the dialog tagged image-settings is showing, back closes only that dialog and the
        // editor stays open.
        Fragment imageSettingsFragment = getFragmentManager().findFragmentByTag("image-settings");
        if (imageSettingsFragment != null && imageSettingsFragment.isVisible()) {
            ((ImageSettingsDialogFragment) imageSettingsFragment).dismissFragment();
        } else {
            super.onBackPressed();
        }
    }

    /**
     *  获取上传图片的地址
     *
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The base class handles the result first. The crop helper is then given every result, and
        // its returned string is used only in the request 203 branch below.
        super.onActivityResult(requestCode, resultCode, intent);
        String imageUrl =
                CropImageUtils.handleDefaultCropResult(this,requestCode,resultCode,intent);

        // Request code 11 gets nothing beyond the crop helper call above.
        if(11 == requestCode){
            return;
        }

        // A finished crop (request 203 with a non-null URL) is inserted and uploaded, then the
        // method returns so the picker branch below is skipped.
        if (imageUrl != null && requestCode == 203) {//裁剪

            Uri mediaUri = Uri.parse(imageUrl);

            //创建上传的图片文件责并回掉至webview前端
            MediaFile mf = new MediaFile();
            // Current time in milliseconds as a decimal string; this id links the placeholder, the
            // upload callbacks and the mFailedUploads entry.
            String imgId = String.valueOf(System.currentTimeMillis());
            mf.setMediaId(imgId);
            //判断上传的文件是否是视频
            mf.setVideo(mediaUri.toString().contains("video"));
            //通知前端编辑页面插入图片文本
            mEditorFragment.appendMediaFile(mf, mediaUri.toString(), null);
            // The upload starts only when the fragment also implements EditorMediaUploadListener,
            // since the success, failure and progress commands cast it to that interface.
            if (mEditorFragment instanceof EditorMediaUploadListener) {
                mViewModel.realFileUpload(imgId,mediaUri.toString(),successCommand,failedCommand,progressCommand);
            }
            return;
        }

        // Result code 1004 marks a picker return. The intent must be present and carry the gallery
        // request code, or a toast reports that no data came back.
        if(resultCode == 1004){
            if(intent != null && requestCode == ADD_MEDIA_ACTIVITY_REQUEST_CODE) {//上传图片
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) intent.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // An empty selection adds nothing; otherwise only the first item is used, and it
                // gets the same insert-then-upload steps as a crop.
                if (images.size() > 0) {
                    Uri mediaUri = Uri.parse(images.get(0).path);
                    //创建上传的图片文件责并回掉至webview前端
                    MediaFile mf = new MediaFile();
                    String imgId = String.valueOf(System.currentTimeMillis());
                    mf.setMediaId(imgId);
                    //判断上传的文件是否是视频
                    mf.setVideo(mediaUri.toString().contains("video"));
                    //通知前端编辑页面插入图片文本
                    mEditorFragment.appendMediaFile(mf, mediaUri.toString(), null);
                    if (mEditorFragment instanceof EditorMediaUploadListener) {
                        mViewModel.realFileUpload(imgId,mediaUri.toString(),successCommand,failedCommand,progressCommand);
                    }
                }
            }else{
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }

        }

        if (intent == null) {
            return;
        }

    }


    /**
     * Runs when the fragment reports it is ready, and is where it receives its configuration and
     * starting values.
     */
    @Override
    public void onEditorFragmentInitialized() {
        //设置后台配置参数
        mEditorFragment.setFeaturedImageSupported(true);

        // The maximum image width is passed as the string 600.
        mEditorFragment.setBlogSettingMaxImageWidth("600");

        mEditorFragment.setDebugModeEnabled(true);

        final String title = getIntent().getStringExtra(TITLE_PARAM);

        // Read straight from the intent, so it is the same extra that was injected into mContent.
        final String content = getIntent().getStringExtra(CONTENT_PARAM);

        getIntent().getBooleanExtra(DRAFT_PARAM, true);

        //设置编辑框的值
        mEditorFragment.setTitle(title);

        mEditorFragment.setContent(content);

        mEditorFragment.setTitlePlaceholder(getIntent().getStringExtra(TITLE_PLACEHOLDER_PARAM));

        // The two leading spaces give the icon a place: the span below covers only the first
        // space, and the second keeps the pencil apart from the hint text.
        SpannableString string = new SpannableString("  " + getResources().getText(R.string.str_hint_adddescription));

        Drawable drawable = getResources().getDrawable(R.drawable.icon_pencil);

        // An ImageSpan draws its drawable within the drawable's bounds, so the bounds are set to
        // the icon's intrinsic size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        ImageSpan imageSpan = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);

        // INCLUSIVE_EXCLUSIVE over index 0 to 1 covers just the first space; text typed at the
        // start would join the span, text after it would not.
        string.setSpan(imageSpan,0,1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        mEditorFragment.setContentPlaceholder(string);
    }



    @Override
    public String onAuthHeaderRequested(String url) {
        // Every URL gets an empty header value.
        return "";
    }


    @Override
    public void onSettingsClicked() {

    }

    @Override
    public void onAddMediaClicked() {

    }

    /**
     * 当上传的图片失败，点击重传
     * @param mediaId
     */
    @Override
    public void onMediaRetryClicked(String mediaId) {
        // Only ids that failed earlier are retried, with the stored local path; a retry for any
        // other id does nothing.
        if (mFailedUploads.containsKey(mediaId)) {
            mViewModel.realFileUpload(mediaId,mFailedUploads.get(mediaId),successCommand,failedCommand,progressCommand);
        }
    }

    @Override
    public void onMediaUploadCancelClicked(String localMediaId, boolean cancelAll) {

    }

    @Override
    public void onVideoPressInfoRequested(String videoID) {

    }

    @Override
    public void onTrackableEvent(EditorFragmentAbstract.TrackableEvent event) {
        // Editor events are only logged under the EDITOR tag.
        AppLog.d(AppLog.T.EDITOR, "Trackable event: " + event);
    }



    @Override
    public void onFeaturedImageChanged(long mediaId) {

    }

    @Override
    public void onMediaDropped(ArrayList<Uri> mediaUris) {

    }
    @Override
    public void onRequestDragAndDropPermissions(DragEvent dragEvent) {

    }


    /**
     * 监听当图片上传成功
     */
    final String2ParamCommand successCommand = (mediaId, cloudUrl) -> {
        // runOnUiThread keeps the fragment update on the main thread, whatever thread the view
        // model calls from. The fragment receives the cloud URL for the local mediaId, any failure
        // record for that id is dropped, and the shared uploading flag is cleared so doneCommand
        // no longer blocks.
        runOnUiThread(() -> {
            MediaFile mediaFile = new MediaFile();
            mediaFile.setMediaId(MEDIA_REMOTE_ID_SAMPLE);
            mediaFile.setFileURL(cloudUrl);
            ((EditorMediaUploadListener) mEditorFragment).onMediaUploadSucceeded(mediaId, mediaFile);
            if (mFailedUploads.containsKey(mediaId)) {
                mFailedUploads.remove(mediaId);
            }
            RichEditorManager.setsIsImageUploading(false);
        });
    };


    /**
     * 当图片上传失败时
     */
    final String2ParamCommand failedCommand = (mediaId, data) -> {

        // The fragment marks the placeholder as failed with a retry hint, and the local path is
        // stored so a later tap, routed to onMediaRetryClicked, can upload the same file again.
        runOnUiThread(() -> {
            ((EditorMediaUploadListener) mEditorFragment).onMediaUploadFailed(mediaId,
                    getString(R.string.tap_to_try_again));
            //存储上传失败的图片
            mFailedUploads.put(mediaId, data);
            ToastUtils.show("图片上传失败");
            // Failure clears the global uploading flag, as success does.
            RichEditorManager.setsIsImageUploading(false);
        });
    };


    /**
     * 图片上传时的进度
     */
    final StringFloatParamCommand progressCommand = (mediaId, progress) -> {
        // Progress is a fraction computed in the view model from bytes written over total bytes;
        // for example, 512 of 2048 bytes gives 0.25.
        runOnUiThread(() -> {
            ((EditorMediaUploadListener) mEditorFragment).onMediaUploadProgress(mediaId, progress);
        });
    };





    private void simulateFileUpload(String mediaId, final String cloudUrl) {
        new Thread() {
            public void run() {
                try {
                    for (float j = 0.1F; j < 1.1; j = (float) (j + 0.1)) {
                        sleep(500);
                        ((EditorMediaUploadListener) mEditorFragment).onMediaUploadProgress(mediaId, j);
                    }
                    MediaFile mediaFile = new MediaFile();
                    mediaFile.setMediaId(MEDIA_REMOTE_ID_SAMPLE);
                    mediaFile.setFileURL(cloudUrl);
                    ((EditorMediaUploadListener) mEditorFragment).onMediaUploadSucceeded(mediaId, mediaFile);
                    if (mFailedUploads.containsKey(mediaId)) {
                        mFailedUploads.remove(mediaId);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Simulate file upload failure, file will not be uploaded
     * Progress goes from 10% to 50%
     *
     * @param mediaId     local ID of media to upload
     * @param cloudUrl    a source for media file (local path or remote URL)
     */
    private void simulateFileUploadFail(String mediaId, final String cloudUrl) {
        new Thread() {
            public void run() {
                try {
                    for (float j = 0.1F; j < 0.6; j = (float) (j + 0.1)) {
                        sleep(500);
                        ((EditorMediaUploadListener) mEditorFragment).onMediaUploadProgress(mediaId, j);
                    }
                    ((EditorMediaUploadListener) mEditorFragment).onMediaUploadFailed(mediaId,
                            getString(R.string.tap_to_try_again));
                    mFailedUploads.put(mediaId, cloudUrl);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }


    /**
     * Simulate slow file upload
     * Progress goes from 10% to 100%
     *
     * @param mediaId     local ID of media to upload
     * @param cloudUrl    a source for media file (local path or remote URL)
     */
    private void simulateSlowFileUpload(String mediaId, final String cloudUrl) {
        new Thread() {
            public void run() {
                try {
                    sleep(5000);
                    for (float j = 0.1F; j < 1.1; j = (float) (j + 0.1)) {
                        sleep(2000);
                        ((EditorMediaUploadListener) mEditorFragment).onMediaUploadProgress(mediaId, j);
                    }
                    MediaFile mediaFile = new MediaFile();
                    mediaFile.setMediaId(MEDIA_REMOTE_ID_SAMPLE);
                    mediaFile.setFileURL(cloudUrl);
                    ((EditorMediaUploadListener) mEditorFragment).onMediaUploadSucceeded(mediaId, mediaFile);
                    if (mFailedUploads.containsKey(mediaId)) {
                        mFailedUploads.remove(mediaId);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    public void requestContent(ResponseCommand<CharSequence> command) {
        // With no attached fragment nothing is read and the command is never called, so done and
        // back do nothing.
        if(mEditorFragment != null){
            try {
                // The content read is wrapped in a one-item Observable so it goes through
                // bindToLifecycle, which ties the subscription to this activity's lifecycle, and
                // through the same SimpleTransformer as the network calls.
                Observable.just(1).map(new Function<Integer, CharSequence>() {
                    @Override
                    public CharSequence apply(Integer integer) throws Exception {
                        return mEditorFragment.getContent();
                    }
                }).compose(bindToLifecycle()).compose(SimpleTransformer.create())
                        .subscribe(new Observer<CharSequence>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }
                            @Override
                            public void onNext(CharSequence uploadResult) {
                                // The command gets the current editor content; the view model uses
                                // it for its empty and unchanged checks.
                                command.accept(uploadResult);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // An error is only logged and the command is not called, so
                                // neither done nor back goes any further.
                                Log.e("onerror",e.getMessage());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });

            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    @Override
    public void requestCropPic(boolean isCamera) {
        if (isCamera) {
            boolean isGranted = mRxPermissions.isGranted(Manifest.permission.CAMERA);
            boolean camerIsCanUse = CropImageUtils.cameraIsCanUse();
            // The camera opens at once only when permission is already held and the camera check
            // passes; otherwise a runtime permission request decides.
            if (isGranted && camerIsCanUse) {
                CropImageUtils.handleCameraRequest(RichEditorActivity.this);
                return;
            } else {
                mRxPermissions
                        .request(Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if (!granted) {
                                // When permission is denied, a toast is shown and control passes
                                // to PermSettingUtils.checkMobile.
                                ToastUtils.show(R.string.str_hint_perm_camera_disabled);
                                PermSettingUtils.checkMobile(mContext);
                            } else {
                                CropImageUtils.handleCameraRequest(RichEditorActivity.this);
                            }
                        });
            }
        } else {
            // The gallery path; the picker's result returns to onActivityResult with
            // ADD_MEDIA_ACTIVITY_REQUEST_CODE.
            Intent intent = new Intent(this, ImageGridActivity.class);
            startActivityForResult(intent, ADD_MEDIA_ACTIVITY_REQUEST_CODE);
        }
    }

    @Override
    public void saveMediaFile(MediaFile mediaFile) {

    }
}
