// Shim for RxJava 2 Exceptions.throwIfFatal.
package fatal

object FatalErrors {
    @JvmStatic fun throwIfFatal(t: Throwable) = io.reactivex.exceptions.Exceptions.throwIfFatal(t)
}
