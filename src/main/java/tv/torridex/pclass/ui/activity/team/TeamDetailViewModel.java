/*
 * Drives a team detail screen: it loads the team's info, then its member list, publishes both
 * through observable fields and a member adapter, and handles quitting, inviting and expelling
 * members. The member load is started only from the success handler of the info load, because
 * finding the creator among members reads mTeamItemInfo. Every request is registered with
 * addDispose and routes failures to handleError, and each write request shows loading first.
 * tidField is the team id that every request sends, so it must hold a value before onResume
 * triggers loadData.
 */
package tv.torridex.pclass.ui.activity.team;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import me.curzbin.library.BottomDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import timber.log.Timber;

import tv.torridex.iosdialog.ActionSheetDialog;
import tv.torridex.iosdialog.AlertDialog;
import tv.torridex.pclass.R;
import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.bean.common.Contacts;
import tv.torridex.pclass.bean.common.SuccessResult;
import tv.torridex.pclass.bean.team.InviteItem;
import tv.torridex.pclass.bean.team.TeamItemInfo;
import tv.torridex.pclass.bean.team.TeamItemInfoResultData;
import tv.torridex.pclass.bean.team.TeamMemberItem;
import tv.torridex.pclass.bean.team.TeamMemberResult;
import tv.torridex.pclass.bean.team.TeamMemberResultData;
import tv.torridex.pclass.bean.user.MessageInfo;
import tv.torridex.pclass.bean.user.UserInfo;
import tv.torridex.pclass.callback.TeamDetailCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.messager.Messager;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.CommonUtils;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.adapter.team.TeamMemberAdapter;
import tv.torridex.pclass.ui.adapter.team.TeamMemberItemCallback;
import tv.torridex.pclass.ui.widget.dialog.TeamInviteDialog;

public class TeamDetailViewModel extends ActivityViewModel<TeamDetailCallback> implements TeamMemberItemCallback {
    /**
     * Layout manager, shared view pool and adapter are built once in the constructor and exposed
     * for the list binding.
     */
    public ObservableField<RecyclerView.LayoutManager> layoutField = new ObservableField<>();
    public ObservableField<RecyclerView.RecycledViewPool> poolField = new ObservableField<>();
    public ObservableField<RecyclerView.Adapter> adapterField = new ObservableField<>();
    /**
     * Holds the last loaded member page; it is cleared and refilled on each successful member load
     * and then handed to the adapter.
     */
    public ObservableList<TeamMemberItem> memberList = new ObservableArrayList<>();

    public ObservableField<String> avatarField = new ObservableField<>();
    public ObservableField<String> nameField = new ObservableField<>();
    public ObservableField<String> teamidField = new ObservableField<>();
    /**
     * Id sent with every request; teamidField instead shows the tid returned by the server and
     * goes into the share text.
     */
    public ObservableField<String> tidField = new ObservableField<>();
    /**
     * Null or empty locations are replaced by the unknown label inside set itself, so callers get
     * the fallback without checking.
     */
    public ObservableField<String> locationField = new ObservableField<String>() {
        @Override
        public void set(String value) {
            if (TextUtils.isEmpty(value)) {
                super.set(mContext.getString(R.string.str_label_unknown));
            } else {
                super.set(value);
            }
        }
    };

    public ObservableField<String> descriptionField = new ObservableField<>();

    public ObservableInt memberNumField = new ObservableInt();

    /**
     * Only updated when both the current user's uid and the team creator are known; otherwise it
     * keeps its previous value, false at first.
     */
    public ObservableBoolean isAdminField = new ObservableBoolean();

    private ObservableField<String> industryField = new ObservableField<>();

    private TeamItemInfo mTeamItemInfo;
    private TeamMemberResult mTeamMembers;
    /**
     * Built lazily on the first invite-by-contacts tap and reused afterwards.
     */
    private BottomDialog mShareDialog;

    public final TeamMemberAdapter mContentAdapter;

    /**
     * Reloads the team info, which in turn reloads the members.
     */
    public ReplyCommand refreshCommand = () -> loadData();

    /**
     * The sheet has one exit item and cannot be dismissed by tapping outside; choosing it quits
     * the team with no further confirmation.
     */
    public ReplyCommand moreCommand = () ->
            new ActionSheetDialog(mContext).builder().setCanceledOnTouchOutside(false)
                    .addSheetItem(mContext.getString(R.string.str_hint_team_exit), ActionSheetDialog.SheetItemColor.Blue,
                            which -> {
                                quitTeam(tidField.get());
                            }).show();

