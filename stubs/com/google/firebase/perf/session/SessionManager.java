// Stand-in for com.google.firebase.perf.session.SessionManager: no performance sessions here.
package com.google.firebase.perf.session;

public final class SessionManager {
}
