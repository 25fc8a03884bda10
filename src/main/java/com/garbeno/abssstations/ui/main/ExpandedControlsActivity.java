package com.garbeno.abssstations.ui.main;

import android.view.Menu;

import ar.radio.redaleluya.R;

public class ExpandedControlsActivity extends e6.a_2 {

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Inflated after super, so these items follow any the superclass added.
        getMenuInflater().inflate(R.menu.expanded_controller, menu);
        b6.a_2.a(this, menu, R.id.media_route_menu_item);
        // Returning true makes the menu show, whatever super returned.
        return true;
    }
}
