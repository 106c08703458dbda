/*
 * Collects an organization's logo, name, field tags, introduction, registration certificate and
 * credential pictures, then hands them to the hosting auth activity. initData fills the form from
 * the cached category list and the stored organization details, then wires up the tag flow layout
 * and three picture pickers. Each picker starts a camera or gallery request, and that result goes
 * through a crop step. mCurrentRequest remembers which slot the pick was for until the crop result
 * arrives, and the view model then compresses and uploads the image. The view model calls back
 * into onNewTag and jumpNextPage, and jumpNextPage validates the form and builds an
 * IdentificateInfo.
 */
package tv.torridex.pclass.ui.fragment.organizations;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.goyourfly.multi_picture.MultiPictureView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tv.torridex.iosdialog.ActionSheetDialog;
import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppFragment;
import tv.torridex.pclass.bean.app.CategoriesResult;
import tv.torridex.pclass.bean.app.CategoriesResultData;
import tv.torridex.pclass.bean.auth.Identificate;
import tv.torridex.pclass.bean.auth.IdentificateInfo;
import tv.torridex.pclass.bean.auth.IdentificateOrgExtra;
import tv.torridex.pclass.bean.user.OrgDetailInfo;
import tv.torridex.pclass.common.util.CategoriesUtils;
import tv.torridex.pclass.common.util.CropImageUtils;
import tv.torridex.pclass.common.util.DBCookieUtil;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.PermSettingUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.db.CookieCache;
import tv.torridex.pclass.databinding.FragOrganizationsInfoBinding;
import tv.torridex.pclass.ui.activity.organization.OrganizationsAuthActivity;

/**
 * Serves as both the view of OrganizationsInfoViewModel and its callback; getViewModel builds the
 * view model with this fragment as the callback.
 */
