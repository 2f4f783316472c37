/*
 * Lists the banks passed in the banks extra and, by the mode extra, either hands the tapped bank
 * to the card-detail screen (mode 1) or opens the bank's URL in a web view titled with the bank
 * name plus the mode's title. Callers start it through launch, which packs both extras.
 */
package com.altevia.cp.main.credit.func;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.altevia.base.BaseActivity;
import com.altevia.cp.R;
import com.altevia.cp.entities.CardBankItemInfo;
import com.altevia.cp.main.common.ShowBlueWebViewActivity;
import com.altevia.cp.main.common.ShowWithWebViewActivity;
import com.altevia.cp.main.credit.card.HanldCreditDetailActivity;
import com.altevia.cp.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Banks for one of the credit tab's menus: 1 apply for a card (the bank's cards), 2 application
 * progress, 3 activate a card, 4 raise the limit (the bank's own pages).
 */
public class BankListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Indexed by mode; slot 0 is blank, so mode must be 0 to 4 or the title lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[] TITLES = {"", "申请信用卡", "办卡进度", "激活信用卡", "提升额度"};
    private List<CardBankItemInfo> banks;
    private int mode;

    /**
     * ArrayList is Serializable, which is what lets the list ride in the banks extra that onCreate
     * reads back with an unchecked cast.
     */
    public static void launch(Activity activity, ArrayList<CardBankItemInfo> banks, int mode, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls).putExtra("banks", banks).putExtra("mode", mode));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.credit_speak_news_activity);
        banks = (List<CardBankItemInfo>) getIntent().getSerializableExtra("banks");
        // A missing mode defaults to 1, the card-list branch.
        mode = getIntent().getIntExtra("mode", 1);
        ((TitleBar) findViewById(R.id.titleBar)).setMiddleTitleText(TITLES[mode]).withBackIcon();
        ListView list = (ListView) findViewById(R.id.lv_news);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, banks));
        list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CardBankItemInfo bank = banks.get(position);
        // Example: mode 3 on the first bank titles the web page with that bank's name followed by
        // TITLES[3]; mode 1 skips the web view entirely.
        if (mode == 1)
            launch(this, "bankInfo", bank, HanldCreditDetailActivity.class);
        else
            ShowWithWebViewActivity.launch(this, bank.getBankName() + TITLES[mode], bank.getUrl(), ShowBlueWebViewActivity.class);
    }
}
