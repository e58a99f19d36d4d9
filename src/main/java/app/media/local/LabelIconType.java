/*
 * Names the three icon kinds a DisplayedLabel holds and writes to a parcel by constant name.
 */
package app.media.local;

public enum LabelIconType {
    None,
    FirstLabel,
    Favorite
}
