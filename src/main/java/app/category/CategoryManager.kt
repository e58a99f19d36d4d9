/*
 * Keeps one cached category list for the label screens, reachable under three property names that
 * all read and write the same field. fetchCategories fills it from the cloud only while it is
 * null, createCategory appends each category the server creates, and getFavoriteTagId and
 * saveState read it. Each response goes through the error handler, which yields a status and an
 * error code that callers get back alongside any mapped result.
 */
package app.category

import app.auth.ErrorResponseHandler
import app.auth.ApiStatus
import app.cloud.CloudRequests
import app.cloud.api.MediaType
import app.session.CloudSession
import jp.co.ralsanor.mypocket.cloud.entities.response.Category
import jp.co.ralsanor.mypocket.cloud.entities.response.CategoryResponseData
import jp.co.ralsanor.mypocket.cloud.entities.response.CreateCategoryResponseData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.os.Bundle

/**
 * A null categories means not loaded yet, and fetchCategories uses that to decide whether to call
 * the server.
 */
class CategoryManager(@JvmField var categories: List<Category>? = null) {
    /** The form the screens build it in: a kind tag (6 = labels) and the list they already hold. */
    constructor(kind: Int, categories: List<Category>?) : this(categories)

    /** The same list as categories, under the name the screens read and write. */
    var list: List<Category>?
        get() = categories
        set(value) { categories = value }
    /**
     * Setting list or sourceTags replaces the list every other reader sees.
     */
    var sourceTags: List<Category>?
        get() = categories
        set(value) { categories = value }

    /** A label list screen's presenter: its own names for the LabelPresenter calls the list adapter makes. */
    interface Callback : app.preview.LabelPresenter {
        suspend fun load()
        suspend fun onItemClicked(position: Int)
        fun onTagChecked(tagId: String, checked: Boolean)
        fun getItemCount(): Int
        fun getItem(position: Int): app.media.local.DisplayedLabel?
        fun isTagChecked(tagId: String): Boolean
        suspend fun onLabelNameInput(labelName: String)
        suspend fun refresh()
        /**
         * These overrides route each LabelPresenter call to the Callback method of its own name,
         * so an implementer writes only the Callback methods.
         */
        override fun setChecked(id: String, checked: Boolean) = onTagChecked(id, checked)
        override fun getCount() = getItemCount()
        override fun getLabel(position: Int) = getItem(position)
        override fun isChecked(id: String) = isTagChecked(id)
    }

    private val apiClient = CloudRequests()
    private val session = CloudSession
    private val requestHelper = ErrorResponseHandler()

    /**
     * The outcome is chosen in order: success with response data, then the duplicate-label error
     * code, then AUTH, then a generic error; so a SUCCESS status with null data ends as ERROR.
     */
    suspend fun createCategory(title: String): ContractInputPresenter {
        val response = withContext(Dispatchers.IO) {
            apiClient.createCategory(title)
        }
        val result = requestHelper.buildResultWithDefaults(response)
        val status = result.first
        val errorCode = result.second
        val responseData = response?.b as CreateCategoryResponseData?

        val statusPresenter = if (status == ApiStatus.SUCCESS && responseData != null) {
            val newCategory = Category("", responseData.tagId, responseData.title)
            // While the list is still unfetched it stays null here, so the new category is not
            // cached and a later fetchCategories still loads the full list.
            categories = categories?.plus(newCategory)
            CategoryStatus.OK
        } else if (errorCode == "MPRS1441E") {
            CategoryStatus.LABEL_ALREADY_EXISTS
        } else if (status == ApiStatus.AUTH) {
            CategoryStatus.AUTH_ERROR
        } else {
            CategoryStatus.ERROR
        }

        return ContractInputPresenter(status, statusPresenter, responseData, errorCode)
    }

    /**
     * The first favorite wins; a null list or one with no favorite gives an empty string.
     */
    fun getFavoriteTagId(): String {
        val favoriteTagId = categories?.firstOrNull { it.isFavorite() }?.tagId
        return favoriteTagId ?: ""
    }

    suspend fun fetchCategories(): Pair<ApiStatus, String> {
        // Categories already loaded: nothing to request.
        if (categories != null) {
            return Pair(ApiStatus.SUCCESS, "no_error_code")
        }
        val type = MediaType.PHOTO
        val response = withContext(Dispatchers.IO) {
            apiClient.getCategories(type)
        }
        val result = requestHelper.buildResultWithDefaults(response)
        val status = result.first
        val errorCode = result.second
        // A null response or missing data leaves categories null, so the next call requests again.
        categories = (response?.b as CategoryResponseData?)?.categoryList as List<Category>?
        return Pair(status, errorCode)
    }

    /** GET category of one media type (the label top merges photo and movie). */
    @Suppress("UNCHECKED_CAST")
    fun categoryRequest(type: MediaType): S8.Q_2<CategoryResponseData>? =
        apiClient.getCategories(type) as S8.Q_2<CategoryResponseData>?

    /** GET rest/recognition/v2/face. */
    fun faceRequest(): S8.Q_2<jp.co.ralsanor.mypocket.cloud.entities.response.FaceResponseData>? =
        app.cloud.client.ApiCaller.instance.call(
            app.cloud.api.CloudApi.storageApi().getFaces("Bearer ".plus(app.cloud.client.ApiCaller.accessToken), "AccessKey=\"YOUR_ACCESS_KEY\"", "on"),
            app.cloud.api.CloudServiceLoader(0, 4)
        )

    fun saveState(outState: Bundle) {
        // A null list is stored as a null array.
        outState.putParcelableArray("category_list", categories?.toTypedArray())
    }

    companion object {
        val TAG: String = CategoryScreen::class.java.simpleName
    }
}