public class OrganizationsInfoFragment extends AppFragment<OrganizationsInfoViewModel, FragOrganizationsInfoBinding>
        implements OrganizationsInfoViewModel.PersonInfoCallback {

    /**
     * Slot identifiers shared with the view model, which switches on them to decide whether an
     * uploaded URL becomes the logo, the registration certificate or a credential entry.
     */
    static final int TYPE_LOGO = 1;
    static final int TYPE_REGISTCERT = 2;
    static final int TYPE_CREDENTIALS = 3;
    /**
     * Request codes come in pairs per slot, camera then gallery; onActivityResult maps each pair
     * back to its slot type.
     */
    private static final int REQUEST_CODE_LOGO_CAMERA = 1;
    private static final int REQUEST_CODE_LOGO_GALLERY = 2;
    private static final int REQUEST_CODE_REGISTCERT_CAMERA = 3;
    private static final int REQUEST_CODE_REGISTCERT_GALLERY = 4;
    private static final int REQUEST_CODE_CREDENTIALS_CAMERA = 5;
    private static final int REQUEST_CODE_CREDENTIALS_GALLERY = 6;
    /**
     * Positions in mCategoriesItems of the selected tags, refreshed by the flow layout's select
     * listener; jumpNextPage turns them back into tag names.
     */
    private final Set<Integer> mSelectedTags = new HashSet<>();
    private List<String> mCategoriesItems;
    /**
     * Index of the trailing add tag, reset to size - 1 after the list is built and after each
     * inserted tag.
     */
    private int mTotalTagsSize;
    /**
     * Slot type of the pick in progress, stored when the camera or gallery result returns so the
     * later crop result can be routed; -1 matches no slot.
     */
    private int mCurrentRequest = -1;

    public static OrganizationsInfoFragment newInstance() {
        return new OrganizationsInfoFragment();
    }

    @Override
    protected OrganizationsInfoViewModel getViewModel() {
        return new OrganizationsInfoViewModel(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_organizations_info;
    }

    //region 主要业务逻辑

    @Override
    protected void initData(Bundle savedInstanceState) {
        // 绑定ViewModel
        mBinding.setVm(mViewModel);
        // 获取标签信息
        CookieCache cookieCache = DBCookieUtil.getInstance().getCache("/api/category");
        // The category list comes from a cached response of the category endpoint, not a fresh
        // request; with no cache or an empty body the list falls back to empty below.
        if (cookieCache != null) {
            String result = cookieCache.getResult();
            if (!TextUtils.isEmpty(result)) {
                CategoriesResult categoriesResult = JsonUtils.parseObject(result, CategoriesResultData.class).getData();
                if (categoriesResult != null) {
                    // Stores the items in CategoriesUtils first, then reads their names back as
                    // the selectable tags.
                    CategoriesUtils.setCategoriesItems(categoriesResult.getItems());
                    mCategoriesItems = CategoriesUtils.getCategoriesNameList();
                }
            }
        }
        if (mCategoriesItems == null)
            mCategoriesItems = new ArrayList<>();

        List<String> tags = null;
        OrgDetailInfo orgDetailInfo = DBUtils.getInstance().getOrgDetailInfo();
        if (orgDetailInfo != null) {
            OrgDetailInfo.OrgExtra orgExtra = orgDetailInfo.orgExtra;
            if (orgExtra != null) {
                mViewModel.logo.set(orgExtra.logo);
                mViewModel.orgName.set(orgExtra.orgName);
            }
            tags = orgDetailInfo.tags;
            // Saved tags missing from the category list are appended so they can still be shown
            // and preselected; duplicates are skipped.
            if (tags != null) {
                for (String s : tags) {
                    if (!mCategoriesItems.contains(s))
                        mCategoriesItems.add(s);
                }
            }
            String introduce = orgDetailInfo.introduce;
            mBinding.fjEdit.setText(introduce);
            List<String> credentials = orgDetailInfo.credentials;
            List<Uri> uris = new ArrayList<>();
            // Saved credential strings are parsed to URIs and shown as pictures.
            if (credentials != null) {
                for (String credential : credentials)
                    uris.add(Uri.parse(credential));
                mBinding.multiImageView.setList(uris);
            }
        }

        // The add tag must stay last because mTotalTagsSize is its index. Example: three
        // categories plus one saved extra tag make four items, the add tag makes five, and
        // mTotalTagsSize is 4.
        mCategoriesItems.add("   +   ");// 添加"增加"标签
        mTotalTagsSize = mCategoriesItems.size() - 1;
        // 初始化标签
        mBinding.flowlayout.setAdapter(new TagAdapter<String>(mCategoriesItems) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(
                        R.layout.item_tag, mBinding.flowlayout, false);
                tv.setText(s);
                return tv;
            }
        });
        // 处理标签点击事件
        mBinding.flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            int mLastSelectedSize = -1;

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Counts are compared across clicks: a click that leaves three selected when three
                // were already selected changed nothing, so the hint appears; going from three to
                // two hides it again.
                int selectedSize = mBinding.flowlayout.getSelectedList().size();
                if (selectedSize == 3 && mLastSelectedSize == 3) {
                    mBinding.tagHint.setVisibility(View.VISIBLE);
                } else if (mLastSelectedSize == 3 && selectedSize == 2) {
                    mBinding.tagHint.setVisibility(View.INVISIBLE);
                }
                mLastSelectedSize = selectedSize;
                // Clicking the add tag opens the new-tag editor only while fewer than three tags
                // are selected.
                if (position == mTotalTagsSize && mSelectedTags.size() < 3) {
                    mViewModel.addTagCommand.run();
                }
                return true;
            }
        });
        // 记录选中的标签
        mBinding.flowlayout.setOnSelectListener(
                selectPosSet -> {
                    // Replaces the set rather than merging, since the listener passes the full
                    // selected set each time.
                    mSelectedTags.clear();
                    mSelectedTags.addAll(selectPosSet);
                }
        );
        if (tags != null) {
            mSelectedTags.clear();
            // Indexes are looked up after the extra tags and the add tag were appended, so each
            // saved tag maps to its position in the final list; names not found are skipped.
            for (String s : tags) {
                int index = mCategoriesItems.indexOf(s);
                if (index >= 0)
                    mSelectedTags.add(index);
            }
            mBinding.flowlayout.getAdapter().setSelectedList(mSelectedTags);
        }
        // 初始化"证书"
        MultiPictureView.setImageLoader((imageView, uri) -> Glide.with((Context) mContext).load(uri).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView));
        // Each add button offers camera or gallery, each with its slot's own request code so the
        // result can be routed back.
        mBinding.multiImageView.setAddClickCallback(v ->
                new ActionSheetDialog(mContext).builder()
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem(mContext.getString(R.string.str_label_crop_camera), ActionSheetDialog.SheetItemColor.Blue, which -> requestCameraPic(REQUEST_CODE_CREDENTIALS_CAMERA))
                        .addSheetItem(mContext.getString(R.string.str_label_crop_gallery), ActionSheetDialog.SheetItemColor.Blue, which -> requestGalleryPic(REQUEST_CODE_CREDENTIALS_GALLERY)).show()
        );
        // 初始化机构资质
        mBinding.multiOrganizationsView.setAddClickCallback(v ->
                new ActionSheetDialog(mContext).builder()
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem(mContext.getString(R.string.str_label_crop_camera), ActionSheetDialog.SheetItemColor.Blue, which -> requestCameraPic(REQUEST_CODE_REGISTCERT_CAMERA))
                        .addSheetItem(mContext.getString(R.string.str_label_crop_gallery), ActionSheetDialog.SheetItemColor.Blue, which -> requestGalleryPic(REQUEST_CODE_REGISTCERT_GALLERY)).show()
        );
        // 初始化"logo"
        mBinding.logo.setOnClickListener(v ->
                new ActionSheetDialog(mContext).builder()
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem(mContext.getString(R.string.str_label_crop_camera), ActionSheetDialog.SheetItemColor.Blue, which -> requestCameraPic(REQUEST_CODE_LOGO_CAMERA))
                        .addSheetItem(mContext.getString(R.string.str_label_crop_gallery), ActionSheetDialog.SheetItemColor.Blue, which -> requestGalleryPic(REQUEST_CODE_LOGO_GALLERY)).show()
        );
        // 处理"证书"删除事件
        mBinding.multiImageView.setDeleteClickCallback((v, position) -> {
            mBinding.multiImageView.removeItem(position);
            // Drops the entry at the same position from the view model's credential list, which
            // jumpNextPage sends on.
            mViewModel.credentials.remove(position);
        });
        // 处理"机构资质"删除事件
        mBinding.multiOrganizationsView.setDeleteClickCallback((v, position) -> {
            mBinding.multiOrganizationsView.removeItem(position);
            // Only one registration certificate is held, so deleting the picture clears the value
            // and the next step sends null.
            mViewModel.registCert.set(null);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results first go to CropImageUtils, which starts the crop. The slot
        // type is stored because the crop result arrives later under CropImage's own request code.
        switch (requestCode) {
            case REQUEST_CODE_LOGO_CAMERA:
            case REQUEST_CODE_LOGO_GALLERY:
                mCurrentRequest = TYPE_LOGO;
                CropImageUtils.handleCropResult(this, requestCode, resultCode, data, REQUEST_CODE_LOGO_CAMERA, REQUEST_CODE_LOGO_CAMERA, TYPE_LOGO, REQUEST_CODE_LOGO_GALLERY);
                break;
            case REQUEST_CODE_REGISTCERT_CAMERA:
            case REQUEST_CODE_REGISTCERT_GALLERY:
                mCurrentRequest = TYPE_REGISTCERT;
                CropImageUtils.handleCropResult(this, requestCode, resultCode, data, REQUEST_CODE_REGISTCERT_CAMERA, REQUEST_CODE_REGISTCERT_GALLERY);
                break;
            case REQUEST_CODE_CREDENTIALS_CAMERA:
            case REQUEST_CODE_CREDENTIALS_GALLERY:
                mCurrentRequest = TYPE_CREDENTIALS;
                CropImageUtils.handleCropResult(this, requestCode, resultCode, data, REQUEST_CODE_CREDENTIALS_CAMERA, REQUEST_CODE_CREDENTIALS_GALLERY);
                break;
        }
        // Handles the crop result for whichever slot mCurrentRequest holds; a cancelled crop or an
        // unknown slot does nothing.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                String uriPath = result.getUri().toString();
                switch (mCurrentRequest) {
                    case TYPE_LOGO:
                        // On success the view model runs this callback and then sets logo to the
                        // uploaded URL, so the local path written here is replaced at once.
                        if (!TextUtils.isEmpty(uriPath))
                            mViewModel.compressPic(uriPath, TYPE_LOGO, () -> mViewModel.logo.set(uriPath));
                        break;
                    case TYPE_REGISTCERT:
                        if (!TextUtils.isEmpty(uriPath))
                            mViewModel.compressPic(uriPath, TYPE_REGISTCERT, () -> mBinding.multiOrganizationsView.addItem(Uri.parse(uriPath)));
                        break;
                    case TYPE_CREDENTIALS:
                        if (!TextUtils.isEmpty(uriPath))
                            mViewModel.compressPic(uriPath, TYPE_CREDENTIALS, () -> mBinding.multiImageView.addItem(Uri.parse(uriPath)));
                        break;
                }
            }
        }
    }

    /**
     * Opens the camera directly when permission is held and CropImageUtils reports the camera
     * usable. Otherwise it asks for CAMERA permission and, if granted, opens the camera without
     * checking cameraIsCanUse again; a refusal shows a toast and calls
     * PermSettingUtils.checkMobile.
     */
    private void requestCameraPic(int requestCode) {
        boolean granted = mRxPermissions.isGranted(Manifest.permission.CAMERA);
        boolean cameraIsCanUse = CropImageUtils.cameraIsCanUse();
        if (granted && cameraIsCanUse) {
            CropImageUtils.handleCameraRequest(this, requestCode);
        } else {
            mRxPermissions.request(Manifest.permission.CAMERA).subscribe(granted1 -> {
                if (!granted1) {
                    ToastUtils.show(R.string.str_hint_perm_camera_disabled);
                    PermSettingUtils.checkMobile(mContext);
                } else
                    CropImageUtils.handleCameraRequest(this, requestCode);
            });
        }
    }

    private void requestGalleryPic(int requestCode) {
        CropImageUtils.handleGalleryRequest(this, requestCode);
    }

    /**
     * Inserts the new tag just before the add tag and moves mTotalTagsSize to the add tag's new
     * index. Example: with five items the add tag is at 4; the new tag goes to 4, the add tag
     * shifts to 5, and mTotalTagsSize becomes 5. Earlier positions do not move, so re-applying
     * mSelectedTags restores the same selection. Before initData builds the list, nothing happens.
     */
    @Override
    public void onNewTag(String newTag) {
        if (mCategoriesItems != null) {
            mCategoriesItems.add(mTotalTagsSize, newTag);
            mTotalTagsSize = mCategoriesItems.size() - 1;
            mBinding.flowlayout.getAdapter().setSelectedList(mSelectedTags);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Checks logo, name, at least one tag and the introduction, in that order, and stops at the
     * first missing one with a toast. Tag order follows HashSet iteration, not click order.
     * registCert and credentials are passed without a check.
     */
    @Override
    public void jumpNextPage() {
        String logo = mViewModel.logo.get();
        String orgName = mViewModel.orgName.get();
        String registCert = mViewModel.registCert.get();
        if (TextUtils.isEmpty(logo)) {
            ToastUtils.show("请设置你的机构logo");
            return;
        }
        if (TextUtils.isEmpty(orgName)) {
            ToastUtils.show("请设置你的机构名称");
            return;
        }
        // 专业领域
        List<String> tags = new ArrayList<>();
        for (int pos : mSelectedTags) {
            tags.add(mCategoriesItems.get(pos));
        }
        if (tags.size() == 0) {
            ToastUtils.show("请至少选择一个专业领域");
            return;
        }
        // 个人介绍
        String introduce = mBinding.fjEdit.getText();
        if (TextUtils.isEmpty(introduce)) {
            ToastUtils.show("请输入个人介绍");
            return;
        }
        // The nested objects are created here only if the constructor left them null.
        IdentificateInfo info = new IdentificateInfo();
        if (info.identificate == null) {
            info.identificate = new Identificate();
            if (info.identificate.orgExtra == null) {
                info.identificate.orgExtra = new IdentificateOrgExtra();
            }
        }
        IdentificateOrgExtra orgExtra = info.identificate.orgExtra;
        orgExtra.logo = logo;
        orgExtra.orgName = orgName;
        orgExtra.registCert = registCert;
        info.identificate.tags = tags;
        info.identificate.introduce = introduce;
        // The view model's observable list itself is assigned, so later changes to it show through
        // this field.
        info.identificate.credentials = mViewModel.credentials;
        FragmentActivity activity = getActivity();
        // The filled info goes on only when the host is OrganizationsAuthActivity; with any other
        // host the call ends without effect.
        if (activity != null && (activity instanceof OrganizationsAuthActivity)) {
            ((OrganizationsAuthActivity) activity).jumpInfoAuthPage(info);
        }
    }

    //endregion
}
