/*
 * Data-binding adapters that link an EditText's editor actions, text changes and focus changes to
 * ResponseCommand objects, mostly through RxBinding observables, and attach nothing when a command
 * is null. A separate requestFocus adapter takes a Boolean: true focuses the field and asks for
 * the soft keyboard, false drops focus.
 */
package tv.torridex.pclass.common.bindings;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;
import com.jakewharton.rxbinding2.widget.TextViewBeforeTextChangeEvent;
import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent;

import tv.torridex.pclass.common.command.ResponseCommand;

/**
 * EditText关系绑定
 */

public final class EditTextBindings {
	/**
	 * 请求焦点并弹出软键盘，为false时重置EditText的状态
	 */
	@BindingAdapter("requestFocus")
	public static void requestFocusCommand(EditText editText, Boolean request) {
		// The binding value is unboxed here, so it must not be null.
		if (request) {
			editText.setFocusableInTouchMode(true);
			// The cursor moves to the end of the existing text before focusing, so typing appends
			// to it.
			editText.setSelection(editText.getText().length());
			editText.requestFocus();
			InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(
					Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
		} else {
			// Turning enabled off and straight back on clears focus from the field and leaves it
			// usable.
			editText.setEnabled(false);
			editText.setEnabled(true);
		}
	}

	/**
	 * EditText对EditorAction的监听
	 *
	 * @param editText      EditText对象
	 * @param actionCommand 命令对象
	 */
	@BindingAdapter("onEditorActionCommand")
	public static void onEditorActionCommand(EditText editText, ResponseCommand<? super TextViewEditorActionEvent> actionCommand) {
		// With no handler argument, editorActionEvents marks every action as handled, so the
		// keyboard's default handling of the action does not run.
		if (actionCommand != null)
			RxTextView.editorActionEvents(editText).subscribe(actionCommand);
	}

	/**
	 * 对EditText文本改变前、改变时、改变后的监听
	 */
	@BindingAdapter(requireAll = false, value = {"beforeTextChangedCommand", "onTextChangedCommand",
			"afterTextChangedCommand"})
	public static void editTextCommand(EditText editText,
	                                   ResponseCommand<? super TextViewBeforeTextChangeEvent> beforeCommand,
	                                   ResponseCommand<? super CharSequence> onCommand,
	                                   ResponseCommand<? super TextViewAfterTextChangeEvent> afterCommand) {
		if (beforeCommand != null)
			RxTextView.beforeTextChangeEvents(editText).subscribe(beforeCommand);
		// textChanges emits the current text as soon as it is subscribed, so onCommand also runs
		// once at bind time with the initial content.
		if (onCommand != null)
			RxTextView.textChanges(editText).subscribe(onCommand);
		if (afterCommand != null)
			RxTextView.afterTextChangeEvents(editText).subscribe(afterCommand);
	}

	@BindingAdapter("onFocusChangedCommand")
	public static void onFocusChangedCommand(final EditText editText,
	                                         final ResponseCommand<? super Boolean> responseCommand) {
		if (responseCommand != null) {
			// The command receives the new focus state, true when gained; setting a listener
			// replaces any earlier one on the view.
			editText.setOnFocusChangeListener((view, b) -> responseCommand.accept(b));
		}
	}
}
