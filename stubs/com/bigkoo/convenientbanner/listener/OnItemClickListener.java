package com.bigkoo.convenientbanner.listener;

/**
 * Stand-in for the banner library, which no registry serves (see ConvenientBanner): a page tap.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
