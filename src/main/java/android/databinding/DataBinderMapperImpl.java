/*
 * Converts between three things: layout resource ids, the string tags on the root views of layouts
 * that use binding, and names in a fixed table looked up by int id. getDataBinder takes a layout
 * id and reads the tag of the inflated root view. It checks that the tag is exactly
 * "layout/<name>_0" for that same layout, and only then builds the matching binding class around
 * the view. getLayoutId goes the other way, from such a tag string back to its R.layout id, and
 * returns 0 when no case matches. The class keeps no instance state, so its methods can be called
 * in any order.
 */
package android.databinding;

import android.view.View;

import tv.torridex.pclass.R;
import tv.torridex.pclass.databinding.ActAboutUsBinding;
import tv.torridex.pclass.databinding.ActAccountBinding;
import tv.torridex.pclass.databinding.ActAccountRechargeBinding;
import tv.torridex.pclass.databinding.ActAccountSecureBinding;
import tv.torridex.pclass.databinding.ActActivitiesBinding;
import tv.torridex.pclass.databinding.ActAdsBinding;
import tv.torridex.pclass.databinding.ActAdviceFeedbackBinding;
import tv.torridex.pclass.databinding.ActAnchorAuthBinding;
import tv.torridex.pclass.databinding.ActAnchorRewardBinding;
import tv.torridex.pclass.databinding.ActAuthInfoBinding;
import tv.torridex.pclass.databinding.ActBindPhoneBinding;
import tv.torridex.pclass.databinding.ActCardDetailBinding;
import tv.torridex.pclass.databinding.ActCardGenerateBinding;
import tv.torridex.pclass.databinding.ActCardListBinding;
import tv.torridex.pclass.databinding.ActCardUsersBinding;
import tv.torridex.pclass.databinding.ActCategoryBinding;
import tv.torridex.pclass.databinding.ActChoicenessBinding;
import tv.torridex.pclass.databinding.ActChooseTeamBinding;
import tv.torridex.pclass.databinding.ActCommonEditBinding;
import tv.torridex.pclass.databinding.ActContactsBinding;
import tv.torridex.pclass.databinding.ActCourseOrderedBinding;
import tv.torridex.pclass.databinding.ActCourseOveredBinding;
import tv.torridex.pclass.databinding.ActCoursewareBinding;
import tv.torridex.pclass.databinding.ActCreateSubcourseBinding;
import tv.torridex.pclass.databinding.ActCreateTeamBinding;
import tv.torridex.pclass.databinding.ActDiscoverPageBinding;
import tv.torridex.pclass.databinding.ActDistributionListBinding;
import tv.torridex.pclass.databinding.ActDistributionSearchBinding;
import tv.torridex.pclass.databinding.ActDistributionSettingBinding;
import tv.torridex.pclass.databinding.ActDocBinding;
import tv.torridex.pclass.databinding.ActDraftsBinding;
import tv.torridex.pclass.databinding.ActEditCourseBinding;
import tv.torridex.pclass.databinding.ActEditPasswordBinding;
import tv.torridex.pclass.databinding.ActExistedCourseBinding;
import tv.torridex.pclass.databinding.ActFuncPlayerBinding;
import tv.torridex.pclass.databinding.ActHelpCenterBinding;
import tv.torridex.pclass.databinding.ActInviteAnchorBinding;
import tv.torridex.pclass.databinding.ActJoinOrganizationsBinding;
import tv.torridex.pclass.databinding.ActJoinTeamBinding;
import tv.torridex.pclass.databinding.ActLoginBinding;
import tv.torridex.pclass.databinding.ActMainBinding;
import tv.torridex.pclass.databinding.ActManageAnchorBinding;
import tv.torridex.pclass.databinding.ActMessageCenterBinding;
import tv.torridex.pclass.databinding.ActMicroCourseBinding;
import tv.torridex.pclass.databinding.ActMostseeBinding;
import tv.torridex.pclass.databinding.ActOrderCourseBinding;
import tv.torridex.pclass.databinding.ActOrgAuthInfoBinding;
import tv.torridex.pclass.databinding.ActOrganizationAdminBinding;
import tv.torridex.pclass.databinding.ActOrganizationInfoBinding;
import tv.torridex.pclass.databinding.ActOrganizationsAuthBinding;
import tv.torridex.pclass.databinding.ActPayBinding;
import tv.torridex.pclass.databinding.ActPersonalAccountBinding;
import tv.torridex.pclass.databinding.ActPersonalInfoBinding;
import tv.torridex.pclass.databinding.ActPersonalOrderBinding;
import tv.torridex.pclass.databinding.ActPersonalOrganizationsBinding;
import tv.torridex.pclass.databinding.ActPhoneLoginBinding;
import tv.torridex.pclass.databinding.ActPhotoListBinding;
import tv.torridex.pclass.databinding.ActPlayBinding;
import tv.torridex.pclass.databinding.ActPlaySubcourseBinding;
import tv.torridex.pclass.databinding.ActProtocolBinding;
import tv.torridex.pclass.databinding.ActQuizAudienceBinding;
import tv.torridex.pclass.databinding.ActQuizDetailBinding;
import tv.torridex.pclass.databinding.ActQuizLiveBinding;
import tv.torridex.pclass.databinding.ActQuizRankBinding;
import tv.torridex.pclass.databinding.ActQuizRuleBinding;
import tv.torridex.pclass.databinding.ActQuizSubscribeBinding;
import tv.torridex.pclass.databinding.ActQuizWithdrawBinding;
import tv.torridex.pclass.databinding.ActRechargeRecordBinding;
import tv.torridex.pclass.databinding.ActRecordBinding;
import tv.torridex.pclass.databinding.ActReportBinding;
import tv.torridex.pclass.databinding.ActRewordsBinding;
import tv.torridex.pclass.databinding.ActRichEditorBinding;
import tv.torridex.pclass.databinding.ActSearchAnchorBinding;
import tv.torridex.pclass.databinding.ActSearchBinding;
import tv.torridex.pclass.databinding.ActSearchOrganizationsBinding;
import tv.torridex.pclass.databinding.ActSearchResultBinding;
import tv.torridex.pclass.databinding.ActSeriesBinding;
import tv.torridex.pclass.databinding.ActSeriesCourseBinding;
import tv.torridex.pclass.databinding.ActServiceCenterBinding;
import tv.torridex.pclass.databinding.ActSettleRecordBinding;
import tv.torridex.pclass.databinding.ActSplashBinding;
import tv.torridex.pclass.databinding.ActSubcourseBinding;
import tv.torridex.pclass.databinding.ActSubscriberBinding;
import tv.torridex.pclass.databinding.ActSystemMessageBinding;
import tv.torridex.pclass.databinding.ActSystemSettingBinding;
import tv.torridex.pclass.databinding.ActTeamBinding;
import tv.torridex.pclass.databinding.ActTeamDetailBinding;
import tv.torridex.pclass.databinding.ActUploadCoursewareBinding;
import tv.torridex.pclass.databinding.ActUploadCoursewareCloudBinding;
import tv.torridex.pclass.databinding.ActUploadCoursewareLocalBinding;
import tv.torridex.pclass.databinding.ActViewableRangeBinding;
import tv.torridex.pclass.databinding.ActWithdrawRecordBinding;
import tv.torridex.pclass.databinding.DiaCardChargeBinding;
import tv.torridex.pclass.databinding.DiaTeamInviteBinding;
import tv.torridex.pclass.databinding.DialogContestInviteBinding;
import tv.torridex.pclass.databinding.DialogQuizDetailShareBinding;
import tv.torridex.pclass.databinding.DialogVerificationCodeBinding;
import tv.torridex.pclass.databinding.FragAnchorListBinding;
import tv.torridex.pclass.databinding.FragAnswerAutdienceBinding;
import tv.torridex.pclass.databinding.FragAuthStatusBinding;
import tv.torridex.pclass.databinding.FragContestAnswerBinding;
import tv.torridex.pclass.databinding.FragCourseDetailBinding;
import tv.torridex.pclass.databinding.FragCourseMenuBinding;
import tv.torridex.pclass.databinding.FragDiscoveryBinding;
import tv.torridex.pclass.databinding.FragDistributionListBinding;
import tv.torridex.pclass.databinding.FragEditorBinding;
import tv.torridex.pclass.databinding.FragFileListBinding;
import tv.torridex.pclass.databinding.FragHomeBinding;
import tv.torridex.pclass.databinding.FragHomeCategoryBinding;
import tv.torridex.pclass.databinding.FragHomeHotBinding;
import tv.torridex.pclass.databinding.FragIdentityAuthBinding;
import tv.torridex.pclass.databinding.FragInfoAuthBinding;
import tv.torridex.pclass.databinding.FragManageAnchorBinding;
import tv.torridex.pclass.databinding.FragMicroCourseBinding;
import tv.torridex.pclass.databinding.FragMineBinding;
import tv.torridex.pclass.databinding.FragOrgAdminBinding;
import tv.torridex.pclass.databinding.FragOrgAnchorBinding;
import tv.torridex.pclass.databinding.FragOrgIdentityAuthBinding;
import tv.torridex.pclass.databinding.FragOrgSearchHistoryBinding;
import tv.torridex.pclass.databinding.FragOrganizationsInfoBinding;
import tv.torridex.pclass.databinding.FragPersonalInfoBinding;
import tv.torridex.pclass.databinding.FragPersonalTeamBinding;
import tv.torridex.pclass.databinding.FragPlayCommentBinding;
import tv.torridex.pclass.databinding.FragPlayDetailBinding;
import tv.torridex.pclass.databinding.FragProgressBinding;
import tv.torridex.pclass.databinding.FragSubcourseDetailBinding;
import tv.torridex.pclass.databinding.FragSubscribeBinding;
import tv.torridex.pclass.databinding.FragSystemMessageBinding;
import tv.torridex.pclass.databinding.FragVerifyMessageBinding;
import tv.torridex.pclass.databinding.FuncPlayerTopbarBinding;
import tv.torridex.pclass.databinding.ItemActivitiesContainerBinding;
import tv.torridex.pclass.databinding.ItemAnchorListBinding;
import tv.torridex.pclass.databinding.ItemApplyMessageBinding;
import tv.torridex.pclass.databinding.ItemAudienceBinding;
import tv.torridex.pclass.databinding.ItemAuthInfoBinding;
import tv.torridex.pclass.databinding.ItemBindPhoneBinding;
import tv.torridex.pclass.databinding.ItemCardDetailBinding;
import tv.torridex.pclass.databinding.ItemCardListBinding;
import tv.torridex.pclass.databinding.ItemCardUsersBinding;
import tv.torridex.pclass.databinding.ItemChooseCourseBinding;
import tv.torridex.pclass.databinding.ItemChooseTeamBinding;
import tv.torridex.pclass.databinding.ItemCommentBinding;
import tv.torridex.pclass.databinding.ItemCommentNoAvatarBinding;
import tv.torridex.pclass.databinding.ItemCommentQuestionBinding;
import tv.torridex.pclass.databinding.ItemContestShareBinding;
import tv.torridex.pclass.databinding.ItemContextTopBinding;
import tv.torridex.pclass.databinding.ItemCourseBinding;
import tv.torridex.pclass.databinding.ItemCourseDetailBinding;
import tv.torridex.pclass.databinding.ItemCourseMenuBinding;
import tv.torridex.pclass.databinding.ItemCourseNoeditBinding;
import tv.torridex.pclass.databinding.ItemCourseRewordListBinding;
import tv.torridex.pclass.databinding.ItemCoursev4Binding;
import tv.torridex.pclass.databinding.ItemCoursev4HoriSmallBinding;
import tv.torridex.pclass.databinding.ItemCoursev4NewBinding;
import tv.torridex.pclass.databinding.ItemCoursev4SmallBinding;
import tv.torridex.pclass.databinding.ItemCoursewareEntriesBinding;
import tv.torridex.pclass.databinding.ItemCoursewareEntriesNewBinding;
import tv.torridex.pclass.databinding.ItemDiscoverChargeBinding;
import tv.torridex.pclass.databinding.ItemDiscoverChargeitemBinding;
import tv.torridex.pclass.databinding.ItemDiscoverFreeBinding;
import tv.torridex.pclass.databinding.ItemDiscoverFreeitemBinding;
import tv.torridex.pclass.databinding.ItemDiscoverHeaderBinding;
import tv.torridex.pclass.databinding.ItemDiscoverPasswordBinding;
import tv.torridex.pclass.databinding.ItemDistributeBinding;
import tv.torridex.pclass.databinding.ItemDistributionBinding;
import tv.torridex.pclass.databinding.ItemDraftBinding;
import tv.torridex.pclass.databinding.ItemEditSubcourseBinding;
import tv.torridex.pclass.databinding.ItemEditSubcourseFooterBinding;
import tv.torridex.pclass.databinding.ItemEditSubcourseHeaderBinding;
import tv.torridex.pclass.databinding.ItemFuncPlayerTopcontainerBinding;
import tv.torridex.pclass.databinding.ItemFunctionBinding;
import tv.torridex.pclass.databinding.ItemHomeFooterBinding;
import tv.torridex.pclass.databinding.ItemHomeHeaderBinding;
import tv.torridex.pclass.databinding.ItemJoinTeamBinding;
import tv.torridex.pclass.databinding.ItemLiveAudienceBinding;
import tv.torridex.pclass.databinding.ItemManageAnchorBinding;
import tv.torridex.pclass.databinding.ItemManifestBinding;
import tv.torridex.pclass.databinding.ItemMicroCourseBinding;
import tv.torridex.pclass.databinding.ItemOrganizationsListBinding;
import tv.torridex.pclass.databinding.ItemPersonalOrderBinding;
import tv.torridex.pclass.databinding.ItemPersonalSubscribeBinding;
import tv.torridex.pclass.databinding.ItemPersonalTeamBinding;
import tv.torridex.pclass.databinding.ItemPlayerTopcontainerBinding;
import tv.torridex.pclass.databinding.ItemQuestionBinding;
import tv.torridex.pclass.databinding.ItemRankBinding;
import tv.torridex.pclass.databinding.ItemRankTopBinding;
import tv.torridex.pclass.databinding.ItemRechargeRecordBinding;
import tv.torridex.pclass.databinding.ItemRecordCommentBinding;
import tv.torridex.pclass.databinding.ItemRewordsMoneyBinding;
import tv.torridex.pclass.databinding.ItemSearchBinding;
import tv.torridex.pclass.databinding.ItemSettleRecordBinding;
import tv.torridex.pclass.databinding.ItemStreamActivitiesBinding;
import tv.torridex.pclass.databinding.ItemStreamLandBinding;
import tv.torridex.pclass.databinding.ItemSubcourseDetailBinding;
import tv.torridex.pclass.databinding.ItemSubplayerTopcontainerBinding;
import tv.torridex.pclass.databinding.ItemSubscriptions2Binding;
import tv.torridex.pclass.databinding.ItemSubscriptionsBinding;
import tv.torridex.pclass.databinding.ItemSystemMessageBinding;
import tv.torridex.pclass.databinding.ItemTeamMemberBinding;
import tv.torridex.pclass.databinding.ItemTeamMessageBinding;
import tv.torridex.pclass.databinding.ItemTitleBinding;
import tv.torridex.pclass.databinding.ItemWithdrawBinding;
import tv.torridex.pclass.databinding.MenuCenterBinding;
import tv.torridex.pclass.databinding.MenuCenterWkBinding;
import tv.torridex.pclass.databinding.NetSpeedCheckBinding;
import tv.torridex.pclass.databinding.PagestateEmptyBinding;
import tv.torridex.pclass.databinding.PagestateErrorBinding;
import tv.torridex.pclass.databinding.PagestateErrorOldBinding;
import tv.torridex.pclass.databinding.PagestateLoadingBinding;
import tv.torridex.pclass.databinding.PagestateNoAnchorBinding;
import tv.torridex.pclass.databinding.PagestateNoOrganizationsBinding;
import tv.torridex.pclass.databinding.WidgetOrganizationsViewBinding;
import tv.torridex.pclass.databinding.WidgetSettingsViewBinding;

