/*
 * Wraps the list of Category records from a category response. equals compares only the list,
 * hashCode returns List.hashCode, which depends on element order, and toString embeds the list's
 * own text.
 */
package jp.co.ralsanor.mypocket.cloud.entities.response;

import f8.g_2;

import java.util.List;

public final class CategoryResponseData {
    /**
     * The constructor takes a raw List, so the element type is not checked when the list is
     * stored.
     */
    private final List<Category> categoryList;

    public CategoryResponseData(List categoryList) {
        this.categoryList = categoryList;
    }

    public final List getCategoryList() {
        return this.categoryList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryResponseData)) {
            return false;
        }
        return g_2.a(this.categoryList, ((CategoryResponseData) obj).categoryList);
    }

    @Override
    public final int hashCode() {
        return this.categoryList.hashCode();
    }

    @Override
    public final String toString() {
        return "CategoryResponseData(categoryList=" + this.categoryList + ')';
    }
}
