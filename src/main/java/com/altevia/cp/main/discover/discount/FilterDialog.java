/*
 * Shows a filter dialog that holds the chosen city, area and subscribe flag. Its layout is
 * inflated once in the constructor and its views are bound then. Tapping the city or area row
 * starts another activity for a result on the host activity, so the chosen value comes back
 * through that activity, which pushes it in with setCity or setArea. The confirm button dismisses
 * the dialog and passes the current three values to OnSureListener. The switch keeps subscribed in
 * step as it toggles.
 */
package com.altevia.cp.main.discover.discount;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.altevia.utils.Logger;
import com.altevia.cp.R;
import com.altevia.cp.main.bill.add.SelectCityFixYouHuiActivity;
import com.altevia.cp.main.discover.SubscripActivity;
import com.altevia.cp.view.SelectView;

public class FilterDialog extends AlertDialog {

    protected View rootView;
    @BindView(R.id.filter_city)
    protected SelectView svCity;
    @BindView(R.id.filter_area)
    protected SelectView svArea;
    @BindView(R.id.filter_subscribe_w)
    protected SwitchCompat scSubscribe;

    /**
     * These defaults are what onSure reports if no setter is called. The SelectViews do not show
     * them until setCity or setArea runs.
     */
    protected String city = "上海";
    protected String area = "全部区域";
    protected boolean subscribed = true;

    /**
     * Host activity. Results from the pickers started here return to its onActivityResult, not to
     * this dialog.
     */
    private Activity activity;
    OnSureListener listener;

    interface OnSureListener {
        void onSure(String city, String area, boolean subscribe);
    }

    /**
     * listener is called on confirm without a null check, so it must not be null.
     */
    public FilterDialog(Activity context, OnSureListener listener) {
        super(context);
        this.activity = context;
        this.listener = listener;
        // Binding here, before show, means the setters can be chained right after construction
        // because svCity, svArea and scSubscribe are already set.
        initView(context);

    }

    @Override
    public void show() {
        // Window attributes are changed only after super.show(). The width comes from
        // Logger.dp2px(activity, 320) and the height wraps its content.
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = Logger.dp2px(activity, 320.0F);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // The same prebuilt rootView becomes the content on every show, so bound views and their
        // state are reused across shows.
        setContentView(rootView);
    }

    private void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.discount_filter_dialog_layout, null, false);
        ButterKnife.bind(this, rootView);
    }

    @OnClick({R.id.dialog_cancel, R.id.dialog_sure, R.id.filter_city, R.id.filter_area, R.id.filter_subscribe})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_cancel:
                dismiss();
                break;

            // The values are read at tap time, so the listener gets the last switch state that
            // onCheckedChanged recorded.
            case R.id.dialog_sure:
                dismiss();
                view.setTag(subscribed);
                listener.onSure(city, area, subscribed);
                break;

            case R.id.filter_city:
                Intent intent = new Intent(activity, SelectCityFixYouHuiActivity.class);
                intent.putExtra("speNo", "");
                intent.putExtra("local_city", city);
                intent.putExtra("select_from", true);
                intent.putExtra("need_bar", false);
                // The city picker reports back with request code 1003, while the area picker uses
                // REQUEST_CODE_AREA, so the host has to handle both codes.
                activity.startActivityForResult(intent, 1003);
                break;

            case R.id.filter_area:
                Intent intent1 = new Intent(activity, AreaSelectActivity.class);
                intent1.putExtra(FilterConstants.KEY_SPE, "");
                // Only the current city is passed. setCity does not reset area, so a previously
                // chosen area stays after the city changes.
                intent1.putExtra(FilterConstants.KEY_CITY, city);
                activity.startActivityForResult(intent1, FilterConstants.REQUEST_CODE_AREA);
                break;

            case R.id.filter_subscribe:
                SubscripActivity.launch(activity, SubscripActivity.class);
                break;
        }
    }

    @OnCheckedChanged({R.id.filter_subscribe_w})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Also fired when setSubscribed's setChecked actually changes the switch state, so both
        // paths leave subscribed with the same value.
        subscribed = isChecked;
    }

    /**
     * These package-private setters return this for chaining. Each one updates both the stored
     * value and the result shown in the SelectView.
     */
    FilterDialog setCity(String city) {
        this.city = city;
        svCity.setResult(city);
        return this;
    }

    FilterDialog setArea(String area) {
        this.area = area;
        svArea.setResult(area);
        return this;
    }

    public FilterDialog setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
        // setChecked fires onCheckedChanged only when the state differs, and that callback then
        // assigns the same value again.
        scSubscribe.setChecked(subscribed);
        return this;
    }
}
