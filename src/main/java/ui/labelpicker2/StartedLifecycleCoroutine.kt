package ui.labelpicker2

import androidx.lifecycle.withStarted
import kotlinx.coroutines.CoroutineScope

// Suspends until the fragment is at least STARTED, then dismisses it (b0 is the obfuscated dismiss()).
internal fun LabelPickerFragment.startedLifecycleCoroutine(): suspend CoroutineScope.() -> Unit = {
	withStarted { dismiss() }
}
