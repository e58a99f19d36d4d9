// Shim: Media3 DrmSessionEventListener (all default methods) under the name one file uses.
package drm

typealias DrmEventListener = androidx.media3.exoplayer.drm.DrmSessionEventListener
