/*
 * Pairs a user id with one or more external ids, compared by value.
 */
package com.valsafen.android.api.source.valsatec;

import java.util.Arrays;
import java.util.Objects;

/**
 * Defines the external id parameters.
 */
@SuppressWarnings("unused")
public class ValsaTecExternalId {

    private final String userId;
    private final String[] externalId;

    /**
     * Wraps the single id in a one-element array, so ("u", "x") equals a value built from ("u",
     * new String[]{"x"}).
     */
    public ValsaTecExternalId(String userId, String externalId) {
        this(userId, new String[]{externalId});
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ValsaTecExternalId that = (ValsaTecExternalId) o;
        // Arrays.equals compares the id arrays element by element, not by reference; hashCode uses
        // Arrays.hashCode to match.
        return Objects.equals(userId, that.userId) && Arrays.equals(externalId, that.externalId);
    }

    @Override
    public int hashCode() {
        int result = Objects.hash(userId);
        result = 31 * result + Arrays.hashCode(externalId);
        return result;
    }

    public ValsaTecExternalId(String userId, String[] externalId) {
        this.userId = userId;
        this.externalId = externalId;
    }

    /**
     * Returns the stored array itself, the one passed to the constructor, so changing its elements
     * changes this object's equality and hash.
     */
    public String[] getExternalId() {
        return externalId;
    }

    public String getUserId() {
        return userId;
    }
}
