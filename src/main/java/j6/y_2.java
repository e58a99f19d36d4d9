/*
 * Severity levels, declared from CT_UNKNOWN up to CT_ERROR; their ordinals follow that order.
 */
package j6;

public enum y_2 {
    CT_UNKNOWN,
    CT_INFO,
    CT_WARNING,
    CT_ERROR,
}
