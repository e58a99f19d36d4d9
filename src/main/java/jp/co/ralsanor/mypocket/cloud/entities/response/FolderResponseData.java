/*
 * Describes one folder by id, title and issued value, all strings that nothing in this class
 * assigns, and only folderId has a getter. equals compares folderId, title and issued, and
 * hashCode folds them in that same order.
 */
package jp.co.ralsanor.mypocket.cloud.entities.response;

import A0.b_2;

import f8.g_2;

import p0.f0_2;

public final class FolderResponseData {
    private String folderId;

    private String issued;

    private String title;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FolderResponseData)) {
            return false;
        }
        FolderResponseData folderResponseData = (FolderResponseData) obj;
        return g_2.a(this.folderId, folderResponseData.folderId) && g_2.a(this.title, folderResponseData.title) && g_2.a(this.issued, folderResponseData.issued);
    }

    public final String getFolderId() {
        return this.folderId;
    }

    @Override
    public final int hashCode() {
        // folderId's hash times 31 seeds the chain, title is folded in next, and issued's hash is
        // added last.
        return this.issued.hashCode() + f0_2.c(this.title, this.folderId.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FolderResponseData(folderId=");
        sb.append(this.folderId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", issued=");
        return b_2.q(sb, this.issued, ')');
    }
}
