// Stand-in for RxJava 2 SingleDoOnError (its onError consumer, which the real class keeps package-private).
package operators

import io.reactivex.functions.Consumer

class ErrorPeekSingle(@JvmField val onErrorAction: Consumer<in Throwable>)
