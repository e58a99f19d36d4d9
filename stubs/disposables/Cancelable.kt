// Shim: RxJava 2 Disposable under the name one file uses.
package disposables

typealias Cancelable = io.reactivex.disposables.Disposable
