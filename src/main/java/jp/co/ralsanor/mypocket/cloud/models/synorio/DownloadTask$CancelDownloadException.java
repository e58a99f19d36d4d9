package jp.co.ralsanor.mypocket.cloud.models.synorio;

/**
 * 動画ダウンロードキャンセルエラー
 */
public final class DownloadTask$CancelDownloadException extends Exception {
    /**
     * Message is empty, so callers can only tell a cancel apart by this type.
     */
    public DownloadTask$CancelDownloadException() {
        super("");
    }
}
