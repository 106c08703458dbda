/*
 * Two overloads of the same onCheckedChangeCommand attribute pass the checked radio button id to a
 * ResponseCommand. Data binding picks one by the view's type: the standard RadioGroup goes through
 * RxBinding, and the custom FlexRadioGroup goes through its own listener.
 */
package tv.torridex.pclass.common.bindings;

import android.databinding.BindingAdapter;
import android.widget.RadioGroup;

import com.jakewharton.rxbinding2.widget.RxRadioGroup;

import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.ui.widget.radiogroup.FlexRadioGroup;

/**
 * RadioGroup关系绑定
 */

public final class RadioGroupBindings {

	@BindingAdapter("onCheckedChangeCommand")
	public static void onCheckedChangeCommand(RadioGroup radioGroup,
	                                          ResponseCommand<? super Integer> onCheckedChangeCommand) {
		// checkedChanges emits the currently checked id, or -1 when none is checked, as soon as it
		// is subscribed, so the command also fires once at bind time.
		if (onCheckedChangeCommand != null)
			RxRadioGroup.checkedChanges(radioGroup).subscribe(onCheckedChangeCommand);

	}

	@BindingAdapter("onCheckedChangeCommand")
	public static void onCheckedChangeCommand(FlexRadioGroup radioGroup,
	                                          final ResponseCommand<? super Integer> onCheckedChangeCommand) {
		if (onCheckedChangeCommand != null) {
			radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
				onCheckedChangeCommand.accept(checkedId);
			});
		}
	}
}
