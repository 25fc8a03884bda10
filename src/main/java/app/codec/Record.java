package app.codec;

/**
 * One decoded record: version and artists' name, salt, size and the public key bytes.
 */
public final class Record {
  public final String version;
  public final String artistsName;
  public final long salt;
  public final long size;
  public final byte[] publicKey;

  public Record(String version, String artistsName, long salt, long size, byte[] publicKey) {
    this.version = version;
    this.artistsName = artistsName;
    this.salt = salt;
    this.size = size;
    this.publicKey = publicKey;
  }
}
