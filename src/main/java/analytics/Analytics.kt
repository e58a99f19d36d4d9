package analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's analytics layer over FirebaseAnalytics: one singleton. The files reach it under several
 * names (instance, INSTANCE, tracker, logger, firebase, firebaseAnalytics, eventLogger, and the
 * aliases AnalyticsManager, AnalyticsLogger, EventTracker, app.analytics.*, m7.*, tracking.*).
 */
object Analytics : app.analytics.AnalyticsTracker {
    @JvmField val instance: Analytics = this

    @JvmField val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(v4.AppContext.getContext())
    @JvmField val tracker: FirebaseAnalytics = firebaseAnalytics
    @JvmField val logger: FirebaseAnalytics = firebaseAnalytics
    @JvmField val firebase: FirebaseAnalytics = firebaseAnalytics
    @JvmField val eventLogger: FirebaseAnalytics = firebaseAnalytics

    @JvmStatic fun createBundle(): Bundle = Bundle()

    /** The parameters of the backup events: how the backup was started ("mode"). */
    @JvmStatic fun createBundle(request: backup.local.BackupRequest): Bundle {
        val params = Bundle()
        params.putString("mode", request.mode.value)
        return params
    }
    @JvmStatic fun newParams(): Bundle = Bundle()

    /** Logs the event by its name, without parameters. */
    override fun track(event: AnalyticsEvent) = firebaseAnalytics.logEvent(event.eventName, null)
    @JvmStatic fun log(event: AnalyticsEvent) = track(event)
    @JvmStatic fun logEvent(event: AnalyticsEvent) = track(event)
    @JvmStatic fun trackEvent(event: AnalyticsEvent) = track(event)
    @JvmStatic fun trackAnalyticsEvent(event: AnalyticsEvent) = track(event)
    @JvmStatic fun send(event: AnalyticsEvent) = track(event)

    /** Logs the event with the screen it came from ("from"). */
    @JvmStatic fun track(event: AnalyticsEvent, from: LabelTopEvent) {
        val params = Bundle()
        params.putString("from", from.value)
        firebaseAnalytics.logEvent(event.eventName, params)
    }
    @JvmStatic fun logEvent(event: AnalyticsEvent, from: LabelTopEvent) = track(event, from)
    @JvmStatic fun logTopEvent(event: AnalyticsEvent, from: LabelTopEvent) = track(event, from)

    /** A label was created; "from" names the screen it was created on. */
    @JvmStatic fun trackEvent(from: LabelTopEvent) = track(AnalyticsEvent.CREATE_LABEL, from)
    @JvmStatic fun trackLabelTop(from: LabelTopEvent) = track(AnalyticsEvent.CREATE_LABEL, from)
    override fun trackCreateLabel(from: LabelTopEvent) = track(AnalyticsEvent.CREATE_LABEL, from)

    override fun trackLabelAction(event: AnalyticsEvent, succeeded: Int, failed: Int, labelName: String, from: LabelTopEvent) {
        val params = Bundle()
        params.putInt("success_count", succeeded)
        params.putInt("failure_count", failed)
        params.putString("label_type", labelType(labelName))
        params.putString("from", from.value)
        firebaseAnalytics.logEvent(event.eventName, params)
    }

    /** Downloads: file count, total bytes and whether the network is metered-free. */
    @JvmStatic fun logEvent(event: AnalyticsEvent, count: Int, size: Long, unmetered: Boolean) {
        val params = Bundle()
        params.putInt("count", count)
        params.putLong("size", size)
        params.putBoolean("unmetered", unmetered)
        firebaseAnalytics.logEvent(event.eventName, params)
    }

    @JvmStatic fun trackScreen(screenName: String) {
        val params = Bundle()
        params.putString("screen_name", screenName)
        firebaseAnalytics.logEvent("screen_view", params)
    }
    @JvmStatic fun logScreenView(screenName: String) = trackScreen(screenName)

    /** The label_type parameter of a category label: its name, "" when it has none. */
    @JvmStatic fun labelType(labelName: String?): String = labelName ?: ""
}
