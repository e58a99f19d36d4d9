// Stand-in for the qualifier annotation com.google.firebase.annotations.concurrent.Lightweight (B4.c_2).
package B4;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface c_2 {
}
