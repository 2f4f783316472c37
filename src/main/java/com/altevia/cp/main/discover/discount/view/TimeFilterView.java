/*
 * A time filter that combines a radio group of time choices with a separate "all" checked view,
 * and keeps the two mutually exclusive. Picking a radio button unchecks "all". Tapping "all"
 * clears the group and checks itself. Either path reports the chosen view's id and label to the
 * listener set through setFilterChanger. Butter Knife binding in initView has to happen before the
 * group listener is attached, because the bound fields are null until then.
 */
package com.altevia.cp.main.discover.discount.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckedTextView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altevia.cp.R;
import com.altevia.cp.view.AbsView;

public class TimeFilterView extends AbsView implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.rg_filter)
    RadioGroup rgFilterTime;
    @BindView(R.id.rb_time3)
    CheckedTextView rbTimeAll;
    int fontBlack, fontWhite;

    public TimeFilterView(Context context) {
        super(context);
    }

    public TimeFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TimeFilterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_discount_time_filter;
    }

    @Override
    protected void initView(Context context, AttributeSet attrs) {
        fontBlack = getResources().getColor(R.color.font_black);
        fontWhite = getResources().getColor(R.color.white);
        // This call must come before the next line, because rgFilterTime stays null until it is
        // bound here.
        ButterKnife.bind(this);
        rgFilterTime.setOnCheckedChangeListener(this);
    }

    protected OnFilterChanger filterChanger;

    /**
     * clearCheck makes the group report checkedId -1, so onCheckedChanged finds no button and
     * reports nothing. The only report for this tap is the "all" view's own id and text.
     */
    @OnClick(R.id.rb_time3)
    public void onClick(TextView v) {
        rgFilterTime.clearCheck();
        rbTimeAll.setChecked(true);
        if(null != filterChanger) {
            filterChanger.onFilter(rbTimeAll.getId(), rbTimeAll.getText());
        }
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    public TimeFilterView setFilterChanger(OnFilterChanger filterChanger) {
        this.filterChanger = filterChanger;
        return this;
    }

    public interface OnFilterChanger {
        void onFilter(int id, CharSequence content);
    }

    /**
     * A report is sent only when a real button ends up checked. The clearCheck path passes -1,
     * finds no button and is skipped. Unchecking "all" keeps a single visible choice, for example
     * moving from "all" to rb_time1.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
        if (radioButton != null && null != filterChanger && radioButton.isChecked()) {
            rbTimeAll.setChecked(false);
            filterChanger.onFilter(checkedId, radioButton.getText());
        }
    }

}
