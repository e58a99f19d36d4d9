/*
 * Two request sources: USER at ordinal 0 and BACKGROUND at ordinal 1.
 */
package app.synorio;

public enum RequestOrigin {
    USER,
    BACKGROUND
}
