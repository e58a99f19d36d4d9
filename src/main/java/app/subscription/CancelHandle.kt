// Shim: the RxJava Disposable as the merged observer code names it.
package app.subscription

typealias CancelHandle = disposables.Disposable
