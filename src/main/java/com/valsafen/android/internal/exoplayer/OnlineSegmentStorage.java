/*
 * Keeps segment bytes in memory and serves them to two readers. The web interceptor answers
 * requests whose last path segment is a segment id with those bytes, and TheoDataSource gets them
 * through getData. A static map ties each segment id to the storage and session holding it, so
 * findSession and the interceptor can find both by id alone. Each instance also lists its own
 * sessions: markAdded counts down those not yet added and drops a session from both places when
 * its counter reaches zero. removeSegment drops a session at once.
 */
package com.valsafen.android.internal.exoplayer;

import android.util.Pair;

import com.valsafen.android.internal.util.HttpStatus;
import com.valsafen.android.internal.util.SourceChunk;
import com.valsafen.android.internal.util.webinterceptor.WebInterceptor;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class OnlineSegmentStorage extends SegmentStorage {
    /**
     * The key is the SourceChunk id, and the interceptor looks it up by the request's last path
     * segment. Both must therefore be the same string. It is synchronized, as the interceptor and
     * every instance (each under its own lock) use it from different threads.
     */
    private static final Map<String, Pair<OnlineSegmentStorage, SegmentSession>> segmentIdToStorageSessionMap = Collections.synchronizedMap(new HashMap<>());

    private static final int MAXIMAL_APPEND_REQUESTS = 50;

    /**
     * One held segment: its chunk, its bytes, a countdown of markAdded calls it may still see
     * before being added, and whether it has been added.
     */
    protected class SegmentSession {
        private SourceChunk arrayBufferRef;
        private byte[] data;
        private int expirationCounter;
        private boolean added;
    }

    private final List<SegmentSession> sessionSegments = new ArrayList<>();

    public static final WebInterceptor webInterceptor = new WebInterceptor() {

        @Override
        public WebInterceptor.Response shouldInterceptRequest(WebInterceptor.Request request) {
            String lastSegment = request.getUri().getLastPathSegment();
            if (lastSegment != null) {
                Pair<OnlineSegmentStorage, SegmentSession> segmentPair = segmentIdToStorageSessionMap.get(lastSegment);
                // The full URI must match as well, so a request with the same last path segment
                // but a different URI is not served.
                if (segmentPair != null && segmentPair.second.arrayBufferRef.getUri().equals(request.getUri())) {

                    final int statusCode;
                    final String reasonPhrase;
                    final InputStream responseData;

                    byte[] data = segmentPair.second.data;
                    // A known session without bytes answers 404 with an empty body rather than
                    // letting the request through.
                    if (data == null) {
                        HttpStatus httpStatus = HttpStatus.NOT_FOUND;
                        statusCode = httpStatus.getCode();
                        reasonPhrase = httpStatus.getReasonPhrase();
                        responseData = new ByteArrayInputStream(new byte[0]);
                    } else {
                        HttpStatus httpStatus = HttpStatus.OK;
                        statusCode = httpStatus.getCode();
                        reasonPhrase = httpStatus.getReasonPhrase();
                        responseData = new ByteArrayInputStream(data);
                    }

                    // Every served segment gets the content type video/mp4 and an empty header
                    // map.
                    return new WebInterceptor.Response(
                            "video/mp4",
                            null,
                            statusCode,reasonPhrase,
                            new HashMap<>(),
                            responseData
                    );
                }
            }

            // Any request not matched above is left to the normal network path.
            return null;
        }
    };

    /**
     * Returns the storage holding the chunk's id, or null; SegmentStorage.getSession turns null
     * into the cache storage.
     */
    static OnlineSegmentStorage findSession(SourceChunk sourceChunk) {
        String segmentId = sourceChunk.getId();
        Pair<OnlineSegmentStorage, SegmentSession> pair = segmentIdToStorageSessionMap.get(segmentId);
        return pair == null ? null : pair.first;
    }

    @Override
    protected synchronized void markAdded(SourceChunk sourceChunk) {
        String segmentId = sourceChunk.getId();
        Pair<OnlineSegmentStorage, SegmentSession> pair = segmentIdToStorageSessionMap.get(segmentId);
        SegmentSession segmentSession = pair == null ? null : pair.second;
        // Marking comes before the loop, so the chunk being added is not counted down if it is in
        // this list.
        if (segmentSession != null) {
            segmentSession.added = true;
        }

        Iterator<SegmentSession> iterator = sessionSegments.iterator();
        while (iterator.hasNext()) {
            SegmentSession session = iterator.next();
            if (!session.added) {
                // Only this instance's sessions that are still not added count down. A counter of
                // 2 is dropped on the second call after it was set.
                if (--session.expirationCounter == 0) {
                    String id = session.arrayBufferRef.getId();
                    // Removing it from the shared map as well means the interceptor and getData no
                    // longer find its bytes.
                    segmentIdToStorageSessionMap.remove(id);
                    iterator.remove();
                }
            }
        }
    }

    @Override
    protected synchronized byte[] getData(SourceChunk sourceChunk) {
        // Looks up the shared map, not this instance's list, so it returns the bytes of whichever
        // storage holds the id, or null when none does.
        Pair<OnlineSegmentStorage, SegmentSession> pair = segmentIdToStorageSessionMap.get(sourceChunk.getId());
        return pair == null ? null : pair.second.data;
    }

    @Override
    public void removeSegment(SourceChunk sourceChunk) {
        // Removes the session from this instance's list and from the shared map under this
        // instance's lock. An id with no session is ignored.
        synchronized (this) {
            String segmentId = sourceChunk.getId();
            Pair<OnlineSegmentStorage, SegmentSession> pair = segmentIdToStorageSessionMap.get(segmentId);
            SegmentSession segmentSession = pair == null ? null : pair.second;

            if (segmentSession != null) {
                sessionSegments.remove(segmentSession);
                segmentIdToStorageSessionMap.remove(segmentId);
            }
        }
    }

}
