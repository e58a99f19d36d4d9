package app.category

import app.media.local.DisplayedLabel
import app.media.local.LabelIconType
import jp.co.ralsanor.mypocket.cloud.entities.response.Category

/**
 * Turns the server's labels into the rows of the label pickers: the favourite first (a placeholder
 * "uncreated_favorite_tag_id" when the account has none yet, created on save), then the other
 * labels; tag "0" (no label) can't be attached and is left out.
 */
object CategoryMapper {
    const val UNCREATED_FAVORITE_TAG_ID = "uncreated_favorite_tag_id"

    fun map(categories: List<Category>?): List<DisplayedLabel> {
        val list = categories ?: return emptyList()
        val favorite = list.firstOrNull { it.isFavorite }
        val rows = ArrayList<DisplayedLabel>()
        rows.add(
            if (favorite != null) DisplayedLabel(favorite.tagName, favorite.tagId, favorite.fileCount, LabelIconType.Favorite)
            else DisplayedLabel("お気に入り", UNCREATED_FAVORITE_TAG_ID, "0", LabelIconType.Favorite)
        )
        list.filter { it !== favorite && !it.isDefaultTag && !it.isFavorite }.forEachIndexed { i, c ->
            rows.add(DisplayedLabel(c.tagName, c.tagId, c.fileCount, if (i == 0) LabelIconType.FirstLabel else LabelIconType.None))
        }
        return rows
    }
}
