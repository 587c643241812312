// Replacement for the card-swipe library's panel, which no registry serves: written from its
// callers, with only the members that they call. It shows the top card; a horizontal drag that
// starts in the card's draggable area and ends past a quarter of the panel's width throws the card
// out to that side and shows the next one.
package com.stone.card.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class CardSlidePanel extends FrameLayout {

    public interface CardSwitchListener {
        void onShow(int index);

        /**
         * type is the side the card left by: 0 for left, 1 for right.
         */
        void onCardVanish(int index, int type);
    }

    private CardAdapter adapter;
    private CardSwitchListener cardSwitchListener;
    private View cardView;
    private int index;
    private boolean dragging;
    private float downX;
    private final int touchSlop;

    public CardSlidePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCardSwitchListener(CardSwitchListener cardSwitchListener) {
        this.cardSwitchListener = cardSwitchListener;
    }

    public void setAdapter(CardAdapter adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        index = 0;
        showCard();
    }

    public CardAdapter getAdapter() {
        return adapter;
    }

    void showCard() {
        removeAllViews();
        cardView = null;
        if (index >= adapter.getCount()) {
            return;
        }
        cardView = LayoutInflater.from(getContext()).inflate(adapter.getLayoutId(), this, false);
        adapter.bindView(cardView, index);
        addView(cardView);
        if (cardSwitchListener != null) {
            cardSwitchListener.onShow(index);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startDrag(event);
            return false;
        }
        return dragging && Math.abs(event.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(event);
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    cardView.setTranslationX(event.getX() - downX);
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release(event.getActionMasked() == MotionEvent.ACTION_UP ? event.getX() - downX : 0);
                }
                return true;
            default:
                return false;
        }
    }

    private void startDrag(MotionEvent event) {
        downX = event.getX();
        dragging = cardView != null
                && adapter.obtainDraggableArea(cardView).contains((int) event.getX(), (int) event.getY());
    }

    private void release(float distance) {
        if (Math.abs(distance) < getWidth() / 4f) {
            cardView.setTranslationX(0);
            return;
        }
        int vanished = index++;
        if (cardSwitchListener != null) {
            cardSwitchListener.onCardVanish(vanished, distance < 0 ? 0 : 1);
        }
        showCard();
    }
}
