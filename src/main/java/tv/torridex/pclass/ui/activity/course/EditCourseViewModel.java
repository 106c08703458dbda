/*
 * Holds the editing state for an existing course and sends the changes to the server. initCourse
 * copies a StreamShowResult into the inherited observable fields and maps its scope to
 * mCourseLevel. Messages registered in onCreate then update the visibility scope and the
 * distribution percent. submitCommand validates the fields, fills in defaults, builds an
 * EditStream and PUTs it through editStream, while deleteCourseCommand and cancelStream remove the
 * course. Server calls add their Disposable through addDispose, and the edit, delete and thumbnail
 * upload paths rely on initCourse having set mCourseItem first.
 */
package tv.torridex.pclass.ui.activity.course;

import android.content.Context;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

import tv.torridex.iosdialog.AlertDialog;
import tv.torridex.pclass.AppApplication;
import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.common.EditStream;
import tv.torridex.pclass.bean.common.course.Course;
import tv.torridex.pclass.bean.common.course.DistributionSettingMsg;
import tv.torridex.pclass.bean.common.course.PasswordCourse;
import tv.torridex.pclass.bean.common.course.TeamCourse;
import tv.torridex.pclass.bean.stream.StreamShowResult;
import tv.torridex.pclass.bean.user.MessageInfo;
import tv.torridex.pclass.callback.OrderCourseCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.constants.MachineInfo;
import tv.torridex.pclass.common.messager.Messager;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.CategoriesUtils;
import tv.torridex.pclass.common.util.DBCookieUtil;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.ResourceUtils;
import tv.torridex.pclass.common.util.TimeUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.db.CookieCache;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;

public class EditCourseViewModel extends OrderCourseViewModel {

    /**
     * The course being edited; it is set only by initCourse and read by the submit, delete and
     * upload paths.
     */
    private StreamShowResult mCourseItem;

    /**
     * Distribution percent as text: empty or "0" means none, otherwise a whole number such as
     * "29".
     */
    public ObservableField<String> distributionPrecentField = new ObservableField<>();

