package app.valsatec;

import com.valsafen.android.api.valsatec.reponses.assetinfo.Boundary;

/**
 * A boundary of the asset info given under the "halftime" key.
 */
public class HalftimeBoundary implements Boundary {

    private BoundaryInfoImpl halftime;
}
