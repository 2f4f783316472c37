/*
 * Couples a ViewPager with a RadioGroup of page dots in both directions and draws pages next to
 * the current one slightly smaller and faded. The constructor registers this object as the pager's
 * page-change listener and the group's checked-change listener. It acts as the page transformer
 * only if the caller also registers it for that role. Page index and dot id are converted by
 * offsetting from rd_btn_main_pager_dot_one, so the dot ids must be consecutive and in page order.
 */
package com.altevia.cp.main.bill.viewpagercards;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import com.altevia.cp.R;

public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer, RadioGroup.OnCheckedChangeListener {

    private ViewPager viewPager;
    private Context context;
    /**
     * Scale and opacity for a page lying more than one page width from the centre; pages in
     * between are interpolated toward 1.
     */
    private static final float MAX_SCALE = 0.980F;

    private static final float MIN_ALPHA = 0.80F;

    private RadioGroup radioGroup;

    public ShadowTransformer(Context con, ViewPager viewPager, RadioGroup radioGroup) {
        this.context = con;
        this.viewPager = viewPager;
        this.radioGroup = radioGroup;
        this.radioGroup.setOnCheckedChangeListener(this);
        this.viewPager.addOnPageChangeListener(this);

    }

    @Override
    public void transformPage(View page, float position) {

        if (position < -1) {
            page.setAlpha(MIN_ALPHA);
            page.setScaleX(MAX_SCALE);
            page.setScaleY(MAX_SCALE);
        } else if (position <= 1) {
            // Alpha fades quickly. At position 0.01, scaleFactor is max(0.98, 0.99) = 0.99 and
            // alpha is 0.8 + (0.01/0.02)*0.2 = 0.9. From position 0.02 onward, scaleFactor stays
            // at 0.98 and alpha at 0.8.
            float scaleFactor = Math.max(MAX_SCALE, 1 - Math.abs(position));
            float alphaFactor = MIN_ALPHA + (((scaleFactor - MAX_SCALE) / (1 - MAX_SCALE)) * (1 - MIN_ALPHA));
            if (position < 0) {
                // Both branches come to 1 - 0.02*|position|, so the scale drops linearly from 1 at
                // the centre to 0.98 at ±1, which matches the outer cases; for example, -0.5 gives
                // 0.99.
                float sx = 1 + 0.02F * position;
                page.setScaleX(sx);
                page.setScaleY(sx);
            } else {
                float sx = 1 - 0.02F * position;
                page.setScaleX(sx);
                page.setScaleY(sx);
            }
            page.setAlpha(alphaFactor);
        } else {
            page.setAlpha(MIN_ALPHA);
            page.setScaleX(MAX_SCALE);
            page.setScaleY(MAX_SCALE);
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Page 2 checks the id rd_btn_main_pager_dot_one + 2; checking a dot in turn fires
        // onCheckedChanged below.
        this.radioGroup.check(R.id.rd_btn_main_pager_dot_one + position);

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // The inverse of onPageSelected: the dot id minus the first dot's id gives the page index
        // to show.
        viewPager.setCurrentItem(checkedId - R.id.rd_btn_main_pager_dot_one);

    }
}
