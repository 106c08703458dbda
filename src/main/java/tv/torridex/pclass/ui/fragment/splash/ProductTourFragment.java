/*
 * One page of a product tour. It inflates the layout whose id was passed to newInstance and loads
 * the background drawable into the welcome ImageView with Glide. Layouts that contain a go button
 * send the user to login or to the main screen, depending on the stored token.
 */
package tv.torridex.pclass.ui.fragment.splash;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.DBUtils;

public class ProductTourFragment extends Fragment {
    static final String LAYOUT_ID = "layoutid";
    static final String LAYOUT_BG = "layoutbg";

    public static ProductTourFragment newInstance(int id, @DrawableRes int bg) {
        ProductTourFragment fragment = new ProductTourFragment();
        Bundle args = new Bundle();
        args.putInt(LAYOUT_ID, id);
        args.putInt(LAYOUT_BG, bg);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout id comes from the arguments set in newInstance. The fragment should therefore
        // be created through that method so the arguments exist.
        return inflater.inflate(getArguments().getInt(LAYOUT_ID, -1), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final View btnGo = view.findViewById(R.id.btn_go);
        // Only some tour layouts contain btn_go, so pages without it get no click handling.
        if (btnGo != null) {
            btnGo.setOnClickListener(v -> {
                jumpPage();
            });
        }
        Bundle arguments = getArguments();
        // The drawable resource id is boxed to Integer so Glide loads it as a resource. It is
        // decoded as a bitmap and its source is cached on disk.
        Glide.with(this).load(Integer.valueOf(arguments.getInt(LAYOUT_BG, -1))).asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).into((ImageView) view.findViewById(R.id.welcome));
    }

    private void jumpPage() {
        final String token = DBUtils.getInstance().getToken();
        // A null or empty token means no stored login, so the login screen opens; otherwise the
        // main screen opens.
        if (TextUtils.isEmpty(token)) {
            ARouter.getInstance().build("/ui/Login").withOptionsCompat(ActivityUtils.enterAnim(getContext())).navigation();
        } else {
            ARouter.getInstance().build("/ui/Main").withOptionsCompat(ActivityUtils.enterAnim(getContext())).navigation();
        }
    }
}
