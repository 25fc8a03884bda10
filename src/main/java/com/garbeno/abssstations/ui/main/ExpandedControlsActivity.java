/*
 * Adds a Cast button to the options menu of the Cast framework's expanded media controller screen.
 * It inflates a menu resource whose route item is then bound to Cast device selection.
 */
package com.garbeno.abssstations.ui.main;

import android.view.Menu;

import ar.radio.redaleluya.R;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

public class ExpandedControlsActivity extends ExpandedControllerActivity {

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.expanded_controller, menu);
        // Only works because the inflate call above has already added the menu item with this id.
        CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.media_route_menu_item);
        return true;
    }
}
