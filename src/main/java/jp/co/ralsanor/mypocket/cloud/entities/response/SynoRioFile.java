/*
 * Models one file in a cloud file list: id, name, rotation angle, thumbnail state, shot date,
 * movie time, size and a showShotDate display flag, passed between Android components as a
 * Parcelable. Companion.sort returns a copy ordered by newest shot date first and by file name on
 * ties, using the two comparator classes. getMediaType classifies the file as MOVIE or PHOTO from
 * the extension of its name. Instances come from the full constructor, from a parcel, from a
 * GetFileResponseData, or as placeholders that keep only an id.
 */
package jp.co.ralsanor.mypocket.cloud.entities.response;

import format.BundleBuilder;

import android.os.Parcel;
import android.os.Parcelable;

import checks.ObjectChecks;

import collections.ListUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.cloud.api.MediaType;

import text.NumberParsing;
import text.StringSplitter;

import hashing.HashCombiner;

public final class SynoRioFile implements Parcelable {
    public static final Companion Companion = new Companion();
    public static final Parcelable.Creator<SynoRioFile> CREATOR = new Creator();
    private String clockwiseRotateAngle;
    private String fileId;
    private String fileName;
    private String fileSize;
    private String movieTime;
    private String shotDate;
    /**
     * The only boolean field. It travels through the parcel as int 1 or 0 and, like
     * thumbnailState, can change after construction through its setter.
     */
    private boolean showShotDate;
    private String thumbnailState;

    public static final class Companion {
        /** A sorted copy: newest shotDate first, equal dates by fileName. */
        public final List<SynoRioFile> sort(List<SynoRioFile> files) {
            // Sorting a new ArrayList leaves the caller's list untouched. Collections.sort is
            // stable, so files equal in both shotDate and fileName keep their input order.
            ArrayList<SynoRioFile> sorted = new ArrayList<>(files);
            Collections.sort(sorted, new SynoRioFile$Companion$sort$$inlined$thenBy$1(
                    new SynoRioFile$Companion$sort$$inlined$compareByDescending$1()));
            return sorted;
        }
    }

    /** Companion.sort, as Kotlin callers write it (SynoRioFile.sort(files)). */
    public static List<SynoRioFile> sort(List<SynoRioFile> files) {
        return Companion.sort(files);
    }

