/*
 * Describes one thumbnail resolution: width, height, prefix and the int values bw and bh, read
 * through getters and compared field by field.
 */
package app.valsatec;

import com.valsafen.android.api.valsatec.reponses.assetinfo.ThumbnailResolution;

import java.util.Objects;

public class ThumbnailResolutionImpl implements ThumbnailResolution {

    /**
     * Being boxed, width and height may be null, and their getters return them as they are; bw and
     * bh are primitives that default to 0.
     */
    private Integer width;
    private Integer height;
    private String prefix;
    private int bw;
    private int bh;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ThumbnailResolutionImpl that = (ThumbnailResolutionImpl) o;
        // The cheap primitive comparisons run first; Objects.equals then handles the fields that
        // may be null.
        return bw == that.bw &&
                bh == that.bh &&
                Objects.equals(width, that.width) &&
                Objects.equals(height, that.height) &&
                Objects.equals(prefix, that.prefix);
    }

    @Override
    public int getBh() {
        return bh;
    }

    @Override
    public int getBw() {
        return bw;
    }

    @Override
    public Integer getHeight() {
        return height;
    }

    @Override
    public String getPrefix() {
        return prefix;
    }

    @Override
    public Integer getWidth() {
        return width;
    }

    @Override
    public int hashCode() {
        return Objects.hash(width, height, prefix, bw, bh);
    }
}
