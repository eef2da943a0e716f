package org.solvera.core.web.token;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Stand-in for the platform's form token marker; the stand-in host does not act on it. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface WebToken {
    TokenHandleType handle();

    enum TokenHandleType {
        GENERATE
    }
}
