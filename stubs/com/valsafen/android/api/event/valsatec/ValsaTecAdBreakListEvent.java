// Stand-in for the video SDK's public API type com.valsafen.android.api.event.valsatec.ValsaTecAdBreakListEvent (not served by
// any registry): an event of the ad-break list, with the break it brings.
package com.valsafen.android.api.event.valsatec;

import com.valsafen.android.api.valsatec.ads.ValsaTecAdBreak;

public interface ValsaTecAdBreakListEvent extends ValsaTecEvent<ValsaTecAdBreakListEvent> {

    ValsaTecAdBreak getAdBreak();
}
