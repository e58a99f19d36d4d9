/*
 * Holds one file's detail response (title, shot date, movie time, tag ids, breadcrumbs, rotation
 * angle and size) and lets it cross Android component boundaries as a Parcelable. writeToParcel
 * writes the fields in constructor order, and Creator.createFromParcel reads them back in that
 * same order into the constructor. SynoRioFile's GetFileResponseData constructor copies the
 * rotation, shot date, movie time, title and size from an instance of this class.
 */
package jp.co.ralsanor.mypocket.cloud.entities.response;

import format.BundleBuilder;

import android.os.Parcel;
import android.os.Parcelable;

import checks.ObjectChecks;

import java.util.List;

import text.NumberParsing;

public final class GetFileResponseData implements Parcelable {

    private final String breadcrumbs;

    private String clockwiseRotateAngle;

    private final String fileSize;

    private String shotDate;

    private String movieTime;

    private String title;

    /**
     * Written with writeStringList and read back with createStringArrayList, so after a round
     * trip, equality with the original rests on List.equals over the elements.
     */
    private final List<String> tagId;
    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<GetFileResponseData> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<GetFileResponseData> {
        @Override // android.os.Parcelable.Creator
        public final GetFileResponseData createFromParcel(Parcel parcel) {
            ObjectChecks.checkParameterNotNull("parcel", parcel);
            // Arguments must be read in writeToParcel's order: title, shotDate, movieTime, tag
            // list, breadcrumbs, clockwiseRotateAngle, fileSize. Swapping two reads would give
            // every later field the wrong value.
            return new GetFileResponseData(parcel.readString(), parcel.readString(), parcel.readString(), parcel.createStringArrayList(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final GetFileResponseData[] newArray(int size) {
            return new GetFileResponseData[size];
        }
    }

    /**
     * Only title is checked for null; the other six may be null, and hashCode relies on title
     * being set.
     */
    public GetFileResponseData(String title, String shotDate, String movieTime, List<String> tagId, String breadcrumbs, String clockwiseRotateAngle, String fileSize) {
        ObjectChecks.checkParameterNotNull("title", title);
        this.title = title;
        this.shotDate = shotDate;
        this.movieTime = movieTime;
        this.tagId = tagId;
        this.breadcrumbs = breadcrumbs;
        this.clockwiseRotateAngle = clockwiseRotateAngle;
        this.fileSize = fileSize;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    public final String getBreadcrumbs() {
        return this.breadcrumbs;
    }

    public final String getClockwiseRotateAngle() {
        return this.clockwiseRotateAngle;
    }

    public final String getFileSize() {
        return this.fileSize;
    }

    /**
     * Parses the size string on demand with NumberParsing.toLongOrNull; a null fileSize returns
     * null without parsing.
     */
    public final Long getFileSizeAsLong() {
        String fileSize = this.fileSize;
        if (fileSize != null) {
            return NumberParsing.toLongOrNull(fileSize);
        }
        return null;
    }

    public final String getMovieTime() {
        return this.movieTime;
    }

    public final String getShotDate() {
        return this.shotDate;
    }

    public final List<String> getTagId() {
        return this.tagId;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GetFileResponseData(title=");
        sb.append(this.title);
        sb.append(", shotDate=");
        sb.append(this.shotDate);
        sb.append(", movieTime=");
        sb.append(this.movieTime);
        sb.append(", tagId=");
        sb.append(this.tagId);
        sb.append(", breadcrumbs=");
        sb.append(this.breadcrumbs);
        sb.append(", clockwiseRotateAngle=");
        sb.append(this.clockwiseRotateAngle);
        sb.append(", fileSize=");
        return BundleBuilder.buildString(sb, this.fileSize, ')');
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        ObjectChecks.checkParameterNotNull("out", out);
        out.writeString(this.title);
        out.writeString(this.shotDate);
        out.writeString(this.movieTime);
        out.writeStringList(this.tagId);
        out.writeString(this.breadcrumbs);
        out.writeString(this.clockwiseRotateAngle);
        out.writeString(this.fileSize);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetFileResponseData)) {
            return false;
        }
        GetFileResponseData getFileResponseData = (GetFileResponseData) other;
        return ObjectChecks.areEqual(this.title, getFileResponseData.title) && ObjectChecks.areEqual(this.shotDate, getFileResponseData.shotDate) && ObjectChecks.areEqual(this.movieTime, getFileResponseData.movieTime) && ObjectChecks.areEqual(this.tagId, getFileResponseData.tagId) && ObjectChecks.areEqual(this.breadcrumbs, getFileResponseData.breadcrumbs) && ObjectChecks.areEqual(this.clockwiseRotateAngle, getFileResponseData.clockwiseRotateAngle) && ObjectChecks.areEqual(this.fileSize, getFileResponseData.fileSize);
    }

    @Override
    public final int hashCode() {
        // title is hashed without a null test, which the constructor's check allows. Each later
        // field folds in as (previous + hash) * 31, with null counting as 0, in the same order
        // equals compares them.
        int hashCode = this.title.hashCode() * 31;
        String shotDate = this.shotDate;
        int hashCode2 = (hashCode + (shotDate == null ? 0 : shotDate.hashCode())) * 31;
        String movieTime = this.movieTime;
        int hashCode3 = (hashCode2 + (movieTime == null ? 0 : movieTime.hashCode())) * 31;
        List<String> tagId = this.tagId;
        int hashCode4 = (hashCode3 + (tagId == null ? 0 : tagId.hashCode())) * 31;
        String breadcrumbs = this.breadcrumbs;
        int hashCode5 = (hashCode4 + (breadcrumbs == null ? 0 : breadcrumbs.hashCode())) * 31;
        String clockwiseRotateAngle = this.clockwiseRotateAngle;
        int hashCode6 = (hashCode5 + (clockwiseRotateAngle == null ? 0 : clockwiseRotateAngle.hashCode())) * 31;
        String fileSize = this.fileSize;
        return hashCode6 + (fileSize != null ? fileSize.hashCode() : 0);
    }
}
