package app.ui;

/** Stand-in for Media3 UI's track selection adapter of the settings popup: the popup host it belongs to. */
public class HandleAuthErrorInActivityContinuation {
    public final InsetsHostView host;

    public HandleAuthErrorInActivityContinuation(InsetsHostView host) {
        this.host = host;
    }
}
