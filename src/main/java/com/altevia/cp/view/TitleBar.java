/*
 * Title bar widget with a status-bar area, a container row, left back and close images, a centre
 * title and a right image or text. initView inflates the layout, keeps the context as _activity
 * when it is an Activity, looks up the views, then applies XML attributes, with layoutType
 * choosing which icons appear. The back, close and home actions are attached only when an Activity
 * was found, because their handlers call it. Setters return this for chaining; the icon-listener
 * setters attach only to views visible at call time, so an icon must be set before its listener.
 */
package com.altevia.cp.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altevia.cp.R;
import com.altevia.cp.main.MainActivity;
import com.altevia.view.StatusBarLayout;

public class TitleBar extends FrameLayout {
    protected View titleView;

    protected StatusBarLayout llStatusBar;
    protected RelativeLayout rlLayout;

    protected View layoutLeft;
    protected TextView tvMiddle;
    protected ImageView ivLeft;
    protected ImageView ivRight;
    protected TextView tvRight;
    protected ImageView ivLeftClose;

    protected Activity _activity;

    /**
     * layoutType attribute values; any other value, including the -1 default, falls through to a
     * dark gray back icon.
     */
    final int withBackIcon = 0;
    final int withRightIcon = 1;
    final int withAllIcon = 2;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    @LayoutRes
    protected int getLayout() {
        return R.layout.common_titlebar;
    }

    protected TitleBar initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(getLayout(), this);
        // With a context that is not an Activity, _activity stays null and withBackIcon and
        // withHomeIcon attach no handlers.
        if (context instanceof Activity)
            _activity = (Activity) context;
        // Must run before the attribute block, which writes to these views.
        instanceObjects(this);

