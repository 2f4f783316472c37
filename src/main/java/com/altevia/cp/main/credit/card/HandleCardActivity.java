/*
 * Lays out the card-application screen: a grid of the provider's banks, a city label and category
 * views. A grid tap passes that bank to launch under bankInfo with HanldCreditDetailActivity; a
 * tap on a category view passes a new CardBankItemInfo built from the view's text, with icon 0 and
 * no URL. The city label round-trips through SelectCityActivity: the current text goes out as
 * key_city, and the result for REQUEST_CITY writes the picked name back.
 */
package com.altevia.cp.main.credit.card;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altevia.base.AbsBaseActivity;
import com.altevia.cp.R;
import com.altevia.cp.entities.CardBankItemInfo;
import com.altevia.cp.main.credit.func.BankListDataProvider;
import com.altevia.cp.view.HandleCardItemView;
import com.altevia.view.NoScrollGridView;

import java.util.List;

/**
 * Apply for a card: the city, card categories and recommended banks; a category or a bank opens
 * its cards.
 */
public class HandleCardActivity extends AbsBaseActivity {
    /**
     * Request code that ties the SelectCityActivity result back to onActivityResult; results with
     * any other code are ignored there.
     */
    private static final int REQUEST_CITY = 16;
    RelativeLayout ivHandleCardBack;
    TextView tvHandleCardLocation;
    ImageView titleRight;
    LinearLayout llHandleCardLocation;
    HandleCardItemView hciChezhu;
    HandleCardItemView hciGouwu;
    HandleCardItemView hciShangwu;
    HandleCardItemView hciBiaozhun;
    HandleCardItemView hciLvyou;
    HandleCardItemView hciHangkong;
    NoScrollGridView gvHotBank;
    /**
     * Fetched once per instance, so a grid position indexes this same list in the click listener.
     */
    private final List<CardBankItemInfo> banks = BankListDataProvider.getBanks();

    @Override
    protected int getLayoutId() {
        return R.layout.credit_handle_card_activity;
    }

    @Override
    protected void initView() {
        gvHotBank.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, banks));
        gvHotBank.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                launch(context, "bankInfo", banks.get(position), HanldCreditDetailActivity.class);
            }
        });
    }

    /**
     * Every view id other than the back and location ids falls to the default branch, which casts
     * the view to TextView; a view of another type reaching it throws ClassCastException.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_handle_card_back:
                finish();
                break;
            case R.id.ll_handle_card_location:
                launchWithResult(this, "key_city", tvHandleCardLocation.getText().toString(), SelectCityActivity.class, REQUEST_CITY);
                break;
            default:
                // A category: the cards of all banks of that kind.
                launch(this, "bankInfo", new CardBankItemInfo(((TextView) view).getText().toString(), 0, null),
                        HanldCreditDetailActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful city pick updates the label; a cancel such as a back press leaves the
        // old city in place.
        if (requestCode == REQUEST_CITY && resultCode == RESULT_OK)
            tvHandleCardLocation.setText(data.getStringExtra("key_city"));
    }
}
