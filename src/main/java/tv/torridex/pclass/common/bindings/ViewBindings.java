/*
 * Static data-binding adapters that turn a view's clicks, long clicks, focus changes and touches
 * into RxBinding observables and forward each event to a ReplyCommand or ResponseCommand bound
 * from a layout. Every adapter that takes a command subscribes only when that command is non-null,
 * so a null attribute value binds nothing. The onClickCommand and onClickTypeCommand adapters
 * throttle taps, while onClickNoSkipCommand and onClickViewCommand pass every tap through.
 */
package tv.torridex.pclass.common.bindings;

import android.databinding.BindingAdapter;
import android.view.MotionEvent;
import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;

/**
 * View
 */
public final class ViewBindings {
    @BindingAdapter("onClickNoSkipCommand")
    public static void clickNoSkipCommand(View view, final ReplyCommand onClickNoSkipCommand) {
        if (onClickNoSkipCommand != null) {
            RxView.clicks(view)
                    .subscribe(o -> onClickNoSkipCommand.run());
        }
    }

    /**
     * Shares its method name with the adapter above but binds a different attribute, and it hands
     * the clicked view itself to the command.
     */
    @BindingAdapter("onClickViewCommand")
    public static void clickNoSkipCommand(View view, final ResponseCommand<View> responseCommand) {
        if (responseCommand != null) {
            RxView.clicks(view)
                    .subscribe(o -> responseCommand.accept(view));
        }
    }

    /**
     * 防抖动
     */
    @BindingAdapter("onClickCommand")
    public static void clickCommand(View view, final ReplyCommand onClickNoSkipCommand) {
        if (onClickNoSkipCommand != null) {
            // throttleFirst passes the first tap and then drops taps for one second, so taps at 0
            // ms, 400 ms and 1100 ms deliver only the first and third.
            RxView.clicks(view)
                    // 1秒钟内只允许点击1次
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(o -> onClickNoSkipCommand.run());
        }
    }

    @BindingAdapter("onLongClickCommand")
    public static void longClickCommand(View view, final ReplyCommand onLongClickCommand) {
        if (onLongClickCommand != null) {
            RxView.longClicks(view)
                    .subscribe(o -> onLongClickCommand.run());
        }
    }

    /**
     * Both onClickTypeCommand overloads bind the same attribute names; data binding picks this one
     * when the type value is a String and the next one when it is an int.
     */
    @BindingAdapter(value = {"onClickTypeCommand","type"})
    public static void clickCommand(View view, final ResponseCommand<? super String> onClickNoSkipCommand,String type) {
        if (onClickNoSkipCommand != null) {
            RxView.clicks(view)
                    // 1秒钟内只允许点击1次
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(o -> onClickNoSkipCommand.accept(type));
        }
    }
    @BindingAdapter(value = {"onClickTypeCommand","type"})
    public static void clickCommand(View view, final ResponseCommand<? super Integer> onClickNoSkipCommand,int type) {
        if (onClickNoSkipCommand != null) {
            RxView.clicks(view)
                    // 1秒钟内只允许点击1次
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(o -> onClickNoSkipCommand.accept(type));
        }
    }

    /**
     * 设置是否允许获取焦点
     * requestFocus : {@code true} : 允许
     * requestFocus : {@code false}: 不允许
     */
    @BindingAdapter("requestFocus")
    public static void requestFocusCommand(View view, Boolean requestFocus) {
        // requestFocus is a boxed Boolean, so a null value is treated as false here.
        if (Boolean.TRUE.equals(requestFocus)) {
            // A view must be focusable in touch mode, or requestFocus does nothing while the
            // device is in touch mode.
            view.setFocusableInTouchMode(true);
            view.requestFocus();
        } else {
            view.clearFocus();
        }
    }

    /**
     * focusChanges emits the current focus state as soon as it is subscribed, so the command gets
     * one call at bind time before any real change.
     */
    @BindingAdapter("onFocusChangedCommand")
    public static void onFocusChangeCommand(View view, final ResponseCommand<Boolean> onFocusChangedCommand) {
        if (onFocusChangedCommand != null) {
            RxView
                    .focusChanges(view)
                    .subscribe(onFocusChangedCommand);
        }
    }

    @BindingAdapter("onTouchCommand")
    public static void onTouchCommand(View view, final ResponseCommand<? super MotionEvent> responseCommand) {
        if (responseCommand != null) {
            // touches(view) reports every event as handled, so the view's own touch processing,
            // including click detection, does not run while this adapter is bound.
            RxView
                    .touches(view)
                    .subscribe(responseCommand);
        }
    }



}
