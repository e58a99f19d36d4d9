/*
 * Holds one page of a file listing as fileCount, page and showLimit strings plus the SynoRioFile
 * entries, set once in the constructor, with equals, hashCode and toString over all four.
 */
package jp.co.ralsanor.mypocket.cloud.entities.response;

import format.BundleBuilder;

import checks.ObjectChecks;

import java.util.List;

import hashing.HashCombiner;

public final class SynoRioFileListData {
    private final String fileCount;
    private final List<SynoRioFile> files;
    private final String page;
    private final String showLimit;

    public SynoRioFileListData(String fileCount, String page, String showLimit, List<SynoRioFile> files) {
        this.fileCount = fileCount;
        // The list reference is stored as passed, so later changes to that list show through
        // getFiles, equals and hashCode.
        this.files = files;
        this.page = page;
        this.showLimit = showLimit;
    }

    public final String getFileCount() {
        return this.fileCount;
    }

    public final List<SynoRioFile> getFiles() {
        return this.files;
    }

    @Override
    public final int hashCode() {
        // Folds fileCount, files, page and showLimit, the same order equals uses. fileCount, files
        // and showLimit are dereferenced directly, so a null in any of them throws
        // NullPointerException.
        return this.showLimit.hashCode() + HashCombiner.combine(this.page, (this.files.hashCode() + (this.fileCount.hashCode() * 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SynoRioFileListData(fileCount=");
        sb.append(this.fileCount);
        sb.append(", files=");
        sb.append(this.files);
        sb.append(", page=");
        sb.append(this.page);
        sb.append(", showLimit=");
        // Prints the fields in declaration order, which differs from the constructor's parameter
        // order, where files comes last.
        return BundleBuilder.buildString(sb, this.showLimit, ')');
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SynoRioFileListData)) {
            return false;
        }
        SynoRioFileListData synoRioFileListData = (SynoRioFileListData) other;
        return ObjectChecks.areEqual(this.fileCount, synoRioFileListData.fileCount) && ObjectChecks.areEqual(this.files, synoRioFileListData.files) && ObjectChecks.areEqual(this.page, synoRioFileListData.page) && ObjectChecks.areEqual(this.showLimit, synoRioFileListData.showLimit);
    }
}
