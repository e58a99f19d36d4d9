/*
 * Holds a single download address string from a response; nothing in the class assigns the field,
 * and equals, hashCode and toString all use only that value.
 */
package jp.co.ralsanor.mypocket.cloud.entities.response;

import A0.b_2;

import f8.g_2;

public final class DownloadUrl {
    private String downloadURL;

    public final String getDownloadUrl() {
        return this.downloadURL;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadUrl)) {
            return false;
        }
        return g_2.a(this.downloadURL, ((DownloadUrl) obj).downloadURL);
    }

    @Override
    public final int hashCode() {
        String downloadURL = this.downloadURL;
        // A missing address hashes to 0 instead of throwing.
        if (downloadURL == null) {
            return 0;
        }
        return downloadURL.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DownloadUrl(downloadURL=");
        return b_2.q(sb, this.downloadURL, ')');
    }
}
