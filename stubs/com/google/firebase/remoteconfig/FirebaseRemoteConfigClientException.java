// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException.
package com.google.firebase.remoteconfig;

/**
 * Extends plain Exception, unlike Firebase, whose class extends FirebaseRemoteConfigException.
 */
public class FirebaseRemoteConfigClientException extends Exception {
    public FirebaseRemoteConfigClientException(String message) {
        super(message);
    }

    public FirebaseRemoteConfigClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
