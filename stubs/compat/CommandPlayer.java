package compat;

/** Shim: the Media3 player as asked for an available command (isCommandAvailable is the real member). */
public interface CommandPlayer extends media.Player {
}
