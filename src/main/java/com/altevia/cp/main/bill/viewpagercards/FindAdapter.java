/*
 * Builds one inflated page per PagerCardInfo for a ViewPager carousel. Each page gets the card's
 * background, and the number of labels on the card decides which of three buttons show.
 * instantiateItem adds the page to the container and returns the page itself as its key. That is
 * why isViewFromObject compares by identity and destroyItem removes that same object. Taps on the
 * page body go to the item listener with the page's position, and taps on any visible button go to
 * one shared click listener.
 */
package com.altevia.cp.main.bill.viewpagercards;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.altevia.cp.R;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.List;

/**
 * The carousel's cards. A card with two labels shows the mail and e-bank import buttons, one
 * with one label the apply button; a tap elsewhere on a card goes to the item listener.
 */
public class FindAdapter extends PagerAdapter {
    private final Context context;
    private final List<PagerCardInfo> cards;
    private OnItemClickListener onItemClickListener;
    private View.OnClickListener clickListener;

    public FindAdapter(Context context, List<PagerCardInfo> cards) {
        this.context = context;
        this.cards = cards;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Gets the clicks of the cards' buttons. */
    public void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        PagerCardInfo card = cards.get(position);
        View page = LayoutInflater.from(context).inflate(R.layout.item_find_card, container, false);
        page.setBackgroundResource(card.bgRes);
        // The item listener is read at tap time, so setOnItemClickListener may be called after
        // pages exist. With no listener set, the tap is ignored.
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(position);
            }
        });
        // A two-label card ("A","B") shows btnMail with "A" and btnBank with "B" and hides btnAdd.
        // A one-label card ("A") shows only btnAdd with "A". A card with no labels hides all three
        // buttons.
        button(page, R.id.btnMail, card.rightBtn != null ? card.leftBtn : null);
        button(page, R.id.btnBank, card.rightBtn);
        button(page, R.id.btnAdd, card.rightBtn == null ? card.leftBtn : null);
        container.addView(page);
        return page;
    }

    /**
     * Hides the button when label is null. All three buttons get the same clickListener, so it can
     * tell them apart only by view id. The listener is read as each page is built, so pages built
     * before setClickListener keep the older value.
     */
    private void button(View page, int id, String label) {
        Button button = (Button) page.findViewById(id);
        button.setVisibility(label == null ? View.GONE : View.VISIBLE);
        button.setText(label);
        button.setOnClickListener(clickListener);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
