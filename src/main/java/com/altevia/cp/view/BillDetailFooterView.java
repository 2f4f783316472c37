/*
 * The footer of a card's detail screen, built from view_bill_detail_footer. Its setters return
 * this, so a screen can fill the balance, minimum payment, update time and action button in one
 * chained expression. setReflush binds the refresh icon to a request sent through the given
 * HttpUtil. The URL is built from the path at each tap, and the same params map object is reused,
 * so changes made to it before a tap are sent.
 */
package com.altevia.cp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.altevia.cp.R;
import com.altevia.utils.ApiUrls;
import com.altevia.utils.HttpUtil;
import com.altevia.utils.net.RequestCallback;

import java.util.Map;

/**
 * The foot of a card's detail: balance, minimum payment, when it was updated, a refresh icon that
 * sends the sync request set with setReflush, and the action button.
 */
public class BillDetailFooterView extends AbsView {
    /**
     * Public so a screen can reach the refresh icon directly. setReflush replaces any click
     * listener already on it.
     */
    public View ivRefresh;
    private TextView paid, lowest, upDate;
    private View centerPart;
    private Button button;

    public BillDetailFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_bill_detail_footer;
    }

    @Override
    protected void initView(Context context, AttributeSet attrs) {
        ivRefresh = findViewById(R.id.iv_footer_refresh);
        paid = (TextView) findViewById(R.id.tv_footer_paid);
        lowest = (TextView) findViewById(R.id.tv_footer_lowest);
        upDate = (TextView) findViewById(R.id.tv_footer_update);
        centerPart = findViewById(R.id.layout_footer_center);
        button = (Button) findViewById(R.id.btn_footer);
    }

    /**
     * Passing false for enabled blocks taps while the text and listener stay set.
     */
    public BillDetailFooterView setButton(String text, OnClickListener listener, boolean enabled) {
        button.setText(text);
        button.setOnClickListener(listener);
        button.setEnabled(enabled);
        return this;
    }

    public BillDetailFooterView setPaid(String text) {
        paid.setText(text);
        return this;
    }

    public BillDetailFooterView setLowest(String text) {
        lowest.setText(text);
        return this;
    }

    /**
     * Uses GONE rather than INVISIBLE, so hiding the middle part also frees its space.
     */
    public BillDetailFooterView setCenterPartVisbile(boolean visible) {
        centerPart.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BillDetailFooterView setUpDate(String text) {
        upDate.setText(text);
        return this;
    }

    public View getButton() {
        return button;
    }

    /** The refresh icon sends this request (path relative to the API) each time it is tapped. */
    public void setReflush(final HttpUtil httpUtil, final String path, final Map<String, Object> params,
                           final RequestCallback callback, final boolean showProgress) {
        ivRefresh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs on every tap with no guard, so each quick tap sends its own request.
                httpUtil.request(ApiUrls.getUrl(path), params, callback, showProgress);
            }
        });
    }
}
