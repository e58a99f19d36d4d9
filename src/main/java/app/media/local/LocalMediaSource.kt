package app.media.local

/** The device's network (NetworkGate), under the name the delete screen builds it by. */
typealias LocalMediaSource = NetworkGate
