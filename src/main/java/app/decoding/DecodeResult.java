package app.decoding;

/**
 * The value a Decoder made from its input.
 */
public class DecodeResult {
  public final Object value;

  public DecodeResult(Object value) {
    this.value = value;
  }
}
