package api;

import app.cloud.CloudRequests;

/** The app's request builder (CloudRequests, kind 14) under the name the preview screen uses. */
public class ApiClient extends CloudRequests {
    public ApiClient() {
        super(14);
    }
}
