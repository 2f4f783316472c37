/*
 * Offers two ways to add a bill. A tap on the utility-bill entry opens AddLifeBillActivity, and a
 * PeriodBillFragment placed in layout_add_menu lists the instalment platforms.
 */
package com.altevia.cp.main.bill.add.menu;

import android.os.Bundle;
import android.view.View;

import com.altevia.base.BaseActivity;
import com.altevia.cp.R;
import com.altevia.cp.main.bill.add.AddLifeBillActivity;
import com.altevia.cp.view.TitleBar;

/**
 * Add a bill: a utility bill by hand, or an instalment platform's bills from the indexed list.
 */
public class AddMainActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_main_activity);
        ((TitleBar) findViewById(R.id.titleBar)).setMiddleTitleText("添加账单").withBackIcon();
        findViewById(R.id.tv_add_life_bill).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launch(context, AddLifeBillActivity.class);
            }
        });
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores it, and replacing it again would build a second instance.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().replace(R.id.layout_add_menu, new PeriodBillFragment()).commit();
    }
}
