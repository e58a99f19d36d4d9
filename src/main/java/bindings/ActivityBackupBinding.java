package bindings;

/**
 * The views of activity_subscription_completed, kept as Object (callers cast): root, the
 * description, apply id text, two dividers, the go-to-use button, the apply id label (message of
 * success), the go-to-use message, the mycocoa id label and text.
 */
public final class ActivityBackupBinding {
    public final Object root;
    public final Object descriptionView;
    public final Object applyIdTextView;
    public final Object applyIdDivider;
    public final Object mycocoaidDivider;
    public final Object goToUseButton;
    public final Object applyIdLabelView;
    public final Object goToUseMessageView;
    public final Object mycocoaidLabelView;
    public final Object mycocoaidTextView;

    public ActivityBackupBinding(Object root, Object descriptionView, Object applyIdTextView, Object applyIdDivider,
            Object mycocoaidDivider, Object goToUseButton, Object applyIdLabelView, Object goToUseMessageView,
            Object mycocoaidLabelView, Object mycocoaidTextView) {
        this.root = root;
        this.descriptionView = descriptionView;
        this.applyIdTextView = applyIdTextView;
        this.applyIdDivider = applyIdDivider;
        this.mycocoaidDivider = mycocoaidDivider;
        this.goToUseButton = goToUseButton;
        this.applyIdLabelView = applyIdLabelView;
        this.goToUseMessageView = goToUseMessageView;
        this.mycocoaidLabelView = mycocoaidLabelView;
        this.mycocoaidTextView = mycocoaidTextView;
    }
}
