/*
 * Shows the banks from BankListDataProvider as a numbered ranking in a plain list, reusing the
 * credit_speak_news_activity layout and its lv_news list under a title bar with a back icon.
 */
package com.altevia.cp.main.credit;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.altevia.base.BaseActivity;
import com.altevia.cp.R;
import com.altevia.cp.entities.CardBankItemInfo;
import com.altevia.cp.main.credit.func.BankListDataProvider;
import com.altevia.cp.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * The ranking of the banks to apply to.
 */
public class RPTopActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.credit_speak_news_activity);
        ((TitleBar) findViewById(R.id.titleBar)).setMiddleTitleText("办卡排行").withBackIcon();
        List<String> rows = new ArrayList<>();
        // Numbering comes from the list's size before each add, so it is 1-based and follows
        // provider order: the first bank shows as "1. " plus its name, the sixth as "6. ".
        for (CardBankItemInfo bank : BankListDataProvider.getBanks())
            rows.add((rows.size() + 1) + ". " + bank.getBankName());
        ((ListView) findViewById(R.id.lv_news)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
