/*
 * Request body for creating a category, holding one title string that alone decides equality, hash
 * and text form.
 */
package jp.co.ralsanor.mypocket.cloud.entities.request;

import A0.b_2;

import f8.g_2;

/**
 * カテゴリ作成APIリクエスト向けデータモデル.
 */
public final class CreateCategorylRequestData
{
    private final String title;

    /**
     * title is passed to g_2.e before it is stored, and hashCode calls title.hashCode directly.
     */
    public CreateCategorylRequestData(final String title) {
        g_2.e("title", title);
        this.title = title;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CreateCategorylRequestData)) {
            return false;
        }
        final CreateCategorylRequestData createCategorylRequestData = (CreateCategorylRequestData)o;
        return g_2.a(this.title, createCategorylRequestData.title);
    }

    @Override
    public final int hashCode() {
        return this.title.hashCode();
    }

    @Override
    public final String toString() {
        return b_2.q(new StringBuilder("CreateCategorylRequestData(title="), this.title, ')');
    }
}
