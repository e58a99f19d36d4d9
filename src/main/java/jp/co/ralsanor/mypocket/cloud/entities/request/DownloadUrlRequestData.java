/*
 * Request body pairing a password with the list of file ids to get download URLs for; equality and
 * hash use both fields.
 */
package jp.co.ralsanor.mypocket.cloud.entities.request;

import f8.g_2;

import java.util.List;

/**
 * ダウンロードURL取得APIリクエスト向けデータモデル.
 */
public final class DownloadUrlRequestData {
    private final List<String> fileIds;
    private final String password;

    public DownloadUrlRequestData(String password, List<String> fileIds) {
        this.fileIds = fileIds;
        this.password = password;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadUrlRequestData)) {
            return false;
        }
        DownloadUrlRequestData downloadUrlRequestData = (DownloadUrlRequestData) obj;
        return g_2.a(this.fileIds, downloadUrlRequestData.fileIds) && g_2.a(this.password, downloadUrlRequestData.password);
    }

    @Override
    public final int hashCode() {
        // hashCode is called on both fields, so both must be non-null when the object is hashed.
        // List.hashCode depends on element order, so the same ids in a different order give a
        // different hash.
        return this.password.hashCode() + this.fileIds.hashCode() * 31;
    }

    @Override
    public final String toString() {
        List<String> list = this.fileIds;
        String str = this.password;
        return "DownloadUrlRequestData(fileIds=" + list + ", password=" + str + ")";
    }
}
