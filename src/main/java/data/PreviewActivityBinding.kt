package data

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout

/** The views of preview_activity. */
class PreviewActivityBinding(
    val root: ConstraintLayout,
    val previewAppBar: AppBarLayout,
    val toolbar: Toolbar,
    val vpContent: ViewPager2,
)
