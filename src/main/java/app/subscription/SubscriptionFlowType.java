/*
 * Flow kinds; InquireSubscriptionFlow sends SUBSCRIPTION under key_screen_type.
 */
package app.subscription;

public enum SubscriptionFlowType {
    SUBSCRIPTION,
    LOGIN
}
