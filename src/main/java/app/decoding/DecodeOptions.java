package app.decoding;

/**
 * Options a Decoder is given with its input.
 */
public class DecodeOptions {
}
