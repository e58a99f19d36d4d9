package model;

/**
 * Stand-in for the protobuf-lite message whose default instance app/defaults/DefaultInstances
 * keeps (the message type is not identified; no member of it is used).
 */
public final class Descriptor {
}
