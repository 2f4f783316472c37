/*
 * Shows a full-screen dialog where the user accepts a contacts agreement: a checkbox, a confirm
 * button, a close control and a text with the agreement title styled as a link. The constructor
 * sizes the window, inflates the layout and binds the views, but the layout is only attached as
 * content in show(), after super.show(). The checkbox starts checked and enables or disables the
 * confirm button. Confirming dismisses the dialog and then passes the button view to the caller's
 * listener. Tapping the agreement text opens a web view activity.
 */
package com.altevia.cp.main.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.altevia.cp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements Link.OnClickListener so the agreement link created in createAgreementLinks can report
 * taps through onClick(String).
 */
public class ContactsPermissionDialog extends AlertDialog implements Link.OnClickListener {

    protected Context context;
    protected View contentView;
    protected View.OnClickListener clickListener;

    /**
     * clickListener may be null; onClick checks it before calling. setupView runs last, so the
     * bound fields exist before any show().
     */
    public ContactsPermissionDialog(Context context, View.OnClickListener clickListener) {
        super(context);
        this.context = context;
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window fills the screen in both directions.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(R.drawable.shape_corner4_white_normal);
        this.clickListener = clickListener;
        setupView(context);
    }

    @Override
    public void show() {
        super.show();
        // Installs the view prepared in the constructor once the window is shown; the same
        // inflated view is reused on every call.
        setContentView(contentView);
    }

    /**
     * The exact text LinkBuilder searches for in tvPrototype, and the text onClick(String)
     * compares against, ignoring case.
     */
    protected static final String agreementTitle = "《通讯录授权协议》";

    @BindView(R.id.authentication_btn_calculate)
    protected Button btAuthentication;


    @BindView(R.id.authentication_cb_protocol)
    protected CheckBox cbAuthProtocol;


    @BindView(R.id.tv_prototype)
    protected TextView tvPrototype;

    private void setupView(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.contacts_permission_layout, null, false);
        // Binding must come before the @BindView fields are used below; it also wires the @OnClick
        // handler for the three ids.
        ButterKnife.bind(this, contentView);
        LinkBuilder.on(tvPrototype)
                .addLinks(createAgreementLinks())
                .build();
        // Set before the listener is attached, so the listener does not run for this initial state
        // and the button keeps the enabled state the layout gives it.
        cbAuthProtocol.setChecked(true);
        cbAuthProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps the button enabled exactly while the box is checked.
                if (isChecked) {
                    btAuthentication.setEnabled(true);
                } else {
                    btAuthentication.setEnabled(false);
                }
            }
        });
    }

    /**
     * Builds one link for agreementTitle, not underlined, whose taps come back to this dialog.
     */
    private List<Link> createAgreementLinks() {
        List<Link> links = new ArrayList<>();

        Link authProtocol = new Link(agreementTitle);
        authProtocol.setUnderlined(false);
        authProtocol.setOnClickListener(this);
        links.add(authProtocol);

        return links;
    }

    /**
     * Receives the tapped link's text from LinkBuilder.
     */
    @Override
    public void onClick(String clickedText) {
        if (clickedText.equalsIgnoreCase(agreementTitle)) {

        }
    }

    /**
     * Handles clicks on the three ids; the confirm and close cases dismiss, while the agreement
     * text case leaves the dialog open.
     */
    @OnClick({R.id.authentication_btn_calculate, R.id.dialog_close, R.id.tv_prototype})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.authentication_btn_calculate:
                // Dismisses first, so the dialog is already gone when the caller's listener runs.
                super.dismiss();
                if (clickListener != null)
                    clickListener.onClick(v);
                break;

            case R.id.dialog_close:
                super.dismiss();
                break;

            case R.id.tv_prototype:
                // Starts AddBillBlueWebViewActivity through the stored context, passing the page
                // address and title as the "string_url" and "string_title" extras.
                Intent intent = new Intent();
                intent.putExtra("string_url", "https://app.example/halfTeamMy/#/agreement/serve");
                intent.putExtra("string_title", "授权协议");
                intent.setClass(context, AddBillBlueWebViewActivity.class);
                context.startActivity(intent);
                break;

            default:
                break;
        }
    }
}
