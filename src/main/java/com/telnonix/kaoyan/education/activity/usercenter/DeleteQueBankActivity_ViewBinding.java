/*
 * Binds the tv_tiku_number text view of a DeleteQueBankActivity from a source view, by default the
 * window's decor view, and releases it again through Unbinder.
 */
package com.telnonix.kaoyan.education.activity.usercenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonix.kaoyan.education.R;

public class DeleteQueBankActivity_ViewBinding implements Unbinder {
  private DeleteQueBankActivity target;

  public DeleteQueBankActivity_ViewBinding(DeleteQueBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeleteQueBankActivity_ViewBinding(DeleteQueBankActivity target, View source) {
    this.target = target;

    // The view must exist in the source layout, and it is checked to be a TextView before it is
    // assigned to the activity's public field.
    target.tv_tiku_number = Utils.findRequiredViewAsType(source, R.id.tv_tiku_number, "field 'tv_tiku_number'", TextView.class);
  }

  @Override
  public void unbind() {
    DeleteQueBankActivity target = this.target;
    // A second unbind call fails, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tiku_number = null;
  }
}
