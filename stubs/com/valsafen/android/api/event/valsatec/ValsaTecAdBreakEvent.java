// Stand-in for the video SDK's public API type com.valsafen.android.api.event.valsatec.ValsaTecAdBreakEvent (not served by
// any registry): an event of an ad break, with the break.
package com.valsafen.android.api.event.valsatec;

import com.valsafen.android.api.valsatec.ads.ValsaTecAdBreak;

public interface ValsaTecAdBreakEvent extends ValsaTecEvent<ValsaTecAdBreakEvent> {

    ValsaTecAdBreak getAdBreak();
}
