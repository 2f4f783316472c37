/*
 * Butter Knife binding for ContactsPermissionDialog. The constructor looks up each view in source,
 * assigns the typed fields on the target and attaches debouncing click listeners. Each listener
 * calls target.onClick with the clicked view. The three clickable views are also kept here so
 * unbind can detach their listeners. unbind clears the target's fields and these references, and a
 * second call throws.
 */
package com.altevia.cp.main.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altevia.cp.R;

/**
 * Binds ContactsPermissionDialog's views and routes their clicks to the target.
 */
public class ContactsPermissionDialog_ViewBinding implements Unbinder {
  private ContactsPermissionDialog target;

  private View viewAuthenticationBtnCalculate;

  private View viewTvPrototype;

  private View viewDialogClose;

  @UiThread
  public ContactsPermissionDialog_ViewBinding(final ContactsPermissionDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, naming the field and method in the message.
    // castView then throws unless the view is a Button.
    view = Utils.findRequiredView(source, R.id.authentication_btn_calculate, "field 'btAuthentication' and method 'onClick'");
    target.btAuthentication = Utils.castView(view, R.id.authentication_btn_calculate, "field 'btAuthentication'", Button.class);
    viewAuthenticationBtnCalculate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The checkbox is only stored; no click listener is attached here.
    target.cbAuthProtocol = Utils.findRequiredViewAsType(source, R.id.authentication_cb_protocol, "field 'cbAuthProtocol'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_prototype, "field 'tvPrototype' and method 'onClick'");
    target.tvPrototype = Utils.castView(view, R.id.tv_prototype, "field 'tvPrototype'", TextView.class);
    viewTvPrototype = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The close view has no field on the target and only its click is bound, so target.onClick
    // must tell it apart by id.
    view = Utils.findRequiredView(source, R.id.dialog_close, "method 'onClick'");
    viewDialogClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsPermissionDialog target = this.target;
    // target is cleared before the fields, so a repeated unbind fails here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btAuthentication = null;
    target.cbAuthProtocol = null;
    target.tvPrototype = null;

    viewAuthenticationBtnCalculate.setOnClickListener(null);
    viewAuthenticationBtnCalculate = null;
    viewTvPrototype.setOnClickListener(null);
    viewTvPrototype = null;
    viewDialogClose.setOnClickListener(null);
    viewDialogClose = null;
  }
}
