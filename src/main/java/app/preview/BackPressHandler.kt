package app.preview

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

/** The screen's progress helper under the name the label list uses (app.dialog.BackPressHandler). */
class BackPressHandler(fragmentManager: FragmentManager, owner: LifecycleOwner, colorRes: Int) :
    app.dialog.BackPressHandler(fragmentManager, owner, colorRes)
