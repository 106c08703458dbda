/*
 * Declares a runtime-retained scope annotation; bindings that carry it share one instance per
 * component that uses it.
 */
package tv.torridex.pclass.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ActivityScoped {
}
