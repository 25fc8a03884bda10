/*
 * Connects one ContentProtectionIntegration to JavaScript. Each method parses a JSON Request or
 * Response, hands it to the integration together with a callback, and that callback answers the
 * waiting script call through the shared CallbackHandler under the same callbackId. The request
 * hooks can answer in two ways: with a "request" carrying the request re-serialised as JSON, or
 * with a "certificate" or "license" carrying Base64 bytes. The response hooks answer with untagged
 * Base64 bytes only. Failures are reported as JsCallbackError.UNKNOWN with the throwable's
 * message, which may be null.
 */
package com.valsafen.android.internal.contentprotection;

import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.valsafen.android.api.contentprotection.CertificateRequestCallback;
import com.valsafen.android.api.contentprotection.CertificateResponseCallback;
import com.valsafen.android.api.contentprotection.ContentProtectionIntegration;
import com.valsafen.android.api.contentprotection.LicenseRequestCallback;
import com.valsafen.android.api.contentprotection.LicenseResponseCallback;
import com.valsafen.android.api.contentprotection.Request;
import com.valsafen.android.api.contentprotection.Response;

import json.serializer.JsonHelper;

import callback.CallbackHandler;
import callback.JsCallbackError;

public class ContentProtectionCallbackBridge {

    private final ContentProtectionIntegration integration;
    private final CallbackHandler callbackHandler;

    public ContentProtectionCallbackBridge(ContentProtectionIntegration integration, CallbackHandler callbackHandler) {
        this.integration = integration;
        this.callbackHandler = callbackHandler;
    }

    @JavascriptInterface
    public void onCertificateRequest(String jsonRequest, final int callbackId) {
        // The JSON is parsed on the calling thread before the integration sees it. The reply can
        // come later from whatever thread the integration calls back on.
        Request request = JsonHelper.fromJson(jsonRequest, Request.class);
        integration.onCertificateRequest(request, new CertificateRequestCallback() {
            @Override
            public void request(Request request) {
                // The "request" tag tells the script side to go on with the returned request
                // rather than treating it as a finished certificate.
                callbackHandler.respond(callbackId, "request", JsonHelper.toJsonString(request));
            }

            @Override
            public void respond(byte[] response) {
                // Base64.DEFAULT output contains line breaks.
                callbackHandler.respond(callbackId, "certificate", Base64.encodeToString(response, Base64.DEFAULT));
            }

            @Override
            public void error(Throwable error) {
                callbackHandler.error(callbackId, JsCallbackError.UNKNOWN, error.getMessage());
            }
        });
    }

    @JavascriptInterface
    public void onCertificateResponse(String jsonResponse, final int callbackId) {
        Response response = JsonHelper.fromJson(jsonResponse, Response.class);
        integration.onCertificateResponse(response, new CertificateResponseCallback() {
            @Override
            public void respond(byte[] certificate) {
                // Unlike onCertificateRequest, no tag is sent here; the Base64 certificate is the
                // whole answer.
                callbackHandler.respond(callbackId, Base64.encodeToString(certificate, Base64.DEFAULT));
            }

            @Override
            public void error(Throwable error) {
                callbackHandler.error(callbackId, JsCallbackError.UNKNOWN, error.getMessage());
            }
        });
    }

    @JavascriptInterface
    public void onLicenseRequest(String jsonRequest, final int callbackId) {
        Request request = JsonHelper.fromJson(jsonRequest, Request.class);
        integration.onLicenseRequest(request, new LicenseRequestCallback() {
            @Override
            public void request(Request request) {
                // Same two-way contract as onCertificateRequest, with "license" as the tag for raw
                // bytes.
                callbackHandler.respond(callbackId, "request", JsonHelper.toJsonString(request));
            }

            @Override
            public void respond(byte[] license) {
                callbackHandler.respond(callbackId, "license", Base64.encodeToString(license, Base64.DEFAULT));
            }

            @Override
            public void error(Throwable error) {
                callbackHandler.error(callbackId, JsCallbackError.UNKNOWN, error.getMessage());
            }
        });
    }

    @JavascriptInterface
    public void onLicenseResponse(String jsonResponse, final int callbackId) {
        Response response = JsonHelper.fromJson(jsonResponse, Response.class);
        integration.onLicenseResponse(response, new LicenseResponseCallback() {
            @Override
            public void respond(byte[] license) {
                // Untagged Base64 license, matching onCertificateResponse.
                callbackHandler.respond(callbackId, Base64.encodeToString(license, Base64.DEFAULT));
            }

            @Override
            public void error(Throwable error) {
                callbackHandler.error(callbackId, JsCallbackError.UNKNOWN, error.getMessage());
            }
        });
    }
}
