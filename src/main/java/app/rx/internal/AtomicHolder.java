/*
 * Plain AtomicReference subclass that adds no fields or methods.
 */
package app.rx.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicHolder extends AtomicReference {
}
