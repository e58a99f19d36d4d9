/*
 * Completion screen kinds; CompletedSubscriptionFlow sends AlreadyOwn under key_screen_type.
 */
package app.subscription;

public enum SubscriptionScreenType {
    SubscriptionCompleted,
    AlreadyOwn,
    AccountCreated
}
