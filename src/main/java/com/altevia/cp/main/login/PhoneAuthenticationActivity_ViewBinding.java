/*
 * Binds PhoneAuthenticationActivity's views by id, routes clicks on four of them to its onClick,
 * and clears everything again in unbind. The constructor looks each required view up under the
 * source view and casts it, so a missing id or a wrong view type fails at bind time rather than
 * later. The clickable views are also kept in fields of their own so unbind can remove their
 * listeners. unbind may run only once, since a second call throws.
 */
package com.altevia.cp.main.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altevia.cp.R;
import com.altevia.view.PasswordView;

/**
 * Holds the target only between construction and unbind; a null target means the bindings were
 * already cleared.
 */
public class PhoneAuthenticationActivity_ViewBinding implements Unbinder {
  private PhoneAuthenticationActivity target;

  /**
   * The four view fields here exist only so unbind can detach the click listeners set in the
   * constructor.
   */
  private View viewServiceProtocol;

  private View viewTvFogert;

  private View viewBtnCalculate;

  private View viewGraphVerify;

  @UiThread
  public PhoneAuthenticationActivity_ViewBinding(PhoneAuthenticationActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneAuthenticationActivity_ViewBinding(final PhoneAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    target.authenticationEtPhone = Utils.findRequiredViewAsType(source, R.id.authentication_et_phone, "field 'authenticationEtPhone'", EditText.class);
    target.authenticationEtPassword = Utils.findRequiredViewAsType(source, R.id.authentication_et_password, "field 'authenticationEtPassword'", PasswordView.class);
    target.authenticationCbProtocol = Utils.findRequiredViewAsType(source, R.id.authentication_cb_protocol, "field 'authenticationCbProtocol'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.authentication_service_protocol, "field 'authenticationServiceProtocol' and method 'onClick'");
    target.authenticationServiceProtocol = Utils.castView(view, R.id.authentication_service_protocol, "field 'authenticationServiceProtocol'", TextView.class);
    viewServiceProtocol = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.authentication_tv_fogert, "field 'authenticationTvFogert' and method 'onClick'");
    target.authenticationTvFogert = Utils.castView(view, R.id.authentication_tv_fogert, "field 'authenticationTvFogert'", TextView.class);
    viewTvFogert = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.authentication_btn_calculate, "field 'authenticationBtnCalculate' and method 'onClick'");
    target.authenticationBtnCalculate = Utils.castView(view, R.id.authentication_btn_calculate, "field 'authenticationBtnCalculate'", Button.class);
    viewBtnCalculate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlGraphVerify = Utils.findRequiredViewAsType(source, R.id.rl_graph_verify, "field 'rlGraphVerify'", RelativeLayout.class);
    target.etGraph = Utils.findRequiredViewAsType(source, R.id.authentication_et_graph, "field 'etGraph'", EditText.class);
    // The picture-code image is both a bound field and a click source, so tapping it reaches
    // onClick and reloads the init info.
    view = Utils.findRequiredView(source, R.id.iv_graph_verify, "field 'ivGraph' and method 'onClick'");
    target.ivGraph = Utils.castView(view, R.id.iv_graph_verify, "field 'ivGraph'", ImageView.class);
    viewGraphVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlSmsVerify = Utils.findRequiredViewAsType(source, R.id.rl_sms_verify, "field 'rlSmsVerify'", RelativeLayout.class);
    target.etSms = Utils.findRequiredViewAsType(source, R.id.authentication_et_sms, "field 'etSms'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneAuthenticationActivity target = this.target;
    // A second unbind fails fast instead of clearing an activity that was already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authenticationEtPhone = null;
    target.authenticationEtPassword = null;
    target.authenticationCbProtocol = null;
    target.authenticationServiceProtocol = null;
    target.authenticationTvFogert = null;
    target.authenticationBtnCalculate = null;
    target.tvTitle = null;
    target.rlGraphVerify = null;
    target.etGraph = null;
    target.ivGraph = null;
    target.rlSmsVerify = null;
    target.etSms = null;

    // The listeners are removed through the references held here, because the target's own fields
    // were already set to null above.
    viewServiceProtocol.setOnClickListener(null);
    viewServiceProtocol = null;
    viewTvFogert.setOnClickListener(null);
    viewTvFogert = null;
    viewBtnCalculate.setOnClickListener(null);
    viewBtnCalculate = null;
    viewGraphVerify.setOnClickListener(null);
    viewGraphVerify = null;
  }
}
