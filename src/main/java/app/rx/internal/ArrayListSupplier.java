/*
 * Stateless singleton whose call and apply each return a new empty ArrayList; apply ignores its
 * argument.
 */
package app.rx.internal;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public enum ArrayListSupplier implements Callable, x6.c_2 {
  INSTANCE;

  @Override
  public final Object apply(Object value) {
    return new ArrayList();
  }

  @Override
  public final Object call() {
    return new ArrayList();
  }
}
