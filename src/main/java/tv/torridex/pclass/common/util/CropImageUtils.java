package tv.torridex.pclass.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

import timber.log.Timber;

import tv.torridex.pclass.AppApplication;

/**
 * 图片裁切
 */
public class CropImageUtils {

    /**
     * Request codes passed to startActivityForResult; they must differ from
     * CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, or the result handlers would send a crop result
     * down the camera or gallery branch.
     */
    public static final int REQUEST_CODE_CAMERA = 0x0B;
    public static final int REQUEST_CODE_GALLERY = 0x16;

    /**
     * Holds the file Uri of the last camera capture between the capture request and the crop
     * result. It is static, so only one capture can be pending at a time: a second request
     * overwrites the first Uri, and the crop handlers clear it whatever the crop outcome.
     */
    private static final ObservableField<Uri> uriSrcField = new ObservableField<>();

    /**
     * Starts the camera so that it writes into a new cache file. The file Uri is stored before the
     * intent is sent, because the camera result carries no image Uri and the crop step reads the
     * stored one instead.
     */
    public static void handleCameraRequest(Activity activity, int cameraRequestCode) {
        File imgFile = ResourceUtils.getCacheFile(activity);
        uriSrcField.set(Uri.fromFile(imgFile));
        Uri imageUri = null;
        Intent intent;
        // Above API 23 a file Uri handed to another app is refused, so the camera gets a content
        // Uri from the FileProvider. The authority must match the provider declared for this
        // package with the ".fileprovider" suffix.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            //通过FileProvider创建一个content类型的Uri
            imageUri = FileProvider.getUriForFile(activity, AppApplication.getAppContext().getPackageName() + ".fileprovider", imgFile);
            intent =new Intent();
            // Without this flag the camera app could not open the content Uri it is told to write
            // to.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,imageUri);
            activity.startActivityForResult(intent, cameraRequestCode);
        } else {
            // At API 23 and below the raw file Uri is passed directly.
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imgFile));
            activity.startActivityForResult(intent, cameraRequestCode);
        }

    }

    public static void handleCameraRequest(Activity activity) {
        handleCameraRequest(activity, REQUEST_CODE_CAMERA);
    }

    /**
     * Opens the system picker filtered to images. The chosen image comes back as the result
     * intent's data Uri, not through uriSrcField.
     */
    public static void handleGalleryRequest(Activity activity, int galleryRequestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, galleryRequestCode);
    }

    public static void handleGalleryRequest(Activity activity) {
        handleGalleryRequest(activity, REQUEST_CODE_GALLERY);
    }

    /**
     * Handle default crop result string. use default request code
     *
     * @param activity   host activity
     * @param requestCode the request code from onActivityResult
     * @param resultCode the result code from onActivityResult
     * @param data       the data from onActivityResult
     * @return the cropped image local url(return null if fail)
     */
    public static String handleDefaultCropResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Uses the crop screen's default free aspect ratio.
        return handleCropResult(activity, requestCode, resultCode, data, REQUEST_CODE_CAMERA, REQUEST_CODE_GALLERY);
    }

    /**
     * Handle default crop result string. use default request code
     *
     * @param activity    host activity
     * @param requestCode the request code from onActivityResult
     * @param resultCode  the result code from onActivityResult
     * @param data        the data from onActivityResult
     * @param aspectX     the w of aspect ratio of crop image
     * @param aspectY     the h of aspect ratio of crop image
     * @return the cropped image local url(return null if fail)
     */
    public static String handleDefaultCropResult(Activity activity, int requestCode, int resultCode, Intent data, int aspectX, int aspectY) {
        return handleCropResult(activity, requestCode, resultCode, data, aspectX, aspectY, REQUEST_CODE_CAMERA, REQUEST_CODE_GALLERY);
    }

    /**
     * Handle crop result string.
     *
     * @param activity          host activity
     * @param requestCode      the request code from onActivityResult
     * @param resultCode       the result code from onActivityResult
     * @param data             the data from onActivityResult
     * @param aspectX          the w of aspect ratio of crop image
     * @param aspectY          the h of aspect ratio of crop image
     * @param cameraRequestCode camera request code
     * @param galleryRequestCode gallery request code
     * @return the string
     */
    public static String handleCropResult(Activity activity, int requestCode, int resultCode, Intent data, int aspectX, int aspectY, int cameraRequestCode, int galleryRequestCode) {
        // The handlers run in three stages on the same onActivityResult call path. A camera or
        // gallery result starts the cropper and returns null; only the later crop result returns a
        // value. Cancelled camera or gallery results fall through and return null with no action.
        if (requestCode == cameraRequestCode && resultCode == Activity.RESULT_OK) {
            // The Uri is the one stored by handleCameraRequest. If the process was recreated in
            // between, the static field is empty here.
            Uri uri = uriSrcField.get();
            CropImage.activity(uri)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setAspectRatio(aspectX, aspectY).start(activity);
        } else if (requestCode == galleryRequestCode && resultCode == Activity.RESULT_OK) {
            // For the gallery branch the source is the picked Uri in data, so data must be
            // non-null when resultCode is RESULT_OK.
            CropImage.activity(data.getData())
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setAspectRatio(aspectX, aspectY)
                    .start(activity);
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // Returns the cropped file Uri as a string on success. On cancel or error it returns
            // null after deleting the camera cache file.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                // handle result
                return result.getUri().toString();
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                result.getError().printStackTrace();
            }

            // Runs on error and on cancel but not on success, because success returns first. A
            // successful crop therefore leaves the captured source file and uriSrcField in place
            // until the next crop fails or is cancelled.
            Uri uri = uriSrcField.get();
            if (uri != null) {
                ResourceUtils.clearCacheFile(uri.toString());
            }
            uriSrcField.set(null);
        }

        return null;
    }

    /**
     * Handle crop result string.
     *
     * @param activity          host activity
     * @param requestCode      the request code from onActivityResult
     * @param resultCode       the result code from onActivityResult
     * @param data             the data from onActivityResult
     * @param cameraRequestCode camera request code
     * @param galleryRequestCode gallery request code
     * @return the string
     */
    public static String handleCropResult(Activity activity, int requestCode, int resultCode, Intent data, int cameraRequestCode, int galleryRequestCode) {
        // Same flow as the aspect-ratio variant, without a fixed crop ratio.
        if (requestCode == cameraRequestCode && resultCode == Activity.RESULT_OK) {
            Uri uri = uriSrcField.get();
            CropImage.activity(uri)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .start(activity);
        } else if (requestCode == galleryRequestCode && resultCode == Activity.RESULT_OK) {
            CropImage.activity(data.getData())
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .start(activity);
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                // handle result
                return result.getUri().toString();
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                result.getError().printStackTrace();
            }

            Uri uri = uriSrcField.get();
            if (uri != null) {
                ResourceUtils.clearCacheFile(uri.toString());
            }
            uriSrcField.set(null);
        }

        return null;
    }

    /**
     * The fragment variant returns without starting anything when the fragment is not attached,
     * since there is no Context to build the cache file or the provider Uri from.
     */
    public static void handleCameraRequest(@NonNull Fragment fragment, int cameraRequestCode) {
        Context context = fragment.getContext();
        if (context == null) return;

        File imgFile = ResourceUtils.getCacheFile(context);
        uriSrcField.set(Uri.fromFile(imgFile));
        Uri imageUri = null;
        Intent intent;

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            //通过FileProvider创建一个content类型的Uri
            Timber.d(AppApplication.getAppContext().getPackageName());
            imageUri = FileProvider.getUriForFile(context, AppApplication.getAppContext().getPackageName() + ".fileprovider", imgFile);
            intent =new Intent();
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,imageUri);
            // Started from the fragment so that the result is delivered to the fragment's
            // onActivityResult with this request code.
            fragment.startActivityForResult(intent, cameraRequestCode);
        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imgFile));
            fragment.startActivityForResult(intent, cameraRequestCode);
        }

    }

    public static void handleCameraRequest(Fragment fragment) {
        handleCameraRequest(fragment, REQUEST_CODE_CAMERA);
    }

    public static void handleGalleryRequest(Fragment fragment, int galleryRequestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        fragment.startActivityForResult(intent, galleryRequestCode);
    }

    public static void handleGalleryRequest(Fragment fragment) {
        handleGalleryRequest(fragment, REQUEST_CODE_GALLERY);
    }

    /**
     * Handle default crop result string. use default request code
     *
     * @param fragment   host fragment
     * @param requestCode the request code from onActivityResult
     * @param resultCode the result code from onActivityResult
     * @param data       the data from onActivityResult
     * @return the cropped image local url(return null if fail)
     */
    public static String handleDefaultCropResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        return handleCropResult(fragment, requestCode, resultCode, data, REQUEST_CODE_CAMERA, REQUEST_CODE_GALLERY);
    }

    /**
     * Handle default crop result string. use default request code
     *
     * @param fragment    host fragment
     * @param requestCode the request code from onActivityResult
     * @param resultCode  the result code from onActivityResult
     * @param data        the data from onActivityResult
     * @param aspectX     the w of aspect ratio of crop image
     * @param aspectY     the h of aspect ratio of crop image
     * @return the cropped image local url(return null if fail)
     */
    public static String handleDefaultCropResult(Fragment fragment, int requestCode, int resultCode, Intent data, int aspectX, int aspectY) {
        return handleCropResult(fragment, requestCode, resultCode, data, aspectX, aspectY, REQUEST_CODE_CAMERA, REQUEST_CODE_GALLERY);
    }

    /**
     * Handle crop result string.
     *
     * @param fragment          host fragment
     * @param requestCode      the request code from onActivityResult
     * @param resultCode       the result code from onActivityResult
     * @param data             the data from onActivityResult
     * @param aspectX          the w of aspect ratio of crop image
     * @param aspectY          the h of aspect ratio of crop image
     * @param cameraRequestCode camera request code
     * @param galleryRequestCode gallery request code
     * @return the string
     */
    public static String handleCropResult(Fragment fragment, int requestCode, int resultCode, Intent data, int aspectX, int aspectY, int cameraRequestCode, int galleryRequestCode) {
        // If the fragment is detached, every result returns null, including a finished crop, and
        // no cache cleanup happens.
        Context context = fragment.getContext();
        if (context == null) return null;

        if (requestCode == cameraRequestCode && resultCode == Activity.RESULT_OK) {
            Uri uri = uriSrcField.get();
            // start(context, fragment) routes the crop result back to the fragment instead of to
            // its host activity.
            CropImage.activity(uri)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setAspectRatio(aspectX, aspectY).start(context, fragment);
        } else if (requestCode == galleryRequestCode && resultCode == Activity.RESULT_OK) {
            CropImage.activity(data.getData())
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setAspectRatio(aspectX, aspectY).start(context, fragment);;
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                // handle result
                return result.getUri().toString();
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                result.getError().printStackTrace();
            }

            Uri uri = uriSrcField.get();
            if (uri != null) {
                ResourceUtils.clearCacheFile(uri.toString());
            }
            uriSrcField.set(null);
        }

        return null;
    }

    /**
     * Handle crop result string.
     *
     * @param fragment          host fragment
     * @param requestCode      the request code from onActivityResult
     * @param resultCode       the result code from onActivityResult
     * @param data             the data from onActivityResult
     * @param cameraRequestCode camera request code
     * @param galleryRequestCode gallery request code
     * @return the string
     */
    public static String handleCropResult(Fragment fragment, int requestCode, int resultCode, Intent data, int cameraRequestCode, int galleryRequestCode) {
        // Fragment variant without a fixed aspect ratio; otherwise it behaves the same as the one
        // above.
        Context context = fragment.getContext();
        if (context == null) return null;
        if (requestCode == cameraRequestCode && resultCode == Activity.RESULT_OK) {
            Uri uri = uriSrcField.get();
            CropImage.activity(uri)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .start(context, fragment);
        } else if (requestCode == galleryRequestCode && resultCode == Activity.RESULT_OK) {
            CropImage.activity(data.getData())
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .start(context, fragment);
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                // handle result
                return result.getUri().toString();
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                result.getError().printStackTrace();
            }

            Uri uri = uriSrcField.get();
            if (uri != null) {
                ResourceUtils.clearCacheFile(uri.toString());
            }
            uriSrcField.set(null);
        }

        return null;
    }

    /**
     * 检测Camera是否被占用
     */
    public static boolean cameraIsCanUse() {
        // Reports whether the legacy Camera can be opened and configured right now. Any exception,
        // for example when another app holds the camera, gives false.
        boolean isCanUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
            Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            isCanUse = false;
        }
        // The camera is released right away so the probe itself does not keep it busy. A failure
        // to release is logged and does not change the result.
        if (mCamera != null) {
            try {
                mCamera.release();
            } catch (Exception e) {
                e.printStackTrace();
                return isCanUse;
            }
        }
        return isCanUse;
    }
}
