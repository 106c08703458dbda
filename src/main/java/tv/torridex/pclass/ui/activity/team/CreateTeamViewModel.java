/*
 * Holds the form state for creating or editing a team and makes the network calls behind it.
 * Observable fields are bound to the layout and, in edit mode, prefilled by the activity; a
 * non-null tidField switches createTeamCommand from the create request to the edit request. The
 * avatar flow runs through the activity callback. requestCropPic hands the cropped image to
 * cropResultCommand, which fetches upload credentials, and finalUploadAvatar then posts the file
 * and sets mAvatarUploadedUrl; mIsAvatarUploading blocks submission in the meantime. onCreate
 * loads the province, city and area lists for the location picker and fetches the industry list,
 * which goes to the activity's spinner.
 */
package tv.torridex.pclass.ui.activity.team;

import android.content.Context;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.bigkoo.pickerview.OptionsPickerView;
import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import tv.torridex.iosdialog.ActionSheetDialog;
import tv.torridex.pclass.R;
import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.bean.OSS;
import tv.torridex.pclass.bean.OSSResultData;
import tv.torridex.pclass.bean.city.Province;
import tv.torridex.pclass.bean.team.TeamCreateResultData;
import tv.torridex.pclass.bean.team.TeamIndustryListResult;
import tv.torridex.pclass.bean.user.MessageInfo;
import tv.torridex.pclass.callback.CreateTeamCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.ResourceUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;

public class CreateTeamViewModel extends ActivityViewModel<CreateTeamCallback> {

    /**
     * Three parallel lists indexed by picker position. options2Items[i] holds the city names of
     * province i, and options3Items[i][c] holds the areas of city c in province i.
     */
    private List<Province> options1Items = new ArrayList<>();
    private List<ArrayList<String>> options2Items = new ArrayList<>();
    private List<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private OptionsPickerView mCityPickerView;
    /**
     * Public URL of the avatar after a successful upload. When present, it is preferred over
     * avatarField when building requests.
     */
    private String mAvatarUploadedUrl;

    public ObservableField<String> avatarField = new ObservableField<>();
    public ObservableField<String> nameField = new ObservableField<>();
    public ObservableField<String> descriptionField = new ObservableField<>();
    public ObservableField<String> locationField = new ObservableField<>();
    /**
     * Must be non-empty before createTeamCommand submits anything.
     */
    public ObservableField<String> teamTypeField = new ObservableField<>();

    /**
     * Chosen in onCreate between the create-success and edit-success strings, depending on whether
     * tidField is empty.
     */
    @StringRes
    private int teamHint;
    public ObservableField<String> tidField = new ObservableField<>();

    private final List<String> mTeamTypes = new ArrayList<>();
    /**
     * True from the moment a crop result arrives until the credentials request fails or the upload
     * post completes or fails.
     */
    private boolean mIsAvatarUploading = false;

    /**
     * Receives the cropped image as a URI string and shows it at once as the avatar preview. It
     * then uploads in two steps: a GET for upload credentials, parsed as OSSResultData, followed
     * by finalUploadAvatar with the file and those credentials.
     */
    private final ResponseCommand<String> cropResultCommand = r -> {
        avatarField.set(r);
        mIsAvatarUploading = true;
        File file = ResourceUtils.uri2File(r);
        addDispose(ApiEngine.getInstance().api_upload_GET()
                .compose(SimpleTransformer.create())
                .subscribe(result -> {
                    OSSResultData ossResultData = JsonUtils.parseObject(result, OSSResultData.class);
                    OSS data = ossResultData.getData();
                    finalUploadAvatar(file, data);
                }, e -> {
                    mIsAvatarUploading = false;
                    handleError(e);
                }));
    };

    /**
     * Both sheet items request a 1:1 crop and route the result to cropResultCommand.
     */
    public ReplyCommand avatarCommand = () -> new ActionSheetDialog(mContext)
            .builder()
            .setCanceledOnTouchOutside(false)
            .addSheetItem(mContext.getString(R.string.str_label_crop_camera), ActionSheetDialog.SheetItemColor.Blue, i -> mCallback.requestCropPic(true, 1, 1,cropResultCommand))
            .addSheetItem(mContext.getString(R.string.str_label_crop_gallery), ActionSheetDialog.SheetItemColor.Blue, i -> mCallback.requestCropPic(false, 1, 1, cropResultCommand))
            .show();

    /**
     * The picker dialog is built on first use and then shown with the loaded city lists.
     */
    public ReplyCommand locationCommand = () -> {
        if (options1Items == null) {
            initCityData();
        }
        showDatePicker();
    };

    public ResponseCommand<Integer> teamTypeItemCommand = (p) -> {

    };

    /**
     * The industry list is fetched only while mTeamTypes is empty.
     */
    public ReplyCommand teamTypeCommand = () -> {
        if (mTeamTypes.size() == 0) {
            initTeamIndustryList();
        }
    };

