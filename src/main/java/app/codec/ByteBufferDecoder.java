/*
 * Decodes a ByteBuffer into a Record by wrapping the buffer's backing array in a ChunkReader, then
 * reading two decoded strings, two longs, and the remaining start-to-end byte range as the public
 * key.
 */
package app.codec;

import java.nio.ByteBuffer;
import java.util.Arrays;

import app.decoding.DecodeOptions;
import app.decoding.DecodeResult;
import app.decoding.Decoder;

import app.util.ChunkReader;
import app.util.StringCodec;

public final class ByteBufferDecoder extends Decoder {

  public Record readRecord(ChunkReader reader) {
    var version = StringCodec.decode(reader.readBytes());
    var artistsName = StringCodec.decode(reader.readBytes());
    var salt = reader.readLong();
    var size = reader.readLong();
    var publicKey = Arrays.copyOfRange(reader.getData(), reader.getStart(), reader.getEnd());

    return new Record(version, artistsName, salt, size, publicKey);
  }

  @Override
  protected DecodeResult decode(DecodeOptions options, ByteBuffer b) {
    // b.array() only works for a heap buffer that is not read-only; a direct or read-only buffer
    // makes it throw UnsupportedOperationException.
    var reader = new ChunkReader(b.array(), b.limit());
    return new DecodeResult(readRecord(reader));
  }
}
