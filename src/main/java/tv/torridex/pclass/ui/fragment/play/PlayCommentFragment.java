/*
 * Shows a live stream's comment list and plays floating heart animations over it. The fragment
 * reads a StreamShowResult from its arguments, builds a PlayCommentViewModel with itself as the
 * callback, and binds that model to the layout. The model then calls back into it to scroll the
 * list or to add a heart. The heart view animates only between onResume and onStop. Each heart
 * bitmap is drawn at random from four drawables and cached behind soft references so it is decoded
 * again only after being reclaimed.
 */
package tv.torridex.pclass.ui.fragment.play;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.SparseArray;

import java.lang.ref.SoftReference;
import java.util.Random;

import org.limlee.hipraiseanimationlib.HiPraise;
import org.limlee.hipraiseanimationlib.HiPraiseWithCallback;
import org.limlee.hipraiseanimationlib.OnDrawCallback;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppFragment;
import tv.torridex.pclass.bean.stream.StreamShowResult;
import tv.torridex.pclass.callback.PlayCommentCallback;
import tv.torridex.pclass.databinding.FragPlayCommentBinding;

public class PlayCommentFragment extends AppFragment<PlayCommentViewModel, FragPlayCommentBinding>
		implements PlayCommentCallback {

	/**
	 * Four heart drawables; getHeartBitmap picks one at random for each praise.
	 */
	private static final int[] HEARDS = {R.drawable.live_voide_xin_yellow,
		R.drawable.live_voide_xin_green, R.drawable.live_voide_xin_reg, R.drawable.live_voide_xin_blue};

	public static PlayCommentFragment newInstance(StreamShowResult streamInfo) {
		PlayCommentFragment fragment = new PlayCommentFragment();
		Bundle bundle = new Bundle();
		// The key "mStreamDetail" must match the one read back in getViewModel.
		bundle.putParcelable("mStreamDetail", streamInfo);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with stop() in onStop, so hearts animate only while the fragment is resumed or
		// paused-but-visible.
		mBinding.avHeart.start();
	}

	@Override
	public void onStop() {
		super.onStop();
		mBinding.avHeart.stop();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.frag_play_comment;
	}

	@Override
	protected PlayCommentViewModel getViewModel() {
		Bundle bundle = getArguments();
		// Assumes arguments exist, so the fragment must be built through newInstance.
		StreamShowResult streamInfo = bundle.getParcelable("mStreamDetail");
		return new PlayCommentViewModel(mContext, this, streamInfo);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		// 向布局文件注入 上下文引用，使实体类中可以直接使用
		mBinding.setViewModel(mViewModel);
	}

	@Override
	public void scrollCommentToBottom(int position) {
		mBinding.pageComment.smoothScrollToPosition(position);
	}

	@Override
	public void showThumbUp() {
		addPraiseWithCallback();
	}

	private void addPraise() {
		HiPraise praise = new HiPraise(getHeartBitmap());
		mBinding.avHeart.addPraise(praise);
	}

	private void addPraiseWithCallback() {
		// The finish callback is empty, so nothing runs when a heart's animation ends.
		HiPraiseWithCallback praise = new HiPraiseWithCallback(getHeartBitmap(), new OnDrawCallback() {
			@Override
			public void onFinish() {
			}
		});
		mBinding.avHeart.addPraise(praise);
	}

	/**
	 * Keyed by drawable resource id; a soft reference lets the VM reclaim the bitmap under memory
	 * pressure.
	 */
	private SparseArray<SoftReference<Bitmap>> mBitmapCacheArray = new SparseArray<>();

	private Bitmap getHeartBitmap() {
		// nextInt(4) yields 0 to 3, so for example 2 selects the red heart's resource id.
		int nextInt = new Random().nextInt(HEARDS.length);
		int heardId = HEARDS[nextInt];
		SoftReference<Bitmap> reference = mBitmapCacheArray.get(heardId);
		Bitmap bitmap = null;
		if (reference != null) {
			bitmap = reference.get();
		}
		// Decodes when the id was never cached or its bitmap was reclaimed, then replaces the
		// cache entry.
		if (bitmap == null) {
			bitmap = BitmapFactory.decodeResource(getResources(), heardId);
			mBitmapCacheArray.put(heardId, new SoftReference<>(bitmap));
		}
		return bitmap;
	}
}
