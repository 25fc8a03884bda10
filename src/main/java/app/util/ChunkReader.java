package app.util;

import java.nio.ByteBuffer;

/**
 * Reads big-endian values and length-prefixed chunks from data[start, end), moving start
 * forward. A chunk is a 4-byte length followed by that many bytes.
 */
public class ChunkReader {
  private final byte[] data;
  private int start;
  private final int end;

  public ChunkReader(byte[] data, int end) {
    this.data = data;
    this.end = end;
  }

  public byte[] readBytes() {
    int length = ByteBuffer.wrap(data, start, end - start).getInt();
    start += 4;
    byte[] bytes = new byte[length];
    System.arraycopy(data, start, bytes, 0, length);
    start += length;
    return bytes;
  }

  public long readLong() {
    long value = ByteBuffer.wrap(data, start, end - start).getLong();
    start += 8;
    return value;
  }

  public byte[] getData() {
    return data;
  }

  public int getStart() {
    return start;
  }

  public int getEnd() {
    return end;
  }
}
