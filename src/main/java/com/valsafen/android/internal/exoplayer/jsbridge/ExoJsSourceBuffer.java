/*
 * Gives page script the operations of one track's buffer. Segments and initializers arrive as
 * JSON, are parsed into SourceChunk objects and handed to the TrackWrapper, and buffered ranges go
 * back to script as JSON. After data is appended or the stream ends, the shared media source is
 * asked to continue loading. Timestamp offsets cross the boundary negated, and the ended flag kept
 * here is cleared only by reset.
 */
package com.valsafen.android.internal.exoplayer.jsbridge;

import android.webkit.JavascriptInterface;

import com.valsafen.android.internal.exoplayer.AudioFormatBuilder;
import com.valsafen.android.internal.exoplayer.TheoMediaSource;
import com.valsafen.android.internal.exoplayer.TrackWrapper;
import com.valsafen.android.internal.exoplayer.VideoFormatDescriptor;
import com.valsafen.android.internal.util.SourceChunk;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;

import app.timeline.TimeRange;
import json.serializer.JsonHelper;

/**
 * The logic-class that represents a single-source-buffer object.
 * This adds <i>media-chunks</i> (see {@link SourceChunk}) to its track.
 */

public class ExoJsSourceBuffer {

  private static final String TAG = "ExoSourceBuffer";
  private final TheoMediaSource theoMediaSource;
  private final TrackWrapper trackWrapper;
  private boolean ended;

  ExoJsSourceBuffer(TrackWrapper trackWrapper,
                    TheoMediaSource theoMediaSource) {
    this.trackWrapper = trackWrapper;
    this.theoMediaSource = theoMediaSource;
    this.ended = false;
  }

  @JavascriptInterface
  public void append(String chunk, long start, long end, boolean endOfStream) {
    SourceChunk sourceChunk = JsonHelper.fromJson(chunk, SourceChunk.class);
    TimeRange timeRange = TimeRange.create(start, end);
    trackWrapper.addSegment(sourceChunk, timeRange, endOfStream);
    theoMediaSource.continueLoading();
  }

  @JavascriptInterface
  public void appendInitializer(String initializer) {
    SourceChunk sourceChunk = JsonHelper.fromJson(initializer,
                                                  SourceChunk.class);
    trackWrapper.putInitializer(sourceChunk);
  }

  /**
   * Returns the wrapper's ranges serialized to a JSON string for script.
   */
  @JavascriptInterface
  public String buffered() {
    return JsonHelper.toJsonString(trackWrapper.getRanges());
  }

  @JavascriptInterface
  public void endOfStream() {
    trackWrapper.finishStream();
    ended = true;
    theoMediaSource.continueLoading();
  }

  /**
   * The offset as set: the track wrapper keeps it negated, as setTimestampOffsetInUs stores it.
   */
  @JavascriptInterface
  public long getTimestampOffsetInUs() {
    return -trackWrapper.getSampleOffset();
  }

  @JavascriptInterface
  public boolean isEnded() {
    return ended;
  }

  @JavascriptInterface
  public void remove(long start, long end) {
    TimeRange timeRange = TimeRange.create(start, end);
    trackWrapper.discardRange(timeRange);
  }

  /**
   * Clears ended as well as the wrapper's state, so the buffer can take another end of stream
   * after a reset.
   */
  @JavascriptInterface
  public void reset() {
    trackWrapper.reset();
    ended = false;
  }

  /**
   * The wrapper's track type chooses the parser: video formats are read as VideoFormatDescriptor
   * and every other type as AudioFormatBuilder. The resulting Format, tagged with the track id, is
   * selected on the wrapper.
   */
  @JavascriptInterface
  public void setActiveFormat(String format) {
    String trackId = trackWrapper.getTrackId();
    Format activeFormat;
    if (trackWrapper.getTrackType() == C.TRACK_TYPE_VIDEO) {
      VideoFormatDescriptor videoFormatDescriptor =
        JsonHelper.fromJson(format, VideoFormatDescriptor.class);
      activeFormat = videoFormatDescriptor.createFormat(trackId);
    } else {
      AudioFormatBuilder audioFormatBuilder = JsonHelper.fromJson(format,
                                                                             AudioFormatBuilder.class);
      activeFormat = audioFormatBuilder.createAudioFormat(trackId);
    }
    trackWrapper.selectFormat(activeFormat);
  }

  /**
   * Stored negated: an offset of 2000000 is kept as -2000000, and getTimestampOffsetInUs negates
   * it back to 2000000.
   */
  @JavascriptInterface
  public void setTimestampOffsetInUs(long timestampOffset) {
    trackWrapper.setSampleOffset(-timestampOffset);
  }

  @JavascriptInterface
  public void unload() {
    trackWrapper.release();
  }
}
