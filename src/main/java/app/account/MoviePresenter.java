package app.account;

import android.view.LayoutInflater;
import android.view.View;

import jp.co.ralsanor.mypocket.cloud.R;

/**
 * A name R8 gave several view bindings: the permission screens' layout (inflate: root, title,
 * description, button), the tutorial screen (root, nextButton, textButton, the photo and movie
 * toggles, also read as primaryToggle/secondaryToggle) and a tutorial carousel page (root,
 * messageView, imageView, titleView). The movie preview's presenter shares the name: its state
 * (view, repository, state, movieUrl) is here; its logic is not written yet.
 */
public final class MoviePresenter {
    public View root;
    public View title;
    public View description;
    public View button;
    public View nextButton;
    public View textButton;
    public View primaryToggle;
    public View secondaryToggle;
    public View photoToggle;
    public View movieToggle;
    public View messageView;
    public View imageView;
    public View titleView;
    public Object view;
    public Object repository;
    public Object state;
    public Object movieUrl;

    /** The backup's file uploader (kind 0, BackupUploader.fileUploader); its upload is in MovieUpload.kt. */
    public MoviePresenter(int kind) {
    }

    /** The movie preview's presenter (MoviePreviewFragment fills its fields). */
    public MoviePresenter() {
    }

    /** The tutorial screen. */
    public MoviePresenter(View root, View nextButton, View textButton, View photoToggle, View movieToggle) {
        this.root = root;
        this.nextButton = nextButton;
        this.textButton = textButton;
        this.primaryToggle = this.photoToggle = photoToggle;
        this.secondaryToggle = this.movieToggle = movieToggle;
    }

    /** A tutorial carousel page. */
    public MoviePresenter(View root, View messageView, View imageView, View titleView) {
        this.root = root;
        this.messageView = messageView;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    /**
     * contract.ContractApi: the contract registration (contractgo) of the subscription screen;
     * view is the screen (app.subscription.ContractResultSink).
     */
    public MoviePresenter(Object view) {
        this.state = view;
    }

    /** A purchase of the app's product: registers it (blocking, called on IO). */
    public void register(jp.co.ralsanor.mypocket.cloud.entities.request.ContractGoRequestData request) {
        navigateTo(request, app.subscription.SubscriptionScreenType.SubscriptionCompleted);
    }

    /**
     * POST rest/users/v2/contractgo with the request, then hands the answer (the response data or
     * the HTTP code, -1 when there was no answer) to the screen, which opens the next one.
     */
    public void navigateTo(jp.co.ralsanor.mypocket.cloud.entities.request.ContractGoRequestData request,
                           app.subscription.SubscriptionScreenType type) {
        app.subscription.ContractResultSink sink = (app.subscription.ContractResultSink) state;
        try {
            // A new user has no login token yet: the call goes with an app token (mode 2).
            String token = app.api.ApiCaller.token;
            if (token.isEmpty()) token = new requests.ApiService(0).requestToken().b.getToken();
            S8.Q_2<jp.co.ralsanor.mypocket.cloud.entities.response.ContractGoResponseData> response =
                    app.cloud.api.CloudApi.userApi().goContract("Bearer " + token, app.cloud.ApiTask.ACCESS_KEY, request).execute();
            boolean ok = response.a.isSuccessful() && response.b != null;
            sink.onContractResult(request, type, ok ? response.b : null, response.a.code());
        } catch (Exception e) {
            sink.onContractResult(request, type, null, -1);
        }
    }

    /**
     * The movie page's URL step (PresenterResumeContinuation is its suspend state): unless movieUrl
     * is already known, POST rest/storage/v2/download/file?mode={mode, "2" by default}
     * {password, fileIds:[fileId]} and keep the answer's downloadURL in movieUrl (unchanged when
     * there is no answer). Blocking: call it off the main thread. Returns movieUrl.
     */
    public Object resume(String fileId, String password, String mode, W7.d_2 continuation) {
        if (movieUrl == null && fileId != null) {
            try {
                S8.Q_2<jp.co.ralsanor.mypocket.cloud.entities.response.DownloadUrl> response =
                        app.cloud.api.CloudApi.storageApi().requestDownloadUrl("Bearer " + app.api.ApiCaller.token, app.cloud.ApiTask.ACCESS_KEY,
                                mode != null ? mode : "2", new jp.co.ralsanor.mypocket.cloud.entities.request.DownloadUrlRequestData(
                                        password != null ? password : "", java.util.Collections.singletonList(fileId))).g();
                if (response.b != null) {
                    movieUrl = response.b.getDownloadUrl();
                }
            } catch (Exception e) {
                // no answer (an IOException comes through undeclared): movieUrl stays unknown
            }
        }
        return movieUrl;
    }

    private MoviePresenter(View root) {
        this.root = root;
        this.title = root.findViewById(R.id.permission_title);
        this.description = root.findViewById(R.id.description);
        this.button = root.findViewById(R.id.button);
    }

    /** The permission screens' layout. */
    public static MoviePresenter inflate(LayoutInflater inflater) {
        return new MoviePresenter(inflater.inflate(R.layout.activity_permission, null, false));
    }
}
