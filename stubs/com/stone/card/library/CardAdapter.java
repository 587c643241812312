// Replacement for the card-swipe library's adapter, which no registry serves: written from its
// callers, with only the members that they call.
package com.stone.card.library;

import android.graphics.Rect;
import android.view.View;

/**
 * Supplies the cards of a CardSlidePanel.
 */
public abstract class CardAdapter {
    private CardSlidePanel panel;

    public abstract int getLayoutId();

    public abstract int getCount();

    public abstract void bindView(View view, int index);

    public abstract Object getItem(int index);

    /**
     * The part of a card, in the panel's coordinates, where a drag may start.
     */
    public abstract Rect obtainDraggableArea(View view);

    /**
     * Makes the panel show its current card again.
     */
    public void notifyDataSetChanged() {
        if (panel != null) {
            panel.showCard();
        }
    }

    void attach(CardSlidePanel panel) {
        this.panel = panel;
    }
}
