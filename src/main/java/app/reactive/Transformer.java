/*
 * Single-method hook that receives an Upstream to act on.
 */
package app.reactive;

import streams.Upstream;

public interface Transformer {
    void apply(Upstream upstream);
}
