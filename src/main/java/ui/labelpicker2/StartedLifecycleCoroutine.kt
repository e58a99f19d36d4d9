package ui.labelpicker2

import androidx.lifecycle.withStarted
import kotlinx.coroutines.CoroutineScope

// Suspends until the fragment is at least STARTED, then calls b0().
internal fun LabelPickerFragment.startedLifecycleCoroutine(): suspend CoroutineScope.() -> Unit = {
	withStarted { b0() }
}
