package com.valsafen.android.internal.exoplayer;

import com.valsafen.exoplayer2.upstream.DataSource;
import com.valsafen.exoplayer2.upstream.DataSpec;

import java.io.InputStream;

public class TheoDataSource implements DataSource {

    private static final String TAG = TheoDataSource.class.getSimpleName();

    /**
     * The current data reading specifications.
     */
    private DataSpec currentDataSpec;

    /**
     * The currently opened input stream.
     */
    private InputStream currentInputStream;

    /**
     * The constructor is private, so instances can only be created by code inside this class,
     * including its nested factory.
     */
    private TheoDataSource() {
    }

    public static final class DataSourceFactory {
    }

}
