/*
 * Request body for changing the password, holding the old and the new password; equality compares
 * them position by position.
 */
package jp.co.ralsanor.mypocket.cloud.entities.request;

import f8.g_2;

/**
 * パスワードの変更APIリクエスト向けデータモデル.
 */
public final class PasswardChangingRequestData {
    private final String newPassword;
    private final String oldPassword;

    public PasswardChangingRequestData(String oldPassword, String newPassword) {
        g_2.e("oldPassword", oldPassword);
        g_2.e("newPassword", newPassword);
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PasswardChangingRequestData)) {
            return false;
        }
        PasswardChangingRequestData passwardChangingRequestData = (PasswardChangingRequestData) obj;
        return g_2.a(this.oldPassword, passwardChangingRequestData.oldPassword) && g_2.a(this.newPassword, passwardChangingRequestData.newPassword);
    }

    @Override
    public final int hashCode() {
        // The old password is weighted by 31, so swapping the two values changes the hash.
        // Example: old "a" (97) and new "b" (98) give 97*31+98 = 3105, while swapped they give
        // 98*31+97 = 3135.
        return this.newPassword.hashCode() + this.oldPassword.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "PasswardChangingRequestData(oldPassword=" + this.oldPassword + ", newPassword=" + this.newPassword + ")";
    }
}
