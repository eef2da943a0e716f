package org.solvera.core.web.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.solvera.core.web.OperatingType;

/**
 * Stand-in for the platform's operation marker. The host reads needAuth: a handler under /user/
 * marked needAuth = false answers without a logged-in user.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ModuleOperating {
    String code() default "";

    String name() default "";

    OperatingType type() default OperatingType.Save;

    boolean needAuth() default true;
}
