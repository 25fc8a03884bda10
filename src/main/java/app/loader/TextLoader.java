/*
 * Loads a stream as text. RequestLoader buffers the bytes, and a transform step then decodes them.
 * When the charset field is set, it takes precedence over the charset the request reports. When
 * neither is set, readString receives null.
 */
package app.loader;

import java.lang.reflect.Type;
import java.nio.charset.Charset;

import app.future.Promise;
import app.future.TransformPromise;
import app.stream.ByteChunks;
import app.stream.DataStream;

public class TextLoader implements TypedDataLoader<String> {
  Charset charset;

  @Override
  public Promise<String> load(DataStream request) {
    // Read once, before loading starts. The transform later uses the name captured here.
    final String charsetName = request.getCharset();
    return new RequestLoader()
        .load(request)
        .then(
            new TransformPromise<String, ByteChunks>() {
              @Override
              protected void transform(ByteChunks result) throws Exception {
                Charset returnCharset = null;

                if (charset != null) {
                  returnCharset = charset;
                } else if (charsetName != null) {
                  // Charset.forName throws for an illegal or unsupported name. transform declares
                  // throws Exception, so the error leaves the transform.
                  returnCharset = Charset.forName(charsetName);
                }

                setResult(result.readString(returnCharset));
              }
            });
  }

  @Override
  public Type getType() {
    return String.class;
  }
}
