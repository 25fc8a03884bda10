package stream;

import android.os.Handler;

import java.io.InputStream;

import data.DataSource;

/**
 * The body of an open stream, read on the given reactor.
 */
public class InputStreamDataSource implements DataSource {
    private final Handler reactor;
    private final InputStream stream;

    public InputStreamDataSource(Handler reactor, InputStream stream) {
        this.reactor = reactor;
        this.stream = stream;
    }
}
