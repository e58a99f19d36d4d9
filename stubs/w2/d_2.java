package w2;

import com.bumptech.glide.request.target.Target;

/** Shim: com.bumptech.glide.request.target.Target, as handed to v2.e_2.a. */
public final class d_2 {
    public final Target<?> target;

    public d_2(Target<?> target) {
        this.target = target;
    }
}
