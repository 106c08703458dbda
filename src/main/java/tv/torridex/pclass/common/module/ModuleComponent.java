package tv.torridex.pclass.common.module;

/**
 * A component that provides a layout and the {@link ViewModel} bound to it.
 */
public interface ModuleComponent {

    /**
     * Get the {@link ViewModel} of the Module.
     */
    ViewModel getViewModel();

    /**
     * Layout resource inflated for this component and bound to the view model from getViewModel.
     */
    int getLayoutResId();

}