    /**
     * Checks run in this order: pending upload, empty name, empty type. Loading is shown only
     * after all of them pass, and an empty location or description is allowed.
     */
    public ReplyCommand createTeamCommand = () -> {
        if (mIsAvatarUploading) {
            ToastUtils.show("正在上传团队头像,请稍等");
            // 图片正在上传
            return;
        }
        String nameValue = nameField.get();
        if (TextUtils.isEmpty(nameValue)) {
            ToastUtils.show(R.string.str_createteam_hint_empty_name);
            return;
        }

        String description = descriptionField.get();
        String location = locationField.get();
        String teamTypeValue = teamTypeField.get();
        if (TextUtils.isEmpty(teamTypeValue)) {
            ToastUtils.show(R.string.str_createteam_hint_empty_type);
            return;
        }
        showLoading();
        // A non-null tid, set only when the activity received a team to edit, selects the edit
        // request.
        final String tid = tidField.get();
        if (tid != null) {
            editTeam(tid, nameValue, teamTypeValue, location, description);

        } else {
            createTeam(nameValue, teamTypeValue, location, description);
        }

    };

    /**
     * Builds a multipart POST form to the host from the credentials, with the access key id,
     * policy, signature, object key and success status fields. The file part comes last, after all
     * the policy fields.
     */
    private void finalUploadAvatar(File file, OSS data) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);

        MultipartBody build = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("OSSAccessKeyId", data.OSSAccessKeyId)
                .addFormDataPart("policy", data.policy)
                .addFormDataPart("signature", data.signature)
                .addFormDataPart("key", data.startsWith + data.saveName)
                .addFormDataPart("success_action_status", String.valueOf(200))
                .addFormDataPart("file", data.saveName, requestBody)
                .build();
        addDispose(ApiEngine.getInstance().oss_POST(data.host, build)
                .compose(SimpleTransformer.create())
                .subscribe(s -> {
                    // The public URL is the host, a slash and the same key. For example, host "h"
                    // gives "h/team/a.png".
                    mAvatarUploadedUrl = data.host + "/" + data.startsWith + data.saveName;
                    mIsAvatarUploading = false;
                    if (TextUtils.isEmpty(mAvatarUploadedUrl)) {
                        ToastUtils.show("上传团队头像失败");
                        return;
                    }
                    ToastUtils.show("上传团队头像完成");
                }, e -> {
                    mIsAvatarUploading = false;
                    handleError(e);
                }));
    }

    public ResponseCommand<TextViewEditorActionEvent> descriptionEditorActionCommand = p -> {
      p.actionId();
    };

    public CreateTeamViewModel(Context context, CreateTeamCallback callback) {
        super(context, callback);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // An empty or null tid means create mode.
        boolean isCreateTeam = TextUtils.isEmpty(tidField.get());
        teamHint = isCreateTeam ? R.string.str_hint_createteam_success : R.string.str_hint_editteam_success;
        // City data is loaded eagerly so the picker can open at once.
        initCityData();
        if (mTeamTypes.size() == 0) {
            initTeamIndustryList();
        }
    }

    /**
     * 初始化城市数据
     */
    private void initCityData() {
        // Reads the bundled province.json and parses it into the province tree that fills the
        // three picker lists.
        String json = JsonUtils.getJson(mContext, "province.json");

        List<Province> provinceBeanList = JsonUtils.parseArray(json, Province.class);

        options1Items = provinceBeanList;

        for (int i = 0; i < provinceBeanList.size(); i++) {
            ArrayList<String> cityList = new ArrayList<>();
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();
            for (int c = 0; c < provinceBeanList.get(i).getCity().size(); c++) {
                String cityName = provinceBeanList.get(i).getCity().get(c).getName();
                cityList.add(cityName);
                ArrayList<String> city_AreaList = new ArrayList<>();
                // A city with a null or empty area list gets a single "" entry. This keeps the
                // third column aligned with the cities and makes the chosen area add nothing to
                // the text.
                if (provinceBeanList.get(i).getCity().get(c).getArea() == null
                        || provinceBeanList.get(i).getCity().get(c).getArea().size() == 0) {
                    city_AreaList.add("");
                } else {
                    for (int d = 0; d < provinceBeanList.get(i).getCity().get(c).getArea().size(); d++) {
                        city_AreaList.add(provinceBeanList.get(i).getCity().get(c).getArea().get(d));
                    }
                }
                province_AreaList.add(city_AreaList);
            }

            options2Items.add(cityList);
            options3Items.add(province_AreaList);
        }
    }

    /**
     * The picker is built once and reused; setPicker reloads the three lists on every show.
     */
    private void showDatePicker() {
        if (mCityPickerView == null) {
            mCityPickerView = new OptionsPickerView.Builder(mContext, (options1, options2, options3, v) -> {
                //返回的分别是三个级别的选中位置
                String opt1tx = options1Items.get(options1).getPickerViewText();
                // The three indexes are used together: options1 picks the province, options2 a
                // city within it, and options3 an area within that city.
                String opt2tx = options2Items.get(options1).get(options2);
                String opt3tx = options3Items.get(options1).get(options2).get(options3);

                // When the province and city names match, the city is not repeated. For example,
                // province "P", city "P" and area "A" give "PA", while province "P", city "C" and
                // area "A" give "PCA".
                String tx = opt1tx.equals(opt2tx) ? opt1tx + opt3tx : opt1tx + opt2tx + opt3tx;
                locationField.set(tx);
            })
                    .setSubmitColor(mContext.getResources().getColor(R.color.cl_title))
                    .setCancelColor(mContext.getResources().getColor(R.color.cl_title))
                    .setDividerColor(R.color.cl_e7e7e7)
                    .setTitleText(mContext.getString(R.string.str_createteam_label_citypick))
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(16)
                    .isDialog(false)
                    .setOutSideCancelable(true)
                    .build();
        }
        mCityPickerView.setPicker(options1Items, options2Items, options3Items);
        mCityPickerView.show();

    }

    /**
     * 获得团队类型
     */
    private void initTeamIndustryList() {
        // Loading is dismissed on success whether or not types came back; errors go to
        // handleError.
        showLoading();
        addDispose(ApiEngine.getInstance().team_industry_list_GET()
                .compose(SimpleTransformer.create())
                .subscribe(s -> {
                    TeamIndustryListResult result = JsonUtils.parseObject(s, TeamIndustryListResult.class);
                    List<String> types = result.getData();
                    // A null or empty list is not forwarded, so the spinner keeps whatever it
                    // already shows.
                    if (types != null && types.size() > 0) {
                        mCallback.attatchTeamTypeDataSource(types);
                    }
                    dismissLoading();
                }, this::handleError));
    }

    /**
     * Name and industry are always sent. Location and description are sent only when non-null. On
     * success the page closes; on failure the server message is shown and the page stays open.
     */
    private void createTeam(String nameValue, String teamTypeValue, String location, String description){
        Map<String, Object> request = new HashMap<>();
        request.put("name", nameValue);
        request.put("industry", teamTypeValue);
        // avatarUrl uses the uploaded URL when one exists and otherwise the current avatarField
        // value. It is omitted only when both are null.
        if (avatarField.get() != null || mAvatarUploadedUrl != null) {
            request.put("avatarUrl", mAvatarUploadedUrl == null ? avatarField.get() : mAvatarUploadedUrl);
        }
        if (location != null) {
            request.put("location", location);
        }
        if (description != null) {
            request.put("description", description);

        }
        MediaType parse = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(parse, JsonUtils.toJson(request));
        addDispose(ApiEngine.getInstance().team_create_POST(body)
                .compose(SimpleTransformer.create())
                .subscribe(s -> {
                    TeamCreateResultData resultData = JsonUtils.parseObject(s, TeamCreateResultData.class);
                    if (resultData.isSuccess()) {
                        dismissLoading();
                        ToastUtils.show("团队创建成功");
                        finishPage();
                    } else {
                        ToastUtils.show("团队创建失败:" + resultData.getMsg());
                        dismissLoading();
                    }
                }, this::handleError));
    }

    /**
     * The id is always sent. Each other field is added only when non-null, so a null value is left
     * out of the request rather than sent as null.
     */
    private void editTeam(String tid, String nameValue, String teamTypeValue, String location, String description){
        Map<String, Object> request = new HashMap<>();
        request.put("id", tid);

        if (avatarField.get() != null || mAvatarUploadedUrl != null) {
            request.put("avatarUrl", mAvatarUploadedUrl == null ? avatarField.get() : mAvatarUploadedUrl);
        }
        if (nameValue != null) {
            request.put("name", nameValue);
        }
        if (teamTypeValue != null) {
            request.put("industry", teamTypeValue);
        }
        if (location != null) {
            request.put("location", location);
        }
        if (description != null) {
            request.put("description", description);
        }
        MediaType parse = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(parse, JsonUtils.toJson(request));

        addDispose(ApiEngine.getInstance().team_edit_POST(body)
                .compose(SimpleTransformer.create())
                .subscribe(s -> {
                    MessageInfo resultData = JsonUtils.parseObject(s, MessageInfo.class);
                    // Code 0 counts as success; any other code shows the server message and
                    // dismisses loading.
                    if (resultData.getCode() == 0) {
                        ToastUtils.show("团队编辑成功");
                        finishPage();
                    } else {
                        ToastUtils.show("团队编辑失败:" + resultData.getMsg());
                        dismissLoading();
                    }
                }, this::handleError));
    }

}
