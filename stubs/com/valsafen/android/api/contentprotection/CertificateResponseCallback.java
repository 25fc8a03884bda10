// Stand-in for the video SDK's public API type
// com.valsafen.android.api.contentprotection.CertificateResponseCallback (no registry serves the SDK): how
// an integration answers a certificate response: with the certificate bytes, or an error.
package com.valsafen.android.api.contentprotection;

public interface CertificateResponseCallback {

    void respond(byte[] certificate);

    void error(Throwable error);
}
