/*
 * Runs the form for adding or editing one child lesson of a series pack. The constructor fills the
 * fields from an existing child when one is given. It then starts an async load of the sibling
 * children, which fills the time ranges and raises the earliest start the picker allows. The
 * pickers, the toggle and the rich-editor reply write into the observable fields and set
 * hasChangedData, which the back handlers read before leaving. doneCommand validates the fields,
 * works out an end time and rejects overlaps. It then POSTs a new child or PUTs an edit, and the
 * edit is followed by a refetch. Each result is broadcast through Messager before the page closes.
 */
package tv.torridex.pclass.ui.activity.course;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import timber.log.Timber;

import tv.torridex.iosdialog.AlertDialog;
import tv.torridex.pclass.AppApplication;
import tv.torridex.pclass.R;
import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.base.AppCallback;
import tv.torridex.pclass.bean.common.seriescourse.SubCourse;
import tv.torridex.pclass.bean.stream.StreamItem;
import tv.torridex.pclass.bean.stream.StreamResult;
import tv.torridex.pclass.bean.stream.StreamResultData;
import tv.torridex.pclass.bean.stream.StreamShowResult;
import tv.torridex.pclass.bean.user.MessageInfo;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.constants.MachineInfo;
import tv.torridex.pclass.common.messager.Messager;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.KeyBoardUtil;
import tv.torridex.pclass.common.util.TimeUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;

public class CreateSubcourseViewModel extends ActivityViewModel {
    public ObservableField<String> title = new ObservableField<>();
    /**
     * Only written in edit mode, where it is true when the child's childType is "new" (ignoring
     * case); create mode keeps the default true.
     */
    public ObservableBoolean isNewCourse = new ObservableBoolean(true);
    public ObservableField<String> titleField = new ObservableField<>();
    /**
     * Defaults to the current time, already formatted the way the time picker and doneCommand
     * expect.
     */
    public ObservableField<String> startTimeField = new ObservableField<>(TimeUtils.formatTime(Calendar.getInstance().getTime()));
    public ObservableField<String> durationField = new ObservableField<>();
    public ObservableBoolean freewatchField = new ObservableBoolean(false);
    public ObservableField<String> descriptionField = new ObservableField<>();

    /**
     * Supplies the parent stream id, both for the child-list filter and for the parentId of the
     * request.
     */
    private StreamShowResult mSeriesPack;
    /**
     * Null means create mode; non-null switches the title, the field values, the pause checks and
     * the request to edit behaviour.
     */
    private StreamItem mSubCourse;
    private boolean hasChangedData = false;//false--数据没有修改
    /**
     * Filled only when the child-list response arrives, so until then doneCommand finds nothing to
     * conflict with.
     */
    private ArrayList<SubCourseTimeModel> timeModels = new ArrayList<>();//用于辅助判断开播时间段是否重叠
    private long latestStartTime;//开播时间最晚的一个课  用于限制新建的课的开播时间

    public CreateSubcourseViewModel(Context context, AppCallback callback, StreamShowResult seriesPack, StreamItem subCourse) {
        super(context, callback);
        mSeriesPack = seriesPack;
        mSubCourse = subCourse;
        if (mSubCourse!=null){
            title.set("编辑子课程");
            titleField.set(mSubCourse.getTitle());
            String starttime = mSubCourse.getStartTime();
            // Drops the last three characters (the seconds), so "10:30:00" shows as "10:30";
            // doneCommand appends ":00" again before parsing.
            startTimeField.set(starttime.substring(0, (starttime.length() - 3)));//去除 :开始时间精确到分钟即可
            durationField.set(mSubCourse.getDuration());
            freewatchField.set(mSubCourse.getIsFreeWatch());
            descriptionField.set(mSubCourse.getDescription());
            isNewCourse.set("new".equalsIgnoreCase(mSubCourse.getChildType()));
        }else {
            title.set("添加子课程");
        }
        // Starts at the current time; getChildList may later move it forward from other children's
        // times.
        latestStartTime = System.currentTimeMillis();
        // Must run after mSubCourse is set, because the response handler uses it to skip the child
        // being edited.
        getChildList();
    }

