package omid;

import com.valsafen.android.api.ads.Omid;

/**
 * The player's Open Measurement (OMID) handle.
 */
public class OmidImpl implements Omid {
}
