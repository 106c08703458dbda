/*
 * Binds a ToggleButton in both directions: the isOn attribute switches it on or off, and toggling
 * calls a ResponseCommand with the new state.
 */
package tv.torridex.pclass.common.bindings;

import android.databinding.BindingAdapter;

import com.zcw.togglebutton.ToggleButton;

import tv.torridex.pclass.common.command.ResponseCommand;

public final class ToggleButtonBindings {
    @BindingAdapter("onToggleChangedCommand")
    public static void onCheckedChangeCommand(
            ToggleButton toggleButton,
            final ResponseCommand<Boolean> responseCommand) {
        // The listener is set even when the command is null; the null check happens on each toggle
        // instead.
        toggleButton.setOnToggleChanged(on -> {
            if (responseCommand != null)
                responseCommand.accept(on);
        });
    }

    @BindingAdapter(value = "isOn")
    public static void toggle(ToggleButton toggleButton, boolean isOn) {
        if (isOn)
            toggleButton.setToggleOn();
        else
            toggleButton.setToggleOff();
    }
}
