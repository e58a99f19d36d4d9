/*
 * Two constants, RESOURCE and STRING, marking how a message is supplied.
 */
package app.cloud.callback;

public enum MessageSource {
    RESOURCE,
    STRING
}
