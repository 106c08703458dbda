/*
 * Backs the system settings screen: it shows the size of the app's caches, clears them, and logs
 * the user out. onCreate measures the external and internal cache folders into cacheSizeField.
 * clearCachesCommand asks for confirmation, wipes those folders and Glide's caches inside an
 * Observable, then measures again so the bound text refreshes. logoutCommand confirms, posts the
 * logout request, and on success drops the stored login data and opens the login page with the
 * last known user name. Subscriptions are registered through addDispose, and logout errors go to
 * handleError.
 */
package tv.torridex.pclass.ui.activity.setting;

import android.content.Context;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

import tv.torridex.iosdialog.AlertDialog;
import tv.torridex.pclass.R;
import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.base.AppCallback;
import tv.torridex.pclass.bean.user.UserInfo;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.manager.DataCleanManager;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.MainLooper;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.common.util.SPUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;

public class SystemSettingViewModel extends ActivityViewModel<AppCallback> {
    /**
     * Bound text for the cache size. It shows this initial value until initCacheSize replaces it,
     * and keeps its current text when measuring throws or formatting yields an empty string.
     */
    public final ObservableField<String> cacheSizeField = new ObservableField<>("0.00MB");

    public SystemSettingViewModel(Context mContext, AppCallback iActivityCallback) {
        super(mContext, iActivityCallback);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initCacheSize();
    }

    /**
     * Sums the sizes of both cache folders. Anything under 20*1024 = 20480 bytes shows as "0KB",
     * so 15,000 bytes reads "0KB" while 30,000 bytes goes through getFormatSize. Any exception is
     * printed and the field keeps its previous text.
     */
    private void initCacheSize() {
        try {
            long cacheByteSize = 0;
            cacheByteSize += DataCleanManager.getFolderSize(mContext.getExternalCacheDir());
            cacheByteSize += DataCleanManager.getFolderSize(mContext.getCacheDir());

            //低于20KB视为无缓存
            if (cacheByteSize < 20*1024) {
                cacheSizeField.set("0KB");
                return;
            }

            String cacheSize = DataCleanManager.getFormatSize(cacheByteSize);
            if (!TextUtils.isEmpty(cacheSize)) {
                cacheSizeField.set(cacheSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a confirm dialog. Only the positive button does any work; the negative button just
     * closes the dialog.
     */
    public final ReplyCommand clearCachesCommand = () -> {
        new AlertDialog(mContext).builder()
                .setTitle(mContext.getString(R.string.str_hint))
                .setMsg(mContext.getString(R.string.str_hint_exit_clearchches))
                .setPositiveButton(mContext.getString(R.string.str_label_confirm), v -> {
                    // Clearing runs inside Observable.create, so it happens only on subscription
                    // with SimpleTransformer applied. Glide requires clearDiskCache off the main
                    // thread and clearMemory on it, which is why only clearMemory is posted
                    // through MainLooper.
                    addDispose(Observable.create(new ObservableOnSubscribe<Context>() {
                        @Override
                        public void subscribe(@NonNull ObservableEmitter<Context> e) {
                            //清理缓存
                            DataCleanManager.cleanExternalCache(mContext);
                            DataCleanManager.cleanInternalCache(mContext);
                            //清理Glide缓存
                            Glide.get(mContext).clearDiskCache();
                            MainLooper.runOnUiThread(() -> Glide.get(mContext).clearMemory());
                            // The single onNext triggers the success toast and a fresh size
                            // measurement. An exception thrown above is routed by
                            // Observable.create to the error consumer, which shows the failure
                            // toast instead.
                            e.onNext(mContext);
                        }
                    }).compose(SimpleTransformer.create())
                      .subscribe(context -> {
                          ToastUtils.show(R.string.str_systemsetting_label_clearchches_success);
                          initCacheSize();
                      }, throwable -> {
                          ToastUtils.show(R.string.str_systemsetting_label_clearchches_failed);
                      }));
                }).setNegativeButton(mContext.getString(R.string.str_label_cancel), v -> {
        }).show();
    };


    /**
     * Confirms, then posts the logout request. Local data is cleared only after the server call
     * succeeds, so a failed request leaves the stored login in place and goes to handleError.
     */
    public ReplyCommand logoutCommand = () -> {
        new AlertDialog(mContext).builder().setTitle(mContext.getString(R.string.str_hint)).setMsg(mContext.getString(R.string.str_hint_exit_login))
            .setPositiveButton(mContext.getString(R.string.str_label_confirm), v -> {
                addDispose(ApiEngine.getInstance()
                        .user_logout_POST()
                        .compose(SimpleTransformer.create())
                        .subscribe(response -> {
                            // Ends the signed-in analytics profile before local data is cleared.
                            MobclickAgent.onProfileSignOff();
                            // The name for the login page falls back to the saved
                            // "pclass_username" preference and is replaced by the stored
                            // UserInfo's phone when such a record exists. Both are read before
                            // Pclass.clearInfo runs.
                            String username = SPUtils.getInstance().getString("pclass_username");
                            UserInfo userInfo = DBUtils.getInstance().getUserInfo();
                            if (userInfo != null){
                                username = userInfo.getPhone();
                            }
                            Pclass.clearInfo();
                            goLoginPage(username);
                        }, SystemSettingViewModel.this::handleError));

            }).setNegativeButton(mContext.getString(R.string.str_label_cancel),v->{
        }).show();
    };


    /**
     * Delegates to goPage with the string the command receives.
     */
    public ResponseCommand<String> pageCommand = this::goPage;
}
