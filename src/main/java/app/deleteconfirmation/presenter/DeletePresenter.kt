/*
 * Presenter for the delete confirmation screen. loadFiles merges cached files with files fetched
 * from the server into one sorted SynoRioSource. deleteFiles checks connectivity and
 * authentication first, then handleCacheDeletion deletes through the CacheResource, logs the
 * counts to analytics and ends the activity with the result lists. Every view call casts view to
 * DeleteConfirmationActivity, so any other view type throws ClassCastException.
 */
package app.deleteconfirmation.presenter

import android.app.Activity
import android.content.Intent
import android.net.NetworkCapabilities
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.auth.ApiCaller
import app.auth.ApiClient
import app.auth.AuthError
import app.cloud.api.MediaType
import app.common.ErrorDetails
import app.diskcache.CacheResource
import app.media.local.LocalMediaSource
import app.network.DeleteResult
import app.auth.ErrorResponseHandler
import app.synorio.fetchAllFiles
import app.scheduling.DefaultScheduler
import com.google.android.gms.internal.measurement.D_2
import jp.co.ralsanor.mypocket.cloud.deleteconfirmation.DeleteConfirmationActivity
import jp.co.ralsanor.mypocket.cloud.entities.response.SynoRioFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class DeletePresenter(private val view: DeleteConfirmationView) {
	private val errorHandler: ApiClient = ApiCaller
	private val fileRepository = CacheResource(ErrorDetails(14), DefaultScheduler)
	private val analytics: AnalyticsTracker = Analytics
	private val dispatcher = D_2(ErrorDetails(14))

	suspend fun loadFiles(filesInCache: MutableList<SynoRioFile>, fileIdsNotInCache: MutableList<String>): SynoRioSource {
		// Only the cached entries are set to hide their shot date before merging; server results
		// are left as fetched.
		filesInCache.forEach {it.setShowShotDate(false)}

		// coroutineScope does not return until every child coroutine that fetchAllFiles launches
		// in this scope has finished, so filesFromServer is complete before sorting.
		val filesFromServer = coroutineScope {
			fetchAllFiles(fileIdsNotInCache, dispatcher, this)
		}
		val allFiles = SynoRioFile.sort(filesInCache + filesFromServer)

		return SynoRioSource(allFiles)
	}

	suspend fun deleteFiles(fileIds: LinkedHashSet<String>, fileType: MediaType, source: LocalMediaSource) {
		(view as DeleteConfirmationActivity).fragmentLauncher.show()
		// With no active network, or a network without internet capability, the confirm dialog is
		// shown again and no deletion is attempted.
		val connectivityManager = source.connectivityManager
		val network = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)

		if(networkCapabilities == null || !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
			(view as DeleteConfirmationActivity).showConfirmDialog()
		}else {
			// The auth check runs on the IO dispatcher; the returned pair carries the status first
			// and the error details second.
			val authResult = withContext(Dispatchers.IO) { errorHandler.checkAuth() }
			// Any status not listed falls through to Unit, so nothing happens except hiding the
			// loader.
			when(authResult.first) {
				AuthError.SUCCESS -> {
					handleCacheDeletion(fileIds, fileType)
				}
				AuthError.REQUIRES_LOGIN -> (view as DeleteConfirmationActivity).showConfirmDialog()
				AuthError.ERROR -> ErrorResponseHandler().handleAuthErrorInActivity(view as DeleteConfirmationActivity, AuthError.AUTH_ERROR, authResult.second)
				else -> Unit
			}
		}
		(view as DeleteConfirmationActivity).fragmentLauncher.hide()
	}

	private suspend fun handleCacheDeletion(fileIds: LinkedHashSet<String>, fileType: MediaType) {
		val deleteCacheResult: DeleteResult = fileRepository.deleteFromCache(fileIds = fileIds)

		// This when has no else, so it compiles only while PHOTO and MOVIE cover every MediaType.
		val event = when (fileType) {
			MediaType.PHOTO -> AnalyticsEvent.DELETE_PHOTOS
			MediaType.MOVIE -> AnalyticsEvent.DELETE_MOVIES
		}
		val successCount = deleteCacheResult.successFileIds.size
		val failureCount = deleteCacheResult.failedFileIds.size

		val analyticsBundle = (analytics as Analytics).createBundle()
		analyticsBundle.putInt("success", successCount)
		analyticsBundle.putInt("failure", failureCount)
		Analytics.eventLogger.logEvent(event.eventName, analyticsBundle)

		val errorMessage = deleteCacheResult.errorMessage
		// A non-empty error message goes to the auth error handler and leaves the activity open
		// with no result set.
		if (errorMessage.isNotEmpty()) {
			ErrorResponseHandler().handleAuthErrorInActivity(view as DeleteConfirmationActivity, AuthError.AUTH_ERROR, errorMessage)
		} else {
			val successFileIds = deleteCacheResult.successFileIds
			// Equal sizes mean every requested ID was deleted. For example, 3 requested with 2
			// succeeding and 1 failing takes the else branch, which also adds the failed list;
			// both paths return RESULT_OK.
			if (successFileIds.size == fileIds.size) {
				(view as DeleteConfirmationActivity).setResult(
                    Activity.RESULT_OK, Intent().apply {
                        putExtra("success_file_id_list", ArrayList(successFileIds))
                    }
                )
				view.finish()
			} else {
				(view as DeleteConfirmationActivity).setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("success_file_id_list", ArrayList(successFileIds))
                    putExtra("failed_file_id_list", ArrayList(deleteCacheResult.failedFileIds))
                })
				view.finish()
			}
		}
	}
}
