package tv.torridex.pclass.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Fragment 级别域
 */

@Scope
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface FragmentScoped {
}
