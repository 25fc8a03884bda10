/*
 * Checks how a content protection integration registered in the native registry is offered to the
 * web player and answers it. When it registers, ContentProtectionDownwardBridge scripts a
 * registration call that names the integration and key system and passes a numeric index. The page
 * later uses that index to have the bridge build the integration from its JSON configuration. A
 * license response from the page is then passed to the integration, and the bytes it gives back
 * are sent to the page in a respond call keyed by the request id the page supplied.
 */
package com.valsafen.android.internal.contentprotection;

import static org.junit.Assert.assertEquals;

import com.valsafen.android.api.contentprotection.CertificateRequestCallback;
import com.valsafen.android.api.contentprotection.CertificateResponseCallback;
import com.valsafen.android.api.contentprotection.ContentProtectionIntegration;
import com.valsafen.android.api.contentprotection.ContentProtectionIntegrationFactory;
import com.valsafen.android.api.contentprotection.KeySystemId;
import com.valsafen.android.api.contentprotection.LicenseRequestCallback;
import com.valsafen.android.api.contentprotection.LicenseResponseCallback;
import com.valsafen.android.api.contentprotection.Request;
import com.valsafen.android.api.contentprotection.Response;
import com.valsafen.android.api.source.drm.DRMConfiguration;
import com.valsafen.android.internal.util.JavaScriptBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.drm2.ContentProtectionRegistry;

@RunWith(RobolectricTestRunner.class)
public class ContentProtectionDownwardBridgeTest {

    /** Answers every license response with the bytes 1, 2. */
    private static final ContentProtectionIntegrationFactory FACTORY = new ContentProtectionIntegrationFactory() {
        @Override
        public ContentProtectionIntegration build(DRMConfiguration configuration) {
            // Only onLicenseResponse gives an answer. The other hooks do nothing, which is enough
            // because the test sends nothing but a license response.
            return new ContentProtectionIntegration() {
                @Override
                public void onCertificateRequest(Request request, CertificateRequestCallback callback) {
                }

                @Override
                public void onCertificateResponse(Response response, CertificateResponseCallback callback) {
                }

                @Override
                public void onLicenseRequest(Request request, LicenseRequestCallback callback) {
                }

                @Override
                public void onLicenseResponse(Response response, LicenseResponseCallback callback) {
                    callback.respond(new byte[]{1, 2});
                }
            };
        }
    };

    @Test
    public void registeredIntegrationAnswersTheWebPlayer() {
        JavaScriptBridge js = new JavaScriptBridge();
        ContentProtectionRegistry registry = new ContentProtectionRegistry();
        ContentProtectionDownwardBridge bridge = new ContentProtectionDownwardBridge(js, registry);

        registry.register("acme", KeySystemId.WIDEVINE, FACTORY);
        // The registration is scripted as soon as register is called, as the first script. The 0
        // in it is the index the page will pass back to build the integration.
        assertEquals("ValsaFen.registerContentProtectionIntegration(\"acme\",\"widevine\","
                + "contentProtectionIntegrationUpwardBridge.createContentProtectionIntegration(0));", js.scripts.get(0));

        // Index 0 matches the registration script above. The JSON string is the DRM configuration
        // the page hands over for this build.
        ContentProtectionCallbackBridge integration = bridge.buildContentProtectionIntegration(0, "{integration:'drmtoday'}");
        // The response JSON holds its originating request as an escaped JSON string, along with
        // status, headers and a body in text form. The 7 is the page's callback id, and it has to
        // reappear in the answer.
        integration.onLicenseResponse("{request:'{\\\"url\\\":\\\"https://license.test\\\",\\\"method\\\":\\\"post\\\",\\\"headers\\\":{},\\\"body\\\":\\\"\\\"}',"
                + "url:'https://license.test',status:200,statusText:'OK',headers:{},body:'AA=='}", 7);

        // The answer goes to the callback handler with id 7, null in the second argument, and the
        // integration's bytes encoded as text as the third.
        assertEquals("contentProtectionIntegrationCallbackHandler.respond(7,null,\"AQI=\\n\")", js.scripts.get(1));
    }
}
