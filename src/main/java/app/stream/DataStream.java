package app.stream;

import app.callback.DataListener;
import app.callback.EndListener;

/**
 * A body that arrives in parts: data events, then one end event.
 */
public interface DataStream {
    void setDataListener(DataListener listener);

    void setEndListener(EndListener listener);

    void close();

    /**
     * The charset name the body declares, or null.
     */
    String getCharset();
}
