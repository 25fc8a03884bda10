/*
 * Compound button that inflates a layout into itself and exposes setters for its icon and its
 * label. Both child views are looked up once in the constructor, so the setters can be called any
 * time after construction.
 */
package com.garbeno.abssstations.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ar.radio.redaleluya.R;

public class ARBottomButton extends RelativeLayout {
    private ImageView icon;
    private TextView title;

    public ARBottomButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Attaching to this view makes the inflated children its own, so the lookups below find
        // them.
        inflater.inflate(R.layout.bottom_button, this, true);

        icon = findViewById(R.id.ivIcon);
        title = findViewById(R.id.tvTitle);
    }

    public void setImageResource(int resourceId) {
        icon.setImageResource(resourceId);
    }

    public void setText(String text) {
        title.setText(text);
    }
}
