// Shim: the media3 ListenerSet event R8 merged under this name; the files build kind 7 (the player
// error that ExoPlayer.release() queues as event 10). The stub player's listener set ignores
// queued events, so this carries only its kind.
package C4;

public final class p_2 {
    public final int kind;

    public p_2(int kind) {
        this.kind = kind;
    }
}