    public static final class Creator implements Parcelable.Creator<SynoRioFile> {
        @Override // android.os.Parcelable.Creator
        public final SynoRioFile createFromParcel(Parcel parcel) {
            ObjectChecks.checkParameterNotNull("parcel", parcel);
            // The sixth value is read as an int and turned back into showShotDate with != 0,
            // matching writeInt(1 or 0) in writeToParcel. All reads follow the write order
            // exactly.
            return new SynoRioFile(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final SynoRioFile[] newArray(int size) {
            return new SynoRioFile[size];
        }
    }

    /**
     * fileId and fileName must be non-null, which lets hashCode call fileId.hashCode() directly;
     * the other fields may be null.
     */
    public SynoRioFile(String fileId, String clockwiseRotateAngle, String thumbnailState, String shotDate, String movieTime, boolean showShotDate, String fileName, String fileSize) {
        ObjectChecks.checkParameterNotNull("fileId", fileId);
        ObjectChecks.checkParameterNotNull("fileName", fileName);
        this.fileId = fileId;
        this.clockwiseRotateAngle = clockwiseRotateAngle;
        this.thumbnailState = thumbnailState;
        this.shotDate = shotDate;
        this.movieTime = movieTime;
        this.showShotDate = showShotDate;
        this.fileName = fileName;
        this.fileSize = fileSize;
    }

    public final String getClockwiseRotateAngle() {
        return this.clockwiseRotateAngle;
    }

    public final String getFileId() {
        return this.fileId;
    }

    public final String getFileName() {
        return this.fileName;
    }

    /**
     * A null fileSize returns null; otherwise the string is parsed with
     * NumberParsing.toLongOrNull.
     */
    public final Long getFileSizeAsLong() {
        String fileSize = this.fileSize;
        if (fileSize != null) {
            return NumberParsing.toLongOrNull(fileSize);
        }
        return null;
    }

    public final MediaType getMediaType() {
        // Takes the last piece of fileName split on ".", lower-cased with Locale.ROOT so the
        // result does not depend on the device language. Example: "Clip.MP4" gives "mp4" and
        // MOVIE, while "IMG_01.jpg" gives "jpg" and PHOTO.
        String lowerCase = ListUtils.last(StringSplitter.split(this.fileName, new String[]{"."})).toLowerCase(Locale.ROOT);
        ObjectChecks.checkExpressionNotNull("toLowerCase(...)", lowerCase);
        // Extensions treated as video files; anything else counts as a photo.
        switch (lowerCase) {
            case "qt":
            case "rm":
            case "rv":
            case "ts":
            case "wm":
            case "3g2":
            case "3gp":
            case "amc":
            case "asf":
            case "asx":
            case "avi":
            case "dcr":
            case "f4a":
            case "f4b":
            case "f4p":
            case "f4v":
            case "dxr":
            case "flv":
            case "m1v":
            case "m2p":
            case "m2t":
            case "m2v":
            case "m4v":
            case "mbt":
            case "mp4":
            case "mov":
            case "mpe":
            case "mpg":
            case "mpv":
            case "mts":
            case "swf":
            case "vbs":
            case "wmv":
            case "wvx":
            case "m2ts":
            case "mp2v":
            case "moov":
            case "mpeg":
            case "mpg4":
            case "mpv2":
            case "lfjts":
            case "mpegv":
                return MediaType.MOVIE;
            default:
                return MediaType.PHOTO;
        }
    }

    public final String getMovieTime() {
        return this.movieTime;
    }

    public final String getShotDate() {
        return this.shotDate;
    }

    public final String getThumbnailState() {
        return this.thumbnailState;
    }

    public final boolean isShowShotDate() {
        return this.showShotDate;
    }

    /**
     * showShotDate and thumbnailState are read by equals and hashCode, so changing either through
     * these setters changes the instance's hash.
     */
    public final void setShowShotDate(boolean showShotDate) {
        this.showShotDate = showShotDate;
    }

    public final void setThumbnailState(String thumbnailState) {
        this.thumbnailState = thumbnailState;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SynoRioFile(fileId=");
        sb.append(this.fileId);
        sb.append(", clockwiseRotateAngle=");
        sb.append(this.clockwiseRotateAngle);
        sb.append(", thumbnailState=");
        sb.append(this.thumbnailState);
        sb.append(", shotDate=");
        sb.append(this.shotDate);
        sb.append(", movieTime=");
        sb.append(this.movieTime);
        sb.append(", showShotDate=");
        sb.append(this.showShotDate);
        sb.append(", fileName=");
        sb.append(this.fileName);
        sb.append(", fileSize=");
        return BundleBuilder.buildString(sb, this.fileSize, ')');
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        ObjectChecks.checkParameterNotNull("out", out);
        out.writeString(this.fileId);
        out.writeString(this.clockwiseRotateAngle);
        out.writeString(this.thumbnailState);
        out.writeString(this.shotDate);
        out.writeString(this.movieTime);
        // Stored as 1 or 0 because the boolean is sent as an int; createFromParcel reads it at
        // this same sixth position.
        out.writeInt(this.showShotDate ? 1 : 0);
        out.writeString(this.fileName);
        out.writeString(this.fileSize);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.fileId.hashCode() * 31;
        String clockwiseRotateAngle = this.clockwiseRotateAngle;
        int hashCode2 = (hashCode + (clockwiseRotateAngle == null ? 0 : clockwiseRotateAngle.hashCode())) * 31;
        String thumbnailState = this.thumbnailState;
        int hashCode3 = (hashCode2 + (thumbnailState == null ? 0 : thumbnailState.hashCode())) * 31;
        String shotDate = this.shotDate;
        int hashCode4 = (hashCode3 + (shotDate == null ? 0 : shotDate.hashCode())) * 31;
        String movieTime = this.movieTime;
        // Folds the fields as (previous + hash) * 31 in constructor order, with null strings
        // counting as 0 and showShotDate as Boolean.hashCode (1231 for true, 1237 for false).
        // fileName goes through HashCombiner, and fileSize is added last.
        int showShotDateHash = (Boolean.hashCode(this.showShotDate) + ((hashCode4 + (movieTime == null ? 0 : movieTime.hashCode())) * 31)) * 31;
        String fileName = this.fileName;
        int fileNameHash = HashCombiner.combine(fileName, showShotDateHash, 31);
        String fileSize = this.fileSize;
        return fileNameHash + (fileSize != null ? fileSize.hashCode() : 0);
    }

    public SynoRioFile(String fileId, GetFileResponseData fileData) {
        // Mask 254 has bit 1 clear, so fileId is kept, and bit 8 set, so shotDate starts null.
        // fileName is "" until fileData supplies a title.
        this(254, fileId, null);
        ObjectChecks.checkParameterNotNull("fileId", fileId);
        // With null fileData the object stays a placeholder: fileName is "", showShotDate is
        // false, and every field except fileId is null.
        if (fileData != null) {
            this.clockwiseRotateAngle = fileData.getClockwiseRotateAngle();
            this.shotDate = fileData.getShotDate();
            this.movieTime = fileData.getMovieTime();
            // getTitle cannot be null because GetFileResponseData's constructor checks it, so
            // fileName keeps its non-null rule. Tag ids and breadcrumbs are not carried over.
            this.fileName = fileData.getTitle();
            this.fileSize = fileData.getFileSize();
        }
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof SynoRioFile) {
            SynoRioFile synoRioFile = (SynoRioFile) other;
            // Compares all eight fields in constructor order, the same fields hashCode mixes, so
            // equal objects hash alike.
            return ObjectChecks.areEqual(this.fileId, synoRioFile.fileId) && ObjectChecks.areEqual(this.clockwiseRotateAngle, synoRioFile.clockwiseRotateAngle) && ObjectChecks.areEqual(this.thumbnailState, synoRioFile.thumbnailState) && ObjectChecks.areEqual(this.shotDate, synoRioFile.shotDate) && ObjectChecks.areEqual(this.movieTime, synoRioFile.movieTime) && this.showShotDate == synoRioFile.showShotDate && ObjectChecks.areEqual(this.fileName, synoRioFile.fileName) && ObjectChecks.areEqual(this.fileSize, synoRioFile.fileSize);
        }
        return false;
    }

    // Bit 1 of mask replaces fileId with "", bit 8 replaces shotDate with null.
    public SynoRioFile(int mask, String fileId, String shotDate) {
        // Example: mask 9 (1 + 8) gives fileId "" and shotDate null, while mask 0 keeps both.
        // thumbnailState, rotation, movie time and size are always null here, showShotDate is
        // false and fileName is "".
        this((mask & 1) != 0 ? "" : fileId, (String) null, (String) null, (mask & 8) != 0 ? null : shotDate, (String) null, false, "", (String) null);
    }

    /** A placeholder for a position whose page is not loaded yet ("" is no file). */
    public SynoRioFile(String fileId) {
        // Mask 0 keeps fileId as given; shotDate is null anyway.
        this(0, fileId, null);
    }

    /** The file id, under the name the list reads it by. */
    public final String getId() {
        // Returns the same value as getFileId.
        return this.fileId;
    }
}
