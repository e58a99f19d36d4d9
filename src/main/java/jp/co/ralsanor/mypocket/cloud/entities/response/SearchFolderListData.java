/*
 * Holds a folder search result as fileCount, page and showLimit strings plus a list of
 * ElementFiles, all set once in the constructor, with equals, hashCode and toString over those
 * four fields.
 */
package jp.co.ralsanor.mypocket.cloud.entities.response;

import checks.ObjectChecks;

import java.util.List;

import hashing.HashCombiner;

/**
 * Same shape as SynoRioFileListData, but the files list holds ElementFiles entries.
 */
public final class SearchFolderListData {
    private final String fileCount;
    private final List<ElementFiles> files;
    private final String page;
    private final String showLimit;

    public SearchFolderListData(String fileCount, String page, String showLimit, List<ElementFiles> files) {
        this.fileCount = fileCount;
        this.page = page;
        this.showLimit = showLimit;
        // The list reference is stored as passed, so later changes to that list show through
        // getFiles, equals and hashCode.
        this.files = files;
    }

    public final String getFileCount() {
        return this.fileCount;
    }

    public final List<ElementFiles> getFiles() {
        return this.files;
    }

    @Override
    public final int hashCode() {
        // Folds fileCount, page, showLimit and files in the same order equals compares them.
        // fileCount and files are dereferenced directly, so a null in either throws
        // NullPointerException here.
        return this.files.hashCode() + HashCombiner.combine(this.showLimit, HashCombiner.combine(this.page, this.fileCount.hashCode() * 31, 31), 31);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchFolderListData)) {
            return false;
        }
        SearchFolderListData searchFolderListData = (SearchFolderListData) other;
        return ObjectChecks.areEqual(this.fileCount, searchFolderListData.fileCount) && ObjectChecks.areEqual(this.page, searchFolderListData.page) && ObjectChecks.areEqual(this.showLimit, searchFolderListData.showLimit) && ObjectChecks.areEqual(this.files, searchFolderListData.files);
    }

    @Override
    public final String toString() {
        // Uses plain string concatenation, so a null field prints as "null".
        return "SearchFolderListData(fileCount=" + this.fileCount + ", page=" + this.page + ", showLimit=" + this.showLimit + ", files=" + this.files + ")";
    }
}
