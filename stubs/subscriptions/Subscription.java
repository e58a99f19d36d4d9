package subscriptions;

/** org.reactivestreams.Subscription. */
public interface Subscription extends org.reactivestreams.Subscription {
}
