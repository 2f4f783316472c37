/*
 * Lets the user tick the banks whose discounts they follow, using a multiple-choice list built
 * from the subscrip_banks string array. The saved choice is stored in shared preferences as one
 * comma-joined string, which is restored when the screen opens. Pressing the confirm button saves
 * the choice, marks the first install as done and returns the set to the caller.
 */
package com.altevia.cp.main.discover;

import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.altevia.base.AbsBaseActivity;
import com.altevia.cp.R;
import com.altevia.utils.SharedPrefs;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Bank subscription: the banks whose discounts the user follows. Returns them as "check_banks".
 * Saving it ends the first run.
 */
public class SubscripActivity extends AbsBaseActivity implements View.OnClickListener {
    private ListView lvBanks;

    /**
     * Names come from the resource array, and their index is the list position used when restoring
     * and saving.
     */
    private String[] banks;

    /** The banks chosen last, none before the first choice. */
    public static HashSet<String> getCheckBanks() {
        // Stored as names joined by commas, e.g. "A,B" gives {A, B}. An empty or missing value
        // gives an empty set.
        String saved = SharedPrefs.getInstance().getString("check_banks", "");
        HashSet<String> checked = new HashSet<>();
        if (!TextUtils.isEmpty(saved))
            checked.addAll(Arrays.asList(saved.split(",")));
        return checked;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.discover_subscrip_activity;
    }

    @Override
    protected void initView() {
        lvBanks = (ListView) findViewById(R.id.lv_subscrip_banks);
        findViewById(R.id.btn_subscrip_sure).setOnClickListener(this);
        banks = getResources().getStringArray(R.array.subscrip_banks);
        lvBanks.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, banks));
        HashSet<String> checked = getCheckBanks();
        // Banks not in the saved set are unticked. Saved names no longer in the array are ignored.
        for (int i = 0; i < banks.length; i++)
            lvBanks.setItemChecked(i, checked.contains(banks[i]));
    }

    @Override
    public void onClick(View view) {
        HashSet<String> checked = new HashSet<>();
        // Positions never checked read as false from the SparseBooleanArray.
        SparseBooleanArray positions = lvBanks.getCheckedItemPositions();
        for (int i = 0; i < banks.length; i++)
            if (positions.get(i))
                checked.add(banks[i]);
        // HashSet order is unspecified, so the saved string does not keep the list order.
        SharedPrefs.getInstance().putString("check_banks", TextUtils.join(",", checked));
        // Clearing this flag makes the launcher skip the intro pages on later starts.
        SharedPrefs.getInstance().putBoolean("isFirstInstall", false);
        // HashSet is Serializable, so the whole set goes into the result as one extra.
        setResult(RESULT_OK, new Intent().putExtra("check_banks", checked));
        finish();
    }
}
