/*
 * Sends one authorized request for a pending contact file and hands the response to
 * ResponseCallback, or finishes the restore and refreshes the activity's views when no file is
 * pending.
 */
package selnevio

import A8.C_2

import android.content.Context

import api.ApiCaller

import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import jp.co.ralsanor.mypocket.cloud.settings.selnevio.SelneVioActivity

import app.backup.ContactFile

import network.ResponseCallback

import okhttp3.OkHttpClient

suspend fun fetchFile(context: C_2, appContext: Context) {
    if (!context.b()) return
    // Clearing the slot right after reading it keeps the same file from being requested twice.
    val file = context.z as ContactFile?
    context.z = null
    if (file != null) {
        val auth = "Bearer " + ApiCaller.accessToken
        val path = app.cloud.api.ApiHost.url("https://api.storage-service.example/rest/storage/v2/files/") + file.fileId + "?mode=3"
        val builder = C_2(0)
        builder.B(path)
        builder.d("X-Authorization", "AccessKey=\"YOUR_ACCESS_KEY\"")
        builder.d("Authorization", auth)
        val request = builder.h()
        // The call is asynchronous, so this returns before any response arrives.
        FirebasePerfOkHttpClient.enqueue(OkHttpClient().newCall(request), ResponseCallback(context, appContext, file, 4))
    } else {
        val activity = context.w as SelneVioActivity
        activity.finishRestore()
        activity.refreshViews()
    }
}