    public EditCourseViewModel(Context context, OrderCourseCallback action) {
        super(context, action);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs on each Course message. Levels 1 to 3 set the matching label, while any other level
        // stores the level but keeps the previous label; the team id or password is taken from the
        // concrete subclass.
        Messager.getDefault().register(this, "Token_Course_Level", true, (course) -> {
            mCourseLevel = course.getCourseLevel();
            // 1: password, 2: team, 3: public
            switch (mCourseLevel) {
                case 3:
                    whocanseeField.set(AppApplication.getAppContext().getString(R.string.str_label_public));
                    break;
                case 2:
                    whocanseeField.set(AppApplication.getAppContext().getString(R.string.str_label_team));
                    break;
                case 1:
                    whocanseeField.set(AppApplication.getAppContext().getString(R.string.str_label_password));
                    break;
            }
            if (course instanceof TeamCourse) {
                tidField.set(((TeamCourse) course).getTid());
            } else if (course instanceof PasswordCourse) {
                passwordField.set(((PasswordCourse) course).getPassword());
            }
        }, Course.class);

        // A null message is ignored. A disabled setting is stored as "0", which submitCommand
        // treats as no distribution.
        Messager.getDefault()
                .register(this, "Distribution_Precent_Setting", DistributionSettingMsg.class,
                        (msg) -> {
                            if (msg != null) {
                                if (msg.isDst()) {
                                    distributionPrecentField.set(String.valueOf(msg.getDstPercent()));
                                } else {
                                    distributionPrecentField.set("0");
                                }
                            }
                        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // A cached category response is parsed first when it is non-empty.
        CookieCache mCache = DBCookieUtil.getInstance().getCache("/api/category");
        if (mCache != null && !TextUtils.isEmpty(mCache.getResult())) {
            handleCategoriesRequest(mCache.getResult());
        }

        // With no categories loaded, they are fetched. Otherwise, when no cached result exists,
        // the names come from CategoriesUtils. A cache holding an empty string hits neither
        // branch.
        if (CategoriesUtils.getCategoriesItems() == null) {
            initCategories();
        } else if (mCache == null || mCache.getResult() == null) {
            mCategoriesItems = CategoriesUtils.getCategoriesNameList();
        }
    }


    public void initCourse(StreamShowResult courseItem) {
        mCourseItem = courseItem;
        titleField.set(courseItem.getTitle());
        coverField.set(courseItem.getThumbnailUrl());
        descriptionField.set(courseItem.getDescription());
        String dateTime = courseItem.getStartTime();
        // Drops the last three characters, so "12:30:00" becomes "12:30"; submitCommand appends
        // ":00" again. It needs a start time of at least three characters.
        startTimeField.set(dateTime.substring(0, dateTime.length() - 3));
        durationField.set(courseItem.getDuration());
        // Formats with one decimal in US locale, so 12.5 shows as "12.5" and 9.99 as "10.0",
        // always with a dot whatever the device locale.
        chargeField.set(String.format(Locale.US, "%.1f", courseItem.getCharge()));

        categoryField.set(courseItem.getCategory());
        tagField.set(courseItem.getShareTitle());

        // Scope "team" maps to level 2 with the team id, "pwd" maps to 1 with the password, and
        // anything else maps to 3.
        if (courseItem.getScope().compareTo("team") == 0) {
            mCourseLevel = 2;
            whocanseeField.set(mContext.getString(R.string.str_label_team));
            tidField.set(courseItem.getTeam());
        } else if (courseItem.getScope().compareTo("pwd") == 0) {
            mCourseLevel = 1;
            whocanseeField.set(mContext.getString(R.string.str_label_password));
            passwordField.set(courseItem.getPassword());
        } else {
            mCourseLevel = 3;
            whocanseeField.set(mContext.getString(R.string.str_label_public));
        }
        replayField.set(courseItem.getIsReplay());
        //分销比例
        if (courseItem.getDstPercent() != 0) {
            // The stored fraction is rounded to a whole percent, so 0.29 shows as "29". Zero
            // leaves the field empty, which means no distribution.
            distributionPrecentField.set(String.valueOf((int) Math.round(courseItem.getDstPercent() * 100)));
        } else {
            // Null rather than "0"; submitCommand and distributionPrecentCommand both treat an
            // empty value as no distribution.
            distributionPrecentField.set(null);
        }
    }

    @Override
    protected void handleCropResult(String resultPath) {
        super.handleCropResult(resultPath);
    }

    public ReplyCommand deleteCourseCommand = () -> {
        // A course with any subscribers cannot be deleted. Otherwise a confirm dialog calls
        // cancelStream, and its cancel button does nothing.
        if (mCourseItem.getSubscribeCount()>0){
            ToastUtils.show("该课程已有人报名不能删除");
            return;
        }
        new AlertDialog(mContext).builder().setTitle(mContext.getString(R.string.str_hint))
                .setMsg(mContext.getString(R.string.str_hint_delete_predictcourse))
                .setPositiveButton(mContext.getString(R.string.str_label_confirm),
                        (view) -> cancelStream(mCourseItem.getStreamId()))
                .setNegativeButton(mContext.getString(R.string.str_label_cancel), (view) -> {
                })
                .show();
    };

    public ReplyCommand submitCommand = () -> {
        // Submission waits until the cover upload flag clears, since mCoverUploadedUrl is read
        // below.
        if (mIsCoverUploading) {
            ToastUtils.show("正在上传课程封面,请稍等");
            return;
        }
        // Checks run in order and stop at the first failure with a toast: a trimmed title of at
        // least 2 characters, a cover, a description of at least 2 characters, and a chosen scope.
        String title = titleField.get().trim();
        if (TextUtils.isEmpty(title) || title.length() < 2) {
            ToastUtils.show("请填写课程名称,长度为2到32位");
            return;
        }

        String cover = coverField.get();
        if (TextUtils.isEmpty(cover)) {
            ToastUtils.show("请选择课程封面");
            return;
        }

        String description = descriptionField.get();
        if (TextUtils.isEmpty(description) || description.length() < 2) {
            ToastUtils.show("请填写课程描述,长度为2到160位");
            return;
        }

        if (TextUtils.isEmpty(whocanseeField.get())) {
            ToastUtils.show("请选择观看范围");
            return;
        }

        String startAt = startTimeField.get();
        if (TextUtils.isEmpty(startAt)) {
            // An empty start time defaults to one minute from now. Calendar is lenient, so minute
            // 59 plus one rolls into the next hour.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) + 1);
            startAt = TimeUtils.formatTime(calendar.getTime());
        }

        String startDuration = durationField.get();
        if (TextUtils.isEmpty(startDuration)) {
            // An empty duration defaults to half an hour.
            startDuration = "0.5h";
        }
        double charge = 0;
        String mCharge = chargeField.get();
        // An empty charge means free (0); text that is not a number aborts the submit.
        if (!TextUtils.isEmpty(mCharge)) {
            try {
                charge = Double.parseDouble(mCharge);
            } catch (NumberFormatException e) {
                ToastUtils.show("请填写正确的课程价格");
                return;
            }
        }

        // Title, description, start time, duration and category are given as pairs of stored value
        // and new value. The start time gets ":00" back to match the stored form, the thumbnail
        // prefers the freshly uploaded URL over the cover field, and the category name is
        // converted to its id.
        EditStream.Builder builder = new EditStream.Builder()
                .withTitle(mCourseItem.getTitle(), title)
                .withDescription(mCourseItem.getDescription(), description)
                .withSeries("single")
                .withStartTime(mCourseItem.getStartTime(), startAt + ":00")
                .withDuration(mCourseItem.getDuration(), startDuration)
                .withCharge(charge)
                .withStreamId(mCourseItem.getStreamId())
                .withThumbnailUrl(mCoverUploadedUrl != null ? mCoverUploadedUrl : cover)
                .withMachineInfo(MachineInfo.getMachineInfo(mContext))
                .withCategory(mCourseItem.getCategory(), CategoriesUtils.getCategoriesIdByName(categoryField.get()))
                .withIsReplay(replayField.get());

        // Levels 1 to 3 set the pwd, team or public scope; any other level adds no scope.
        switch (mCourseLevel) {
            case 3:
                builder.withScope("public");
                break;
            case 2:
                builder.withScope("team").withTid(tidField.get());
                break;
            case 1:
                builder.withScope("pwd").withPassword(mCourseItem.getPassword(), passwordField.get());
                break;
        }

        // Distribution is on only when the percent is non-empty, not "0", and the charge is at
        // least 1.0. For example, "29" with a charge of 0.5 is sent as off.
        if (TextUtils.isEmpty(distributionPrecentField.get()) || distributionPrecentField.get().equals("0")) {
            builder.withIsDist(false);
        } else {
            if (charge >= 1.0) {
                int dstPrecent = Integer.parseInt(distributionPrecentField.get());
                builder.withIsDist(true).withDstPrecent(dstPrecent);
            } else {
                builder.withIsDist(false);
            }
        }

        if (!TextUtils.isEmpty(tagField.get())) {
            builder.withShareTitle(tagField.get());
        }
        editStream(builder.build());
    };

    public ReplyCommand distributionPrecentCommand = () -> {
        String charge = chargeField.get();
        double chargeValue;
        try {
            // A missing or unparsable charge counts as 0, so it falls under the 1.0 limit and only
            // a toast is shown.
            chargeValue = TextUtils.isEmpty(charge) ? 0 : Double.parseDouble(charge);
        } catch (NumberFormatException e) {
            chargeValue = 0;
        }
        if (chargeValue < 1.0) {
            ToastUtils.show("课程价格低于1元，无法设置分销");
            return;
        }
        DistributionSettingMsg msg;
        // An empty percent sends distribution off with percent -1 to the settings route; otherwise
        // the field is parsed as a whole number.
        if (TextUtils.isEmpty(distributionPrecentField.get())) {
            msg = new DistributionSettingMsg(false, -1);
        } else {
            msg = new DistributionSettingMsg(true, Integer.parseInt(distributionPrecentField.get()));
        }
        ARouter.getInstance().build("/ui/DistributionSetting")
                .withInt("mDistributionPrecent", msg.getDstPercent())
                .withBoolean("mISDistribution", msg.isDst())
                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                .navigation();
    };


    private void cancelStream(String streamId) {
        Disposable disposable = ApiEngine.getInstance().stream_cancel_DELETE(streamId)
                .compose(SimpleTransformer.create())
                .subscribe(result -> {
                    // Reply code 0 means success, and any other code shows the server message; the
                    // page is finished in both cases, while errors go to handleError.
                    MessageInfo info = JsonUtils.parseObject(result, MessageInfo.class);
                    if (info.getCode() == 0) {
                        ToastUtils.show(R.string.str_hint_delete_success);
                    } else {
                        ToastUtils.show(mContext.getString(R.string.str_hint_delete_fail) + ":" + info.getMsg());
                    }
                    finishPage();
                }, this::handleError);
        addDispose(disposable);
    }

    private void editStream(EditStream stream) {
        showLoading();
        // The whole EditStream is serialized to JSON and sent as the body of a PUT for the
        // baseInfo section of this stream.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(stream));
        Disposable disposable=ApiEngine.getInstance().stream_edit_PUT(stream.getStreamId(), "baseInfo", body)
                .compose(SimpleTransformer.create())
                .subscribe(result -> {
                    // Code 0 shows success; anything else shows the server's message.
                    MessageInfo info = JsonUtils.parseObject(result, MessageInfo.class);
                    if (info.getCode() == 0) {
                        ToastUtils.show(R.string.str_hint_update_success);
                    } else {
                        ToastUtils.show(mContext.getString(R.string.str_hint_update_fail) + ":" + info.getMsg());
                    }
                    // Loading is dismissed and the page closed only on a server reply.
                    dismissLoading();
                    finishPage();
                }, this::handleError);
        addDispose(disposable);
    }

    private void compressPic(String path) {
        // Nothing happens when the file does not exist.
        File originFile = ResourceUtils.uri2File(path);
        if (originFile.exists()) {
            // Compression runs on the io scheduler and the upload is started on the main thread.
            // Luban leaves files under 100 KB uncompressed, and a compression error triggers an
            // upload of the original file.
            Disposable disposable=Flowable.just(originFile)
                    .observeOn(Schedulers.io())
                    .map(file -> Luban.with(mContext).load(file).ignoreBy(100).get().get(0))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError((t) -> uploadPic(originFile))
                    .onErrorResumeNext((subscriber) -> {
                        Observable.empty();
                    })
                    .subscribe(this::uploadPic);
            addDispose(disposable);
        }
    }

    private void uploadPic(File file) {
        // Sends the file as multipart part "pic" to this stream's thumbnail endpoint. Success
        // dismisses loading, shows a toast and closes the page.
        MultipartBody.Part filePart = ResourceUtils.filesToMultipartBodyPart("pic", file);
        Disposable disposable=ApiEngine.getInstance().stream_upload_thumbnail_POST(mCourseItem.getStreamId(), filePart)
                .compose(SimpleTransformer.create())
                .subscribe(result -> {
                    dismissLoading();
                    ToastUtils.show(R.string.str_hint_update_success);
                    finishPage();
                }, this::handleError);
        addDispose(disposable);
    }
}
