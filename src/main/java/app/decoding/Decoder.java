package app.decoding;

import java.nio.ByteBuffer;

/**
 * Turns the bytes of a buffer into a DecodeResult.
 */
public abstract class Decoder {
  protected abstract DecodeResult decode(DecodeOptions options, ByteBuffer b);
}
