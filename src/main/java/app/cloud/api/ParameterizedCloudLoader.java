/*
 * Runs one storage call keyed by a single String argument when a() is called. Kind 0 deletes a
 * file, kind 1 deletes a tag, kind 2 lists categories filtered by extension, and any other kind
 * downloads a file. Each branch runs its call with g() and returns the result, and a null
 * AuthState.accessToken makes the header concat throw NullPointerException.
 */
package app.cloud.api;

import auth.AuthState;

public final class ParameterizedCloudLoader extends f8.h_2 implements e8.a {
    public final String argument;
    public final int kind;

    public ParameterizedCloudLoader(String argument, int kind) {
        super(0);
        this.kind     = kind;
        this.argument = argument;
    }

    @Override
    public final Object a() {
        String argument = this.argument;
        switch (kind) {
            case 0: {
                String auth = "Bearer ".concat(AuthState.accessToken);
                return CloudApi.storageApi()
                        .deleteFile(argument, auth, "AccessKey=\"ACCESS_KEY_PLACEHOLDER\"")
                        .g();
            }
            case 1: {
                String auth = "Bearer ".concat(AuthState.accessToken);
                return CloudApi.storageApi()
                        .deleteCategory(argument, auth, "AccessKey=\"ACCESS_KEY_PLACEHOLDER\"")
                        .g();
            }
            case 2: {
                String auth  = "Bearer ".concat(AuthState.accessToken);
                // For argument "jpg" the option becomes "category=tag+pngFlg=on+extension=jpg".
                // The argument is appended as it is, with no encoding.
                String query = "category=tag+pngFlg=on+extension=" + argument;
                return CloudApi.storageApi()
                        .getCategories(auth, "AccessKey=\"ACCESS_KEY_PLACEHOLDER\"", query, "on")
                        .g();
            }
            default: {
                String auth = "Bearer ".concat(AuthState.accessToken);
                // Downloads go through storageApiHolder (loader kind 0), not storageApi(), which
                // reads fileApiHolder. The mode is fixed at "3".
                Object obj  = CloudApi.storageApiHolder.a();
                CloudStorageApi fileApi = (CloudStorageApi) obj;
                return fileApi.downloadFile(auth, "AccessKey=\"ACCESS_KEY_PLACEHOLDER\"",
                        argument, "3")
                        .g();
            }
        }
    }
}
