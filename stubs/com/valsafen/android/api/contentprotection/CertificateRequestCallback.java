// Stand-in for the video SDK's public API type
// com.valsafen.android.api.contentprotection.CertificateRequestCallback (no registry serves the SDK): how
// an integration answers a certificate request: send this (changed) request on, answer it itself, or
// fail it.
package com.valsafen.android.api.contentprotection;

public interface CertificateRequestCallback {

    void request(Request request);

    void respond(byte[] response);

    void error(Throwable error);
}
