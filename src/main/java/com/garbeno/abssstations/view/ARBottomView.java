/*
 * Bottom navigation bar with five fixed buttons, all hidden until navigation items arrive.
 * setNavItems turns items into titles, and setupButton shows one button per title up to five and
 * hides the rest. Taps go through onButtonClicked and external selections through onItemSelected.
 * Both update the shared selectedIndex and the highlight, and notify the listener only for user
 * actions. Icons come from a shared list and are assigned once, by index, during construction.
 */
package com.garbeno.abssstations.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import ar.radio.redaleluya.R;

import app.attrs.IconResources;
import app.model.Logger;
import app.navigation.NavItemSelectListener;
import app.navigation.NavListener;
import app.navigation.NavViewItem;

import java.util.ArrayList;
import java.util.List;

public class ARBottomView extends LinearLayout implements NavListener {
    private static final String TAG = Logger.forClass(ARBottomView.class);

    public ARBottomButton buttonOne;
    public ARBottomButton buttonTwo;
    public ARBottomButton buttonThree;
    public ARBottomButton buttonFour;
    public ARBottomButton buttonFive;

    private NavItemSelectListener listener;
    private int selectedIndex = 0;
    private ArrayList<String> items = new ArrayList<>();

    public ARBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Positions 0 to 3 map to their own button and any position of 4 or more maps to buttonFive.
     * For example, position 7 returns buttonFive, while a negative position returns null.
     */
    private ARBottomButton getButtonAt(int position) {
        switch (position) {
            case 0:
                return buttonOne;
            case 1:
                return buttonTwo;
            case 2:
                return buttonThree;
            case 3:
                return buttonFour;
            default:
                return position >= 4 ? buttonFive : null;
        }
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.bottom_view, this, true);

        buttonOne = view.findViewById(R.id.btnOne);
        // Each button stays gone until setupButton finds a title for its position.
        buttonOne.setVisibility(GONE);
        buttonTwo = view.findViewById(R.id.btnTwo);
        buttonTwo.setVisibility(GONE);
        buttonThree = view.findViewById(R.id.btnThree);
        buttonThree.setVisibility(GONE);
        buttonFour = view.findViewById(R.id.btnFour);
        buttonFour.setVisibility(GONE);
        buttonFive = view.findViewById(R.id.btnFive);
        buttonFive.setVisibility(GONE);

        // Configure icons
        List<Integer> icons = IconResources.icons;

        // Icons beyond the fifth also map to buttonFive, so it ends with the last one. With 7
        // icons it shows icon index 6.
        for (int i = 0; i < icons.size(); i++) {
            ARBottomButton button = getButtonAt(i);

            if (button != null) {
                button.setImageResource(IconResources.icons.get(i));
            }
        }
    }

    /**
     * A repeat tap on the selected button is ignored, except when the fifth button (index 4) is
     * selected, which notifies the listener on every tap. In all other cases the highlight moves
     * and the listener gets the new index.
     */
    private void onButtonClicked(int pos, ARBottomButton anchor, View view) {
        if (selectedIndex != 4) {
            if (selectedIndex == pos) return;
        }

        selectedIndex = pos;
        clearSelection();

        anchor.setSelected(true);

        if (listener != null) {
            listener.onItemSelected(selectedIndex);
        }
    }

    /**
     * selectedIndex is stored even when no button exists for pos, for example a negative value.
     * Then the highlight is left as it was. The listener is told only when byUser is true, so
     * programmatic selections do not echo back.
     */
    private void selectItem(int pos, boolean byUser) {
        selectedIndex = pos;

        RelativeLayout button = getButtonAt(pos);

        if (button != null) {
            clearSelection();

            // select the button
            button.setSelected(true);

            if (listener != null && byUser) {
                listener.onItemSelected(selectedIndex);
            }
        }
    }

    /**
     * A null list keeps the current buttons. Otherwise the titles are copied, and all five
     * positions are rebuilt so buttons without a title are hidden again.
     */
    private void setBottomItems(List<String> items) {
        if (items == null) return;
        this.items.clear();
        this.items.addAll(items);

        setupButton(0);
        setupButton(1);
        setupButton(2);
        setupButton(3);
        setupButton(4);
    }

    /**
     * A position with no title is hidden and its click handler removed. A position with a title is
     * shown, labelled and made clickable. If it matches selectedIndex it is highlighted, so a
     * selection made before the items arrived still shows. With six titles, only the first five
     * get buttons.
     */
    private void setupButton(int pos) {
        if (pos < 0 || pos > 4) return;

        if (this.items.size() <= pos) {
            RelativeLayout button = getButtonAt(pos);
            if (button != null) {
                button.setVisibility(GONE);
                button.setOnClickListener(null);
            }
            return;
        }

        ARBottomButton button = getButtonAt(pos);
        if (button != null) {
            if (pos == selectedIndex) {
                clearSelection();
                button.setSelected(true);
            }

            button.setVisibility(VISIBLE);
            button.setText(this.items.get(pos));
            // The lambda captures this position, so each button reports its own index.
            button.setOnClickListener((v) -> onButtonClicked(pos, button, v));
        }
    }

    public void clearSelection() {
        buttonOne.setSelected(false);
        buttonTwo.setSelected(false);
        buttonThree.setSelected(false);
        buttonFour.setSelected(false);
        buttonFive.setSelected(false);
    }

    /**
     * Only titles are passed on; any other item data is not used by this view.
     */
    @Override
    public void setNavItems(List<NavViewItem> items) {
        ArrayList<String> titles = new ArrayList<>();

        for (NavViewItem item : items) {
            titles.add(item.getTitle());
        }

        setBottomItems(titles);
    }

    @Override
    public void onItemSelected(int pos, boolean byUser) {
        selectItem(pos, byUser);
    }

    public NavItemSelectListener getListener() {
        return listener;
    }

    public void setListener(NavItemSelectListener listener) {
        this.listener = listener;
    }
}
