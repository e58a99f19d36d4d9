/*
 * Runs one storage request, built from constructor arguments, when a() is called. Kind 0 searches
 * the feed, kind 1 fetches the feed with a sort, and any other value uploads a file. The fields
 * change meaning from kind to kind, and primaryArg and secondaryArg must be of the types each
 * branch casts them to. Every branch builds a bearer header from AuthState.accessToken, so a null
 * token throws NullPointerException.
 */
package app.cloud.api;

import A8.D_2;

import auth.AuthState;

import geo.FileInfo;

import app.media.local.FileEntry;

public final class FileRequestLoader extends f8.h_2 implements e8.a {
    public final String fileId;
    public final String mode;
    public final Object primaryArg;
    public final Object secondaryArg;
    public final int kind;

    public FileRequestLoader(String fileId, String mode,
                      Object primaryArg, Object secondaryArg, int kind) {
        super(0);
        this.kind         = kind;
        this.fileId       = fileId;
        this.mode         = mode;
        this.primaryArg   = primaryArg;
        this.secondaryArg = secondaryArg;
    }

    @Override
    public final Object a() {
        Object secondary    = secondaryArg;
        Object primary      = primaryArg;
        switch (kind) {
            // For kinds 0 and 1, fileId is sent as showlimit, mode as page, primaryArg as q and
            // secondaryArg as option, all as Strings. reload is always "on".
            case 0: {
                String authHeader = "Bearer ".concat(AuthState.accessToken);
                CloudStorageApi fileApi = CloudApi.storageApi();
                String query            = (String) primary;
                String option           = (String) secondary;
                return fileApi.searchFeed(
                        authHeader, "AccessKey=\"ACCESS_KEY_PLACEHOLDER\"", "on", fileId, mode, query, option)
                        .g();
            }
            case 1: {
                String authHeader = "Bearer ".concat(AuthState.accessToken);
                CloudStorageApi fileApi = CloudApi.storageApi();
                String option           = (String) secondary;
                // Identical to kind 0 except that it adds sort "6" and parses SynoRioFileListData.
                return fileApi.getSynoRioFeed(
                        authHeader, "AccessKey=\"ACCESS_KEY_PLACEHOLDER\"", "on", fileId, mode,
                        (String) primary, option, "6")
                        .g();
            }
            default: {
                String authHeader = "Bearer ".concat(AuthState.accessToken);
                CloudStorageApi fileApi = CloudApi.storageApi();
                // primaryArg must be a FileEntry and secondaryArg a D_2, or the casts throw
                // ClassCastException. fileId becomes the folderId path segment and mode becomes
                // the Slug header. A null location makes the latitude read throw
                // NullPointerException.
                FileEntry entry  = (FileEntry) primary;
                String shootDate = entry.getShotDate();
                FileInfo location = entry.getLocation();
                FileInfo locationAgain = entry.getLocation();
                String sizeStr   = String.valueOf(entry.size);
                String slug      = mode;
                D_2 body         = (D_2) secondary;
                return fileApi.uploadFile(fileId, authHeader, "AccessKey=\"ACCESS_KEY_PLACEHOLDER\"",
                        slug, shootDate,
                        location.latitude, locationAgain.longitude,
                        sizeStr, body)
                        .g();
            }
        }
    }
}
