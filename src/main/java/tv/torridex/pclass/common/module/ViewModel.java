/*
 * Lifecycle hooks that a view model receives when attached and detached.
 */
package tv.torridex.pclass.common.module;

public interface ViewModel {

    void onAttach();

    void onDetach();

}
