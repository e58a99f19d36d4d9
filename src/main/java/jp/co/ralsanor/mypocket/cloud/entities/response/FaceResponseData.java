/*
 * Wraps the list of Face records from a face response. equality, hashCode and toString all use
 * only the list, and the constructor stores the raw list as given.
 */
package jp.co.ralsanor.mypocket.cloud.entities.response;

import f8.g_2;

import java.util.List;

public final class FaceResponseData {
    private final List<Face> faceList;

    public FaceResponseData(List faceList) {
        this.faceList = faceList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FaceResponseData)) {
            return false;
        }
        return g_2.a(this.faceList, ((FaceResponseData) obj).faceList);
    }

    public final List getFaceList() {
        return this.faceList;
    }

    @Override
    public final int hashCode() {
        // List.hashCode depends on element order, so the same faces in another order usually hash
        // differently.
        return this.faceList.hashCode();
    }

    @Override
    public final String toString() {
        return "FaceResponseData(faceList=" + this.faceList + ')';
    }
}
