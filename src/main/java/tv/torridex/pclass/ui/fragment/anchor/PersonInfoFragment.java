/*
 * Builds a personal-info form with three parts: a tag cloud of category names, an introduction
 * text field and a grid of credential pictures. The tag cloud starts from the cached category
 * response plus the user's saved tags. A select listener copies the selected positions into
 * mSelectedTags. The last tag is an "add" entry: clicking it opens the view model's tag editor,
 * and a new tag comes back through onNewTag and is inserted before that entry. Pictures go from
 * the camera or gallery through cropping and onActivityResult to the view model, which compresses
 * and uploads them. jumpNextPage checks the selection and introduction, then passes tags, text and
 * uploaded URLs to the host activity.
 */
package tv.torridex.pclass.ui.fragment.anchor;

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
import tv.torridex.pclass.bean.user.Identificate;
import tv.torridex.pclass.common.util.CategoriesUtils;
import tv.torridex.pclass.common.util.CropImageUtils;
import tv.torridex.pclass.common.util.DBCookieUtil;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.PermSettingUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.db.CookieCache;
import tv.torridex.pclass.databinding.FragPersonalInfoBinding;
import tv.torridex.pclass.ui.activity.anchor.AnchorAuthActivity;

public class PersonInfoFragment
    extends AppFragment<PersonInfoViewModel, FragPersonalInfoBinding>
    implements PersonInfoViewModel.PersonInfoCallback {

    /**
     * Positions of selected entries in mCategoriesItems, not their names. The select listener
     * refills it, and it is first seeded from the saved tags.
     */
    private final Set<Integer> mSelectedTags = new HashSet<>();
    private List<String> mCategoriesItems = new ArrayList<>();
    /**
     * Index of the trailing "add tag" entry, always size minus one. For example, 5 category names
     * plus the entry give 6 items, so this is 5.
     */
    private int mTotalTagsSize;

    public static PersonInfoFragment newInstance() {
        return new PersonInfoFragment();
    }

    @Override
    protected PersonInfoViewModel getViewModel() {
        return new PersonInfoViewModel(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_personal_info;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setVm(mViewModel);

        Identificate bean = DBUtils.getInstance().getIdentificate();
        CookieCache cache = DBCookieUtil.getInstance().getCache("/api/category");
        if (cache != null && !TextUtils.isEmpty(cache.getResult())) {
            // The cached body of the /api/category request is parsed here. Without a cache entry
            // the list starts empty.
            CategoriesResultData resultData = JsonUtils.parseObject(cache.getResult(),
                CategoriesResultData.class);
            CategoriesResult rs = resultData.getData();
            if (rs != null) {
                // Stores the parsed items in CategoriesUtils so its name list can be read back on
                // the next line.
                CategoriesUtils.setCategoriesItems(rs.getItems());
                mCategoriesItems.addAll(CategoriesUtils.getCategoriesNameList());
            }
        }

        if (mCategoriesItems == null) {
            mCategoriesItems = new ArrayList<>();
        }

        // Declared outside the bean check so the preselection step further down can reuse it.
        List<String> tagsIdentify = null;
        if (bean != null) {
            tagsIdentify = bean.getTags();
            if (tagsIdentify != null) {
                for (String anIdentifyTag : tagsIdentify) {
                    // Saved tags missing from the categories are appended so they can be shown and
                    // preselected. Tags already present are skipped, which avoids duplicates.
                    if (!mCategoriesItems.contains(anIdentifyTag)) {
                        mCategoriesItems.add(anIdentifyTag);
                    }
                }
            }

            String userIntroduce = bean.getIntroduce();
            mBinding.fjEdit.setText(userIntroduce);

            List<String> userCerts = bean.getCredentials();
            // Saved credential strings become Uris for the picture grid. The grid is only filled
            // when the list is non-null.
            List<Uri> uris = new ArrayList<>();
            if (userCerts != null) {
                for (String anUserCerts : userCerts) {
                    uris.add(Uri.parse(anUserCerts));
                }

                mBinding.multiImageView.setList(uris);
            }
        }

        // trailing "add tag" entry
        mCategoriesItems.add("   +   ");
        mTotalTagsSize = mCategoriesItems.size() - 1;

        mBinding.flowlayout.setAdapter(new TagAdapter<String>(mCategoriesItems) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_tag,
                    mBinding.flowlayout, false);
                tv.setText(s);
                return tv;
            }
        });

        mBinding.flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            // Per-listener memory of the selection size at the previous click, -1 before the first
            // click.
            int mLastSelectedSize = -1;

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                int selectedSize = mBinding.flowlayout.getSelectedList().size();
                // The hint appears when the selection stays at three across two clicks. It is
                // hidden again when a click drops the selection from three to two.
                if (selectedSize == 3 && mLastSelectedSize == 3) {
                    mBinding.tagHint.setVisibility(View.VISIBLE);
                } else if (mLastSelectedSize == 3 && selectedSize == 2) {
                    mBinding.tagHint.setVisibility(View.INVISIBLE);
                }
                mLastSelectedSize = selectedSize;

                // The add entry only opens the tag editor while fewer than three tags are
                // selected.
                if (position == mTotalTagsSize && mSelectedTags.size() < 3) {
                    mViewModel.addTagCommand.run();
                }
                return true;
            }
        });

        // The library's current set of selected positions replaces mSelectedTags on each change.
        mBinding.flowlayout.setOnSelectListener((selectPosSet) -> {
            mSelectedTags.clear();
            mSelectedTags.addAll(selectPosSet);
        });

        // Preselects saved tags by looking up each tag's index. indexOf returns the first match,
        // and tags not found are skipped.
        if (tagsIdentify != null) {
            mSelectedTags.clear();
            for (String tag : tagsIdentify) {
                int index = mCategoriesItems.indexOf(tag);
                if (index >= 0) {
                    mSelectedTags.add(index);
                }
            }
            mBinding.flowlayout.getAdapter().setSelectedList(mSelectedTags);
        }

        // Sets a static loader, so every MultiPictureView loads its images through Glide with
        // source-level disk caching.
        MultiPictureView.setImageLoader((imageView, url) ->
            Glide.with((Context) mContext)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE) //缓存策略
                .into(imageView));

        MultiPictureView multiPicView = mBinding.multiImageView;
        // The add tile opens an action sheet that offers the camera or the gallery. Both paths end
        // in a crop request.
        multiPicView.setAddClickCallback((imageView) -> {
            new ActionSheetDialog(mContext).builder()
                .setCanceledOnTouchOutside(false)
                .addSheetItem(mContext.getString(R.string.str_label_crop_camera),
                    ActionSheetDialog.SheetItemColor.Blue, (which) -> {
                        requestCropPic(true);
                    })
                .addSheetItem(mContext.getString(R.string.str_label_crop_gallery),
                    ActionSheetDialog.SheetItemColor.Blue, (which) -> {
                        requestCropPic(false);
                    }).show();
        });

        // Removes the tile and the same index from the view model's list of uploaded URLs.
        multiPicView.setDeleteClickCallback((imageView, position) -> {
            mBinding.multiImageView.removeItem(position);
            mViewModel.credentials.remove(position);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Yields the cropped image's path for crop results, and an empty value otherwise, so
        // unrelated results are ignored.
        String path = CropImageUtils.handleDefaultCropResult(this, requestCode, resultCode, data);
        if (!TextUtils.isEmpty(path)) {
            // The tile is added only after compression and upload succeed, because the view model
            // runs this callback from its upload success handler.
            mViewModel.compressPic(path, () -> {
                mBinding.multiImageView.addItem(Uri.parse(path));
            });
        }
    }

    /**
     * If the camera permission is missing or the camera is unusable, the permission is requested
     * first. A denial shows a toast and calls PermSettingUtils.checkMobile instead of opening the
     * camera.
     */
    private void requestCropPic(boolean fromCamera) {
        if (fromCamera) {
            boolean camGranted = mRxPermissions.isGranted("android.permission.CAMERA");
            boolean cameraIsCanUse = CropImageUtils.cameraIsCanUse();
            if (!camGranted || !cameraIsCanUse) {
                mRxPermissions.request("android.permission.CAMERA").subscribe(granted -> {
                    if (!granted) {
                        ToastUtils.show(R.string.str_hint_perm_camera_disabled);
                        PermSettingUtils.checkMobile(mContext);
                    } else {
                        CropImageUtils.handleCameraRequest(this);
                    }
                });
            } else {
                CropImageUtils.handleCameraRequest(this);
            }
        } else {
            CropImageUtils.handleGalleryRequest(this);
        }
    }

    @Override
    public void onNewTag(String newTag) {
        if (mCategoriesItems != null) {
            // Inserting at the add entry's index keeps that entry last. For example, with 6 items
            // the new tag goes to index 5 and "+" moves to 6. Earlier positions do not shift, so
            // the selection is reapplied unchanged.
            mCategoriesItems.add(mTotalTagsSize, newTag);
            mTotalTagsSize = mCategoriesItems.size() - 1;
            mBinding.flowlayout.getAdapter().setSelectedList(mSelectedTags);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void jumpNextPage(ArrayList<String> fileUrlList) {
        ArrayList<String> mTagsName = new ArrayList<>();
        // Positions are mapped back to names. HashSet iteration order is unspecified, so the order
        // of names may differ from the order they were selected in.
        for (int i : mSelectedTags) {
            mTagsName.add(mCategoriesItems.get(i));
        }
        // At least one tag and a non-blank introduction are required before moving on.
        if (mTagsName.size() == 0) {
            ToastUtils.show("请至少选择一个专业领域");
            return;
        }

        String introduction = mBinding.fjEdit.getText();
        if (TextUtils.isEmpty(introduction.trim())) {
            ToastUtils.show("请输入个人介绍");
            return;
        }

        FragmentActivity activity = getActivity();
        // The fixed value 2 is forwarded with the collected data, and only when the host is an
        // AnchorAuthActivity.
        if (activity != null && activity instanceof AnchorAuthActivity) {
            ((AnchorAuthActivity) activity).jumpIdentityAuthPage(
                mTagsName, introduction, fileUrlList, 2);
        }
    }
}
