/*
 * Shows the one card passed in the intent. Its bank name is used as both title and label, its logo
 * is loaded from the card's icon URL, and the name on the card is shown with the card number in
 * brackets.
 */
package com.altevia.cp.main.mine.setting;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.altevia.base.BaseActivity;
import com.altevia.cp.R;
import com.altevia.cp.entities.PackageCreditCard;
import com.altevia.cp.main.mine.BankPackageKeys;
import com.altevia.cp.utils.ImageLoader;
import com.altevia.cp.view.TitleBar;

/**
 * One card of the card package: its bank, the name on it and its number.
 */
public class BankPackageDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_bank_package_detail_activity);
        // Reads the PackageCreditCard that BankPakageActivity puts under the same BankPackageKeys
        // card key. The cast requires the extra to be of that type.
        PackageCreditCard card = (PackageCreditCard) getIntent().getSerializableExtra(BankPackageKeys.getCardKey());
        ((TitleBar) findViewById(R.id.title_bar)).setMiddleTitleText(card.getBankName()).withBackIcon();
        ImageLoader.loadImage(this, (ImageView) findViewById(R.id.iv_mine_bink_package_logo), card.getIconUrl());
        ((TextView) findViewById(R.id.tv_mine_bink_package_bankName)).setText(card.getBankName());
        ((TextView) findViewById(R.id.tv_mine_bink_package_bankType)).setText(card.getNameOnCard() + "(" + card.getBankCardNo() + ")");
    }
}
