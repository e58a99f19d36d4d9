/*
 * Describes one file by id, title, shot date, tag ids, breadcrumb path, size text and a FileLog.
 * The six-argument constructor supplies FileLog.INSTANCE and delegates to the seven-argument one.
 * equals and hashCode cover all seven fields, and a null shotDate or tagIds counts as 0 in the
 * hash. writeToParcel writes the six data fields in declaration order and then an int.
 */
package app.media.local;

import android.os.Parcel;
import android.os.Parcelable;

import hashing.HashCodes;

import java.util.List;

import logs.FileLog;

public final class FileDetail implements Parcelable {
    public static final Parcelable.Creator<FileDetail> CREATOR = new android.support.v4.media.a(15);
    public final String fileId;
    public final String title;
    public final String shotDate;
    public final List<String> tagIds;
    public final String breadcrumbs;
    public final String fileSize;
    public final FileLog log;

    /**
     * For callers with no log of their own; it passes the shared FileLog.INSTANCE.
     */
    public FileDetail(String fileId, String title, String shotDate, List<String> tagIds, String breadcrumbs, String fileSize) {
        this(fileId, title, shotDate, tagIds, breadcrumbs, fileSize, FileLog.INSTANCE);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FileDetail)) {
            return false;
        }
        FileDetail fileDetail = (FileDetail) other;
        if (!f8.g_2.a(this.fileId, fileDetail.fileId) || !f8.g_2.a(this.title, fileDetail.title) || !f8.g_2.a(this.shotDate, fileDetail.shotDate) || !f8.g_2.a(this.tagIds, fileDetail.tagIds) || !f8.g_2.a(this.breadcrumbs, fileDetail.breadcrumbs) || !f8.g_2.a(this.fileSize, fileDetail.fileSize) || !f8.g_2.a(this.log, fileDetail.log)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int titleHash = HashCodes.combine(this.title, this.fileId.hashCode() * 31, 31);
        String str = this.shotDate;
        // A null shotDate adds 0 before the running total is multiplied by 31.
        int shotDateHash = (titleHash + (str == null ? 0 : str.hashCode())) * 31;
        List<String> list = this.tagIds;
        // A null tagIds also adds 0; breadcrumbs, fileSize and log are then folded in, in that
        // order.
        return this.log.hashCode() + HashCodes.combine(this.fileSize, HashCodes.combine(this.breadcrumbs, (shotDateHash + (list != null ? list.hashCode() : 0)) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "FileDetail(fileId=" + this.fileId + ", title=" + this.title + ", shotDate=" + this.shotDate + ", tagIds=" + this.tagIds + ", breadcrumbs=" + this.breadcrumbs + ", fileSize=" + this.fileSize + ", log=" + this.log + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        f8.g_2.e("out", out);
        out.writeString(this.fileId);
        out.writeString(this.title);
        out.writeString(this.shotDate);
        out.writeStringList(this.tagIds);
        out.writeString(this.breadcrumbs);
        out.writeString(this.fileSize);
        // The log object itself is not written; only the int 1 follows fileSize.
        out.writeInt(1);
    }

    /**
     * shotDate and tagIds are the only arguments passed through without a check, which matches
     * their null handling in hashCode.
     */
    public FileDetail(String fileId, String title, String shotDate, List<String> tagIds, String breadcrumbs, String fileSize, FileLog log) {
        f8.g_2.e("fileId", fileId);
        f8.g_2.e("title", title);
        f8.g_2.e("breadcrumbs", breadcrumbs);
        f8.g_2.e("fileSize", fileSize);
        f8.g_2.e("log", log);
        this.fileId = fileId;
        this.title = title;
        this.shotDate = shotDate;
        this.tagIds = tagIds;
        this.breadcrumbs = breadcrumbs;
        this.fileSize = fileSize;
        this.log = log;
    }
}
