/*
 * Banner view that shows a tip message with an optional action button and a close control.
 * initView binds the annotated fields and click handlers with ButterKnife. Closing hides the
 * banner and sets App.hideTips. Tags set on the banner go to the action button, so the button
 * listener can read them from the clicked view.
 */
package com.altevia.cp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altevia.utils.Logger;
import com.altevia.cp.R;
import com.altevia.global.App;

import org.apache.commons.lang3.StringUtils;

public class TipsView extends AbsView {

    @BindView(R.id.tips_text)
    TextView tipsText;
    @BindView(R.id.tips_button)
    TextView tipsBtn;

    protected View.OnClickListener btnClickListener;

    public TipsView(Context context) {
        super(context);
    }

    public TipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TipsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_top_tips;
    }

    @Override
    protected void initView(Context context, AttributeSet attrs) {
        // Binds tipsText, tipsBtn and the two click handlers on this view.
        ButterKnife.bind(this, this);
    }

    public TipsView setText(String text) {
        tipsText.setText(text);
        // Focus moves to the tip text each time new text is set.
        tipsText.setFocusable(true);
        tipsText.requestFocus();
        return this;
    }

    @OnClick(R.id.tips_btn_close)
    protected void onClose() {
        Logger.log(getClass(), "onClose");
        setVisibility(GONE);
        // The global flag is set here and nothing in this class clears it.
        App.hideTips = true;
    }

    @OnClick(R.id.tips_button)
    protected void onButton(View view) {
        // Without a listener the tap is only logged.
        if (btnClickListener != null)
            btnClickListener.onClick(view);
        else
            Logger.log(getClass(), "onButton view:%s", view);
    }

    public void setBtnText(String tx) {
        // The button is shown with tx only when tx is not empty. Otherwise it is hidden.
        if (StringUtils.isNotEmpty(tx)) {
            tipsBtn.setVisibility(VISIBLE);
            tipsBtn.setText(tx);
        } else
            tipsBtn.setVisibility(GONE);
    }

    @Override
    public void setTag(Object tag) {
        // super is not called, so the banner's own tag is never set; the value lives on the button
        // that btnClickListener receives.
        tipsBtn.setTag(tag);
    }

    @Override
    public void setTag(int key, Object tag) {
        tipsBtn.setTag(key, tag);
    }

    public void setBtnClickListener(OnClickListener btnClickListener) {
        this.btnClickListener = btnClickListener;
    }
}
