/*
 * Backs the profile screen: it fills observable fields with the user's avatar, name, bio, lecturer
 * verification state and organization state, first from the local database and then from the
 * server on every resume and on pull-to-refresh. The avatar flow chains an action sheet, a crop
 * request, an upload-credential request, a multipart POST to the storage host, a profile PUT and a
 * local save. Navigation commands send users without a bound phone to the bind page; an action
 * code saved in preferences lets onResume open the intended page after binding. The organization
 * entry chooses its destination from the user's role and review status, caching an admin pass flag
 * so later taps skip the server. Every request goes through addDispose with handleError as the
 * error handler.
 */
package tv.torridex.pclass.ui.fragment.mine;

import android.content.Context;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import tv.torridex.iosdialog.ActionSheetDialog;
import tv.torridex.iosdialog.AlertDialog;
import tv.torridex.pclass.R;
import tv.torridex.pclass.base.FragmentViewModel;
import tv.torridex.pclass.bean.OSS;
import tv.torridex.pclass.bean.OSSResultData;
import tv.torridex.pclass.bean.Result;
import tv.torridex.pclass.bean.common.MessageCountResult;
import tv.torridex.pclass.bean.team.TeamMessageListResult;
import tv.torridex.pclass.bean.team.TeamMessageListResultData;
import tv.torridex.pclass.bean.user.Ident4Org;
import tv.torridex.pclass.bean.user.OrgDetailInfo;
import tv.torridex.pclass.bean.user.UserInfo;
import tv.torridex.pclass.bean.user.UserInfoMore;
import tv.torridex.pclass.bean.user.UserInfoResultData;
import tv.torridex.pclass.callback.MineCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.messager.Messager;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.CommonUtils;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.common.util.ResourceUtils;
import tv.torridex.pclass.common.util.SPUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;

/**
 * MineCallback is the screen's view callback, reached through mCallback; each use of it here
 * checks it for null first.
 */
public class MineViewModel extends FragmentViewModel<MineCallback> {

    //用户头像
    public ObservableField<String> avatarField = new ObservableField<>();
    //用户名称
    public ObservableField<String> displaynameField = new ObservableField<>();
    //个人简介
    public ObservableField<String> descField = new ObservableField<>();
    //认证状态
    public ObservableField<String> identificateField = new ObservableField<>();
    //认证文本
    public ObservableField<String> identificateTextField = new ObservableField<>();
    /**
     * Holds the organization name once approved, a review-state label while committed or rejected,
     * or null when there is no organization state.
     */
    public ObservableField<String> orgName = new ObservableField<>();



    public MineViewModel(Context context, MineCallback mineCallback) {
        super(context, mineCallback);
    }