        if (attrs != null) {
            TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
            // The left icon defaults to 0, meaning none.
            int leftIcon = types.getResourceId(R.styleable.TitleBar_leftIcon, 0);
            int rightIcon = types.getResourceId(R.styleable.TitleBar_rightIcon, R.mipmap.gengduo);
            String rightTitle = types.getString(R.styleable.TitleBar_rightTitle);
            int textColor = types.getColor(R.styleable.TitleBar_textColor, getResources().getColor(R.color.text_title_bar));
            int layoutType = types.getInt(R.styleable.TitleBar_layoutType, -1);
            boolean isTrans = types.getBoolean(R.styleable.TitleBar_transparent, false);

            // Title, right text, colour and transparency are applied before the layout switch;
            // withRightIcon then clears the right text so only the icon shows.
            setMiddleTitleText(types.getString(R.styleable.TitleBar_titleText));
            setRightText(rightTitle);
            setTextColor(textColor);
            isBackgroundTransparent(isTrans);
            switch (layoutType) {
                // Case 0 uses leftIcon, which defaults to 0, so without a leftIcon attribute the
                // left image is hidden and no back listener attaches.
                case withBackIcon:
                    withBackIcon(leftIcon);
                    break;
                case withRightIcon:
                    setRightIcon(rightIcon);
                    setRightText(null);
                    break;
                case withAllIcon:
                    // Re-read with a dark gray fallback, so case 2 shows a back icon even without
                    // the attribute.
                    leftIcon = types.getResourceId(R.styleable.TitleBar_leftIcon, R.mipmap.back_dark_gray);
                    withBackIcon(leftIcon)
                            .setRightIcon(rightIcon);
                    break;
                default:
                    withBackIcon(R.mipmap.back_dark_gray);
            }
            types.recycle();
        }
        return this;
    }

    protected void instanceObjects(View view) {
        llStatusBar = (StatusBarLayout) view.findViewById(R.id.title_statusBar);
        rlLayout = (RelativeLayout) view.findViewById(R.id.title_rlContainer);
        // A default background is set here; a transparent attribute applied later in initView
        // overrides it.
        setTitleBackgroundColor(view.getResources().getColor(R.color.bg_titlbar));
        ivLeftClose = (ImageView) view.findViewById(R.id.title_left_imageview);
        layoutLeft = view.findViewById(R.id.layout_title_left);
        tvMiddle = (TextView) view.findViewById(R.id.title_middle_textview);
        ivLeft = (ImageView) view.findViewById(R.id.title_left);
        ivRight = (ImageView) view.findViewById(R.id.title_right);
        tvRight = (TextView) view.findViewById(R.id.title_right_textview);
    }

    public View getTitleView() {
        return titleView;
    }

    /**
     * 返回图标
     *
     * @return
     */
    public TitleBar withBackIcon() {
        return withBackIcon(R.mipmap.back);
    }

    public TitleBar withBackGrayIcon() {
        return withBackIcon(R.mipmap.back_gray);
    }

    public TitleBar withBackIcon(@DrawableRes int drawable) {
        // The icon goes first because setLeftIconListener attaches only when ivLeft is visible;
        // the left image then calls onBackPressed.
        setLeftIcon(drawable);
        if (_activity != null) {
            setLeftIconListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    _activity.onBackPressed();
                }
            });
            // The close image finishes the activity; its listener is set even while hidden, and
            // setLeftClose controls whether it shows.
            ivLeftClose.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    _activity.finish();
                }
            });
        }

        return this;
    }

    /**
     * 返回首页图标
     *
     * @return
     */
    public TitleBar withHomeIcon() {
        setRightIcon(R.mipmap.home);
        if (_activity != null) {
            setRightIconListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens MainActivity with return_home=true and FLAG_ACTIVITY_CLEAR_TOP, which
                    // removes activities above an existing MainActivity in the task, then finishes
                    // this one.
                    Intent backIntent = new Intent();
                    backIntent.putExtra("return_home", true);
                    backIntent.setClass(_activity, MainActivity.class);
                    backIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    _activity.startActivity(backIntent);
                    _activity.finish();
                }
            });

        }

        return this;
    }

    /**
     * 标题
     *
     * @param title
     * @return
     */
    public TitleBar setMiddleTitleText(String title) {
        tvMiddle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        tvMiddle.setText(title);
        return this;
    }

    /**
     * 左图标
     *
     * @param resId
     * @return
     */
    public TitleBar setLeftIcon(int resId) {
        // A resId of 0 or less hides the image and keeps the old drawable.
        if (resId > 0) {
            ivLeft.setImageResource(resId);
        }
        ivLeft.setVisibility(resId > 0 ? VISIBLE : GONE);
        return this;
    }

    /**
     * 右图标
     *
     * @param resId
     * @return
     */
    public TitleBar setRightIcon(int resId) {
        if (resId > 0)
            ivRight.setImageResource(resId);
        ivRight.setVisibility(resId > 0 ? VISIBLE : GONE);
        return this;
    }

    /**
     * 左图标点击事件
     *
     * @param listener 监听
     * @return
     */
    public TitleBar setLeftIconListener(OnClickListener listener) {
        // A listener passed while the left image is hidden is dropped; for example, setLeftIcon(0)
        // followed by this call attaches nothing.
        if (ivLeft.getVisibility() == VISIBLE) {
            ivLeft.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * 右图标点击事件
     *
     * @param listener 监听
     * @return
     */
    public TitleBar setRightIconListener(OnClickListener listener) {
        // null is ignored rather than clearing an earlier listener.
        if (listener == null) {
            return this;
        }
        if (ivRight.getVisibility() == VISIBLE) {
            ivRight.setOnClickListener(listener);
        }

        return this;
    }

    /**
     * 控制右边的图片的显示和隐藏
     *
     * @param v
     * @return
     */
    public TitleBar setRightIconVisibility(int v) {
        ivRight.setVisibility(v);
        return this;
    }

    /**
     * 右文字点击事件
     *
     * @param listener 监听
     * @return
     */
    public TitleBar setRightTextListener(OnClickListener listener) {
        if (listener == null) {
            return this;
        }
        if (tvRight.getVisibility() == VISIBLE) {
            tvRight.setOnClickListener(listener);
        }

        return this;
    }

    /**
     * 右文字
     *
     * @param title
     * @return
     */
    public TitleBar setRightText(String title) {
        tvRight.setText(title);
        tvRight.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        return this;
    }

    /**
     * 设置标题，左右功能
     *
     * @param leftIcon           左图标
     * @param leftClickListener  左图标点击事件
     * @param middleTitle        中间标题
     * @param rightIcon          右图标
     * @param rightClickListener 右图标点击事件
     * @return
     */
    public TitleBar setTitlebar(int leftIcon, OnClickListener leftClickListener, String middleTitle, int rightIcon,
                                OnClickListener rightClickListener) {
        // With no listener given, the left icon finishes _activity.
        if (leftClickListener == null) {
            leftClickListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    _activity.finish();
                }
            };
        }
        // Each icon is set before its listener so the visibility check in the listener setters
        // passes.
        return setLeftIcon(leftIcon).setLeftIconListener(leftClickListener).setMiddleTitleText(middleTitle)
                .setRightIcon(rightIcon).setRightIconListener(rightClickListener);
    }

    public TitleBar setTitlebar(int width, int height, int drawableId) {
        // Sizes the row in pixels and puts the same drawable behind the status-bar area and the
        // row.
        rlLayout.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        llStatusBar.setBackgroundResource(drawableId);
        rlLayout.setBackgroundResource(drawableId);
        return this;
    }

    /**
     * 设置标题与返回图标
     *
     * @param title
     * @return
     */
    public TitleBar setTitlebar(String title) {
        // Gray back icon and a title; a right icon of 0 hides the right image, and the null right
        // listener is ignored.
        return setTitlebar(R.mipmap.back_gray, null, title, 0, null);
    }

    /**
     * 背景透明
     *
     * @return
     */
    public TitleBar isBackgroundTransparent() {
        return isBackgroundTransparent(true);
    }

    /**
     * 背景透明
     *
     * @param isTransparent
     * @return
     */
    public TitleBar isBackgroundTransparent(boolean isTransparent) {
        // false leaves the current background as it is rather than restoring the default.
        return isTransparent ? setTitleBackgroundColor(getResources().getColor(android.R.color.transparent)) : this;
    }

    /**
     * Status-bar area and row are painted together so they read as one bar.
     */
    public TitleBar setTitleBackgroundColor(int color) {
        llStatusBar.setBackgroundColor(color);
        rlLayout.setBackgroundColor(color);
        return this;
    }

    public TitleBar setTitleBackgroundResource(int resId) {
        llStatusBar.setBackgroundResource(resId);
        rlLayout.setBackgroundResource(resId);
        return this;
    }

    /**
     * 设置文字颜色
     *
     * @param color
     * @return
     */
    public TitleBar setTextColor(int color) {
        // Affects only the centre and right texts, not the icons.
        tvMiddle.setTextColor(color);
        tvRight.setTextColor(color);
        return this;
    }

    /**
     * 左侧是否显示关闭叉号
     *
     * @param isShow
     * @return
     */
    public TitleBar setLeftClose(boolean isShow) {
        if (isShow) {
            ivLeftClose.setVisibility(VISIBLE);
        } else {
            ivLeftClose.setVisibility(GONE);
        }

        return this;
    }

    /**
     * 右侧设置隐藏的textview
     *
     * @param labelStr 标题
     * @param listener 点击事件
     * @return
     */
    public TitleBar setRightText(String labelStr, OnClickListener listener) {
        // An empty label makes the text INVISIBLE, keeping its space, while setRightText(String)
        // uses GONE; a null listener leaves any earlier one in place.
        if (TextUtils.isEmpty(labelStr)) {
            tvRight.setVisibility(INVISIBLE);
        } else {
            tvRight.setVisibility(VISIBLE);
            tvRight.setText(labelStr);
            if (listener != null)
                tvRight.setOnClickListener(listener);
        }
        return this;
    }

}
