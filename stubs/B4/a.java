// Stand-in for the qualifier annotation com.google.firebase.annotations.concurrent.Background (B4.a).
package B4;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface a {
}
