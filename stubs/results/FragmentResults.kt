// Shim for androidx.fragment's Fragment.setFragmentResult(requestKey, bundle).
package results

import android.os.Bundle
import androidx.fragment.app.Fragment

object FragmentResults {
    @JvmStatic fun setResult(fragment: Fragment, requestKey: String, result: Bundle) =
        fragment.parentFragmentManager.setFragmentResult(requestKey, result)
}
