package com.altevia.cp.main.discover.discount.entities;

import com.altevia.cp.entities.ResultInfo;
import java.util.ArrayList;
import java.util.List;

/**
 * A page of offers, and the categories of the offers found.
 */
public class PromoData extends ResultInfo {
    private List<DiscountTag> promoTypeList = new ArrayList<>();
    private List<Promo> promoList = new ArrayList<>();

    public List<DiscountTag> getPromoTypeList() {
        return promoTypeList;
    }

    public List<Promo> getPromoList() {
        return promoList;
    }
}
