// Shim: the running application's context (v4.AppContext) and the merged command object passed with it.
package appcontext

import android.content.Context

object AppContext {
    @JvmStatic fun current(): Context = v4.AppContext.get()
}

class ContextCommand(@JvmField val kind: Int)
