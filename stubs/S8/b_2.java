package S8;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Shim for {@code retrofit2.BuiltInFactories}: {@code a(executor)} = default call adapter
 * factories, {@code b()} = default converter factories. Both are empty lists here because
 * {@code Retrofit.Builder.build()}, which {@code T_2} uses, appends the real defaults itself.
 */
public final class b_2 {
    public List a(Executor callbackExecutor) {
        return Collections.emptyList();
    }

    public List b() {
        return Collections.emptyList();
    }
}
