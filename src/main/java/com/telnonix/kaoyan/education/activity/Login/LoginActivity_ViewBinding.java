/*
 * Binds the six LoginActivity view fields by looking up each layout id in the given root view and
 * casting it to the declared widget type. The one-argument constructor uses the activity window's
 * decor view as that root. unbind sets the same fields back to null and clears the target, so a
 * second call throws IllegalStateException.
 */
package com.telnonix.kaoyan.education.activity.Login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonix.kaoyan.education.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view has another
    // type, and the quoted field name is used in that error.
    target.btn_login_wechat = Utils.findRequiredViewAsType(source, R.id.btn_login_wechat, "field 'btn_login_wechat'", LinearLayout.class);
    target.btn_login_qq = Utils.findRequiredViewAsType(source, R.id.btn_login_qq, "field 'btn_login_qq'", LinearLayout.class);
    target.btn_login_sms = Utils.findRequiredViewAsType(source, R.id.btn_login_sms, "field 'btn_login_sms'", LinearLayout.class);
    target.cb_agreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cb_agreement'", CheckBox.class);
    target.btn_agreementa = Utils.findRequiredViewAsType(source,  R.id.btn_agreementa, "field 'btn_agreementa'", Button.class);
    target.btn_agreementb = Utils.findRequiredViewAsType(source,  R.id.btn_agreementb, "field 'btn_agreementb'", Button.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A cleared target means unbind already ran, so calling it twice throws rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_login_wechat = null;
    target.btn_login_qq = null;
    target.btn_login_sms = null;
    target.cb_agreement  =null;
    target.btn_agreementa  =null;
    target.btn_agreementb  =null;

  }
}
