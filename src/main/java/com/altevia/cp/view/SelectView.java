/*
 * Selection-row widget built on CardView that shows a title, a result text with a hint, an
 * optional left icon, a right indicator image and a divider, all configured from XML attributes.
 * The three constructors lead into initView, which inflates the layout from getLayout into this
 * card, looks up the child views by id and applies the styled attributes. Subclasses can supply
 * another layout with the same ids. The setters each change one part and return this for chaining.
 */
package com.altevia.cp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.CardView;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.altevia.utils.Logger;
import com.altevia.cp.R;

public class SelectView extends CardView {
    protected TextView tvTitle;
    protected ImageView ivRight;
    protected ImageView ivIcon;
    protected TextView tvResult;
    protected View dividing;

    public SelectView(Context context) {
        this(context, null);
    }

    public SelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Called from the constructor through initView, so an override runs before the subclass's own
     * field initializers.
     */
    @LayoutRes
    protected int getLayout() {
        return R.layout.layout_select_view;
    }

    protected void initView(Context context, AttributeSet attrs) {
        // The inflated views are attached directly to this card, so the lookups below find them as
        // its children.
        LayoutInflater.from(context).inflate(getLayout(), this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvResult = (TextView) findViewById(R.id.tv_result);
        ivRight = (ImageView) findViewById(R.id.iv_right);
        ivIcon = (ImageView) findViewById(R.id.iv_icon);
        dividing = findViewById(R.id.view_divider);
        // Without attributes, as with the one-argument constructor, none of the defaults below are
        // applied and the views keep what the layout gives them.
        if (attrs != null) {
            TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.SelectView);
            String title = types.getString(R.styleable.SelectView_selectTitle);
            String hintString = types.getString(R.styleable.SelectView_selectHint);
            String result = types.getString(R.styleable.SelectView_selectResult);
            // The right image falls back to an arrow; the left icon falls back to 0, meaning no
            // icon.
            int drawable = types.getResourceId(R.styleable.SelectView_selectRight, R.mipmap.right_arrow);
            int icon = types.getResourceId(R.styleable.SelectView_selectIcon, 0);
            int resultColor = types.getColor(R.styleable.SelectView_selectResultColor, getResources().getColor(R.color.font_gray_66));
            boolean isShowDividing = types.getBoolean(R.styleable.SelectView_selectShowDividing, true);
            boolean isShowElevation = types.getBoolean(R.styleable.SelectView_selectShowElevation, false);
            // 设置阴影效果
            setViewElevation(isShowElevation);
            // The divider shows unless the attribute is set to false.
            dividing.setVisibility(isShowDividing ? VISIBLE : GONE);
            tvTitle.setText(title);
            tvResult.setHint(hintString);
            tvResult.setText(result);
            tvResult.setTextColor(resultColor);
            ivRight.setImageResource(drawable);
            // An icon id of 0 hides the icon view; setImageResource(0) below then leaves it with
            // no image.
            if (icon == 0) {
                ivIcon.setVisibility(GONE);
            }
            ivIcon.setImageResource(icon);
            // Recycled only after every value has been read.
            types.recycle();
        }
    }

    /**
     * 设置 view 监听事件
     *
     * @param textWatcher
     * @return
     */
    public SelectView addTextChangedListener(TextWatcher textWatcher) {
        // The watcher is on the result text, so it also fires when setResult changes it.
        tvResult.addTextChangedListener(textWatcher);
        return this;
    }

    /**
     * Returns the live result view, so callers can restyle or read it directly.
     */
    public TextView getResultView () {
        return tvResult;
    }
    /**
     * 设置 选中的条目 文本
     *
     * @param result
     * @return
     */
    public SelectView setResult(String result) {
        tvResult.setText(result);
        return this;
    }

    /**
     * 设置 条目名称
     *
     * @param title
     * @return
     */
    public SelectView setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    /**
     * 设置右边icon
     *
     * @param rightResId
     * @return
     */
    public SelectView setRightResource(@DrawableRes int rightResId) {
        ivRight.setImageResource(rightResId);
        return this;
    }

    /**
     * 设置左边icon
     *
     * @param leftResId
     * @return
     */
    public SelectView setIconResource(@DrawableRes int leftResId) {
        ivIcon.setImageResource(leftResId);
        return this;
    }

    /**
     * 添加两种 不同样式 view 公用控件icon的显示隐藏
     *
     * @param isShow
     * @return
     */
    public SelectView setIconVisible(boolean isShow) {
        ivIcon.setVisibility(isShow ? VISIBLE : GONE);
        return this;
    }

    /**
     * 设置是否打开 cardView 阴影效果
     *
     * @param isShowElevation
     */
    public void setViewElevation(boolean isShowElevation) {
        if (isShowElevation) {
            // Converts 2 dp of elevation and a 5 dp corner radius to pixels; the max elevation
            // equals the elevation.
            int elevation = Logger.dp2px(getContext(), 2.0F);
            int radius = Logger.dp2px(getContext(), 5.0F);
            setCardElevation(elevation);
            setMaxCardElevation(elevation);
            setRadius(radius);
        } else {
            setCardElevation(0);
            setMaxCardElevation(0);
            setRadius(0);
        }
        // Compat padding is on in both branches, so shadow spacing is kept even when elevation is
        // 0.
        setUseCompatPadding(true);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            tvResult.setTextColor(getResources().getColor(R.color.font_gray_66));
        } else {
            tvResult.setTextColor(getResources().getColor(R.color.font_hint_gray));
        }
    }
}
