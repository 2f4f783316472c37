/*
 * Builds the fixed list of six banks, each with a name, an icon resource and a URL, that the
 * ranking and card-application screens show in this order.
 */
package com.altevia.cp.main.credit.func;

import com.altevia.cp.R;
import com.altevia.cp.entities.CardBankItemInfo;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The banks of the card lists.
 */
public class BankListDataProvider {
    /**
     * Returns a fresh ArrayList on each call, so a caller may change or pass on its copy without
     * touching anyone else's.
     */
    public static ArrayList<CardBankItemInfo> getBanks() {
        return new ArrayList<>(Arrays.asList(
                new CardBankItemInfo("中信银行", R.mipmap.icon_yh_zhongxin, "http://creditcard.ecitic.com"),
                new CardBankItemInfo("兴业银行", R.mipmap.icon_yh_xinye, "https://ccshop.cib.com.cn:8010"),
                new CardBankItemInfo("光大银行", R.mipmap.icon_yh_guangda, "https://xyk.cebbank.com"),
                new CardBankItemInfo("民生银行", R.mipmap.icon_yh_minsheng, "https://creditcard.cmbc.com.cn"),
                new CardBankItemInfo("浦发银行", R.mipmap.icon_yh_pufa, "https://ecentre.spdbccc.com.cn"),
                new CardBankItemInfo("上海银行", R.mipmap.icon_yh_shanghai, "https://mbank.bankofshanghai.com")));
    }
}
