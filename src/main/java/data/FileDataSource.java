package data;

import android.os.Handler;

import java.io.File;

/**
 * The body of a file, read on the given reactor.
 */
public class FileDataSource implements DataSource {
    private final Handler reactor;
    private final File file;

    public FileDataSource(Handler reactor, File file) {
        this.reactor = reactor;
        this.file = file;
    }
}