    @Override
    public void onViewCreated() {
        // Shows the cached user at once so the screen is not blank before refreshUserInfo returns;
        // if nothing is cached these fields stay unset until then.
        UserInfo userInfo = DBUtils.getInstance().getUserInfo();
        if(userInfo != null){
            avatarField.set(userInfo.getAvatarUrl());
            displaynameField.set(userInfo.getDisplayName());
            // A null or empty description shows the placeholder text instead of a blank bio.
            descField.set(TextUtils.isEmpty(userInfo.getDescription()) || userInfo.getDescription().equals("")
                    ? "还未添加个人简介" : userInfo.getDescription());
        }

        // The organization label starts from the cached identity so it shows before the server
        // responds.
        OrgDetailInfo.OrgExtra orgInfo = DBUtils.getInstance().getOrgInfo();
        Ident4Org ident4Org = DBUtils.getInstance().getIdent4Org();
        initOrgInfo(ident4Org, orgInfo);

        //小尾巴
        Messager.getDefault().register(this, "Token_BADGE_Team_NUM", Integer.class, number -> {
            // The message bus pushes a new team badge count under this token; the callback may
            // already be detached, so it is checked before use.
            if(mCallback != null)
                mCallback.notifyNewTeamMessage(number);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // All four server queries are re-run on each resume, so edits made on other pages appear
        // when the user comes back.
        initData();
        // -1 means no pending action; pageCommand stores 2 before it opens the bind-phone page.
        int action = SPUtils.getInstance().getInt("pclass_bind_phone_action", -1);
        // The pending page opens only if the phone is now bound. Code 2 opens PersonalAccount,
        // code 3 opens StatisticInfo, and any other code is ignored.
        if(CommonUtils.checkIsBindphone()){
            if(action >= 0){
                switch (action){
                    case 2:
                        goPage("/ui/PersonalAccount");
                        break;
                    case 3:
                        goPage("/ui/StatisticInfo");
                        break;
                    default: break;
                }
            }
        }
        // The code is always reset, so a pending page opens at most once. Example: an unbound user
        // taps PersonalAccount, 2 is stored, BindPhone opens; after binding and returning, 2 is
        // read, PersonalAccount opens, and the value goes back to -1.
        SPUtils.getInstance().putInt("pclass_bind_phone_action", -1);
    }

    /**
     * A null record is replaced with an empty one, so the status is treated as missing and the
     * label falls back to "去认证".
     */
    private void initIdentificate(UserInfoMore identitficateInfo){
        if(identitficateInfo == null)
            identitficateInfo = new UserInfoMore();

        String statusText = "去认证";
        String status = identitficateInfo.getIdentStatus();
        if(!TextUtils.isEmpty(status)){
            switch (status){
                case "init":statusText = "去认证";break;
                case "commit":statusText = "审核中";break;
                case "reject":statusText = "认证失败";break;
                case "pass":statusText = "已认证";break;
                case "recommit":statusText = "审核中";break;
                default:break;
            }
        }

        // The raw status, which may be null, is stored next to the readable label; an unrecognised
        // status keeps the default "去认证" label.
        identificateField.set(status);
        identificateTextField.set(statusText);
    }

    /**
     * Only ident4Org.status chooses the label: pass shows the name, reject and the two review
     * states show fixed text, and any other value clears it.
     */
    private void initOrgInfo(Ident4Org ident4Org, OrgDetailInfo.OrgExtra orgInfo){
        if(ident4Org != null && ident4Org.status != null){
            switch (ident4Org.status){
                case "pass":
                    orgName.set(ident4Org.orgName);
                    break;
                case "reject":
                    orgName.set("审核失败");
                    break;
                case "commit":
                case "recommit":
                    orgName.set("正在审核");
                    break;
                default:
                    orgName.set(null);
                    break;
            }
        }else{
            orgName.set(null);
        }
    }

    /**
     * The four requests run independently and their results can arrive in any order; each updates
     * only its own fields or badge.
     */
    private void initData(){
        refreshUserInfo();
        getSystemMessageCount();
        getTeamMessageCount();
        getIdentfyInfo();
    }

    //刷新用户信息
    private void refreshUserInfo(){
        // The fetched user is saved locally before the fields are updated, so the next
        // onViewCreated starts from this data.
        addDispose(ApiEngine.getInstance().user_show_GET()
                .compose(SimpleTransformer.create())
                .subscribe(json -> {
                    UserInfoResultData result = JsonUtils.parseObject(json, UserInfoResultData.class);
                    UserInfo userInfo1 = result.getData();
                    Pclass.saveInfo(userInfo1);
                    avatarField.set(userInfo1.getAvatarUrl());
                    displaynameField.set(userInfo1.getDisplayName());
                    descField.set(TextUtils.isEmpty(userInfo1.getDescription()) || userInfo1.getDescription().equals("")
                            ? "还未添加个人简介" : userInfo1.getDescription());
                    Ident4Org ident4Org = userInfo1.getIdent4Org();
                    // When the server sends no organization identity, orgName keeps whatever value
                    // it had before.
                    if(ident4Org != null){
                        initOrgInfo(ident4Org, ident4Org.orgInfo);
                    }
                }, this::handleError));
    }

    //刷新认证信息
    public void getIdentfyInfo(){
        addDispose(ApiEngine.getInstance().api_api_userAdvance_identificate_info_GET()
                .compose(SimpleTransformer.create())
                .subscribe(json -> {
                    // A TypeToken carries the generic Result<UserInfoMore> type into the parser,
                    // which a plain class literal cannot express.
                    Result<UserInfoMore> result = JsonUtils.parseObject(json, new TypeToken<Result<UserInfoMore>>(){}.getType());
                    initIdentificate(result.data);
                }, this::handleError));
    }

    //系统消息
    private void getSystemMessageCount(){
        addDispose(ApiEngine.getInstance().app_message_system_count_GET()
                .compose(SimpleTransformer.create())
                .subscribe(json -> {
                    MessageCountResult result = JsonUtils.parseObject(json, MessageCountResult.class);
                    if(mCallback != null)
                        mCallback.notifyNewMessage(result.getCount());
                }, this::handleError));
    }

    //团队消息
    private void getTeamMessageCount(){
        // Only the list's total item count is read, and it is used as the team badge number.
        addDispose(ApiEngine.getInstance().team_msgList_GET(1, 1)
                .compose(SimpleTransformer.create())
                .subscribe(json -> {
                    TeamMessageListResultData result = JsonUtils.parseObject(json, TeamMessageListResultData.class);
                    TeamMessageListResult itemResult = result.getData();
                    // A response with no data leaves the team badge unchanged.
                    if(itemResult == null)
                        return;
                    if(mCallback != null)
                        mCallback.notifyNewTeamMessage(itemResult.getTotalItems());
                }, this::handleError));
    }


    //下拉刷新
    public ReplyCommand refreshCommand = () -> {
        // Pull-to-refresh repeats the same four queries as onResume.
        initData();
    };

    /**
     * Both action-sheet items request a 1:1 crop and deliver the result here. The cropped image is
     * turned into a file, upload credentials are fetched, and the file is sent by
     * finalUploadAvatar.
     */
    private final ResponseCommand<String> cropResultCommand = (content) -> {
        File file = ResourceUtils.uri2File(content);
        //获取上传凭证
        addDispose(ApiEngine.getInstance().api_upload_GET()
                .compose(SimpleTransformer.create())
                .subscribe(json -> {
                    OSSResultData resultData = JsonUtils.parseObject(json, OSSResultData.class);
                    finalUploadAvatar(file, resultData.getData());
                }, this::handleError));
    };

    //用户头像选择
    public ReplyCommand avatarCommand = () -> new ActionSheetDialog(mContext).builder()
                .addSheetItem(mContext.getString(R.string.str_label_crop_camera),
                        ActionSheetDialog.SheetItemColor.Blue, which -> {
                            //拍照
                            if(mCallback != null)
                                mCallback.requestCropPic(true, 1, 1, cropResultCommand);
                        })
                .addSheetItem(mContext.getString(R.string.str_label_crop_gallery),
                        ActionSheetDialog.SheetItemColor.Blue, which -> {
                            //相册
                    if(mCallback != null)
                        mCallback.requestCropPic(false, 1, 1, cropResultCommand);
                }).show();

    /**
     * Builds an OSS form upload: the credential fields come from the server, the object key is
     * startsWith followed by saveName, and success_action_status asks for a plain 200 reply.
     */
    private void finalUploadAvatar(File file, OSS oss){
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody multipartBody = new MultipartBody
                .Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("OSSAccessKeyId", oss.OSSAccessKeyId)
                .addFormDataPart("policy", oss.policy)
                .addFormDataPart("signature", oss.signature)
                .addFormDataPart("key", oss.startsWith + oss.saveName)
                .addFormDataPart("success_action_status", String.valueOf(200))
                .addFormDataPart("file", oss.saveName,fileBody)
                .build();
        addDispose(ApiEngine.getInstance().oss_POST(oss.host, multipartBody)
                .compose(SimpleTransformer.create())
                .subscribe(response -> {
                    String avatarUrl = oss.host + "/" + oss.startsWith + oss.saveName;
                    if(TextUtils.isEmpty(avatarUrl)){
                        ToastUtils.show("上传头像失败");
                        return;
                    }
                    ToastUtils.show("上传头像完成");
                    // The profile record is changed only after the storage upload succeeds, so a
                    // failed upload leaves the old avatar in place.
                    updateUserInfoWithAvatar(avatarUrl);
                }, this::handleError));
    }

    private void updateUserInfoWithAvatar(String avatarUrl){
        // A null URL is left out of the map, so the body is then "{}".
        Map map = new HashMap();
        if (avatarUrl != null) {
            map.put("avatarUrl", avatarUrl);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(map));
        // Sends the new avatar URL to the user profile as a JSON PUT, with the section name
        // "userBase".
        addDispose(ApiEngine.getInstance().user_upload_avatar_PUT("userBase", requestBody)
                .compose(SimpleTransformer.create())
                .subscribe(response -> {
                    // After the server accepts the change, the field and the cached user are both
                    // updated, so onViewCreated shows the new avatar later.
                    avatarField.set(avatarUrl);
                    UserInfo userInfo = DBUtils.getInstance().getUserInfo();
                    userInfo.setAvatarUrl(avatarUrl);
                    DBUtils.getInstance().saveUserInfo(userInfo);
                }, this::handleError));
    }


    //页面跳转
    public ResponseCommand<String> pageCommand = (path) -> {
        // Editing personal info is blocked only while the cached verification status is exactly
        // "commit"; "recommit" is not blocked here.
        if(path.equals("/ui/PersonalInfo")
                && "commit".equals(DBUtils.getInstance().getUserInfoMore().getIdentStatus())){
            ToastUtils.show("讲师认证审核中不能修改个人资料");
            return;
        }
        // For an unbound phone, only PersonalAccount is held back: code 2 is saved and the bind
        // page opens, while every other path opens directly.
        if(!CommonUtils.checkIsBindphone()){
            if(path.equals("/ui/PersonalAccount")){
                SPUtils.getInstance().putInt("pclass_bind_phone_action", 2);
                ARouter.getInstance()
                        .build("/ui/BindPhone")
                        .withOptionsCompat(ActivityUtils.enterAnimForBindPhone(mContext))
                        .navigation();
            }else{
                goPage(path);
            }

        }else{
            goPage(path);
        }
    };

    /**
     * An unbound user is sent to BindPhone without saving an action code, so onResume will not
     * reopen this entry afterwards.
     */
    public ReplyCommand organziationCommand = () -> {
        if(!CommonUtils.checkIsBindphone()){
            ARouter.getInstance()
                    .build("/ui/BindPhone")
                    .withOptionsCompat(ActivityUtils.enterAnimForBindPhone(mContext))
                    .navigation();
        }else{
            // Once an admin pass has been recorded, the cached identity decides the route without
            // a network call; if no identity is cached, nothing happens.
            if(SPUtils.getInstance().getBoolean("pclass_organization_pass", false)){
                Ident4Org ident4Org = DBUtils.getInstance().getIdent4Org();
                if(ident4Org != null){
                    handleRoleRequest(ident4Org.role, ident4Org.status);
                }
            }else{
                // Otherwise the user is fetched and saved, then routed by role and status. A
                // missing identity is routed as null/null, which opens the organization list.
                showLoading();
                addDispose(ApiEngine.getInstance().user_show_GET()
                        .compose(SimpleTransformer.create())
                        .subscribe(json -> {
                            dismissLoading();
                            UserInfoResultData result = JsonUtils.parseObject(json, UserInfoResultData.class);
                            UserInfo userInfo1 = result.getData();
                            Pclass.saveInfo(userInfo1);
                            Ident4Org ident4Org = userInfo1.getIdent4Org();
                            if(ident4Org != null){
                                handleRoleRequest(ident4Org.role, ident4Org.status);
                            }else{
                                handleRoleRequest(null, null);
                            }
                        }, this::handleError));
            }
        }
    };

    private void handleRoleRequest(String role, String status){
        // A missing role or status opens the organization list. This also ensures the status is
        // non-null before the teacher and admin switches run on it.
        if(role == null || status == null){
            ARouter.getInstance()
                    .build("/ui/PersonalOrganizations")
                    .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                    .navigation();
            return;
        }
        // Role "default" also opens the organization list; any unrecognised role does nothing.
        switch (role){
            case "teacher":
                handleTeacherRequest(status);break;
            case "admin":
                handleAdminRequest(status);break;
            case "default":
                ARouter.getInstance()
                        .build("/ui/PersonalOrganizations")
                        .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                        .navigation();
                break;
            default:break;
        }
    }

    /**
     * Pending invites and applications show a hint only. Refused states return to the organization
     * list, and accepted states open the organization's info page.
     */
    private void handleTeacherRequest(String status){
        switch (status){
            case "invite":
                //邀请
                ToastUtils.show("您有机构邀请未验证，请先到消息中心验证");
                break;
            case "apply":
                //申请
                ToastUtils.show("您加入机构的申请正在审核");
                break;
            case "refuseApply":
            case "refuseInvite":
                ARouter.getInstance()
                        .build("/ui/PersonalOrganizations")
                        .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                        .navigation();
                break;
            case "acceptApply":
            case "acceptInvite":
                ARouter.getInstance()
                        .build("/ui/OrganizationsInfo")
                        .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                        .navigation();
                break;
            default:
                break;
        }
    }

    /**
     * Any review state other than pass returns to the organization list. Pass also sets the cached
     * flag, so later taps take the offline branch in organziationCommand.
     */
    private void handleAdminRequest(String status){
        switch (status){
            case "commit":
            case "recommit":
            case "reject":
                ARouter.getInstance()
                        .build("/ui/PersonalOrganizations")
                        .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                        .navigation();
                break;
            case "pass":
                SPUtils.getInstance().putBoolean("pclass_organization_pass", true);
                ARouter.getInstance()
                        .build("/ui/OrganizationsAdmin")
                        .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                        .navigation();
                break;
            default:break;
        }
    }




    //讲师认证
    public final ReplyCommand identificateCommand = () -> {
        // The status is read from the locally cached extra user record, not from
        // identificateField.
        String status = DBUtils.getInstance().getUserInfoMore().getIdentStatus();//init commit reject pass recommit
        if(!TextUtils.isEmpty(status)){
            switch (status){
                case "init":
                    // Starting verification needs a bound phone; otherwise BindPhone opens and no
                    // action code is stored.
                    if(CommonUtils.checkIsBindphone()){
                        goAnchorAuthPage();
                    }else{
                        ARouter.getInstance()
                                .build("/ui/BindPhone")
                                .withOptionsCompat(ActivityUtils.enterAnimForBindPhone(mContext))
                                .navigation();
                    }
                    break;
                case "commit":
                case "recommit":
                    ToastUtils.show(R.string.str_hint_anchorauth_review);
                    break;
                case "reject":
                    // The rejection dialog cannot be dismissed by tapping outside it. Only "重新认证"
                    // leads anywhere, back to the verification page; the message is formatted with
                    // an empty argument.
                    new AlertDialog(mContext).builder()
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(false)
                            .setTitle("认证失败")
                            .setMsg(mContext.getString(R.string.str_hint_anchorauth_failed, ""))
                            .setPositiveButton("重新认证", v -> goAnchorAuthPage())
                            .setNegativeButton("取消",v -> {})
                            .show();

                    break;
                // A verified user gets no reaction, and any unrecognised status is ignored too.
                case "pass":
                    break;
                default:break;
            }
        }else{
            // A null or empty status follows the same route as "init".
            if(CommonUtils.checkIsBindphone()){
                goAnchorAuthPage();
            }else{
                ARouter.getInstance()
                        .build("/ui/BindPhone")
                        .withOptionsCompat(ActivityUtils.enterAnimForBindPhone(mContext))
                        .navigation();
            }
        }
    };

}
