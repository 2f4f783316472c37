/*
 * Hosts the main tab bar: a radio-group change swaps the matching fragment into main_content,
 * tagged with the tab's resource id so getFragment can find it again. Both the starting intent and
 * later ones go through route, which only checks a tab; the checked-change callback that follows
 * does the swap. onCreate also starts the location service and requests the adverts, storing them
 * in the static adListResult that the tabs share and then telling an attached bills fragment to
 * refresh.
 */
package com.altevia.cp.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.RadioGroup;

import com.altevia.base.BaseActivity;
import com.altevia.cp.R;
import com.altevia.cp.entities.AdListResult;
import com.altevia.cp.main.bill.BillFragment;
import com.altevia.cp.main.credit.CreditFragment;
import com.altevia.cp.main.discover.DiscoverFragment;
import com.altevia.cp.main.mine.MineFragment;
import com.altevia.service.LocationSvc;
import com.altevia.utils.ApiUrls;
import com.altevia.utils.JsonUtils;
import com.altevia.utils.net.BaseRequestCallback;

/**
 * The four tabs. The extra "GOTO" picks a tab by its position (discover, credit, bills, mine);
 * "return_home" comes back to the tab that was showing. Loads the adverts the tabs show into adListResult.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Tab ids in GOTO position order, so route maps 0 to discover, 1 to credit, 2 to bills and 3
     * to mine by indexing this array.
     */
    private static final int[] TAB_IDS = {R.id.main_tabDiscover, R.id.main_tabCredit, R.id.main_tabBill, R.id.main_tabMine};

    /**
     * Static and starts as an empty result, so tabs can read it before the request ends without a
     * null check; only a successful reply replaces it.
     */
    public static AdListResult adListResult = new AdListResult();

    private RadioGroup tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        tabs = (RadioGroup) findViewById(R.id.main_tabs);
        tabs.setOnCheckedChangeListener(this);
        // Default 2 selects the bills tab when no GOTO extra is given; checking a tab fires
        // onCheckedChanged when the selection changes, and that adds the fragment.
        route(getIntent(), 2);
        startService(new Intent(this, LocationSvc.class));
        httpUtil.request(ApiUrls.getUrl("bill/adList"), ApiUrls.getBaseParams(false), new BaseRequestCallback(this) {
            @Override
            public void onSuccess(String json) {
                AdListResult result = JsonUtils.fromJson(json, AdListResult.class);
                // A reply that fails to parse or reports failure keeps the previous adverts.
                if (result == null || !result.isOperationResult())
                    return;
                adListResult = result;
                // The bills tab copies the adverts of its cards now that they are here.
                Fragment bills = getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.main_tabBill));
                // findFragmentByTag gives null when the bills tab has not been shown, so the
                // refresh is skipped; the cast holds because newFragment builds only a
                // BillFragment for main_tabBill, whose id is the tag.
                if (bills != null)
                    ((BillFragment) bills).updateFragmentsStatus();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // -1 fails the range check in route, so an intent without GOTO leaves the current tab as
        // it is.
        route(intent, -1);
    }

    private void route(Intent intent, int defaultTab) {
        int tab = intent.getIntExtra("GOTO", defaultTab);
        // Out-of-range positions are ignored; checking the tab that is already checked fires no
        // change, so its fragment is not replaced again.
        if (tab >= 0 && tab < TAB_IDS.length)
            tabs.check(TAB_IDS[tab]);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // commitAllowingStateLoss lets the swap run even after the state was saved, for example
        // when a new intent arrives while the activity is stopped; the change can then be lost if
        // the activity is recreated.
        Fragment fragment = getFragment(checkedId);
        if (fragment != null)
            getSupportFragmentManager().beginTransaction().replace(R.id.main_content, fragment,
                    String.valueOf(checkedId)).commitAllowingStateLoss();
    }

    /**
     * The tab's fragment: the one shown already, or a new one.
     */
    public Fragment getFragment(int tabId) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(String.valueOf(tabId));
        // Looks up by the same tag onCheckedChanged uses, so an attached fragment is reused
        // instead of a second one being created.
        return fragment != null ? fragment : newFragment(tabId);
    }

    private Fragment newFragment(int tabId) {
        if (tabId == R.id.main_tabMine)
            return new MineFragment();
        if (tabId == R.id.main_tabBill)
            return new BillFragment();
        if (tabId == R.id.main_tabDiscover)
            return new DiscoverFragment();
        if (tabId == R.id.main_tabCredit)
            return new CreditFragment();
        // Any other id gives null, which onCheckedChanged skips.
        return null;
    }
}
