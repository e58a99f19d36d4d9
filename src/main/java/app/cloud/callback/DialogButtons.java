/*
 * Two button-set choices: OK alone, or OK together with CANCEL.
 */
package app.cloud.callback;

public enum DialogButtons {
    OK,
    OK_CANCEL
}
