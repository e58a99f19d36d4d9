// Stand-in for com.google.android.datatransport.cct.CctBackendFactory (Google's event transport,
// used by Firebase to upload): a backend that would send to Google; nothing is sent here.
package com.google.android.datatransport.cct;

public class CctBackendFactory {
    public CctBackendFactory() {
    }
}
