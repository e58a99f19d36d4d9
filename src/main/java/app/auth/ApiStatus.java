/*
 * Enumerates four status values: SUCCESS, NETWORK, SERVER and AUTH.
 */
package app.auth;

public enum ApiStatus {

    SUCCESS,
    NETWORK,
    SERVER,
    AUTH;
}
