/*
 * Inflates a ModuleComponent's layout into a ViewGroup through data binding, binds its view model,
 * and replaces whatever the group held; a null component just empties the group.
 */
package tv.torridex.pclass.common.bindings;

import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tv.torridex.pclass.common.module.ModuleComponent;

public class ViewGroupBindings {
    private ViewGroupBindings() {
        throw new AssertionError("No instances.");
    }

    @BindingAdapter("component")
    public static void loadComponent(ViewGroup viewGroup, ModuleComponent component) {
        if (component == null) {
            viewGroup.removeAllViews();
        } else {
            LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
            // attachToParent is false so the root is added only after its bindings run, while the
            // group still supplies its LayoutParams.
            ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, component.getLayoutResId(), viewGroup, false);
            View root = binding.getRoot();
            // 216: generated BR id of the view model variable
            binding.setVariable(216, component.getViewModel());
            // Applies the variable now rather than on the next frame, so the root shows bound
            // values when added.
            binding.executePendingBindings();

            viewGroup.removeAllViews();
            viewGroup.addView(root);
        }
    }

}
