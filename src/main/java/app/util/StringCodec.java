package app.util;

import java.nio.charset.StandardCharsets;

public final class StringCodec {
  private StringCodec() {}

  /**
   * Reads the bytes as UTF-8 text.
   */
  public static String decode(byte[] bytes) {
    return new String(bytes, StandardCharsets.UTF_8);
  }
}
