// Stand-in for the qualifier annotation com.google.firebase.annotations.concurrent.UiThread (B4.d_2).
package B4;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface d_2 {
}
