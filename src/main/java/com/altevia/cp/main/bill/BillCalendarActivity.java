/*
 * Shows the bills passed in the intent as one text row each, sorted by due date compared as
 * strings.
 */
package com.altevia.cp.main.bill;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.altevia.base.BaseActivity;
import com.altevia.cp.R;
import com.altevia.cp.entities.BillInfo;
import com.altevia.cp.view.TitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * This month's bills by due date (extra key_billcalendar).
 */
public class BillCalendarActivity extends BaseActivity {
    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.credit_speak_news_activity);
        ((TitleBar) findViewById(R.id.titleBar)).setMiddleTitleText("还款日历").withBackIcon();
        // Copied into a new list so the sort does not reorder the list taken from the extra; a
        // missing extra makes the ArrayList constructor throw.
        List<BillInfo> bills = new ArrayList<>((List<BillInfo>) getIntent().getSerializableExtra("key_billcalendar"));
        Collections.sort(bills, new Comparator<BillInfo>() {
            @Override
            public int compare(BillInfo a, BillInfo b) {
                // String.valueOf turns a null date into "null", so the sort does not throw; the
                // comparison is by characters, so "05" sorts before "10", but "5" sorts after
                // "10".
                return String.valueOf(a.getRepayDate()).compareTo(String.valueOf(b.getRepayDate()));
            }
        });
        List<String> rows = new ArrayList<>();
        for (BillInfo bill : bills)
            rows.add(bill.getRepayDate() + "  " + bill.getTitle() + "  ¥" + bill.getAmount());
        ((ListView) findViewById(R.id.lv_news)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
