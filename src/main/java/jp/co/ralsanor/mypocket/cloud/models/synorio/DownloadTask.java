/*
 * Declares a checked exception, always built with an empty message, used to signal that a download
 * was cancelled.
 */
package jp.co.ralsanor.mypocket.cloud.models.synorio;

public final class DownloadTask {
/**
 * 動画ダウンロードキャンセルエラー
 */
public static final class CancelDownloadException extends Exception {
    public CancelDownloadException() {
        super("");
    }
}
}
