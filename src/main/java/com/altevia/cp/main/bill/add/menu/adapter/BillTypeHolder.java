package com.altevia.cp.main.bill.add.menu.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.altevia.cp.R;

/**
 * A platform row: its logo, a mark when it has a subtype, and its name.
 */
public class BillTypeHolder extends RecyclerView.ViewHolder {
    ImageView billIcon;
    View billIconRight;
    TextView billTitle;

    public BillTypeHolder(View view) {
        super(view);
        billIcon = (ImageView) view.findViewById(R.id.iv_bill_type_icon);
        billIconRight = view.findViewById(R.id.iv_bill_type_right);
        billTitle = (TextView) view.findViewById(R.id.tv_bill_type_title);
    }
}
