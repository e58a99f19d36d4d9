// Shim: android.os.Handler (Media3's HandlerWrapper target) under the name one file uses.
package handlers

typealias SystemHandler = android.os.Handler
