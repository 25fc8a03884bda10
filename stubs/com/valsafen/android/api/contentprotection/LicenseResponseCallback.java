// Stand-in for the video SDK's public API type
// com.valsafen.android.api.contentprotection.LicenseResponseCallback (no registry serves the SDK): how
// an integration answers a license response: with the license bytes, or an error.
package com.valsafen.android.api.contentprotection;

public interface LicenseResponseCallback {

    void respond(byte[] license);

    void error(Throwable error);
}
