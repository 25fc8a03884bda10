// Stand-in for the Agama EMP client SDK's tv.agama.emp.client.Definitions (a renamed third-party SDK that no
// registry serves): the value sets the client takes; the constants the tree
// names, plus a few the web player may send by name.
package tv.agama.emp.client;

public final class Definitions {

    private Definitions() {
    }

    public enum LogLevel { DEBUG, INFO, WARNING, ERROR, FATAL }

    public enum DsProtocol { UNDEFINED, APPLE_HLS, MPEG_DASH }

    public enum DsPlaylistType { VOD, LIVE }

    public enum ViewStates { INITIAL_BUFFERING, PLAYING, PAUSED, BUFFERING, SEEKING, STOPPED, FAILED, ENDED }

    public enum Measurement { BITRATE, BUFFER_LENGTH, DROPPED_FRAMES, FRAME_RATE }

    public enum SessionMetadata { CONTENT_ID, CONTENT_TITLE, CONTENT_TYPE, CHANNEL, DURATION }

    public enum ShutdownType { NORMAL_SHUTDOWN }

    public enum DeviceMetadata {
        DEVICE_ID, DEVICE_TYPE, DEVICE_MANUFACTURER, DEVICE_MODEL, DEVICE_IP, DEVICE_OS, DEVICE_OS_VERSION,
        PLAYER, PLAYER_VERSION, EMPCLIENT_INTEGRATION_VERSION, EMPCLIENT_INTEGRATION_BUILDDATE, APPLICATION,
        APPLICATION_VERSION, DATA_CONNECTION_TYPE, USER_ACCOUNT_ID
    }
}
