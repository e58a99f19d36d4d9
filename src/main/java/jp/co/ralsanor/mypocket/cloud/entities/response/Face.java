/*
 * Describes a face record by face id, name, count and the file it belongs to, all as strings that
 * nothing in this class assigns. equals compares faceId, faceName, faceCount and fileId in that
 * order, and hashCode folds them in that same order. toString lists the fields in the same order
 * as well, and there is no getter for fileId.
 */
package jp.co.ralsanor.mypocket.cloud.entities.response;

import A0.b_2;

import f8.g_2;

import p0.f0_2;

public final class Face {
    private String faceId;

    private String faceCount;

    private String fileId;

    private String faceName;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Face)) {
            return false;
        }
        Face face = (Face) obj;
        return g_2.a(this.faceId, face.faceId) && g_2.a(this.faceName, face.faceName) && g_2.a(this.faceCount, face.faceCount) && g_2.a(this.fileId, face.fileId);
    }

    public final String getFaceCount() {
        return this.faceCount;
    }

    public final String getFaceId() {
        return this.faceId;
    }

    public final String getFaceName() {
        return this.faceName;
    }

    @Override
    public final int hashCode() {
        // faceId's hash times 31 starts the chain, faceName and faceCount are folded in, and
        // fileId's hash is added last.
        return this.fileId.hashCode() + f0_2.c(this.faceCount, f0_2.c(this.faceName, this.faceId.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Face(faceId=");
        sb.append(this.faceId);
        sb.append(", faceName=");
        sb.append(this.faceName);
        sb.append(", faceCount=");
        sb.append(this.faceCount);
        sb.append(", fileId=");
        return b_2.q(sb, this.fileId, ')');
    }
}
