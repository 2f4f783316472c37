/*
 * The header of a card's detail screen, built from view_bill_detail_head. initView binds an icon,
 * two name labels, three value-and-label rows and a button, and chained setters fill them. The
 * value setters for rows one and three join a value and a unit, while row two takes one string.
 * The icon is loaded from a URL through ImageLoader.
 */
package com.altevia.cp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.altevia.cp.R;
import com.altevia.cp.utils.ImageLoader;

/**
 * The head of a card's detail: bank and card name, three figures with their labels, a button.
 */
public class BillDetailHeadView extends AbsView {
    /**
     * The Raw1 fields hold a row's value and the Raw2 fields its label, matching the view ids
     * bound in initView.
     */
    private TextView fistLable, secondLable, line1Raw1, line1Raw2, line2Raw1, line2Raw2, line3Raw1, line3Raw2;
    private Button button;
    private ImageView icon;

    public BillDetailHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_bill_detail_head;
    }

    @Override
    protected void initView(Context context, AttributeSet attrs) {
        fistLable = (TextView) findViewById(R.id.tv_head_first);
        secondLable = (TextView) findViewById(R.id.tv_head_second);
        line1Raw1 = (TextView) findViewById(R.id.tv_head_line1_value);
        line1Raw2 = (TextView) findViewById(R.id.tv_head_line1_label);
        line2Raw1 = (TextView) findViewById(R.id.tv_head_line2_value);
        line2Raw2 = (TextView) findViewById(R.id.tv_head_line2_label);
        line3Raw1 = (TextView) findViewById(R.id.tv_head_line3_value);
        line3Raw2 = (TextView) findViewById(R.id.tv_head_line3_label);
        button = (Button) findViewById(R.id.btn_head);
        icon = (ImageView) findViewById(R.id.iv_head_icon);
    }

    public BillDetailHeadView setFistLable(String text) {
        fistLable.setText(text);
        return this;
    }

    public BillDetailHeadView setSecondLable(String text) {
        secondLable.setText(text);
        return this;
    }

    /**
     * The text is a plain string join, so value "1200" with unit "%" shows "1200%". A null part
     * prints as "null".
     */
    public BillDetailHeadView setLine1Raw1(String value, String unit) {
        line1Raw1.setText(value + unit);
        return this;
    }

    public BillDetailHeadView setLine1Raw2(String label) {
        line1Raw2.setText(label);
        return this;
    }

    /**
     * Row two takes no unit argument, so any unit must already be in value.
     */
    public BillDetailHeadView setLine2Raw1(String value) {
        line2Raw1.setText(value);
        return this;
    }

    public BillDetailHeadView setLine2Raw2(String label) {
        line2Raw2.setText(label);
        return this;
    }

    /**
     * Joins value and unit the same way as row one, so a null part also shows as "null" here.
     */
    public BillDetailHeadView setLine3Raw1(String value, String unit) {
        line3Raw1.setText(value + unit);
        return this;
    }

    public BillDetailHeadView setLine3Raw2(String label) {
        line3Raw2.setText(label);
        return this;
    }

    public BillDetailHeadView setButton(String text, OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(listener);
        return this;
    }

    /**
     * GONE frees the button's space. The text and listener set earlier are kept for when it is
     * shown again.
     */
    public BillDetailHeadView setButtonVisible(boolean visible) {
        button.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Glide loads the image asynchronously. A later call on the same view replaces the load still
     * pending.
     */
    public BillDetailHeadView setIcon(String url) {
        ImageLoader.loadImage(getContext(), icon, url);
        return this;
    }
}
