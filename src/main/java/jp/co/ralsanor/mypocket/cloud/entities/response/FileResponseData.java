/*
 * Describes one file's metadata (id, title, issued value, summary, shot date, and a latitude and
 * longitude pair), all kept as strings that nothing in this class assigns. equals compares the
 * seven fields in that order, and hashCode folds them using the same fields in the same order. The
 * class has no getters, so code outside reads the values only through toString.
 */
package jp.co.ralsanor.mypocket.cloud.entities.response;

import A0.b_2;

import f8.g_2;

import p0.f0_2;

public final class FileResponseData {
    private String fileId;

    private String issued;

    private String latitude;

    private String longitude;

    private String shotDate;

    private String summary;

    private String title;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileResponseData)) {
            return false;
        }
        FileResponseData fileResponseData = (FileResponseData) obj;
        return g_2.a(this.fileId, fileResponseData.fileId) && g_2.a(this.title, fileResponseData.title) && g_2.a(this.issued, fileResponseData.issued) && g_2.a(this.summary, fileResponseData.summary) && g_2.a(this.shotDate, fileResponseData.shotDate) && g_2.a(this.latitude, fileResponseData.latitude) && g_2.a(this.longitude, fileResponseData.longitude);
    }

    @Override
    public final int hashCode() {
        // fileId's hash times 31 seeds the chain; title, issued, summary, shotDate and latitude
        // are folded in one after another, each call also given 31, and longitude's hash is added
        // at the end.
        return this.longitude.hashCode() + f0_2.c(this.latitude, f0_2.c(this.shotDate, f0_2.c(this.summary, f0_2.c(this.issued, f0_2.c(this.title, this.fileId.hashCode() * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FileResponseData(fileId=");
        sb.append(this.fileId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", issued=");
        sb.append(this.issued);
        sb.append(", summary=");
        sb.append(this.summary);
        sb.append(", shotDate=");
        sb.append(this.shotDate);
        sb.append(", latitude=");
        sb.append(this.latitude);
        sb.append(", longitude=");
        return b_2.q(sb, this.longitude, ')');
    }
}
