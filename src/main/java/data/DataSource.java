package data;

/**
 * A loaded body that can be read.
 */
public interface DataSource {
}
