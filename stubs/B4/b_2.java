// Stand-in for the qualifier annotation com.google.firebase.annotations.concurrent.Blocking (B4.b_2).
package B4;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface b_2 {
}
