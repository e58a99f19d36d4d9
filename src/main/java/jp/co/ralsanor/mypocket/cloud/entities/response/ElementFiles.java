/*
 * Describes one file entry by id, name and folder kind, all strings that nothing in the class
 * assigns. equals compares the three fields in order, and hashCode combines fileId, then fileName,
 * then folderKind, treating only folderKind as possibly null by mapping it to 0.
 */
package jp.co.ralsanor.mypocket.cloud.entities.response;

import A0.b_2;

import f8.g_2;

import p0.f0_2;

public final class ElementFiles {
    private String fileId;

    private String fileName;

    private String folderKind;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ElementFiles)) {
            return false;
        }
        ElementFiles elementFiles = (ElementFiles) obj;
        return g_2.a(this.fileId, elementFiles.fileId) && g_2.a(this.fileName, elementFiles.fileName) && g_2.a(this.folderKind, elementFiles.folderKind);
    }

    public final String getFileId() {
        return this.fileId;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final String getFolderKind() {
        return this.folderKind;
    }

    @Override
    public final int hashCode() {
        int hash = f0_2.c(this.fileName, this.fileId.hashCode() * 31, 31);
        String folderKind = this.folderKind;
        // Only folderKind is null-checked here; a null folderKind adds 0 to the value already
        // built from fileId and fileName.
        return hash + (folderKind == null ? 0 : folderKind.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ElementFiles(fileId=");
        sb.append(this.fileId);
        sb.append(", fileName=");
        sb.append(this.fileName);
        sb.append(", folderKind=");
        return b_2.q(sb, this.folderKind, ')');
    }
}
