/*
 * ButterKnife view binding for NcreFragment. The constructor looks up the two required views and
 * stores them in the fragment's public fields; unbind clears them and drops the target.
 */
package com.telnonix.kaoyan.education.activity.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonix.kaoyan.education.R;

public class NcreFragment_ViewBinding implements Unbinder {
	private NcreFragment target;
	
	public NcreFragment_ViewBinding(NcreFragment target, View source) {
		this.target = target;
		// findRequiredViewAsType throws if the id is missing or the view has another type, and
		// names the quoted field in the message.
		target.immediate_use_btn = Utils.findRequiredViewAsType(source, R.id.immediate_use_btn, "field 'immediate_use_btn'", Button.class);
		target.first_page = Utils.findRequiredViewAsType(source, R.id.first_page, "field 'first_page'", RelativeLayout.class);
	}
	
	@Override
	public void unbind() {
		NcreFragment target = this.target;
		// A second unbind call throws, because the first one already set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.immediate_use_btn = null;
		target.first_page = null;
	}
}
