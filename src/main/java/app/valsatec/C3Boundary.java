package app.valsatec;

import com.valsafen.android.api.valsatec.reponses.assetinfo.Boundary;

/**
 * A boundary of the asset info given under the "c3" key.
 */
public class C3Boundary implements Boundary {

    private BoundaryInfoImpl c3;
}
