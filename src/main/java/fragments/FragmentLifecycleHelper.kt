package fragments

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withStarted

/** Lets a screen's coroutines wait until its fragments may be shown (the owner is at least started). */
class FragmentLifecycleHelper(private val fragmentManager: FragmentManager, private val owner: LifecycleOwner, private val flags: Int) {
    suspend fun awaitFragmentReady() {
        owner.lifecycle.withStarted { }
    }

    suspend fun awaitBack() = awaitFragmentReady()
}