    /**
     * Passes the current mTeamItemInfo object to the edit screen; it is null until the first info
     * load succeeds.
     */
    public ReplyCommand editCommand = () -> ARouter.getInstance().build("/ui/CreateTeam")
            .withObject("mTeamItemInfo", mTeamItemInfo)
            .withOptionsCompat(ActivityUtils.enterAnim(mContext))
            .navigation();

    public ReplyCommand inviteByPhoneCommand = () -> TeamInviteDialog.newInstance(values -> {
        // The dialog is expected to return exactly two values, name then phone; any other shape is
        // ignored silently.
        if (values == null || values.length != 2) {
            return;
        }

        String name = (String) values[0];
        // An empty name shows a toast and stops before the phone is checked.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请输入名字或昵称");
            return;
        }

        String phone = (String) values[1];

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入电话号码");
            return;
        }

        // Both fields are non-empty here, so a single invite is sent for the current team.
        inviteTeam(tidField.get(), phone, name);
    }).show(getActivity().getSupportFragmentManager());

    public ReplyCommand inviteByContactsCommand = () -> {
        if (mShareDialog == null) {
            mShareDialog = new BottomDialog(mContext)
                    .title(R.string.str_teamdetail_label_chooseinviteway)
                    .orientation(0)
                    .rawCount(2)
                    .clickBackgroundEnable(false)
                    .inflateMenu(R.menu.menu_inviteway, item -> {
                        // item_phone hands the navigation to the contacts picker to the callback's
                        // permission request as the action to run; item_wechat shares an invite
                        // link instead.
                        switch (item.getId()) {
                            case R.id.item_phone:
                                mCallback.requestContactsPickPermissions(() -> {
                                    ARouter.getInstance().build("/ui/Contacts")
                                            .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                                            .navigation();
                                });
                                break;
                            case R.id.item_wechat:
                                goShareByWeixin();
                                break;
                        }
                    });
        }
        mShareDialog.show();
    };

    /**
     * Result, error and cancel each show a toast, and an error also logs its throwable when one is
     * given; onStart does nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Timber.d("platform" + platform);
            ToastUtils.show("邀请成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.show("邀请失败");
            if (t != null) {
                Timber.e(t);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.show("邀请取消");
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };

    /**
     * Builds a vlayout list with a single linear section holding the member adapter.
     */
    public TeamDetailViewModel(Context context, TeamDetailCallback callback) {
        super(context, callback);

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        // Lets the pool keep up to 20 recycled views of type 2, the same value passed to the
        // member adapter below.
        pool.setMaxRecycledViews(2, 20);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);

        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // Passing this as the item callback routes member taps back to onClickMember.
        mContentAdapter = new TeamMemberAdapter(context, 2, linearLayoutHelper, this);
        adapters.add(mContentAdapter);

        delegateAdapter.setAdapters(adapters);

        layoutField.set(layoutManager);
        poolField.set(pool);
        adapterField.set(delegateAdapter);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Each list posted under this token is sent as a bulk invite for the current team.
        Messager.getDefault().register(this, "Token_PhoneNumbers", ObservableArrayList.class, (list) -> {
            multiInviteTeam(tidField.get(), list);
        });
    }

    private void multiInviteTeam(String teamid, List contacts) {
        // A null or empty list returns before loading is shown or anything is sent.
        if (contacts == null || (contacts != null && contacts.size() == 0)) {
            return;
        }

        showLoading();

        Map<String, Object> map = new HashMap<>();
        map.put("teamid", teamid);

        List<InviteItem> inviteItems = new ArrayList<>();
        // Elements are cast to Contacts; each becomes one InviteItem, so two contacts give an ids
        // array of two phone and name entries.
        for (Contacts contact : (List<Contacts>) contacts) {
            inviteItems.add(new InviteItem(contact.getPhone(), contact.getDisplayName()));
        }

        map.put("ids", inviteItems);

        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json"),
                JsonUtils.toJson(map)
        );

        addDispose(ApiEngine.getInstance().team_inviteMore_POST(requestBody)
                .compose(SimpleTransformer.create())
                .subscribe(
                        response -> {
                            dismissLoading();
                            SuccessResult result = JsonUtils.parseObject(response, SuccessResult.class);
                            // Code 0 shows the success string; any other code shows the server's
                            // message.
                            if (result.getCode() == 0) {
                                ToastUtils.show(R.string.str_hint_invite_success);
                            } else {
                                ToastUtils.show(result.getMsg());
                            }

                        }, this::handleError));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the edit screen or elsewhere refreshes the info
        // and member list.
        loadData();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Closes any open loading indicator, including the one goShareByWeixin leaves shown after
        // starting a share.
        dismissLoading();
    }

    private void loadData() {
        loadTeamInfoData(tidField.get());
    }

    private void loadTeamInfoData(String teamid) {
        addDispose(ApiEngine.getInstance().team_info_GET(teamid)
                .compose(SimpleTransformer.create())
                .subscribe(response -> {
                    // Replaces the cached team info that editCommand and the creator lookup read.
                    mTeamItemInfo = JsonUtils.parseObject(response, TeamItemInfoResultData.class).getData();

                    String industry = mTeamItemInfo.getIndustry();
                    if (industry != null) {
                        industryField.set(industry);
                    }

                    if (mTeamItemInfo != null) {
                        UserInfo userInfo = DBUtils.getInstance().getUserInfo();

                        // Admin means the stored user's uid equals the creator's id; the result is
                        // pushed both to the field and to the adapter.
                        if (userInfo.getUid() != null && mTeamItemInfo.getCreater() != null) {
                            boolean isAdmin = userInfo.getUid().contentEquals(mTeamItemInfo.getCreater().getId());
                            isAdminField.set(isAdmin);
                            mContentAdapter.setIsAdminField(isAdmin);
                        }
                    }

                    CommonUtils.setString(avatarField, mTeamItemInfo.getAvatarUrl());
                    CommonUtils.setString(nameField, mTeamItemInfo.getName());
                    CommonUtils.setString(teamidField, mTeamItemInfo.getTid());
                    CommonUtils.setString(locationField, mTeamItemInfo.getLocation());
                    CommonUtils.setString(descriptionField, mTeamItemInfo.getDescription());

                    // Chained here so the member load sees the fresh mTeamItemInfo; page 1 with a
                    // count of 100000 asks for the whole list in one request.
                    loadTeamMemberListData(teamid, 1, 100000);
                }, this::handleError));
    }

    private void loadTeamMemberListData(String teamid, int pageIndex, int pageCount) {
        addDispose(ApiEngine.getInstance().team_memberlist_GET(teamid, pageIndex, pageCount)
                .compose(SimpleTransformer.create())
                .subscribe(response -> {
                    mTeamMembers = JsonUtils.parseObject(response, TeamMemberResultData.class).getData();
                    // Null data returns early and leaves the list and adapter as they were.
                    if (mTeamMembers == null) {
                        return;
                    }

                    List<TeamMemberItem> list = mTeamMembers.getItems();
                    // Clearing first makes a reload replace rather than append; a null or empty
                    // items list leaves the list empty.
                    memberList.clear();
                    if (list != null && list.size() > 0) {
                        memberList.addAll(list);
                    }

                    // Finds the creator among members by id: if the creator's id is "u7" and a
                    // member has id "u7", keyCreatorId becomes "u7"; with no match or no creator
                    // it stays null.
                    String keyCreatorId = null;
                    if (mTeamItemInfo != null && mTeamItemInfo.getCreater() != null) {
                        String creatorId = mTeamItemInfo.getCreater().getId();
                        if (creatorId != null) {
                            for (TeamMemberItem memberItem : memberList) {
                                if (memberItem.getId().contentEquals(creatorId)) {
                                    keyCreatorId = memberItem.getId();
                                    break;
                                }
                            }
                        }
                    }

                    mContentAdapter.setData(memberList, keyCreatorId);

                }, this::handleError));
    }

    private void quitTeam(String teamid) {
        showLoading();

        Map<String, Object> map = new HashMap<>();
        // Quitting and expelling share the same shape of body, told apart by Type; here it is quit
        // plus the team id.
        map.put("Type", "quit");
        map.put("teamid", teamid);

        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json"),
                JsonUtils.toJson(map)
        );

        addDispose(ApiEngine.getInstance().team_multi_POST(requestBody)
                .compose(SimpleTransformer.create())
                .subscribe(
                        response -> {
                            MessageInfo messageInfo = JsonUtils.parseObject(response, MessageInfo.class);
                            dismissLoading();
                            // Any other code only dismisses loading and shows nothing.
                            if (messageInfo.getCode() == 0) {
                                ToastUtils.show(R.string.str_hint_quit_success);
                                // On success the page closes, since the user is no longer a
                                // member.
                                finishPage();
                            }
                        }, this::handleError));
    }

    private void inviteTeam(String teamid, String phone, String name) {
        showLoading();

        Map<String, Object> map = new HashMap<>();
        map.put("teamid", teamid);

        List<InviteItem> inviteItems = new ArrayList<>();
        // Sends the same body shape as the bulk invite, with a single entry in ids.
        inviteItems.add(new InviteItem(phone, name));

        map.put("ids", inviteItems);

        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json"),
                JsonUtils.toJson(map)
        );

        addDispose(ApiEngine.getInstance().team_invite_POST(requestBody)
                .compose(SimpleTransformer.create())
                .subscribe(
                        response -> {
                            dismissLoading();
                            MessageInfo messageInfo = JsonUtils.parseObject(response, MessageInfo.class);
                            if (messageInfo.getCode() == 0) {
                                ToastUtils.show(R.string.str_hint_invite_success);
                            } else {
                                ToastUtils.show(messageInfo.getMsg());
                            }
                        }, this::handleError));
    }

    /**
     * 微信分享
     */
    private void goShareByWeixin() {
        // A null avatar falls back to the launcher icon; an empty string is not null and is passed
        // on as an image URL.
        String coverUrl = avatarField.get();
        UMImage image = null;
        if (coverUrl == null) {
            image = new UMImage(mContext, BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher));
        } else {
            image = new UMImage(mContext, coverUrl);
        }

        // Scales the thumbnail down rather than cropping it before sharing.
        image.compressStyle = UMImage.CompressStyle.SCALE;

        UserInfo userInfo = DBUtils.getInstance().getUserInfo();
        // Sharing only happens when a user is stored locally; otherwise the tap does nothing.
        if (userInfo != null) {
            UMWeb web = new UMWeb("http://a.app.qq.com/o/simple.jsp?pkgname=tv.torridex.pclass");
            web.setTitle(mContext.getString(R.string.str_team_label_invite_title));
            web.setThumb(image);
            // The description is formatted from the user's display name, the team name and
            // teamidField.
            web.setDescription(mContext.getString(R.string.str_team_label_invite_share, userInfo.getDisplayName(), nameField.get(), teamidField.get()));

            new ShareAction(getActivity())
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(web)
                    .setCallback(umShareListener)
                    .share();

            // Loading is shown after the share is launched and is cleared in onPause.
            showLoading();
        }
    }

    @Override
    public void onClickMember(TeamMemberItem memberItem) {
        // Asks for confirmation before expelling; the cancel button just closes the dialog.
        new AlertDialog(mContext).builder()
                .setTitle(mContext.getString(R.string.str_hint))
                .setMsg(mContext.getString(R.string.str_hint_delete_teammember, memberItem.getDisplayName()))
                .setPositiveButton(mContext.getString(R.string.str_label_confirm), view -> {
                    deleteTeamMember(tidField.get(), memberItem.getId());
                })
                .setNegativeButton(mContext.getString(R.string.str_label_cancel), view -> {
                })
                .show();
    }

    private void deleteTeamMember(String teamid, String memberid) {
        Map<String, Object> map = new HashMap<>();
        // Body is Type expelled, an ids list with the one member id, and the team id.
        map.put("Type", "expelled");
        List<String> ids = new ArrayList<>();
        ids.add(memberid);
        map.put("ids", ids);
        map.put("teamid", teamid);

        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json"),
                JsonUtils.toJson(map)
        );

        showLoading();

        addDispose(ApiEngine.getInstance().team_member_delete_POST(requestBody)
                .compose(SimpleTransformer.create())
                .subscribe(
                        response -> {
                            dismissLoading();
                            SuccessResult success = JsonUtils.parseObject(response, SuccessResult.class);
                            // On failure only loading is dismissed and no message is shown.
                            if (success.isSuccess()) {
                                // Updates the adapter directly instead of reloading the member
                                // list.
                                mContentAdapter.removeItem();
                                ToastUtils.show(R.string.str_delete_success);
                            }
                        },
                        this::handleError
                ));
    }
}
