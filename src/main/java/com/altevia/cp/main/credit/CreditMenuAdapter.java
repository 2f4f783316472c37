/*
 * Turns a fixed array of title resources into MenuItem rows, shown centred in one-line rows. Each
 * bind tags the row with its MenuItem under cb_item_tag, so a click handler can tell which entry
 * was chosen from the view alone. Entries differ only by their title resource.
 */
package com.altevia.cp.main.credit;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altevia.base.ViewHolderAdapter;
import com.altevia.cp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The credit tab's menu entries, one row each, tagged with their MenuItem.
 */
public class CreditMenuAdapter extends ViewHolderAdapter<CreditMenuAdapter.MenuItem, ViewHolderAdapter.ViewHolder> {
    /**
     * Array order is row order, so the first title is row 0.
     */
    private static final int[] TITLES = {R.string.credit_menu_kaka_loan, R.string.credit_menu_kakatest_title,
            R.string.credit_menu_mifenbaitiao_title, R.string.credit_menu_huitouzhi_title,
            R.string.credit_menu_xykdh_title, R.string.credit_menu_report_title, R.string.credit_menu_banka_title};

    /** A menu entry, known by its title. */
    public static class MenuItem {
        public final int titleRes;

        public MenuItem(int titleRes) {
            this.titleRes = titleRes;
        }
    }

    public CreditMenuAdapter(Context context) {
        super(context, items());
    }

    /**
     * Built once per adapter from TITLES. With the seven titles above, the list has seven items.
     */
    private static List<MenuItem> items() {
        List<MenuItem> items = new ArrayList<>();
        for (int title : TITLES)
            items.add(new MenuItem(title));
        return items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView title = (TextView) holder.getConvertView().findViewById(android.R.id.text1);
        title.setText(getItem(position).titleRes);
        // Set on every bind, so a reused row stays centred.
        title.setGravity(Gravity.CENTER);
        holder.getConvertView().setTag(R.id.cb_item_tag, getItem(position));
    }
}
