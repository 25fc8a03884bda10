/*
 * Live variant that adds no fields; its equality comes entirely from PreplayBaseResponse.
 */
package app.valsatec;

import com.valsafen.android.api.valsatec.reponses.ValsaTecPreplayLiveResponse;

public class PreplayLiveResponse extends PreplayBaseResponse implements ValsaTecPreplayLiveResponse {

}
