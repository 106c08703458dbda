// Stand-in for android.arch.lifecycle.Observer of livedata-core, which no registry here serves;
// the served data-binding runtime implements it for bindings that watch LiveData.
package android.arch.lifecycle;

public interface Observer<T> {
    void onChanged(T t);
}
