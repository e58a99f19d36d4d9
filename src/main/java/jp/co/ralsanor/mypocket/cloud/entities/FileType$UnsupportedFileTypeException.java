package jp.co.ralsanor.mypocket.cloud.entities;

/**
 * クライアントがサポートしていないファイルタイプが指定された際に送出する例外
 */
public final class FileType$UnsupportedFileTypeException extends RuntimeException {}
