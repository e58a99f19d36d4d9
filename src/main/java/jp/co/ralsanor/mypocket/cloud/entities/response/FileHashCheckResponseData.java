/*
 * Holds the single fileCount string of a file hash check reply; nothing in the class assigns it,
 * and equals, hashCode and toString each use it alone.
 */
package jp.co.ralsanor.mypocket.cloud.entities.response;

import A0.b_2;

import f8.g_2;

public final class FileHashCheckResponseData {
    private String fileCount;

    public final String getFileCount() {
        return this.fileCount;
    }

    public final String getResult() { return this.fileCount; } // callers' name for fileCount

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileHashCheckResponseData)) {
            return false;
        }
        return g_2.a(this.fileCount, ((FileHashCheckResponseData) obj).fileCount);
    }

    @Override
    public final int hashCode() {
        // Returns the string's own hash, in step with equals comparing this one field.
        return this.fileCount.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FileHashCheckResponseData(fileCount=");
        return b_2.q(sb, this.fileCount, ')');
    }
}
