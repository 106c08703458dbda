package android.databinding;

/**
 * The component handed to every binding. All binding adapters of the app (common.bindings) are
 * static, so there is no adapter instance to provide and the component has no getters.
 */
public interface DataBindingComponent {
}