    protected TimePickerView mTimePickerView;
    protected OptionsPickerView mDurationPickerView;
    /**
     * Opens the start-time picker. It refuses to open for a paused child in edit mode.
     */
    public ReplyCommand timeStartCommand = () -> {
        if (mSubCourse != null && mSubCourse.getStatus().equals("pause")) {
            ToastUtils.show("暂停状态不能修改开播时间");
            return;//编辑状态下，暂停终止的课不能修改开播时间
        }
        // The picker is built once and reused, so its preset date and lower range bound come from
        // the moment of the first open.
        if (mTimePickerView == null) {
            Calendar selectedDate = Calendar.getInstance();
            Date time = TimeUtils.parseTime(startTimeField.get());
            if (time!=null){
                selectedDate.setTime(time);
            }
            Calendar startDate = Calendar.getInstance();
            startDate.setTimeInMillis(System.currentTimeMillis());
            Calendar endDate = Calendar.getInstance();
            // Calendar months are zero-based, so 11 is December and the range ends on 31 December
            // 2050.
            endDate.set(2050, 11, 31);
            mTimePickerView = new TimePickerView.Builder(mContext, (date1, v) -> {
                // A chosen time is rejected if it is already past or earlier than latestStartTime,
                // and the field is then left as it was.
                if (date1.before(new Date())) {
                    ToastUtils.show("开播时间不能早于当前时间");
                    return;
                }
                Date date2 = new Date(latestStartTime);
                if (date1.before(date2)) {
                    ToastUtils.show("开播时间不能早于已建子课的最迟开播时间" + date2.toString());
                    return;
                }
                String dateStr = TimeUtils.formatTime(date1);
                Timber.d(dateStr);
                startTimeField.set(dateStr);
                hasChangedData = true;
            })
                    .setTitleText(AppApplication.getAppContext().getString(R.string.str_label_starttimepick))
                    .setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                    .setLabel(AppApplication.getAppContext().getString(R.string.pickerview_year), mContext.getString(R.string.pickerview_month),
                            AppApplication.getAppContext().getString(R.string.pickerview_day), AppApplication.getAppContext().getString(R.string.pickerview_hours),
                            AppApplication.getAppContext().getString(R.string.pickerview_minutes), null)
                    .setSubmitColor(AppApplication.getAppContext().getResources().getColor(R.color.cl_title))
                    .setCancelColor(AppApplication.getAppContext().getResources().getColor(R.color.cl_title))
                    .setDividerColor(AppApplication.getAppContext().getResources().getColor(R.color.cl_e7e7e7))
                    .setDate(selectedDate)
                    .isCenterLabel(false)
                    .isDialog(false)
                    .setRangDate(startDate, endDate)
                    .setOutSideCancelable(true)
                    .build();
        }
        mTimePickerView.show();
    };
    /**
     * Closes the soft keyboard before showing the duration options; paused children in edit mode
     * are refused as with the start time.
     */
    public ReplyCommand durationCommand = () -> {
        KeyBoardUtil.KeyBoardCancel(getActivity());
        if (mSubCourse != null && mSubCourse.getStatus().equals("pause")) {
            ToastUtils.show("暂停状态不能修改预计时长");
            return;
        }
        String[] strings = AppApplication.getAppContext().getResources().getStringArray(R.array.str_label_duration);
        if (mDurationPickerView == null) {
            mDurationPickerView = new OptionsPickerView.Builder(mContext, (options1, option2, options3, v) -> {
                // Stores the chosen array entry as it is; doneCommand later strips "h" and parses
                // the rest as a number of hours.
                String duration = strings[options1];
                durationField.set(duration);
                hasChangedData = true;
            })
                    .setTitleText(AppApplication.getAppContext().getString(R.string.str_label_durationpick))
                    .setDividerColor(AppApplication.getAppContext().getResources().getColor(R.color.cl_e7e7e7))
                    .setSelectOptions(0)
                    .setSubmitColor(AppApplication.getAppContext().getResources().getColor(R.color.cl_title))
                    .setCancelColor(AppApplication.getAppContext().getResources().getColor(R.color.cl_title))
                    .setOutSideCancelable(true)
                    .build();
            // The options are set only when the picker is first built, from the array loaded on
            // that call.
            mDurationPickerView.setPicker(Arrays.asList(strings));
        }
        mDurationPickerView.show();
    };
    public ResponseCommand<Boolean> toggleCommand = aBoolean -> {
        freewatchField.set(aBoolean);
        hasChangedData = true;
    };
    /**
     * Sends the current description to the rich editor; the edited text comes back through the
     * "Token_CourseDescription" subscription made in onCreate.
     */
    public ReplyCommand descriptionCommand = () -> {
        ARouter.getInstance()
                .build("/ui/RichEditor")
                .withString("CONTENT_PARAM", descriptionField.get())
                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                .navigation();
    };
    /**
     * Checks the fields in order: title, start time, duration, overlap, then description; the
     * first failure shows a toast and stops the save.
     */
    public ReplyCommand doneCommand = () -> {
        String title = titleField.get();
        if (TextUtils.isEmpty(title) || title.length() < 2) {
            ToastUtils.show("请填写课程名称,长度为2到32位");
            return;
        }
        String startTime = startTimeField.get();
        if (TextUtils.isEmpty(startTime)) {
            ToastUtils.show("请选择开课时间");
            return;
        }
        // Adds seconds back so the string matches the full time format that getTimeStamp and the
        // server receive.
        startTime = startTime + ":00";//秒
        String duration = durationField.get();
        if (TextUtils.isEmpty(duration)) {
            //如果不填默认为0.5
            duration = "0.5h";
        }
        long startT = TimeUtils.getTimeStamp(startTime);//开始时间戳
        long endT;//结束时间戳
        String dur = duration.replace("h", "");
        if (dur.contains(".")) {
            // A value with a decimal point is counted in tenths of an hour, 6 minutes each: "1.5"
            // becomes 15, times 6 gives 90 minutes. The default "0.5" becomes 5, giving 30
            // minutes.
            endT = startT + (long) (((Double.valueOf(dur.replace(".", "")) * 6) * 60 * 1000));
        } else {
            // Whole numbers are hours, so "2" adds 2 × 3,600,000 ms.
            endT = startT + (long) ((Double.valueOf(dur) * 60 * 60 * 1000));
        }
        if (timeModels.size() > 0) {
            for (SubCourseTimeModel timeModel : timeModels) {
                // A conflict is found when either the new start or the new end lies inside a
                // sibling's range, bounds included.
                if ((startT >= timeModel.getStartTime() && startT <= timeModel.getEndTime())
                        || (endT >= timeModel.getStartTime() && endT <= timeModel.getEndTime())) {
                    // In edit mode the child's own stored range is skipped, so moving a lesson
                    // never conflicts with itself.
                    if (mSubCourse == null || (mSubCourse != null && !(mSubCourse.getStreamId()).equals(timeModel.getId()))) {
                        ToastUtils.show("开课时间段与" + timeModel.getCourseName() + "开课时间段冲突");
                        return;
                    }
                }
            }
        }
        String description = descriptionField.get();
        if (TextUtils.isEmpty(description) || description.length() < 2) {
            ToastUtils.show("请填写课程描述,2字以上");
            return;
        }
        SubCourse.New subCourse = new SubCourse.New();
        subCourse.parentId = this.mSeriesPack.getStreamId();
        subCourse.title = title;
        subCourse.series = "serChild";
        subCourse.machineInfo = MachineInfo.getMachineInfo(mContext);
        subCourse.duration = duration;

        subCourse.isFreeWatch = freewatchField.get();

        subCourse.description = description;
        // Loading is shown here, once all checks have passed; each request path hides it on
        // success or on a non-zero code.
        showLoading();
        if (mSubCourse!=null){
            subCourse.childType = mSubCourse.getChildType();
            // On edit only "new" children send startTime, so the start of any other child type is
            // left out of the update.
            if ("new".equalsIgnoreCase(mSubCourse.getChildType())) {
                subCourse.startTime = startTime;
            }
            editChildStream(subCourse, mSubCourse.getStreamId());
        } else {
            subCourse.startTime = startTime;
            createChildStream(subCourse);
        }
    };
    /**
     * Asks for confirmation before leaving only when a picker, the toggle or the description reply
     * has changed data; otherwise it closes at once.
     */
    public ReplyCommand backCommand = () -> {
        if (hasChangedData) {
            new AlertDialog(mContext).builder()
                    .setTitle(AppApplication.getAppContext().getString(R.string.str_hint_notsaved))
                    .setMsg(AppApplication.getAppContext().getString(R.string.str_hint_notsaved_discarddatas))
                    .setPositiveButton(AppApplication.getAppContext().getString(R.string.str_label_exit), view1 -> {
                        finishPage();
                    }).setNegativeButton(AppApplication.getAppContext().getString(R.string.str_label_cancel), view12 -> {

                    })
                    .show();
        } else {
            finishPage();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Receives the rich editor's text; a null reply leaves the description and the change flag
        // as they were.
        Messager.getDefault().register(this, "Token_CourseDescription", String.class, description -> {
            if (description != null) {
                descriptionField.set(description);
                hasChangedData = true;
            }
        });
    }

    @Override
    public boolean handleBack() {
        // Same confirm-or-close logic as backCommand. It returns true in both cases, so the system
        // back press is always consumed here.
        if (hasChangedData) {
            new AlertDialog(mContext).builder()
                    .setTitle(AppApplication.getAppContext().getString(R.string.str_hint_notsaved))
                    .setMsg(AppApplication.getAppContext().getString(R.string.str_hint_notsaved_discarddatas))
                    .setPositiveButton(AppApplication.getAppContext().getString(R.string.str_label_exit), v -> {
                        finishPage();
                    }).setNegativeButton(AppApplication.getAppContext().getString(R.string.str_label_cancel), v -> {

                    })
                    .show();
        } else {
            finishPage();
        }
        return true;
    }

    /**
     * On success it broadcasts the server's reply under "Token_AddNewSubCourse" so listeners can
     * add the new child, then closes the page.
     */
    private void createChildStream(SubCourse.New createSubCourse) {
        Map<String, Object> params = new HashMap<>();
        addDispose(ApiEngine
                .getInstance()
                .stream_createChildStream_POST(createSubCourse, params)
                .compose(SimpleTransformer.create())
                .subscribe(childStreamCallback -> {
                    dismissLoading();
                    //发布成功即可返回
                    Messager.getDefault().send(childStreamCallback, "Token_AddNewSubCourse");
                    finishPage();
                }, t -> handleError(t)));
    }

    /**
     * Sends the request object as a JSON body to the "baseInfo" edit endpoint. The reply is read
     * as a MessageInfo.
     */
    private void editChildStream(SubCourse.New subCourse, String streamId) {
        MediaType mediaType = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(mediaType, JsonUtils.toJson(subCourse));
        addDispose(ApiEngine
                .getInstance()
                .stream_editChildStream_PUT(streamId, "baseInfo", body)
                .compose(SimpleTransformer.create())
                .subscribe(body1 -> {
                    MessageInfo messageInfo = JsonUtils.parseObject(body1, MessageInfo.class);
                    // A non-zero code means the edit failed: loading is hidden, the server message
                    // is shown and the page stays open.
                    if (messageInfo.getCode() != 0) {
                        dismissLoading();
                        ToastUtils.show("子课程编辑失败:" + messageInfo.getMsg());
                    } else {
                        childStreamEditCompleted(streamId);
                    }
                }, t -> handleError(t)));
    }

    /**
     * Refetches the edited stream, passing the current time, and broadcasts the fresh result under
     * "Token_EditSubCourse" before closing.
     */
    public void childStreamEditCompleted(String streamId) {
        showLoading();
        addDispose(ApiEngine
                .getInstance()
                .stream_fresh_show_GET(streamId, TimeUtils.getTimeByTimestamp(System.currentTimeMillis()))
                .compose(SimpleTransformer.create())
                .subscribe(streamResult -> {
                    dismissLoading();
                    Messager.getDefault().send(streamResult, "Token_EditSubCourse");
                    finishPage();
                }, t -> handleError(t)));
    }

    private void getChildList() {
        Map<String, Object> params = new HashMap<>();
        // Asks for "serChild" items, narrowed to this series when the pack has a stream id.
        params.put("type", "serChild");
        if (mSeriesPack.getStreamId() != null)
            params.put("stream", mSeriesPack.getStreamId());
        synchronized (timeModels) {
            addDispose(ApiEngine
                    .getInstance()
                    .stream_getChildStreams_GET(params)
                    .compose(SimpleTransformer.create())
                    .subscribe(body -> {
                        StreamResult result = JsonUtils.parseObject(body, StreamResultData.class).getData();
                        for (StreamItem childStreamCallback : result.getItems()) {
                            SubCourseTimeModel courseTimeModel = new SubCourseTimeModel();
                            // Each sibling's end is its start plus its duration, using the same
                            // tenths-or-hours rule as doneCommand.
                            courseTimeModel.setStartTime(TimeUtils.getTimeStamp(childStreamCallback.getStartTime()));
                            String dur = childStreamCallback.getDuration().replace("h", "");
                            long minute;
                            if (dur.contains(".")) {
                                minute = (long) (((Double.valueOf(dur.replace(".", "")) * 6) * 60 * 1000));
                            } else {
                                minute = (long) ((Double.valueOf(dur) * 60 * 60 * 1000));
                            }
                            courseTimeModel.setEndTime((courseTimeModel.getStartTime() + minute));
                            courseTimeModel.setCourseName(childStreamCallback.getTitle());
                            courseTimeModel.setId(childStreamCallback.getStreamId());
                            timeModels.add(courseTimeModel);
                            // latestStartTime ignores the child being edited. It is compared
                            // against a child's start but set to that child's end, so its value
                            // depends on the order of the list.
                            if (mSubCourse == null || !(mSubCourse.getStreamId()).equals(courseTimeModel.getId())) {
                                if (courseTimeModel.getStartTime() > latestStartTime) {
                                    latestStartTime = courseTimeModel.getEndTime();
                                }
                            }
                        }
                    }, t -> handleError(t)));
        }
    }
}
