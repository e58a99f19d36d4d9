/*
 * Single-constant completion marker whose toString gives NotificationLite.Complete.
 */
package app.rx.internal;

public enum CompleteNotification {
  COMPLETE;

  @Override
  public final String toString() {
    return "NotificationLite.Complete";
  }
}
