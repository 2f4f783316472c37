/*
 * Binds a list of Discount items to cards in a RecyclerView. Each card shows an image and a title,
 * and tapping it opens the discount's URL with the title through Navigator.
 */
package com.altevia.cp.main.discover;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.altevia.cp.R;
import com.altevia.cp.entities.kotlin.Discount;
import com.altevia.cp.utils.ImageLoader;
import com.altevia.cp.utils.Navigator;

import java.util.List;

/**
 * The discover tab's strip of offers: picture and title; a tap opens the offer's page.
 */
public class DiscountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The activity is used for inflating rows, as the image loader's context and as the context
     * for navigation.
     */
    private final Activity activity;
    private final List<Discount> discounts;

    public DiscountAdapter(Activity activity, List<Discount> discounts) {
        this.activity = activity;
        // The list is kept by reference. Changes to it only show after the adapter is notified.
        this.discounts = discounts;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder is an empty anonymous subclass because RecyclerView.ViewHolder is abstract.
        // Child views are looked up by id on each bind instead of being cached in it.
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_discover_discount, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Discount discount = discounts.get(position);
        ImageLoader.loadImage(activity, (ImageView) holder.itemView.findViewById(R.id.iv_discount_image), discount.getImgUrl());
        ((TextView) holder.itemView.findViewById(R.id.tv_discount_title)).setText(discount.getTitle());
        // The listener is replaced on every bind, so a recycled card always opens the discount it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.getInstance().openUrl(activity, discount.getUrl(), discount.getTitle());
            }
        });
    }

    @Override
    public int getItemCount() {
        return discounts.size();
    }
}
