/*
 * Immutable value holding a build number, a dialog title and a message. Equality, hash and text
 * form are all derived from the three fields.
 */
package jp.co.ralsanor.mypocket.cloud.entities.remoteconfig;

import f8.g_2;

import p0.f0_2;

/**
 * 強制アップデートダイアログ制御用のデータクラス。
 */
public final class ForceUpdateInfo {
    /**
     * アプリのバージョン情報.
     */
    private final int buildNo;
    private final String message;
    private final String title;

    public ForceUpdateInfo(int buildNo, String title, String message) {
        this.buildNo = buildNo;
        this.title = title;
        this.message = message;
    }

    public final int getBuildNo() {
        return this.buildNo;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final int hashCode() {
        // The hash starts from buildNo times 31, folds in title through f0_2.c and then adds
        // message's hash. message must therefore be non-null here, because its hashCode is called
        // directly.
        int result = Integer.hashCode(this.buildNo) * 31;
        int combined = f0_2.c(this.title, result, 31);
        return this.message.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return "ForceUpdateInfo(buildNo=" + this.buildNo + ", title=" + this.title + ", message=" + this.message + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ForceUpdateInfo)) {
            return false;
        }
        ForceUpdateInfo forceUpdateInfo = (ForceUpdateInfo) obj;
        return this.buildNo == forceUpdateInfo.buildNo && g_2.a(this.title, forceUpdateInfo.title) && g_2.a(this.message, forceUpdateInfo.message);
    }
}
