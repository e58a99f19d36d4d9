package loading

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

/** The screen's progress helper under the name the preview uses (app.dialog.BackPressHandler). */
class LoadingOverlay(fragmentManager: FragmentManager, owner: LifecycleOwner, colorRes: Int) :
    app.dialog.BackPressHandler(fragmentManager, owner, colorRes)
