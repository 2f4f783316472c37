package com.bigkoo.convenientbanner.holder;

/**
 * Stand-in for the banner library (see ConvenientBanner): makes a holder per page.
 */
public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
