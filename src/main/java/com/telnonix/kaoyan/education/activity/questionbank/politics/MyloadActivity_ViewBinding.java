/*
 * Wires MyloadActivity's view fields to the views of its layout and clears them again. The
 * constructor looks up each id in the source view, cast to the field's class. unbind nulls every
 * field. The one-argument constructor uses the window's decor view as the source, so the content
 * view must already be set.
 */
package com.telnonix.kaoyan.education.activity.questionbank.politics;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonix.kaoyan.education.R;

public class MyloadActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks this binding as used up.
   */
  private MyloadActivity target;

  public MyloadActivity_ViewBinding(MyloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyloadActivity_ViewBinding(MyloadActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from source or its view is of another
    // class. The layout and the field types must therefore agree.
    target.ly_tiku = Utils.findRequiredViewAsType(source, R.id.ly_tiku, "field 'ly_tiku'", LinearLayout.class);
    target.ly_wrongtest = Utils.findRequiredViewAsType(source, R.id.ly_wrongtest, "field 'ly_wrongtest'", LinearLayout.class);
    target.ly_word = Utils.findRequiredViewAsType(source, R.id.ly_word, "field 'ly_word'", LinearLayout.class);
    target.ly_collection = Utils.findRequiredViewAsType(source, R.id.ly_collection, "field 'ly_collection'", LinearLayout.class);
    target.tv_wrongtest_number = Utils.findRequiredViewAsType(source, R.id.tv_wrongtest_number, "field 'tv_wrongtest_number'", TextView.class);
    target.tv_tiku_number = Utils.findRequiredViewAsType(source, R.id.tv_tiku_number, "field 'tv_tiku_number'", TextView.class);
    target.ig_tiku_number = Utils.findRequiredViewAsType(source, R.id.ig_tiku_number, "field 'ig_tiku_number'", ImageView.class);
    target.btn_title_tiku = Utils.findRequiredViewAsType(source, R.id.btn_title_tiku, "field 'btn_title_tiku'", ImageView.class);
    target.tv_word_number = Utils.findRequiredViewAsType(source, R.id.tv_word_number, "field 'tv_word_number'", TextView.class);
    target.tv_collection_number = Utils.findRequiredViewAsType(source, R.id.tv_collection_number, "field 'tv_collection_number'", TextView.class);
    target.tv_tiku = Utils.findRequiredViewAsType(source, R.id.tv_tiku, "field 'tv_tiku'", TextView.class);
  }

  @Override
  public void unbind() {
    MyloadActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound above is nulled here, so the activity keeps no views after unbinding. A
    // new field must be added in both places.
    target.ly_tiku = null;
    target.ly_wrongtest = null;
    target.ly_word = null;
    target.ly_collection = null;
    target.tv_wrongtest_number = null;
    target.tv_tiku_number = null;
    target.ig_tiku_number = null;
    target.btn_title_tiku = null;
    target.tv_word_number = null;
    target.tv_collection_number = null;
    target.tv_tiku = null;
  }
}
