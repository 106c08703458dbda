/*
 * Binds a NiceSpinner item click to a ResponseCommand, passing the clicked position as an Integer;
 * with a null command no listener is registered.
 */
package tv.torridex.pclass.common.bindings;

import android.databinding.BindingAdapter;

import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.ui.widget.spinner.NiceSpinner;

/**
 * NiceSpinner绑定
 */
public final class NiceSpinnerBindings {
	@BindingAdapter("onItemClickCommand")
	public static void onItemClickCommand(
			NiceSpinner spinner,
			final ResponseCommand<? super Integer> itemClickCommand) {
		if (itemClickCommand != null)
			spinner.addOnItemClickListener((parent, view, position, id) -> itemClickCommand.accept(position));
	}
}
