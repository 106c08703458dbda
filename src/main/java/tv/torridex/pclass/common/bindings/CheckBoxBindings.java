/*
 * Data-binding adapters for CheckBox: one turns user check changes into calls on a Consumer or on
 * a ResponseCommand, and the other sets the checked state from the model.
 */
package tv.torridex.pclass.common.bindings;

import android.databinding.BindingAdapter;
import android.widget.CheckBox;

import com.jakewharton.rxbinding2.widget.RxCompoundButton;

import io.reactivex.functions.Consumer;

import tv.torridex.pclass.common.command.ResponseCommand;

/**
 * CheckBox关系绑定
 */
public final class CheckBoxBindings {
    @BindingAdapter(requireAll = false, value = {"onCheckedChangeCommand", "onCheckedIdChangeCommand"})
    public static void onCheckedChangeCommand(
            CheckBox checkBox,
            Consumer<Boolean> consumer,
            ResponseCommand<CheckBox> checkedChangeCommand) {
        if (consumer != null) {
            // checkedChanges emits the current state as soon as it is subscribed; skip(1) drops
            // that value, so only later changes reach the consumer.
            RxCompoundButton.checkedChanges(checkBox)
                    .skip(1)
                    .subscribe(consumer);
        }
        if (checkedChangeCommand != null) {
            RxCompoundButton.checkedChanges(checkBox)
                    .skip(1)
                    .subscribe(aBoolean -> checkedChangeCommand.accept(checkBox));
        }
    }

    @BindingAdapter(value = "isChecked")
    public static void checked(final CheckBox checkBox, boolean isChecked) {
        checkBox.setChecked(isChecked);
        checkBox.invalidate();
    }
}
