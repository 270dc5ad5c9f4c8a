/*
 * Assigns two share buttons, found by id in the activity's view tree, to the activity's fields and
 * nulls them on unbind. Construction fails if either view is absent or of another type, and a
 * binding unbinds only once.
 */
package com.telnonix.kaoyan.education.activity.main.mba;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonix.kaoyan.education.R;

public class MainInterActivity_ViewBinding implements Unbinder {
  private MainInterActivity target;

  public MainInterActivity_ViewBinding(MainInterActivity target) {
    // Taking the decor view as root lets the lookup reach any view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public MainInterActivity_ViewBinding(MainInterActivity target, View source) {
    this.target = target;

    target.btn_weixin_friend_share = Utils.findRequiredViewAsType(source, R.id.btn_weixin_friend_share, "field 'btn_weixin_friend_share'", Button.class);
    target.btn_weixin_moments_share = Utils.findRequiredViewAsType(source, R.id.btn_weixin_moments_share, "field 'btn_weixin_moments_share'", Button.class);
  }

  @Override
  public void unbind() {
    MainInterActivity target = this.target;
    // After the first unbind sets target to null, calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_weixin_friend_share = null;
    target.btn_weixin_moments_share = null;
  }
}
