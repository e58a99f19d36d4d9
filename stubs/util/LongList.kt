// Shim: Media3's growable LongArray under the name one file uses.
package util

typealias LongList = androidx.media3.common.util.LongArray
