package U8;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Shim for {@code retrofit2.http.GET}. Retrofit reads only its own annotation types, so this one is
 * read by {@code S8.T_2}, which hands each call to Retrofit through real GET-annotated methods (see
 * the top comment of S8/T_2.java).
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface f_2 {
    String value() default "";
}
