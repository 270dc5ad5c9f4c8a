/*
 * Connects ReciteWordsNewFragment's public view fields to the views of the inflated layout.
 * `ButterKnife.bind` in that fragment uses this class, following Butter Knife's `_ViewBinding`
 * naming convention. The constructor assigns each field from a required lookup by resource id.
 * `unbind` sets them all back to null. The `target` field guards against a second `unbind`.
 */
package com.telnonix.kaoyan.education.activity.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.widget.MyListView;

public class ReciteWordsNewFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until `unbind`; the null value marks that the bindings are gone.
   */
  private ReciteWordsNewFragment target;

  /**
   * Runs inside `ButterKnife.bind`, so the fields are set before `onCreateView` goes on to
   * `setView`. A missing id or a view of the wrong class makes this throw.
   */
  public ReciteWordsNewFragment_ViewBinding(ReciteWordsNewFragment target, View source) {
    this.target = target;

    target.tv_title_info = Utils.findRequiredViewAsType(source, R.id.tv_title_info, "field 'tv_title_info'", TextView.class);
    target.tv_title_type = Utils.findRequiredViewAsType(source, R.id.tv_title_type, "field 'tv_title_type'", TextView.class);
    target.tv_title_item = Utils.findRequiredViewAsType(source, R.id.tv_title_item, "field 'tv_title_item'", TextView.class);
    target.tv_all_item = Utils.findRequiredViewAsType(source, R.id.tv_all_item, "field 'tv_all_item'", TextView.class);
    target.tv_info_item = Utils.findRequiredViewAsType(source, R.id.tv_info_item, "field 'tv_info_item'", TextView.class);
    target.tv_number_item = Utils.findRequiredViewAsType(source, R.id.tv_number_item, "field 'tv_number_item'", TextView.class);
    target.tv_adaptertitle_item = Utils.findRequiredViewAsType(source, R.id.tv_adaptertitle_item, "field 'tv_adaptertitle_item'", TextView.class);
    // The left title control is an ImageView in the layout, so the field type and lookup class are
    // ImageView.
    target.btn_title_left = Utils.findRequiredViewAsType(source, R.id.btn_title_left, "field 'btn_title_left'", ImageView.class);
    target.btn_title = Utils.findRequiredViewAsType(source, R.id.btn_title, "field 'btn_title'", Button.class);
    target.continue_original_btn = Utils.findRequiredViewAsType(source, R.id.continue_original_btn, "field 'continue_original_btn'", Button.class);
    target.immediate_use_btn = Utils.findRequiredViewAsType(source, R.id.immediate_use_btn, "field 'immediate_use_btn'", Button.class);
    // Bound as a TextView although the name suggests a button; the layout's view must be a
    // TextView.
    target.btn_title_right = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btn_title_right'", TextView.class);
    target.title_item_ll = Utils.findRequiredViewAsType(source, R.id.title_item_ll, "field 'title_item_ll'", LinearLayout.class);
    // MyListView is the class requested here and must match the layout's view for this id.
    target.listview_item = Utils.findRequiredViewAsType(source, R.id.listview_item, "field 'listview_item'", MyListView.class);
    target.hide_bar = Utils.findRequiredViewAsType(source, R.id.hide_bar, "field 'hide_bar'", LinearLayout.class);
    target.hide_bar2 = Utils.findRequiredViewAsType(source, R.id.hide_bar2, "field 'hide_bar2'", LinearLayout.class);
    target.ll_title_right = Utils.findRequiredViewAsType(source, R.id.ll_title_right, "field 'll_title_right'", LinearLayout.class);
    // `first_page` must be a RelativeLayout; `onResume` and three click handlers toggle its
    // visibility.
    target.first_page = Utils.findRequiredViewAsType(source, R.id.first_page, "field 'first_page'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reading and clearing the field first makes any later call throw "Bindings already cleared."
    ReciteWordsNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Called from `onDestroyView`. After this, the click handlers and `onResume` would see null
    // fields until the view is created and bound again.
    target.tv_title_info = null;
    target.tv_title_type = null;
    target.tv_title_item = null;
    target.tv_all_item = null;
    target.tv_info_item = null;
    target.tv_number_item = null;
    target.tv_adaptertitle_item = null;
    target.btn_title_left = null;
    target.btn_title = null;
    target.continue_original_btn = null;
    target.immediate_use_btn = null;
    target.btn_title_right = null;
    target.title_item_ll = null;
    target.listview_item = null;
    target.hide_bar = null;
    target.hide_bar2 = null;
    target.ll_title_right = null;
    target.first_page = null;
  }
}