/**
 * Extends DataBinderMapper and overrides four of its lookup methods. Every answer comes from a
 * switch statement or from the static sKeys array, never from fields of this object.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Adds nothing beyond the implicit superclass constructor call, so every instance behaves the
   * same.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Builds a binding for a single root view in four steps: pick the case for layoutId, read the
   * view's tag, reject a missing tag or a wrong one, then construct the binding. The tag is
   * compared before any constructor runs, so a view inflated from one layout is never wrapped in
   * another layout's binding class. For any matched layoutId the view must not be null, because
   * getTag is called on it first. For an unmatched id the view is never touched and the method
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Case labels are R.layout constants, which Java requires to be compile-time constants with
    // distinct values. Case order has no effect on which case runs, so act_existed_course and
    // item_comment sitting near the end changes nothing.
    switch(layoutId) {
        // Every case below follows this same shape: read the tag, throw RuntimeException on null,
        // throw IllegalArgumentException on any other string, then return the layout's own
        // binding.
        case R.layout.act_about_us: {
          // The tag is held as Object because View.getTag can return any object, not only a
          // String.
          final Object tag = view.getTag();
          // A missing tag gets its own exception type and message here. Without this check, the
          // equals test below would still fail, but the caller would see IllegalArgumentException
          // with "Received: null" instead.
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          // The literal is on the left, so equals runs on a known non-null String. A tag that is
          // not a String, or a String differing in any character, such as "layout/act_about_us_1",
          // fails this test.
          if (!"layout/act_about_us_0".equals(tag)) {
            // String concatenation calls the tag's toString. The message names the layout the
            // caller asked for, not the layout the view actually came from.
            throw new IllegalArgumentException("The tag for act_about_us is invalid. Received: " + tag);
          }
          // Reached only after both checks pass. The binding receives the same bindingComponent
          // the caller passed in, unchanged.
          return new ActAboutUsBinding(bindingComponent, view);
        }
        // A view tagged "layout/act_account_0" becomes a new ActAccountBinding. The tag
        // "layout/act_account_recharge_0" shares that prefix but is rejected here, because equals
        // compares the whole string.
        case R.layout.act_account: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_account_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_account is invalid. Received: " + tag);
          }
          return new ActAccountBinding(bindingComponent, view);
        }
        // Accepts only "layout/act_account_recharge_0". A view from act_account passed with this
        // id fails the equals test and throws IllegalArgumentException naming
        // act_account_recharge.
        case R.layout.act_account_recharge: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_account_recharge_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_account_recharge is invalid. Received: " + tag);
          }
          return new ActAccountRechargeBinding(bindingComponent, view);
        }
        // Expects "layout/act_account_secure_0". A null tag stops at the RuntimeException, and any
        // other value stops at IllegalArgumentException before ActAccountSecureBinding is built.
        case R.layout.act_account_secure: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_account_secure_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_account_secure is invalid. Received: " + tag);
          }
          return new ActAccountSecureBinding(bindingComponent, view);
        }
        // A root tagged "layout/act_activities_0" yields ActActivitiesBinding. The same view
        // passed with R.layout.act_ads would fail that case's tag check instead.
        case R.layout.act_activities: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_activities_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_activities is invalid. Received: " + tag);
          }
          return new ActActivitiesBinding(bindingComponent, view);
        }
        // Only "layout/act_ads_0" passes. Whitespace or a changed letter case in the tag makes
        // equals return false, and the exception message prints the received value.
        case R.layout.act_ads: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_ads_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_ads is invalid. Received: " + tag);
          }
          return new ActAdsBinding(bindingComponent, view);
        }
        // Wraps the view in ActAdviceFeedbackBinding once its tag equals
        // "layout/act_advice_feedback_0". Any other tag aborts with IllegalArgumentException and
        // no binding object is created.
        case R.layout.act_advice_feedback: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_advice_feedback_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_advice_feedback is invalid. Received: " + tag);
          }
          return new ActAdviceFeedbackBinding(bindingComponent, view);
        }
        // Checks for "layout/act_anchor_auth_0". The similar "layout/act_anchor_reward_0" belongs
        // to the next case and is rejected here.
        case R.layout.act_anchor_auth: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_anchor_auth_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_anchor_auth is invalid. Received: " + tag);
          }
          return new ActAnchorAuthBinding(bindingComponent, view);
        }
        // Accepts "layout/act_anchor_reward_0" and returns ActAnchorRewardBinding. A tag for
        // act_anchor_auth reaching this case fails, even though that tag is valid for its own
        // layout.
        case R.layout.act_anchor_reward: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_anchor_reward_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_anchor_reward is invalid. Received: " + tag);
          }
          return new ActAnchorRewardBinding(bindingComponent, view);
        }
        // The tag must equal "layout/act_auth_info_0". "layout/act_org_auth_info_0" and
        // "layout/item_auth_info_0" both end the same way but fail the full-string comparison.
        case R.layout.act_auth_info: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_auth_info_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_auth_info is invalid. Received: " + tag);
          }
          return new ActAuthInfoBinding(bindingComponent, view);
        }
        // Returns ActBindPhoneBinding only for the tag "layout/act_bind_phone_0". The
        // item_bind_phone tag is handled by its own case and fails here.
        case R.layout.act_bind_phone: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_bind_phone_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_bind_phone is invalid. Received: " + tag);
          }
          return new ActBindPhoneBinding(bindingComponent, view);
        }
        // "layout/act_card_detail_0" is the single accepted tag. The tag for item_card_detail
        // differs in its prefix and is rejected before ActCardDetailBinding is constructed.
        case R.layout.act_card_detail: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_card_detail_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_card_detail is invalid. Received: " + tag);
          }
          return new ActCardDetailBinding(bindingComponent, view);
        }
        // Accepts "layout/act_card_generate_0". A missing tag raises RuntimeException with the
        // shared "view must have a tag" message, so the layout name appears only in the second
        // check's message.
        case R.layout.act_card_generate: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_card_generate_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_card_generate is invalid. Received: " + tag);
          }
          return new ActCardGenerateBinding(bindingComponent, view);
        }
        // A view tagged "layout/act_card_list_0" becomes ActCardListBinding.
        // "layout/item_card_list_0" is rejected here.
        case R.layout.act_card_list: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_card_list_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_card_list is invalid. Received: " + tag);
          }
          return new ActCardListBinding(bindingComponent, view);
        }
        // Only "layout/act_card_users_0" passes. A mismatch reports act_card_users together with
        // the tag that was actually found.
        case R.layout.act_card_users: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_card_users_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_card_users is invalid. Received: " + tag);
          }
          return new ActCardUsersBinding(bindingComponent, view);
        }
        // Expects "layout/act_category_0" before building ActCategoryBinding. The tags for
        // frag_home_category or other layouts throw IllegalArgumentException.
        case R.layout.act_category: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_category_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_category is invalid. Received: " + tag);
          }
          return new ActCategoryBinding(bindingComponent, view);
        }
        // Accepts "layout/act_choiceness_0" and returns ActChoicenessBinding. Anything else,
        // including an Integer tag, fails the String equals test.
        case R.layout.act_choiceness: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_choiceness_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_choiceness is invalid. Received: " + tag);
          }
          return new ActChoicenessBinding(bindingComponent, view);
        }
        // Expects "layout/act_choose_team_0". A view from item_choose_team passed with this id
        // fails the comparison.
        case R.layout.act_choose_team: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_choose_team_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_choose_team is invalid. Received: " + tag);
          }
          return new ActChooseTeamBinding(bindingComponent, view);
        }
        // The tag must be "layout/act_common_edit_0" for ActCommonEditBinding to be built. A null
        // tag throws before equals is ever called.
        case R.layout.act_common_edit: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_common_edit_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_common_edit is invalid. Received: " + tag);
          }
          return new ActCommonEditBinding(bindingComponent, view);
        }
        // Only "layout/act_contacts_0" passes this case, and the result is a new
        // ActContactsBinding on every call.
        case R.layout.act_contacts: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_contacts_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_contacts is invalid. Received: " + tag);
          }
          return new ActContactsBinding(bindingComponent, view);
        }
        // Accepts "layout/act_course_ordered_0". The near-identical "layout/act_course_overed_0"
        // differs by one letter, so it is rejected here and handled by the next case.
        case R.layout.act_course_ordered: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_course_ordered_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_course_ordered is invalid. Received: " + tag);
          }
          return new ActCourseOrderedBinding(bindingComponent, view);
        }
        // Accepts "layout/act_course_overed_0" and returns ActCourseOveredBinding. The
        // act_course_ordered tag fails at this case.
        case R.layout.act_course_overed: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_course_overed_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_course_overed is invalid. Received: " + tag);
          }
          return new ActCourseOveredBinding(bindingComponent, view);
        }
        // Expects exactly "layout/act_courseware_0". The upload_courseware tags contain
        // "courseware" too, but full-string equals rejects them.
        case R.layout.act_courseware: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_courseware_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_courseware is invalid. Received: " + tag);
          }
          return new ActCoursewareBinding(bindingComponent, view);
        }
        // Builds ActCreateSubcourseBinding when the tag is "layout/act_create_subcourse_0". The
        // act_subcourse tag fails here.
        case R.layout.act_create_subcourse: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_create_subcourse_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_create_subcourse is invalid. Received: " + tag);
          }
          return new ActCreateSubcourseBinding(bindingComponent, view);
        }
        // Only "layout/act_create_team_0" passes. The tags for act_team or act_join_team reaching
        // this case throw IllegalArgumentException naming act_create_team.
        case R.layout.act_create_team: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_create_team_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_create_team is invalid. Received: " + tag);
          }
          return new ActCreateTeamBinding(bindingComponent, view);
        }
        // The tag must be "layout/act_discover_page_0" before ActDiscoverPageBinding is created. A
        // wrong tag leaves no partially built object.
        case R.layout.act_discover_page: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_discover_page_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_discover_page is invalid. Received: " + tag);
          }
          return new ActDiscoverPageBinding(bindingComponent, view);
        }
        // Accepts "layout/act_distribution_list_0". The fragment layout frag_distribution_list has
        // a different prefix and is rejected here.
        case R.layout.act_distribution_list: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_distribution_list_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_distribution_list is invalid. Received: " + tag);
          }
          return new ActDistributionListBinding(bindingComponent, view);
        }
        // Expects "layout/act_distribution_search_0". The sibling distribution tags ending in
        // _list_0 or _setting_0 each fail this comparison.
        case R.layout.act_distribution_search: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_distribution_search_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_distribution_search is invalid. Received: " + tag);
          }
          return new ActDistributionSearchBinding(bindingComponent, view);
        }
        // Accepts only "layout/act_distribution_setting_0" and returns
        // ActDistributionSettingBinding.
        case R.layout.act_distribution_setting: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_distribution_setting_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_distribution_setting is invalid. Received: " + tag);
          }
          return new ActDistributionSettingBinding(bindingComponent, view);
        }
        // A root tagged "layout/act_doc_0" becomes ActDocBinding. The short name gives no leeway:
        // "layout/act_docs_0" would throw.
        case R.layout.act_doc: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_doc_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_doc is invalid. Received: " + tag);
          }
          return new ActDocBinding(bindingComponent, view);
        }
        // Expects "layout/act_drafts_0". The singular item_draft tag belongs to a different case
        // and fails here.
        case R.layout.act_drafts: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_drafts_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_drafts is invalid. Received: " + tag);
          }
          return new ActDraftsBinding(bindingComponent, view);
        }
        // Only "layout/act_edit_course_0" passes, and the result is ActEditCourseBinding.
        case R.layout.act_edit_course: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_edit_course_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_edit_course is invalid. Received: " + tag);
          }
          return new ActEditCourseBinding(bindingComponent, view);
        }
        // The tag must equal "layout/act_edit_password_0". A null tag throws RuntimeException, any
        // other value throws IllegalArgumentException.
        case R.layout.act_edit_password: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_edit_password_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_edit_password is invalid. Received: " + tag);
          }
          return new ActEditPasswordBinding(bindingComponent, view);
        }
        // Accepts "layout/act_func_player_0". The func_player_topbar and
        // item_func_player_topcontainer tags each have their own cases and fail here.
        case R.layout.act_func_player: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_func_player_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_func_player is invalid. Received: " + tag);
          }
          return new ActFuncPlayerBinding(bindingComponent, view);
        }
        // Returns ActHelpCenterBinding for "layout/act_help_center_0". The tag for
        // act_service_center is rejected.
        case R.layout.act_help_center: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_help_center_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_help_center is invalid. Received: " + tag);
          }
          return new ActHelpCenterBinding(bindingComponent, view);
        }
        // Expects "layout/act_invite_anchor_0" before constructing ActInviteAnchorBinding.
        case R.layout.act_invite_anchor: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_invite_anchor_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_invite_anchor is invalid. Received: " + tag);
          }
          return new ActInviteAnchorBinding(bindingComponent, view);
        }
        // Accepts "layout/act_join_organizations_0". A view from act_join_team passed with this id
        // fails the check.
        case R.layout.act_join_organizations: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_join_organizations_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_join_organizations is invalid. Received: " + tag);
          }
          return new ActJoinOrganizationsBinding(bindingComponent, view);
        }
        // Only "layout/act_join_team_0" passes. The item_join_team tag differs in its prefix and
        // throws here.
        case R.layout.act_join_team: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_join_team_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_join_team is invalid. Received: " + tag);
          }
          return new ActJoinTeamBinding(bindingComponent, view);
        }
        // The tag must be "layout/act_login_0". The tag "layout/act_phone_login_0" also ends in
        // login_0 but is a different string and is rejected.
        case R.layout.act_login: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_login_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_login is invalid. Received: " + tag);
          }
          return new ActLoginBinding(bindingComponent, view);
        }
        // A view tagged "layout/act_main_0" becomes ActMainBinding. Any other tag throws
        // IllegalArgumentException naming act_main.
        case R.layout.act_main: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_main_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_main is invalid. Received: " + tag);
          }
          return new ActMainBinding(bindingComponent, view);
        }
        // Expects "layout/act_manage_anchor_0". The frag_manage_anchor and item_manage_anchor tags
        // are handled by their own cases.
        case R.layout.act_manage_anchor: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_manage_anchor_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_manage_anchor is invalid. Received: " + tag);
          }
          return new ActManageAnchorBinding(bindingComponent, view);
        }
        // Accepts only "layout/act_message_center_0" for ActMessageCenterBinding.
        case R.layout.act_message_center: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_message_center_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_message_center is invalid. Received: " + tag);
          }
          return new ActMessageCenterBinding(bindingComponent, view);
        }
        // Checks for "layout/act_micro_course_0". frag_micro_course and item_micro_course views
        // fail here.
        case R.layout.act_micro_course: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_micro_course_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_micro_course is invalid. Received: " + tag);
          }
          return new ActMicroCourseBinding(bindingComponent, view);
        }
        // Only "layout/act_mostsee_0" passes, and the result is ActMostseeBinding.
        case R.layout.act_mostsee: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_mostsee_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_mostsee is invalid. Received: " + tag);
          }
          return new ActMostseeBinding(bindingComponent, view);
        }
        // The tag must be "layout/act_order_course_0". The act_course_ordered tag uses the same
        // words in another order and does not match.
        case R.layout.act_order_course: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_order_course_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_order_course is invalid. Received: " + tag);
          }
          return new ActOrderCourseBinding(bindingComponent, view);
        }
        // Accepts "layout/act_org_auth_info_0". The shorter "layout/act_auth_info_0" is a
        // different string and is rejected.
        case R.layout.act_org_auth_info: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_org_auth_info_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_org_auth_info is invalid. Received: " + tag);
          }
          return new ActOrgAuthInfoBinding(bindingComponent, view);
        }
        // Expects "layout/act_organization_admin_0" and builds ActOrganizationAdminBinding. The
        // frag_org_admin tag fails here.
        case R.layout.act_organization_admin: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_organization_admin_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_organization_admin is invalid. Received: " + tag);
          }
          return new ActOrganizationAdminBinding(bindingComponent, view);
        }
        // Only "layout/act_organization_info_0" passes. The plural frag_organizations_info tag is
        // rejected.
        case R.layout.act_organization_info: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_organization_info_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_organization_info is invalid. Received: " + tag);
          }
          return new ActOrganizationInfoBinding(bindingComponent, view);
        }
        // Accepts "layout/act_organizations_auth_0". Note that "organizations" here is plural,
        // unlike act_organization_info and act_organization_admin.
        case R.layout.act_organizations_auth: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_organizations_auth_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_organizations_auth is invalid. Received: " + tag);
          }
          return new ActOrganizationsAuthBinding(bindingComponent, view);
        }
        // A view tagged "layout/act_pay_0" becomes ActPayBinding. Every other tag, including null,
        // throws before construction.
        case R.layout.act_pay: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_pay_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_pay is invalid. Received: " + tag);
          }
          return new ActPayBinding(bindingComponent, view);
        }
        // Expects "layout/act_personal_account_0". The act_account tag is rejected here even
        // though it ends in account_0.
        case R.layout.act_personal_account: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_personal_account_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_personal_account is invalid. Received: " + tag);
          }
          return new ActPersonalAccountBinding(bindingComponent, view);
        }
        // Only "layout/act_personal_info_0" passes. The frag_personal_info tag belongs to another
        // case.
        case R.layout.act_personal_info: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_personal_info_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_personal_info is invalid. Received: " + tag);
          }
          return new ActPersonalInfoBinding(bindingComponent, view);
        }
        // Accepts "layout/act_personal_order_0" and returns ActPersonalOrderBinding. The
        // item_personal_order tag fails.
        case R.layout.act_personal_order: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_personal_order_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_personal_order is invalid. Received: " + tag);
          }
          return new ActPersonalOrderBinding(bindingComponent, view);
        }
        // The tag must be "layout/act_personal_organizations_0" before
        // ActPersonalOrganizationsBinding is made.
        case R.layout.act_personal_organizations: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_personal_organizations_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_personal_organizations is invalid. Received: " + tag);
          }
          return new ActPersonalOrganizationsBinding(bindingComponent, view);
        }
        // Expects "layout/act_phone_login_0". The plain act_login tag is rejected at this case.
        case R.layout.act_phone_login: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_phone_login_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_phone_login is invalid. Received: " + tag);
          }
          return new ActPhoneLoginBinding(bindingComponent, view);
        }
        // Only "layout/act_photo_list_0" passes, and the result is ActPhotoListBinding.
        case R.layout.act_photo_list: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_photo_list_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_photo_list is invalid. Received: " + tag);
          }
          return new ActPhotoListBinding(bindingComponent, view);
        }
        // Accepts "layout/act_play_0". "layout/act_play_subcourse_0" starts with the same text but
        // fails the full comparison.
        case R.layout.act_play: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_play_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_play is invalid. Received: " + tag);
          }
          return new ActPlayBinding(bindingComponent, view);
        }
        // A view tagged "layout/act_play_subcourse_0" becomes ActPlaySubcourseBinding. The
        // act_play tag fails here.
        case R.layout.act_play_subcourse: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_play_subcourse_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_play_subcourse is invalid. Received: " + tag);
          }
          return new ActPlaySubcourseBinding(bindingComponent, view);
        }
        // Expects "layout/act_protocol_0" and builds ActProtocolBinding. A missing tag throws
        // RuntimeException.
        case R.layout.act_protocol: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_protocol_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_protocol is invalid. Received: " + tag);
          }
          return new ActProtocolBinding(bindingComponent, view);
        }
        // Accepts "layout/act_quiz_audience_0". The tags for item_audience or item_live_audience
        // reaching this case are rejected.
        case R.layout.act_quiz_audience: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_quiz_audience_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_quiz_audience is invalid. Received: " + tag);
          }
          return new ActQuizAudienceBinding(bindingComponent, view);
        }
        // Only "layout/act_quiz_detail_0" passes. The tag for dialog_quiz_detail_share does not
        // match.
        case R.layout.act_quiz_detail: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_quiz_detail_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_quiz_detail is invalid. Received: " + tag);
          }
          return new ActQuizDetailBinding(bindingComponent, view);
        }
        // The tag must be "layout/act_quiz_live_0" for ActQuizLiveBinding to be created.
        case R.layout.act_quiz_live: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_quiz_live_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_quiz_live is invalid. Received: " + tag);
          }
          return new ActQuizLiveBinding(bindingComponent, view);
        }
        // Expects "layout/act_quiz_rank_0". The tags for item_rank and item_rank_top are handled
        // by their own cases.
        case R.layout.act_quiz_rank: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_quiz_rank_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_quiz_rank is invalid. Received: " + tag);
          }
          return new ActQuizRankBinding(bindingComponent, view);
        }
        // Accepts "layout/act_quiz_rule_0" and returns ActQuizRuleBinding. Other quiz tags fail
        // this comparison.
        case R.layout.act_quiz_rule: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_quiz_rule_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_quiz_rule is invalid. Received: " + tag);
          }
          return new ActQuizRuleBinding(bindingComponent, view);
        }
        // Only "layout/act_quiz_subscribe_0" passes. The frag_subscribe tag is rejected.
        case R.layout.act_quiz_subscribe: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_quiz_subscribe_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_quiz_subscribe is invalid. Received: " + tag);
          }
          return new ActQuizSubscribeBinding(bindingComponent, view);
        }
        // Expects "layout/act_quiz_withdraw_0". The item_withdraw and act_withdraw_record tags
        // throw here.
        case R.layout.act_quiz_withdraw: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_quiz_withdraw_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_quiz_withdraw is invalid. Received: " + tag);
          }
          return new ActQuizWithdrawBinding(bindingComponent, view);
        }
        // Accepts "layout/act_recharge_record_0". The act_account_recharge tag differs and fails.
        case R.layout.act_recharge_record: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_recharge_record_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_recharge_record is invalid. Received: " + tag);
          }
          return new ActRechargeRecordBinding(bindingComponent, view);
        }
        // The tag must be exactly "layout/act_record_0". The tags for act_recharge_record or
        // act_settle_record also end in record_0, but they are rejected.
        case R.layout.act_record: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_record_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_record is invalid. Received: " + tag);
          }
          return new ActRecordBinding(bindingComponent, view);
        }
        // Only "layout/act_report_0" passes, and the result is ActReportBinding.
        case R.layout.act_report: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_report_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_report is invalid. Received: " + tag);
          }
          return new ActReportBinding(bindingComponent, view);
        }
        // Expects "layout/act_rewords_0" and builds ActRewordsBinding. The item_rewords_money tag
        // is rejected.
        case R.layout.act_rewords: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_rewords_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_rewords is invalid. Received: " + tag);
          }
          return new ActRewordsBinding(bindingComponent, view);
        }
        // Accepts "layout/act_rich_editor_0". The frag_editor tag does not match here.
        case R.layout.act_rich_editor: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_rich_editor_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_rich_editor is invalid. Received: " + tag);
          }
          return new ActRichEditorBinding(bindingComponent, view);
        }
        // A view tagged "layout/act_search_0" becomes ActSearchBinding. Longer tags such as
        // "layout/act_search_result_0" fail.
        case R.layout.act_search: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_search_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_search is invalid. Received: " + tag);
          }
          return new ActSearchBinding(bindingComponent, view);
        }
        // Expects "layout/act_search_anchor_0". The plain act_search tag is rejected at this case.
        case R.layout.act_search_anchor: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_search_anchor_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_search_anchor is invalid. Received: " + tag);
          }
          return new ActSearchAnchorBinding(bindingComponent, view);
        }
        // Only "layout/act_search_organizations_0" passes before ActSearchOrganizationsBinding is
        // built.
        case R.layout.act_search_organizations: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_search_organizations_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_search_organizations is invalid. Received: " + tag);
          }
          return new ActSearchOrganizationsBinding(bindingComponent, view);
        }
        // Accepts "layout/act_search_result_0" and returns ActSearchResultBinding.
        case R.layout.act_search_result: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_search_result_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_search_result is invalid. Received: " + tag);
          }
          return new ActSearchResultBinding(bindingComponent, view);
        }
        // The tag must be "layout/act_series_0". "layout/act_series_course_0" shares the prefix
        // and fails.
        case R.layout.act_series: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_series_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_series is invalid. Received: " + tag);
          }
          return new ActSeriesBinding(bindingComponent, view);
        }
        // Expects "layout/act_series_course_0". The shorter act_series tag is rejected here.
        case R.layout.act_series_course: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_series_course_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_series_course is invalid. Received: " + tag);
          }
          return new ActSeriesCourseBinding(bindingComponent, view);
        }
        // Accepts only "layout/act_service_center_0" for ActServiceCenterBinding.
        case R.layout.act_service_center: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_service_center_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_service_center is invalid. Received: " + tag);
          }
          return new ActServiceCenterBinding(bindingComponent, view);
        }
        // Only "layout/act_settle_record_0" passes. The item_settle_record tag belongs to another
        // case.
        case R.layout.act_settle_record: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_settle_record_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_settle_record is invalid. Received: " + tag);
          }
          return new ActSettleRecordBinding(bindingComponent, view);
        }
        // A view tagged "layout/act_splash_0" becomes ActSplashBinding. A view with no tag throws
        // RuntimeException.
        case R.layout.act_splash: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_splash_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_splash is invalid. Received: " + tag);
          }
          return new ActSplashBinding(bindingComponent, view);
        }
        // Expects exactly "layout/act_subcourse_0". The create_subcourse and play_subcourse tags
        // fail the comparison.
        case R.layout.act_subcourse: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_subcourse_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_subcourse is invalid. Received: " + tag);
          }
          return new ActSubcourseBinding(bindingComponent, view);
        }
        // Accepts "layout/act_subscriber_0" and returns ActSubscriberBinding.
        case R.layout.act_subscriber: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_subscriber_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_subscriber is invalid. Received: " + tag);
          }
          return new ActSubscriberBinding(bindingComponent, view);
        }
        // The tag must be "layout/act_system_message_0". The frag_system_message and
        // item_system_message tags are rejected.
        case R.layout.act_system_message: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_system_message_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_system_message is invalid. Received: " + tag);
          }
          return new ActSystemMessageBinding(bindingComponent, view);
        }
        // Only "layout/act_system_setting_0" passes, and the result is ActSystemSettingBinding.
        case R.layout.act_system_setting: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_system_setting_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_system_setting is invalid. Received: " + tag);
          }
          return new ActSystemSettingBinding(bindingComponent, view);
        }
        // Expects "layout/act_team_0". The act_team_detail tag starts the same way but fails here.
        case R.layout.act_team: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_team_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_team is invalid. Received: " + tag);
          }
          return new ActTeamBinding(bindingComponent, view);
        }
        // Accepts "layout/act_team_detail_0". The shorter act_team tag throws at this case.
        case R.layout.act_team_detail: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_team_detail_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_team_detail is invalid. Received: " + tag);
          }
          return new ActTeamDetailBinding(bindingComponent, view);
        }
        // A view tagged "layout/act_upload_courseware_0" becomes ActUploadCoursewareBinding. The
        // _cloud and _local variants are rejected.
        case R.layout.act_upload_courseware: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_upload_courseware_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_upload_courseware is invalid. Received: " + tag);
          }
          return new ActUploadCoursewareBinding(bindingComponent, view);
        }
        // Expects "layout/act_upload_courseware_cloud_0". The base act_upload_courseware tag is
        // rejected here.
        case R.layout.act_upload_courseware_cloud: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_upload_courseware_cloud_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_upload_courseware_cloud is invalid. Received: " + tag);
          }
          return new ActUploadCoursewareCloudBinding(bindingComponent, view);
        }
        // Only "layout/act_upload_courseware_local_0" passes, and the result is
        // ActUploadCoursewareLocalBinding.
        case R.layout.act_upload_courseware_local: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_upload_courseware_local_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_upload_courseware_local is invalid. Received: " + tag);
          }
          return new ActUploadCoursewareLocalBinding(bindingComponent, view);
        }
        // Accepts "layout/act_viewable_range_0" before ActViewableRangeBinding is built.
        case R.layout.act_viewable_range: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_viewable_range_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_viewable_range is invalid. Received: " + tag);
          }
          return new ActViewableRangeBinding(bindingComponent, view);
        }
        // The tag must be "layout/act_withdraw_record_0". The act_quiz_withdraw tag fails here.
        case R.layout.act_withdraw_record: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_withdraw_record_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_withdraw_record is invalid. Received: " + tag);
          }
          return new ActWithdrawRecordBinding(bindingComponent, view);
        }
        // First of the frag_ cases: it accepts "layout/frag_anchor_list_0". The item_anchor_list
        // tag is rejected.
        case R.layout.frag_anchor_list: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/frag_anchor_list_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for frag_anchor_list is invalid. Received: " + tag);
          }
          return new FragAnchorListBinding(bindingComponent, view);
        }
        // Expects "layout/frag_answer_autdience_0", spelled exactly as the layout name. A tag
        // spelled "audience" would fail.
        case R.layout.frag_answer_autdience: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/frag_answer_autdience_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for frag_answer_autdience is invalid. Received: " + tag);
          }
          return new FragAnswerAutdienceBinding(bindingComponent, view);
        }
        // Accepts "layout/frag_auth_status_0" and returns FragAuthStatusBinding.
        case R.layout.frag_auth_status: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/frag_auth_status_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for frag_auth_status is invalid. Received: " + tag);
          }
          return new FragAuthStatusBinding(bindingComponent, view);
        }
        // Only "layout/frag_contest_answer_0" passes. The tags for item_contest_share and
        // dialog_contest_invite are handled elsewhere.
        case R.layout.frag_contest_answer: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/frag_contest_answer_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for frag_contest_answer is invalid. Received: " + tag);
          }
          return new FragContestAnswerBinding(bindingComponent, view);
        }
        // The tag must be "layout/frag_course_detail_0". The item_course_detail tag fails this
        // comparison.
        case R.layout.frag_course_detail: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/frag_course_detail_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for frag_course_detail is invalid. Received: " + tag);
          }
          return new FragCourseDetailBinding(bindingComponent, view);
        }
        // Expects "layout/frag_course_menu_0". The item_course_menu tag is rejected here.
        case R.layout.frag_course_menu: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/frag_course_menu_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for frag_course_menu is invalid. Received: " + tag);
          }
          return new FragCourseMenuBinding(bindingComponent, view);
        }
        // Accepts "layout/frag_discovery_0" and builds FragDiscoveryBinding. The act_discover_page
        // tag fails.
        case R.layout.frag_discovery: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/frag_discovery_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for frag_discovery is invalid. Received: " + tag);
          }
          return new FragDiscoveryBinding(bindingComponent, view);
        }
        // Only "layout/frag_distribution_list_0" passes. The act_distribution_list tag is
        // rejected.
        case R.layout.frag_distribution_list: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/frag_distribution_list_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for frag_distribution_list is invalid. Received: " + tag);
          }
          return new FragDistributionListBinding(bindingComponent, view);
        }
        // A view tagged "layout/frag_editor_0" becomes FragEditorBinding. The act_rich_editor tag
        // fails.
        case R.layout.frag_editor: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/frag_editor_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for frag_editor is invalid. Received: " + tag);
          }
          return new FragEditorBinding(bindingComponent, view);
        }
        // Expects "layout/frag_file_list_0" before constructing FragFileListBinding.
        case R.layout.frag_file_list: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/frag_file_list_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for frag_file_list is invalid. Received: " + tag);
          }
          return new FragFileListBinding(bindingComponent, view);
        }
        // Accepts exactly "layout/frag_home_0". The frag_home_category and frag_home_hot tags are
        // longer and rejected.
        case R.layout.frag_home: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/frag_home_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for frag_home is invalid. Received: " + tag);
          }
          return new FragHomeBinding(bindingComponent, view);
        }
        // The tag must be "layout/frag_home_category_0". The plain frag_home tag fails here.
        case R.layout.frag_home_category: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/frag_home_category_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for frag_home_category is invalid. Received: " + tag);
          }
          return new FragHomeCategoryBinding(bindingComponent, view);
        }
        // Only "layout/frag_home_hot_0" passes, and the result is FragHomeHotBinding.
        case R.layout.frag_home_hot: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/frag_home_hot_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for frag_home_hot is invalid. Received: " + tag);
          }
          return new FragHomeHotBinding(bindingComponent, view);
        }
        // Expects "layout/frag_identity_auth_0". The frag_org_identity_auth tag is rejected.
        case R.layout.frag_identity_auth: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/frag_identity_auth_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for frag_identity_auth is invalid. Received: " + tag);
          }
          return new FragIdentityAuthBinding(bindingComponent, view);
        }
        // Accepts "layout/frag_info_auth_0" and returns FragInfoAuthBinding.
        case R.layout.frag_info_auth: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/frag_info_auth_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for frag_info_auth is invalid. Received: " + tag);
          }
          return new FragInfoAuthBinding(bindingComponent, view);
        }
        // The tag must be "layout/frag_manage_anchor_0". The act_manage_anchor tag fails.
        case R.layout.frag_manage_anchor: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/frag_manage_anchor_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for frag_manage_anchor is invalid. Received: " + tag);
          }
          return new FragManageAnchorBinding(bindingComponent, view);
        }
        // Only "layout/frag_micro_course_0" passes before FragMicroCourseBinding is built.
        case R.layout.frag_micro_course: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/frag_micro_course_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for frag_micro_course is invalid. Received: " + tag);
          }
          return new FragMicroCourseBinding(bindingComponent, view);
        }
        // Expects "layout/frag_mine_0". Any other tag, null or not, ends this call with an
        // exception.
        case R.layout.frag_mine: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/frag_mine_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for frag_mine is invalid. Received: " + tag);
          }
          return new FragMineBinding(bindingComponent, view);
        }
        // Accepts "layout/frag_org_admin_0". The act_organization_admin tag is rejected.
        case R.layout.frag_org_admin: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/frag_org_admin_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for frag_org_admin is invalid. Received: " + tag);
          }
          return new FragOrgAdminBinding(bindingComponent, view);
        }
        // The tag must be "layout/frag_org_anchor_0" for FragOrgAnchorBinding.
        case R.layout.frag_org_anchor: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/frag_org_anchor_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for frag_org_anchor is invalid. Received: " + tag);
          }
          return new FragOrgAnchorBinding(bindingComponent, view);
        }
        // Expects "layout/frag_org_identity_auth_0". The shorter frag_identity_auth tag fails
        // here.
        case R.layout.frag_org_identity_auth: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/frag_org_identity_auth_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for frag_org_identity_auth is invalid. Received: " + tag);
          }
          return new FragOrgIdentityAuthBinding(bindingComponent, view);
        }
        // Only "layout/frag_org_search_history_0" passes, and the result is
        // FragOrgSearchHistoryBinding.
        case R.layout.frag_org_search_history: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/frag_org_search_history_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for frag_org_search_history is invalid. Received: " + tag);
          }
          return new FragOrgSearchHistoryBinding(bindingComponent, view);
        }
        // Accepts "layout/frag_organizations_info_0". The act_organization_info tag is rejected.
        case R.layout.frag_organizations_info: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/frag_organizations_info_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for frag_organizations_info is invalid. Received: " + tag);
          }
          return new FragOrganizationsInfoBinding(bindingComponent, view);
        }
        // The tag must be "layout/frag_personal_info_0". The act_personal_info tag fails here.
        case R.layout.frag_personal_info: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/frag_personal_info_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for frag_personal_info is invalid. Received: " + tag);
          }
          return new FragPersonalInfoBinding(bindingComponent, view);
        }
        // Expects "layout/frag_personal_team_0". The item_personal_team tag is rejected.
        case R.layout.frag_personal_team: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/frag_personal_team_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for frag_personal_team is invalid. Received: " + tag);
          }
          return new FragPersonalTeamBinding(bindingComponent, view);
        }
        // Accepts "layout/frag_play_comment_0" and builds FragPlayCommentBinding.
        case R.layout.frag_play_comment: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/frag_play_comment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for frag_play_comment is invalid. Received: " + tag);
          }
          return new FragPlayCommentBinding(bindingComponent, view);
        }
        // Only "layout/frag_play_detail_0" passes. The tags for frag_subcourse_detail and
        // frag_course_detail fail.
        case R.layout.frag_play_detail: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/frag_play_detail_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for frag_play_detail is invalid. Received: " + tag);
          }
          return new FragPlayDetailBinding(bindingComponent, view);
        }
        // The tag must be "layout/frag_progress_0" before FragProgressBinding is created.
        case R.layout.frag_progress: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/frag_progress_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for frag_progress is invalid. Received: " + tag);
          }
          return new FragProgressBinding(bindingComponent, view);
        }
        // Expects "layout/frag_subcourse_detail_0". The item_subcourse_detail tag is rejected.
        case R.layout.frag_subcourse_detail: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/frag_subcourse_detail_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for frag_subcourse_detail is invalid. Received: " + tag);
          }
          return new FragSubcourseDetailBinding(bindingComponent, view);
        }
        // Accepts "layout/frag_subscribe_0". The act_quiz_subscribe and item_personal_subscribe
        // tags fail.
        case R.layout.frag_subscribe: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/frag_subscribe_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for frag_subscribe is invalid. Received: " + tag);
          }
          return new FragSubscribeBinding(bindingComponent, view);
        }
        // Only "layout/frag_system_message_0" passes, and the result is FragSystemMessageBinding.
        case R.layout.frag_system_message: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/frag_system_message_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for frag_system_message is invalid. Received: " + tag);
          }
          return new FragSystemMessageBinding(bindingComponent, view);
        }
        // The tag must be "layout/frag_verify_message_0" for FragVerifyMessageBinding.
        case R.layout.frag_verify_message: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/frag_verify_message_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for frag_verify_message is invalid. Received: " + tag);
          }
          return new FragVerifyMessageBinding(bindingComponent, view);
        }
        // First of the item_ cases: it expects "layout/item_activities_container_0". The
        // act_activities tag is rejected.
        case R.layout.item_activities_container: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_activities_container_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_activities_container is invalid. Received: " + tag);
          }
          return new ItemActivitiesContainerBinding(bindingComponent, view);
        }
        // Accepts "layout/item_anchor_list_0" and returns ItemAnchorListBinding.
        case R.layout.item_anchor_list: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_anchor_list_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_anchor_list is invalid. Received: " + tag);
          }
          return new ItemAnchorListBinding(bindingComponent, view);
        }
        // Only "layout/item_apply_message_0" passes before ItemApplyMessageBinding is built.
        case R.layout.item_apply_message: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_apply_message_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_apply_message is invalid. Received: " + tag);
          }
          return new ItemApplyMessageBinding(bindingComponent, view);
        }
        // The tag must be exactly "layout/item_audience_0". The item_live_audience tag fails here.
        case R.layout.item_audience: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_audience_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_audience is invalid. Received: " + tag);
          }
          return new ItemAudienceBinding(bindingComponent, view);
        }
        // Expects "layout/item_auth_info_0". The act_auth_info tag is rejected.
        case R.layout.item_auth_info: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_auth_info_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_auth_info is invalid. Received: " + tag);
          }
          return new ItemAuthInfoBinding(bindingComponent, view);
        }
        // Accepts "layout/item_bind_phone_0". The act_bind_phone tag throws
        // IllegalArgumentException naming item_bind_phone.
        case R.layout.item_bind_phone: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_bind_phone_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_bind_phone is invalid. Received: " + tag);
          }
          return new ItemBindPhoneBinding(bindingComponent, view);
        }
        // Only "layout/item_card_detail_0" passes, and the result is ItemCardDetailBinding.
        case R.layout.item_card_detail: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_card_detail_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_card_detail is invalid. Received: " + tag);
          }
          return new ItemCardDetailBinding(bindingComponent, view);
        }
        // The tag must be "layout/item_card_list_0". The act_card_list tag fails.
        case R.layout.item_card_list: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_card_list_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_card_list is invalid. Received: " + tag);
          }
          return new ItemCardListBinding(bindingComponent, view);
        }
        // Expects "layout/item_card_users_0" before constructing ItemCardUsersBinding.
        case R.layout.item_card_users: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_card_users_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_card_users is invalid. Received: " + tag);
          }
          return new ItemCardUsersBinding(bindingComponent, view);
        }
        // Accepts "layout/item_choose_course_0" and returns ItemChooseCourseBinding.
        case R.layout.item_choose_course: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_choose_course_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_choose_course is invalid. Received: " + tag);
          }
          return new ItemChooseCourseBinding(bindingComponent, view);
        }
        // Only "layout/item_choose_team_0" passes. The act_choose_team tag is rejected.
        case R.layout.item_choose_team: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_choose_team_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_choose_team is invalid. Received: " + tag);
          }
          return new ItemChooseTeamBinding(bindingComponent, view);
        }
        // Expects "layout/item_comment_no_avatar_0". The plain item_comment tag is handled near
        // the end of the switch and fails here.
        case R.layout.item_comment_no_avatar: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_comment_no_avatar_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_comment_no_avatar is invalid. Received: " + tag);
          }
          return new ItemCommentNoAvatarBinding(bindingComponent, view);
        }
        // Accepts "layout/item_comment_question_0". The tags for item_comment and item_question
        // both fail.
        case R.layout.item_comment_question: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_comment_question_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_comment_question is invalid. Received: " + tag);
          }
          return new ItemCommentQuestionBinding(bindingComponent, view);
        }
        // The tag must be "layout/item_contest_share_0" for ItemContestShareBinding.
        case R.layout.item_contest_share: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_contest_share_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_contest_share is invalid. Received: " + tag);
          }
          return new ItemContestShareBinding(bindingComponent, view);
        }
        // Only "layout/item_context_top_0" passes, spelled "context" as in the layout name.
        case R.layout.item_context_top: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_context_top_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_context_top is invalid. Received: " + tag);
          }
          return new ItemContextTopBinding(bindingComponent, view);
        }
        // Expects exactly "layout/item_course_0". The many longer item_course tags are rejected.
        case R.layout.item_course: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_course_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_course is invalid. Received: " + tag);
          }
          return new ItemCourseBinding(bindingComponent, view);
        }
        // Accepts "layout/item_course_detail_0" and builds ItemCourseDetailBinding.
        case R.layout.item_course_detail: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_course_detail_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_course_detail is invalid. Received: " + tag);
          }
          return new ItemCourseDetailBinding(bindingComponent, view);
        }
        // The tag must be "layout/item_course_menu_0". The frag_course_menu tag fails here.
        case R.layout.item_course_menu: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_course_menu_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_course_menu is invalid. Received: " + tag);
          }
          return new ItemCourseMenuBinding(bindingComponent, view);
        }
        // Only "layout/item_course_noedit_0" passes before ItemCourseNoeditBinding is created.
        case R.layout.item_course_noedit: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_course_noedit_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_course_noedit is invalid. Received: " + tag);
          }
          return new ItemCourseNoeditBinding(bindingComponent, view);
        }
        // Expects "layout/item_course_reword_list_0" and returns ItemCourseRewordListBinding.
        case R.layout.item_course_reword_list: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_course_reword_list_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_course_reword_list is invalid. Received: " + tag);
          }
          return new ItemCourseRewordListBinding(bindingComponent, view);
        }
        // Accepts exactly "layout/item_coursev4_0". The _hori_small, _new and _small variants each
        // fail here.
        case R.layout.item_coursev4: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_coursev4_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_coursev4 is invalid. Received: " + tag);
          }
          return new ItemCoursev4Binding(bindingComponent, view);
        }
        // The tag must be "layout/item_coursev4_hori_small_0". The item_coursev4_small tag is
        // rejected.
        case R.layout.item_coursev4_hori_small: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_coursev4_hori_small_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_coursev4_hori_small is invalid. Received: " + tag);
          }
          return new ItemCoursev4HoriSmallBinding(bindingComponent, view);
        }
        // Only "layout/item_coursev4_new_0" passes, and the result is ItemCoursev4NewBinding.
        case R.layout.item_coursev4_new: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_coursev4_new_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_coursev4_new is invalid. Received: " + tag);
          }
          return new ItemCoursev4NewBinding(bindingComponent, view);
        }
        // Expects "layout/item_coursev4_small_0". The hori_small tag contains "small_0" too but is
        // a different string.
        case R.layout.item_coursev4_small: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_coursev4_small_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_coursev4_small is invalid. Received: " + tag);
          }
          return new ItemCoursev4SmallBinding(bindingComponent, view);
        }
        // Accepts exactly "layout/item_courseware_entries_0". The _new variant fails.
        case R.layout.item_courseware_entries: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_courseware_entries_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_courseware_entries is invalid. Received: " + tag);
          }
          return new ItemCoursewareEntriesBinding(bindingComponent, view);
        }
        // The tag must be "layout/item_courseware_entries_new_0" for
        // ItemCoursewareEntriesNewBinding.
        case R.layout.item_courseware_entries_new: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_courseware_entries_new_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_courseware_entries_new is invalid. Received: " + tag);
          }
          return new ItemCoursewareEntriesNewBinding(bindingComponent, view);
        }
        // Expects "layout/item_discover_charge_0". The item_discover_chargeitem tag is longer and
        // rejected.
        case R.layout.item_discover_charge: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_discover_charge_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_discover_charge is invalid. Received: " + tag);
          }
          return new ItemDiscoverChargeBinding(bindingComponent, view);
        }
        // Accepts "layout/item_discover_chargeitem_0" and returns ItemDiscoverChargeitemBinding.
        case R.layout.item_discover_chargeitem: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_discover_chargeitem_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_discover_chargeitem is invalid. Received: " + tag);
          }
          return new ItemDiscoverChargeitemBinding(bindingComponent, view);
        }
        // Only "layout/item_discover_free_0" passes. The item_discover_freeitem tag fails.
        case R.layout.item_discover_free: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_discover_free_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_discover_free is invalid. Received: " + tag);
          }
          return new ItemDiscoverFreeBinding(bindingComponent, view);
        }
        // The tag must be "layout/item_discover_freeitem_0" before ItemDiscoverFreeitemBinding is
        // built.
        case R.layout.item_discover_freeitem: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_discover_freeitem_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_discover_freeitem is invalid. Received: " + tag);
          }
          return new ItemDiscoverFreeitemBinding(bindingComponent, view);
        }
        // Expects "layout/item_discover_header_0". The tags for item_home_header and
        // item_edit_subcourse_header fail.
        case R.layout.item_discover_header: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_discover_header_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_discover_header is invalid. Received: " + tag);
          }
          return new ItemDiscoverHeaderBinding(bindingComponent, view);
        }
        // Accepts "layout/item_discover_password_0" and builds ItemDiscoverPasswordBinding.
        case R.layout.item_discover_password: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_discover_password_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_discover_password is invalid. Received: " + tag);
          }
          return new ItemDiscoverPasswordBinding(bindingComponent, view);
        }
        // Only "layout/item_distribute_0" passes. The item_distribution tag is rejected here.
        case R.layout.item_distribute: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_distribute_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_distribute is invalid. Received: " + tag);
          }
          return new ItemDistributeBinding(bindingComponent, view);
        }
        // The tag must be "layout/item_distribution_0". The item_distribute tag fails.
        case R.layout.item_distribution: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_distribution_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_distribution is invalid. Received: " + tag);
          }
          return new ItemDistributionBinding(bindingComponent, view);
        }
        // Expects "layout/item_draft_0". The plural act_drafts tag is rejected.
        case R.layout.item_draft: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_draft_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_draft is invalid. Received: " + tag);
          }
          return new ItemDraftBinding(bindingComponent, view);
        }
        // Accepts exactly "layout/item_edit_subcourse_0". The _footer and _header variants fail.
        case R.layout.item_edit_subcourse: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_edit_subcourse_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_edit_subcourse is invalid. Received: " + tag);
          }
          return new ItemEditSubcourseBinding(bindingComponent, view);
        }
        // Only "layout/item_edit_subcourse_footer_0" passes, and the result is
        // ItemEditSubcourseFooterBinding.
        case R.layout.item_edit_subcourse_footer: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_edit_subcourse_footer_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_edit_subcourse_footer is invalid. Received: " + tag);
          }
          return new ItemEditSubcourseFooterBinding(bindingComponent, view);
        }
        // The tag must be "layout/item_edit_subcourse_header_0" for
        // ItemEditSubcourseHeaderBinding.
        case R.layout.item_edit_subcourse_header: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_edit_subcourse_header_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_edit_subcourse_header is invalid. Received: " + tag);
          }
          return new ItemEditSubcourseHeaderBinding(bindingComponent, view);
        }
        // Expects "layout/item_func_player_topcontainer_0". The item_player_topcontainer and
        // item_subplayer_topcontainer tags fail.
        case R.layout.item_func_player_topcontainer: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_func_player_topcontainer_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_func_player_topcontainer is invalid. Received: " + tag);
          }
          return new ItemFuncPlayerTopcontainerBinding(bindingComponent, view);
        }
        // Accepts "layout/item_function_0" and returns ItemFunctionBinding.
        case R.layout.item_function: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_function_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_function is invalid. Received: " + tag);
          }
          return new ItemFunctionBinding(bindingComponent, view);
        }
        // Only "layout/item_home_footer_0" passes before ItemHomeFooterBinding is built.
        case R.layout.item_home_footer: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_home_footer_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_home_footer is invalid. Received: " + tag);
          }
          return new ItemHomeFooterBinding(bindingComponent, view);
        }
        // The tag must be "layout/item_home_header_0". The item_discover_header tag is rejected.
        case R.layout.item_home_header: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_home_header_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_home_header is invalid. Received: " + tag);
          }
          return new ItemHomeHeaderBinding(bindingComponent, view);
        }
        // Expects "layout/item_join_team_0". The act_join_team tag fails here.
        case R.layout.item_join_team: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_join_team_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_join_team is invalid. Received: " + tag);
          }
          return new ItemJoinTeamBinding(bindingComponent, view);
        }
        // Accepts "layout/item_live_audience_0". The plain item_audience tag is rejected.
        case R.layout.item_live_audience: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_live_audience_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_live_audience is invalid. Received: " + tag);
          }
          return new ItemLiveAudienceBinding(bindingComponent, view);
        }
        // Only "layout/item_manage_anchor_0" passes, and the result is ItemManageAnchorBinding.
        case R.layout.item_manage_anchor: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_manage_anchor_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_manage_anchor is invalid. Received: " + tag);
          }
          return new ItemManageAnchorBinding(bindingComponent, view);
        }
        // The tag must be "layout/item_manifest_0" for ItemManifestBinding.
        case R.layout.item_manifest: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_manifest_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_manifest is invalid. Received: " + tag);
          }
          return new ItemManifestBinding(bindingComponent, view);
        }
        // Expects "layout/item_micro_course_0". The act_micro_course and frag_micro_course tags
        // fail.
        case R.layout.item_micro_course: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_micro_course_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_micro_course is invalid. Received: " + tag);
          }
          return new ItemMicroCourseBinding(bindingComponent, view);
        }
        // Accepts "layout/item_organizations_list_0" and builds ItemOrganizationsListBinding.
        case R.layout.item_organizations_list: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_organizations_list_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_organizations_list is invalid. Received: " + tag);
          }
          return new ItemOrganizationsListBinding(bindingComponent, view);
        }
        // Only "layout/item_personal_order_0" passes. The act_personal_order tag is rejected.
        case R.layout.item_personal_order: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_personal_order_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_personal_order is invalid. Received: " + tag);
          }
          return new ItemPersonalOrderBinding(bindingComponent, view);
        }
        // The tag must be "layout/item_personal_subscribe_0" before ItemPersonalSubscribeBinding
        // is created.
        case R.layout.item_personal_subscribe: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_personal_subscribe_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_personal_subscribe is invalid. Received: " + tag);
          }
          return new ItemPersonalSubscribeBinding(bindingComponent, view);
        }
        // Expects "layout/item_personal_team_0". The frag_personal_team tag fails.
        case R.layout.item_personal_team: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_personal_team_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_personal_team is invalid. Received: " + tag);
          }
          return new ItemPersonalTeamBinding(bindingComponent, view);
        }
        // Accepts exactly "layout/item_player_topcontainer_0". The func_ and sub variants are
        // different strings.
        case R.layout.item_player_topcontainer: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_player_topcontainer_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_player_topcontainer is invalid. Received: " + tag);
          }
          return new ItemPlayerTopcontainerBinding(bindingComponent, view);
        }
        // Only "layout/item_question_0" passes. The item_comment_question tag fails here.
        case R.layout.item_question: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_question_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_question is invalid. Received: " + tag);
          }
          return new ItemQuestionBinding(bindingComponent, view);
        }
        // The tag must be exactly "layout/item_rank_0". The item_rank_top tag is rejected.
        case R.layout.item_rank: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_rank_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_rank is invalid. Received: " + tag);
          }
          return new ItemRankBinding(bindingComponent, view);
        }
        // Expects "layout/item_rank_top_0" and returns ItemRankTopBinding.
        case R.layout.item_rank_top: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_rank_top_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_rank_top is invalid. Received: " + tag);
          }
          return new ItemRankTopBinding(bindingComponent, view);
        }
        // Accepts "layout/item_recharge_record_0". The act_recharge_record tag fails.
        case R.layout.item_recharge_record: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_recharge_record_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_recharge_record is invalid. Received: " + tag);
          }
          return new ItemRechargeRecordBinding(bindingComponent, view);
        }
        // Only "layout/item_record_comment_0" passes before ItemRecordCommentBinding is built.
        case R.layout.item_record_comment: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_record_comment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_record_comment is invalid. Received: " + tag);
          }
          return new ItemRecordCommentBinding(bindingComponent, view);
        }
        // The tag must be "layout/item_rewords_money_0". The act_rewords tag is rejected.
        case R.layout.item_rewords_money: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_rewords_money_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_rewords_money is invalid. Received: " + tag);
          }
          return new ItemRewordsMoneyBinding(bindingComponent, view);
        }
        // Expects exactly "layout/item_search_0". The act_search tag fails here.
        case R.layout.item_search: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_search_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
          }
          return new ItemSearchBinding(bindingComponent, view);
        }
        // Accepts "layout/item_settle_record_0" and returns ItemSettleRecordBinding.
        case R.layout.item_settle_record: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_settle_record_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_settle_record is invalid. Received: " + tag);
          }
          return new ItemSettleRecordBinding(bindingComponent, view);
        }
        // Only "layout/item_stream_activities_0" passes. The item_activities_container tag fails.
        case R.layout.item_stream_activities: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_stream_activities_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_stream_activities is invalid. Received: " + tag);
          }
          return new ItemStreamActivitiesBinding(bindingComponent, view);
        }
        // The tag must be "layout/item_stream_land_0" for ItemStreamLandBinding.
        case R.layout.item_stream_land: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_stream_land_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_stream_land is invalid. Received: " + tag);
          }
          return new ItemStreamLandBinding(bindingComponent, view);
        }
        // Expects "layout/item_subcourse_detail_0". The frag_subcourse_detail tag is rejected.
        case R.layout.item_subcourse_detail: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_subcourse_detail_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_subcourse_detail is invalid. Received: " + tag);
          }
          return new ItemSubcourseDetailBinding(bindingComponent, view);
        }
        // Accepts "layout/item_subplayer_topcontainer_0" and builds
        // ItemSubplayerTopcontainerBinding.
        case R.layout.item_subplayer_topcontainer: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_subplayer_topcontainer_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_subplayer_topcontainer is invalid. Received: " + tag);
          }
          return new ItemSubplayerTopcontainerBinding(bindingComponent, view);
        }
        // Only "layout/item_subscriptions_0" passes. "layout/item_subscriptions2_0" differs by one
        // character and fails.
        case R.layout.item_subscriptions: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_subscriptions_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_subscriptions is invalid. Received: " + tag);
          }
          return new ItemSubscriptionsBinding(bindingComponent, view);
        }
        // The tag must be "layout/item_subscriptions2_0", which returns ItemSubscriptions2Binding.
        // The tag without the 2 is rejected.
        case R.layout.item_subscriptions2: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_subscriptions2_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_subscriptions2 is invalid. Received: " + tag);
          }
          return new ItemSubscriptions2Binding(bindingComponent, view);
        }
        // Expects "layout/item_system_message_0". The act_ and frag_ system_message tags fail.
        case R.layout.item_system_message: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_system_message_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_system_message is invalid. Received: " + tag);
          }
          return new ItemSystemMessageBinding(bindingComponent, view);
        }
        // Accepts "layout/item_team_member_0" and returns ItemTeamMemberBinding.
        case R.layout.item_team_member: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_team_member_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_team_member is invalid. Received: " + tag);
          }
          return new ItemTeamMemberBinding(bindingComponent, view);
        }
        // Only "layout/item_team_message_0" passes. The item_team_member tag is rejected here.
        case R.layout.item_team_message: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_team_message_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_team_message is invalid. Received: " + tag);
          }
          return new ItemTeamMessageBinding(bindingComponent, view);
        }
        // The tag must be "layout/item_title_0" before ItemTitleBinding is built.
        case R.layout.item_title: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_title_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_title is invalid. Received: " + tag);
          }
          return new ItemTitleBinding(bindingComponent, view);
        }
        // Expects "layout/item_withdraw_0". The act_quiz_withdraw tag fails.
        case R.layout.item_withdraw: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_withdraw_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_withdraw is invalid. Received: " + tag);
          }
          return new ItemWithdrawBinding(bindingComponent, view);
        }
        // Accepts exactly "layout/menu_center_0". The menu_center_wk tag is longer and rejected.
        case R.layout.menu_center: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/menu_center_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for menu_center is invalid. Received: " + tag);
          }
          return new MenuCenterBinding(bindingComponent, view);
        }
        // Only "layout/menu_center_wk_0" passes, and the result is MenuCenterWkBinding.
        case R.layout.menu_center_wk: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/menu_center_wk_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for menu_center_wk is invalid. Received: " + tag);
          }
          return new MenuCenterWkBinding(bindingComponent, view);
        }
        // The tag must be "layout/net_speed_check_0" for NetSpeedCheckBinding.
        case R.layout.net_speed_check: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/net_speed_check_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for net_speed_check is invalid. Received: " + tag);
          }
          return new NetSpeedCheckBinding(bindingComponent, view);
        }
        // Expects "layout/pagestate_empty_0" and builds PagestateEmptyBinding.
        case R.layout.pagestate_empty: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/pagestate_empty_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for pagestate_empty is invalid. Received: " + tag);
          }
          return new PagestateEmptyBinding(bindingComponent, view);
        }
        // Accepts exactly "layout/pagestate_error_0". The pagestate_error_old tag fails.
        case R.layout.pagestate_error: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/pagestate_error_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for pagestate_error is invalid. Received: " + tag);
          }
          return new PagestateErrorBinding(bindingComponent, view);
        }
        // Only "layout/pagestate_error_old_0" passes. The shorter pagestate_error tag is rejected
        // here.
        case R.layout.pagestate_error_old: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/pagestate_error_old_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for pagestate_error_old is invalid. Received: " + tag);
          }
          return new PagestateErrorOldBinding(bindingComponent, view);
        }
        // The tag must be "layout/pagestate_loading_0" before PagestateLoadingBinding is created.
        case R.layout.pagestate_loading: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/pagestate_loading_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for pagestate_loading is invalid. Received: " + tag);
          }
          return new PagestateLoadingBinding(bindingComponent, view);
        }
        // Expects "layout/pagestate_no_anchor_0" and returns PagestateNoAnchorBinding.
        case R.layout.pagestate_no_anchor: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/pagestate_no_anchor_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for pagestate_no_anchor is invalid. Received: " + tag);
          }
          return new PagestateNoAnchorBinding(bindingComponent, view);
        }
        // Accepts "layout/pagestate_no_organizations_0" for PagestateNoOrganizationsBinding.
        case R.layout.pagestate_no_organizations: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/pagestate_no_organizations_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for pagestate_no_organizations is invalid. Received: " + tag);
          }
          return new PagestateNoOrganizationsBinding(bindingComponent, view);
        }
        // Only "layout/widget_organizations_view_0" passes, and the result is
        // WidgetOrganizationsViewBinding.
        case R.layout.widget_organizations_view: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/widget_organizations_view_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for widget_organizations_view is invalid. Received: " + tag);
          }
          return new WidgetOrganizationsViewBinding(bindingComponent, view);
        }
        // The tag must be "layout/widget_settings_view_0" for WidgetSettingsViewBinding.
        case R.layout.widget_settings_view: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/widget_settings_view_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for widget_settings_view is invalid. Received: " + tag);
          }
          return new WidgetSettingsViewBinding(bindingComponent, view);
        }
        // Expects "layout/act_existed_course_0". Its place after the widget cases does not affect
        // matching, because the switch selects by value.
        case R.layout.act_existed_course: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/act_existed_course_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_existed_course is invalid. Received: " + tag);
          }
          return new ActExistedCourseBinding(bindingComponent, view);
        }
        // Accepts "layout/dia_card_charge_0" and returns DiaCardChargeBinding.
        case R.layout.dia_card_charge: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/dia_card_charge_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dia_card_charge is invalid. Received: " + tag);
          }
          return new DiaCardChargeBinding(bindingComponent, view);
        }
        // Only "layout/dia_team_invite_0" passes. The dialog_contest_invite tag is rejected.
        case R.layout.dia_team_invite: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/dia_team_invite_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dia_team_invite is invalid. Received: " + tag);
          }
          return new DiaTeamInviteBinding(bindingComponent, view);
        }
        // The tag must be "layout/dialog_contest_invite_0" before DialogContestInviteBinding is
        // built.
        case R.layout.dialog_contest_invite: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/dialog_contest_invite_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dialog_contest_invite is invalid. Received: " + tag);
          }
          return new DialogContestInviteBinding(bindingComponent, view);
        }
        // Expects "layout/dialog_quiz_detail_share_0". The act_quiz_detail tag fails.
        case R.layout.dialog_quiz_detail_share: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/dialog_quiz_detail_share_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dialog_quiz_detail_share is invalid. Received: " + tag);
          }
          return new DialogQuizDetailShareBinding(bindingComponent, view);
        }
        // Accepts "layout/dialog_verification_code_0" and builds DialogVerificationCodeBinding.
        case R.layout.dialog_verification_code: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/dialog_verification_code_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dialog_verification_code is invalid. Received: " + tag);
          }
          return new DialogVerificationCodeBinding(bindingComponent, view);
        }
        // Only "layout/func_player_topbar_0" passes. The act_func_player tag is rejected.
        case R.layout.func_player_topbar: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/func_player_topbar_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for func_player_topbar is invalid. Received: " + tag);
          }
          return new FuncPlayerTopbarBinding(bindingComponent, view);
        }
        // Expects exactly "layout/item_comment_0". The no_avatar and question variants fail even
        // though they begin with item_comment.
        case R.layout.item_comment: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_comment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
          }
          return new ItemCommentBinding(bindingComponent, view);
        }
    }
    // Reached only when layoutId matches no case, so no tag is read and the caller gets null
    // instead of an exception.
    return null;
  }

  /**
   * Works as the inverse of the tag checks above: each string accepted there maps back to the
   * R.layout id that expects it. For example, getLayoutId("layout/act_pay_0") returns
   * R.layout.act_pay. Any string with a different suffix, prefix or letter case returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A switch on a null String would throw NullPointerException, so null is answered with 0
    // before the switch runs.
    if (tag == null) {
      return 0;
    }
    // A String switch matches by equals, so the case order here, which differs from
    // getDataBinder's, does not change results. Each case string must be unique for the code to
    // compile.
    switch(tag) {
        // Strings must match in full. "layout/item_coursev4_small_0" maps here, while
        // "layout/item_coursev4_small" without the suffix falls through to default and yields 0.
        case "layout/item_coursev4_small_0":
          return R.layout.item_coursev4_small;
        case "layout/item_draft_0":
          return R.layout.item_draft;
        case "layout/act_course_ordered_0":
          return R.layout.act_course_ordered;
        case "layout/act_create_team_0":
          return R.layout.act_create_team;
        case "layout/act_subcourse_0":
          return R.layout.act_subcourse;
        case "layout/item_card_detail_0":
          return R.layout.item_card_detail;
        case "layout/act_join_organizations_0":
          return R.layout.act_join_organizations;
        case "layout/act_account_secure_0":
          return R.layout.act_account_secure;
        case "layout/act_rich_editor_0":
          return R.layout.act_rich_editor;
        case "layout/item_personal_subscribe_0":
          return R.layout.item_personal_subscribe;
        case "layout/frag_subcourse_detail_0":
          return R.layout.frag_subcourse_detail;
        case "layout/frag_play_detail_0":
          return R.layout.frag_play_detail;
        // "layout/item_comment_0" and "layout/item_comment_no_avatar_0" are separate cases
        // returning separate ids; neither is treated as a prefix of the other.
        case "layout/item_comment_0":
          return R.layout.item_comment;
        case "layout/item_activities_container_0":
          return R.layout.item_activities_container;
        case "layout/item_discover_header_0":
          return R.layout.item_discover_header;
        case "layout/dialog_contest_invite_0":
          return R.layout.dialog_contest_invite;
        case "layout/item_team_message_0":
          return R.layout.item_team_message;
        case "layout/act_course_overed_0":
          return R.layout.act_course_overed;
        // Only the base upload tag maps here. The _cloud and _local tags have their own cases,
        // each returning its own layout id.
        case "layout/act_upload_courseware_0":
          return R.layout.act_upload_courseware;
        case "layout/act_existed_course_0":
          return R.layout.act_existed_course;
        case "layout/act_choiceness_0":
          return R.layout.act_choiceness;
        case "layout/item_coursev4_new_0":
          return R.layout.item_coursev4_new;
        case "layout/frag_distribution_list_0":
          return R.layout.frag_distribution_list;
        case "layout/act_edit_password_0":
          return R.layout.act_edit_password;
        case "layout/item_comment_no_avatar_0":
          return R.layout.item_comment_no_avatar;
        case "layout/item_micro_course_0":
          return R.layout.item_micro_course;
        case "layout/act_rewords_0":
          return R.layout.act_rewords;
        case "layout/frag_manage_anchor_0":
          return R.layout.frag_manage_anchor;
        case "layout/item_card_users_0":
          return R.layout.item_card_users;
        case "layout/item_personal_team_0":
          return R.layout.item_personal_team;
        case "layout/act_personal_order_0":
          return R.layout.act_personal_order;
        case "layout/item_distribute_0":
          return R.layout.item_distribute;
        case "layout/item_settle_record_0":
          return R.layout.item_settle_record;
        case "layout/item_live_audience_0":
          return R.layout.item_live_audience;
        case "layout/item_rank_0":
          return R.layout.item_rank;
        case "layout/act_subscriber_0":
          return R.layout.act_subscriber;
        case "layout/act_contacts_0":
          return R.layout.act_contacts;
        case "layout/item_comment_question_0":
          return R.layout.item_comment_question;
        case "layout/frag_verify_message_0":
          return R.layout.frag_verify_message;
        case "layout/frag_discovery_0":
          return R.layout.frag_discovery;
        case "layout/act_invite_anchor_0":
          return R.layout.act_invite_anchor;
        case "layout/item_discover_free_0":
          return R.layout.item_discover_free;
        case "layout/item_edit_subcourse_header_0":
          return R.layout.item_edit_subcourse_header;
        case "layout/frag_auth_status_0":
          return R.layout.frag_auth_status;
        case "layout/item_join_team_0":
          return R.layout.item_join_team;
        case "layout/item_course_menu_0":
          return R.layout.item_course_menu;
        case "layout/dia_card_charge_0":
          return R.layout.dia_card_charge;
        case "layout/act_organizations_auth_0":
          return R.layout.act_organizations_auth;
        case "layout/act_edit_course_0":
          return R.layout.act_edit_course;
        case "layout/act_team_detail_0":
          return R.layout.act_team_detail;
        case "layout/item_title_0":
          return R.layout.item_title;
        case "layout/act_join_team_0":
          return R.layout.act_join_team;
        case "layout/item_edit_subcourse_0":
          return R.layout.item_edit_subcourse;
        case "layout/dialog_verification_code_0":
          return R.layout.dialog_verification_code;
        case "layout/item_apply_message_0":
          return R.layout.item_apply_message;
        // The trailing 2 is part of the match, so "layout/item_subscriptions2_0" returns
        // R.layout.item_subscriptions2 and not R.layout.item_subscriptions.
        case "layout/item_subscriptions2_0":
          return R.layout.item_subscriptions2;
        case "layout/item_team_member_0":
          return R.layout.item_team_member;
        case "layout/item_anchor_list_0":
          return R.layout.item_anchor_list;
        case "layout/act_search_0":
          return R.layout.act_search;
        case "layout/item_function_0":
          return R.layout.item_function;
        case "layout/act_choose_team_0":
          return R.layout.act_choose_team;
        case "layout/item_course_0":
          return R.layout.item_course;
        case "layout/item_distribution_0":
          return R.layout.item_distribution;
        case "layout/act_recharge_record_0":
          return R.layout.act_recharge_record;
        case "layout/act_organization_info_0":
          return R.layout.act_organization_info;
        case "layout/act_anchor_reward_0":
          return R.layout.act_anchor_reward;
        // "layout/menu_center_0" returns R.layout.menu_center, while "layout/menu_center_wk_0" is
        // matched by a separate case.
        case "layout/menu_center_0":
          return R.layout.menu_center;
        case "layout/item_player_topcontainer_0":
          return R.layout.item_player_topcontainer;
        case "layout/act_account_recharge_0":
          return R.layout.act_account_recharge;
        case "layout/act_account_0":
          return R.layout.act_account;
        case "layout/act_system_setting_0":
          return R.layout.act_system_setting;
        case "layout/act_advice_feedback_0":
          return R.layout.act_advice_feedback;
        case "layout/item_func_player_topcontainer_0":
          return R.layout.item_func_player_topcontainer;
        case "layout/act_series_0":
          return R.layout.act_series;
        case "layout/frag_home_category_0":
          return R.layout.frag_home_category;
        case "layout/item_discover_freeitem_0":
          return R.layout.item_discover_freeitem;
        case "layout/frag_org_search_history_0":
          return R.layout.frag_org_search_history;
        case "layout/act_bind_phone_0":
          return R.layout.act_bind_phone;
        case "layout/item_recharge_record_0":
          return R.layout.item_recharge_record;
        case "layout/item_manage_anchor_0":
          return R.layout.item_manage_anchor;
        case "layout/act_personal_account_0":
          return R.layout.act_personal_account;
        case "layout/act_card_generate_0":
          return R.layout.act_card_generate;
        case "layout/frag_contest_answer_0":
          return R.layout.frag_contest_answer;
        case "layout/item_question_0":
          return R.layout.item_question;
        case "layout/act_category_0":
          return R.layout.act_category;
        case "layout/item_contest_share_0":
          return R.layout.item_contest_share;
        case "layout/act_search_anchor_0":
          return R.layout.act_search_anchor;
        case "layout/act_order_course_0":
          return R.layout.act_order_course;
        case "layout/frag_course_detail_0":
          return R.layout.frag_course_detail;
        case "layout/item_courseware_entries_0":
          return R.layout.item_courseware_entries;
        case "layout/item_system_message_0":
          return R.layout.item_system_message;
        case "layout/act_photo_list_0":
          return R.layout.act_photo_list;
        case "layout/act_activities_0":
          return R.layout.act_activities;
        case "layout/act_about_us_0":
          return R.layout.act_about_us;
        case "layout/act_quiz_audience_0":
          return R.layout.act_quiz_audience;
        case "layout/act_mostsee_0":
          return R.layout.act_mostsee;
        case "layout/frag_answer_autdience_0":
          return R.layout.frag_answer_autdience;
        case "layout/frag_subscribe_0":
          return R.layout.frag_subscribe;
        case "layout/dialog_quiz_detail_share_0":
          return R.layout.dialog_quiz_detail_share;
        case "layout/item_manifest_0":
          return R.layout.item_manifest;
        case "layout/frag_play_comment_0":
          return R.layout.frag_play_comment;
        case "layout/act_personal_info_0":
          return R.layout.act_personal_info;
        case "layout/pagestate_empty_0":
          return R.layout.pagestate_empty;
        case "layout/pagestate_no_anchor_0":
          return R.layout.pagestate_no_anchor;
        case "layout/act_organization_admin_0":
          return R.layout.act_organization_admin;
        case "layout/frag_identity_auth_0":
          return R.layout.frag_identity_auth;
        case "layout/pagestate_loading_0":
          return R.layout.pagestate_loading;
        case "layout/item_choose_course_0":
          return R.layout.item_choose_course;
        case "layout/act_phone_login_0":
          return R.layout.act_phone_login;
        case "layout/net_speed_check_0":
          return R.layout.net_speed_check;
        case "layout/item_course_reword_list_0":
          return R.layout.item_course_reword_list;
        case "layout/item_edit_subcourse_footer_0":
          return R.layout.item_edit_subcourse_footer;
        // The pagestate_error tag returns its own id here; "layout/pagestate_error_old_0" has a
        // distinct case that returns R.layout.pagestate_error_old.
        case "layout/pagestate_error_0":
          return R.layout.pagestate_error;
        case "layout/act_main_0":
          return R.layout.act_main;
        case "layout/act_play_subcourse_0":
          return R.layout.act_play_subcourse;
        case "layout/item_subcourse_detail_0":
          return R.layout.item_subcourse_detail;
        case "layout/act_card_detail_0":
          return R.layout.act_card_detail;
        case "layout/item_auth_info_0":
          return R.layout.item_auth_info;
        case "layout/frag_progress_0":
          return R.layout.frag_progress;
        case "layout/act_quiz_subscribe_0":
          return R.layout.act_quiz_subscribe;
        case "layout/act_play_0":
          return R.layout.act_play;
        case "layout/item_search_0":
          return R.layout.item_search;
        case "layout/frag_org_admin_0":
          return R.layout.frag_org_admin;
        case "layout/act_search_result_0":
          return R.layout.act_search_result;
        case "layout/item_rewords_money_0":
          return R.layout.item_rewords_money;
        case "layout/act_auth_info_0":
          return R.layout.act_auth_info;
        case "layout/item_audience_0":
          return R.layout.item_audience;
        case "layout/act_team_0":
          return R.layout.act_team;
        case "layout/act_settle_record_0":
          return R.layout.act_settle_record;
        case "layout/item_home_header_0":
          return R.layout.item_home_header;
        case "layout/act_splash_0":
          return R.layout.act_splash;
        case "layout/frag_micro_course_0":
          return R.layout.frag_micro_course;
        case "layout/pagestate_no_organizations_0":
          return R.layout.pagestate_no_organizations;
        case "layout/item_discover_charge_0":
          return R.layout.item_discover_charge;
        case "layout/act_courseware_0":
          return R.layout.act_courseware;
        case "layout/act_viewable_range_0":
          return R.layout.act_viewable_range;
        case "layout/item_stream_activities_0":
          return R.layout.item_stream_activities;
        case "layout/pagestate_error_old_0":
          return R.layout.pagestate_error_old;
        case "layout/act_common_edit_0":
          return R.layout.act_common_edit;
        case "layout/frag_course_menu_0":
          return R.layout.frag_course_menu;
        case "layout/act_upload_courseware_local_0":
          return R.layout.act_upload_courseware_local;
        case "layout/item_rank_top_0":
          return R.layout.item_rank_top;
        case "layout/act_ads_0":
          return R.layout.act_ads;
        case "layout/act_doc_0":
          return R.layout.act_doc;
        case "layout/act_pay_0":
          return R.layout.act_pay;
        case "layout/item_coursev4_hori_small_0":
          return R.layout.item_coursev4_hori_small;
        case "layout/frag_system_message_0":
          return R.layout.frag_system_message;
        case "layout/act_system_message_0":
          return R.layout.act_system_message;
        case "layout/frag_home_0":
          return R.layout.frag_home;
        case "layout/dia_team_invite_0":
          return R.layout.dia_team_invite;
        case "layout/act_card_users_0":
          return R.layout.act_card_users;
        case "layout/frag_anchor_list_0":
          return R.layout.frag_anchor_list;
        case "layout/item_choose_team_0":
          return R.layout.item_choose_team;
        case "layout/act_org_auth_info_0":
          return R.layout.act_org_auth_info;
        case "layout/widget_organizations_view_0":
          return R.layout.widget_organizations_view;
        case "layout/act_message_center_0":
          return R.layout.act_message_center;
        case "layout/act_discover_page_0":
          return R.layout.act_discover_page;
        case "layout/item_discover_chargeitem_0":
          return R.layout.item_discover_chargeitem;
        case "layout/frag_mine_0":
          return R.layout.frag_mine;
        case "layout/act_personal_organizations_0":
          return R.layout.act_personal_organizations;
        case "layout/item_course_detail_0":
          return R.layout.item_course_detail;
        case "layout/frag_file_list_0":
          return R.layout.frag_file_list;
        case "layout/item_courseware_entries_new_0":
          return R.layout.item_courseware_entries_new;
        case "layout/act_distribution_list_0":
          return R.layout.act_distribution_list;
        case "layout/item_discover_password_0":
          return R.layout.item_discover_password;
        case "layout/item_course_noedit_0":
          return R.layout.item_course_noedit;
        case "layout/item_subscriptions_0":
          return R.layout.item_subscriptions;
        case "layout/frag_info_auth_0":
          return R.layout.frag_info_auth;
        case "layout/act_anchor_auth_0":
          return R.layout.act_anchor_auth;
        case "layout/item_organizations_list_0":
          return R.layout.item_organizations_list;
        case "layout/item_subplayer_topcontainer_0":
          return R.layout.item_subplayer_topcontainer;
        case "layout/frag_personal_info_0":
          return R.layout.frag_personal_info;
        case "layout/act_upload_courseware_cloud_0":
          return R.layout.act_upload_courseware_cloud;
        case "layout/act_quiz_withdraw_0":
          return R.layout.act_quiz_withdraw;
        case "layout/act_protocol_0":
          return R.layout.act_protocol;
        case "layout/act_series_course_0":
          return R.layout.act_series_course;
        case "layout/menu_center_wk_0":
          return R.layout.menu_center_wk;
        case "layout/act_service_center_0":
          return R.layout.act_service_center;
        case "layout/item_bind_phone_0":
          return R.layout.item_bind_phone;
        case "layout/frag_org_anchor_0":
          return R.layout.frag_org_anchor;
        case "layout/frag_editor_0":
          return R.layout.frag_editor;
        case "layout/widget_settings_view_0":
          return R.layout.widget_settings_view;
        case "layout/act_quiz_live_0":
          return R.layout.act_quiz_live;
        case "layout/act_withdraw_record_0":
          return R.layout.act_withdraw_record;
        case "layout/frag_personal_team_0":
          return R.layout.frag_personal_team;
        case "layout/frag_home_hot_0":
          return R.layout.frag_home_hot;
        case "layout/frag_org_identity_auth_0":
          return R.layout.frag_org_identity_auth;
        case "layout/act_help_center_0":
          return R.layout.act_help_center;
        case "layout/act_manage_anchor_0":
          return R.layout.act_manage_anchor;
        case "layout/func_player_topbar_0":
          return R.layout.func_player_topbar;
        case "layout/act_drafts_0":
          return R.layout.act_drafts;
        case "layout/item_coursev4_0":
          return R.layout.item_coursev4;
        case "layout/act_func_player_0":
          return R.layout.act_func_player;
        case "layout/act_create_subcourse_0":
          return R.layout.act_create_subcourse;
        case "layout/act_record_0":
          return R.layout.act_record;
        case "layout/act_quiz_rank_0":
          return R.layout.act_quiz_rank;
        case "layout/item_card_list_0":
          return R.layout.item_card_list;
        case "layout/act_quiz_rule_0":
          return R.layout.act_quiz_rule;
        case "layout/act_distribution_setting_0":
          return R.layout.act_distribution_setting;
        case "layout/act_card_list_0":
          return R.layout.act_card_list;
        case "layout/item_context_top_0":
          return R.layout.item_context_top;
        case "layout/item_withdraw_0":
          return R.layout.item_withdraw;
        case "layout/item_personal_order_0":
          return R.layout.item_personal_order;
        case "layout/item_record_comment_0":
          return R.layout.item_record_comment;
        case "layout/frag_organizations_info_0":
          return R.layout.frag_organizations_info;
        case "layout/item_stream_land_0":
          return R.layout.item_stream_land;
        case "layout/act_login_0":
          return R.layout.act_login;
        case "layout/act_micro_course_0":
          return R.layout.act_micro_course;
        case "layout/act_report_0":
          return R.layout.act_report;
        case "layout/item_home_footer_0":
          return R.layout.item_home_footer;
        case "layout/act_search_organizations_0":
          return R.layout.act_search_organizations;
        case "layout/act_quiz_detail_0":
          return R.layout.act_quiz_detail;
        case "layout/act_distribution_search_0":
          return R.layout.act_distribution_search;
        // Any string with no case leaves the switch here and reaches the final return.
        default:
          break;
    }
    // The single not-found answer, so a caller cannot tell an unknown tag from a null one by the
    // return value alone.
    return 0;
  }

  /**
   * Uses the id directly as an array index. For example, convertBrIdToString(0) returns "_all" and
   * convertBrIdToString(1) returns "addExistedCourseCommand".
   */
  @Override
  public String convertBrIdToString(int id) {
    // Both bounds are checked, so -1 or an id equal to sKeys.length returns null instead of
    // throwing ArrayIndexOutOfBoundsException.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // Returns the shared array element itself; each id always yields the same String object.
    return InnerBrLookup.sKeys[id];
  }

  /**
   * The overload for several root views returns null for every layoutId, so the layouts handled by
   * the single-view overload get no binding through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Holding the table in a nested class means the JVM builds the array when InnerBrLookup is first
   * used, at the first in-range convertBrIdToString call, and not when DataBinderMapperImpl is
   * loaded.
   */
  private static class InnerBrLookup {
    /**
     * The position in this array is the id, with "_all" at index 0. Inserting, removing or
     * reordering an entry shifts every later index and changes the name returned for every
     * existing id after that point.
     */
    static String[] sKeys = new String[]{
      "_all",
      "addExistedCourseCommand",
      "adminVisible",
      "anchor",
      "apiVersion",
      "audience",
      "audiences",
      "authOrgCommand",
      "avatarUrl",
      "award",
      "backCommand",
      "bindPhoneCommand",
      "birthday",
      "body",
      "canSkip",
      "card",
      "cardState",
      "category",
      "charge",
      "chatChannel",
      "chatMessageCount",
      "chatUrl",
      "checked",
      "childType",
      "clearHistoryCommand",
      "comName",
      "command",
      "comment",
      "commonEdit",
      "content",
      "course",
      "courseCount",
      "createSubCourseCommand",
      "createdAt",
      "deletable",
      "deleted",
      "description",
      "discount",
      "discountPercent",
      "displayName",
      "downloadingsize",
      "dst",
      "dstPercent",
      "duration",
      "editTeamEnable",
      "editable",
      "emptyContent",
      "enable",
      "end",
      "entry",
      "errorCommand",
      "expiration",
      "expire",
      "firstCourse",
      "footer",
      "freeWatch",
      "function",
      "functionColor",
      "functionCommand",
      "functionInvisible",
      "functionVisible",
      "gender",
      "hasCard",
      "header",
      "headimgurl",
      "hint",
      "homeMessage",
      "id",
      "identificate",
      "ifCharge",
      "image",
      "imgUrl",
      "income",
      "incomeMoney",
      "infactMinutes",
      "info",
      "introduce",
      "inviteMsg",
      "isAdmin",
      "isAnchor",
      "isCancel",
      "isChecked",
      "isChild",
      "isChosen",
      "isDelete",
      "isDownloading",
      "isDstPage",
      "isFreeWatch",
      "isIdentified",
      "isLiveStarted",
      "isOnRank",
      "isPassword",
      "isQuestion",
      "isRecorded",
      "isReplay",
      "isSeries",
      "isShow",
      "isSubscribe",
      "isUseCode",
      "joinOrgCommand",
      "left",
      "licenseId",
      "licensePhotos",
      "likeCount",
      "lineInvisible",
      "liver",
      "location",
      "logo",
      "mText",
      "maxlength",
      "member",
      "message",
      "messageId",
      "minlength",
      "money",
      "myAward",
      "name",
      "nickname",
      "notOnRank",
      "opStatus",
      "openid",
      "order",
      "orderSeriesCourseCommand",
      "orgExtra",
      "orgId",
      "orgInfo",
      "orgName",
      "overdue",
      "page",
      "pageState",
      "parentId",
      "password",
      "path",
      "payType",
      "phone",
      "position",
      "predictAudience",
      "predictMinutes",
      "producer",
      "qrImgUrl",
      "quizRace",
      "rank",
      "rank1",
      "rank2",
      "rank3",
      "ranks",
      "realName",
      "record",
      "recorded",
      "registCert",
      "remainMinutes",
      "remainTimeNotify",
      "replay",
      "resourceUrl",
      "result",
      "rewards",
      "reword",
      "series",
      "shareUrl",
      "sharer",
      "size",
      "start",
      "startTime",
      "state",
      "stateColor",
      "status",
      "statusBackground",
      "statusColor",
      "statusVisible",
      "stream",
      "streamCount",
      "streamDetail",
      "streamDuration",
      "streamId",
      "streamUrl",
      "streamUrls",
      "streamurl",
      "subject",
      "subscribeCount",
      "subscriber",
      "subscriberCommand",
      "tags",
      "team",
      "teamId",
      "teamImgUrl",
      "teamName",
      "teams",
      "thirdpart",
      "thumbnailUrl",
      "time",
      "timeFinished",
      "timeStamp",
      "timeStarted",
      "title",
      "titleBackground",
      "token",
      "total",
      "totalFee",
      "tradeTime",
      "tradeType",
      "truncateAt",
      "type",
      "unionid",
      "updatedAt",
      "uploadUrl",
      "url",
      "used",
      "user",
      "userInfo",
      "userRole",
      "userUrl",
      "userid",
      "username",
      "uuid",
      "verify",
      "view",
      "viewModel",
      "visible",
      "vm",
      "watchTime",
      "watchedCount",
      "watchedMinutes",
      "watchedUserCount",
      "withdraw"
    };
  }
}
