/*
 * The three account screens a settings change can target, sent as the screen_type intent extra.
 */
package app.settings;

public enum ScreenType {
    LOGIN_ID, MAIL_ADDRESS, PASSWORD
}
