// Stand-in for the video SDK's public API type
// com.valsafen.android.api.contentprotection.ContentProtectionIntegration (no registry serves the
// SDK): the app's DRM integration, asked by the web player (through
// ContentProtectionCallbackBridge) about each certificate and license request and response.
package com.valsafen.android.api.contentprotection;

public interface ContentProtectionIntegration {

    void onCertificateRequest(Request request, CertificateRequestCallback callback);

    void onCertificateResponse(Response response, CertificateResponseCallback callback);

    void onLicenseRequest(Request request, LicenseRequestCallback callback);

    void onLicenseResponse(Response response, LicenseResponseCallback callback);
}
