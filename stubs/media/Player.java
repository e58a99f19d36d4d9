package media;

/** Shim: the Media3 player under the name one file uses. */
public interface Player extends androidx.media3.common.Player {
}
