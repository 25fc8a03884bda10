package app.valsatec;

import com.valsafen.android.api.valsatec.reponses.assetinfo.Boundary;

/**
 * A boundary of the asset info given under the "c7" key.
 */
public class C7Boundary implements Boundary {

    private BoundaryInfoImpl c7;
}
