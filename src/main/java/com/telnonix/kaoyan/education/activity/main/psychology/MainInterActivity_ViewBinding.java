/*
 * Binds the two share buttons of MainInterActivity to views found by id, and sets them back to
 * null on unbind. The activity's layout must be set before binding, because each lookup fails when
 * its view is missing or has another type.
 */
package com.telnonix.kaoyan.education.activity.main.psychology;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonix.kaoyan.education.R;

public class MainInterActivity_ViewBinding implements Unbinder {
  private MainInterActivity target;

  /**
   * Uses the window's decor view as the root, so both ids are searched across the whole activity
   * layout.
   */
  public MainInterActivity_ViewBinding(MainInterActivity target) {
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_weixin_friend_share = null;
    target.btn_weixin_moments_share = null;
  }
}
