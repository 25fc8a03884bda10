// Stand-in for the Agama EMP client SDK's tv.agama.emp.client.EMPClient (a renamed third-party SDK that no
// registry serves): the client reports nothing anywhere; it keeps each call it
// gets, in order, as "method arg1 arg2 ...", so a run can show what the SDK reported.
package tv.agama.emp.client;

import tv.agama.emp.client.exception.AgamaException;

import java.util.ArrayList;
import java.util.List;

public class EMPClient {

    /** The calls received so far. */
    public final List<String> calls = new ArrayList<>();

    public EMPClient(String config) throws AgamaException {
        this(config, Definitions.LogLevel.WARNING);
    }

    public EMPClient(String config, Definitions.LogLevel logLevel) throws AgamaException {
        if (config == null) {
            throw new AgamaException("No configuration");
        }
        record("EMPClient", config, logLevel);
    }

    private void record(String method, Object... args) {
        StringBuilder call = new StringBuilder(method);
        for (Object arg : args) {
            call.append(' ').append(arg);
        }
        calls.add(call.toString());
    }

    public void abrSession(String url, Definitions.DsProtocol protocol, String asset,
                           Definitions.DsPlaylistType playlistType, Definitions.ViewStates viewState) {
        record("abrSession", url, protocol, asset, playlistType, viewState);
    }

    public void event(String name, String data) {
        record("event", name, data);
    }

    public void exitSession() {
        record("exitSession");
    }

    public void setMeasurement(Definitions.Measurement measurement, int value) {
        record("setMeasurement", measurement, value);
    }

    public void setSessionMetadata(Definitions.SessionMetadata metadata, int value) {
        record("setSessionMetadata", metadata, value);
    }

    public void setSessionMetadata(Definitions.SessionMetadata metadata, String value) {
        record("setSessionMetadata", metadata, value);
    }

    public void shutdown(Definitions.ShutdownType type) {
        record("shutdown", type);
    }

    public void setDeviceMetadata(Definitions.DeviceMetadata metadata, String value) {
        record("setDeviceMetadata", metadata, value);
    }

    public void viewStateChanged(Definitions.ViewStates viewState) {
        record("viewStateChanged", viewState);
    }

    public void viewStateExtended(Definitions.ViewStates viewState, String width, String height) {
        record("viewStateExtended", viewState, width, height);
    }
}
