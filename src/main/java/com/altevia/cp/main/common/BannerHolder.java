/*
 * Gives the banner library one ImageView per page and fills it with an activity's title and
 * picture.
 */
package com.altevia.cp.main.common;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.altevia.cp.entities.ActivetInfo;
import com.altevia.cp.utils.ImageLoader;
import com.bigkoo.convenientbanner.holder.Holder;

/**
 * A banner page: the activity's picture.
 */
public class BannerHolder implements Holder<ActivetInfo> {
    private ImageView image;

    @Override
    public View createView(Context context) {
        // UpdateUI writes through this field, so createView must run on a holder before UpdateUI,
        // and each holder serves one view.
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setContentDescription("banner");
        return image;
    }

    @Override
    public void UpdateUI(Context context, int position, ActivetInfo data) {
        // The title replaces the placeholder description set in createView.
        image.setContentDescription(data.getTitle());
        ImageLoader.loadImage(context, image, data.getImgUrl());
    }
}
