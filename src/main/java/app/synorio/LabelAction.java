/*
 * ATTACH has ordinal 0 and DETACH ordinal 1, the indices LabelActionMaps fills.
 */
package app.synorio;

public enum LabelAction {
    ATTACH,
    DETACH

}
