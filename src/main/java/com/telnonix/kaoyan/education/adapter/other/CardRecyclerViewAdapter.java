/*
 * Binds an answer-card grid for a list of KaoyanTestInfo questions, drawing each as a numbered
 * cell whose look shows whether it was read and whether the answer matches. BaseQuickAdapter calls
 * convert for each visible cell. convert reads the question from questions by adapter position,
 * and setNewData keeps questions pointing at the same list as the base adapter. setTypeClass
 * stores a type key and flag and maps the key to a display label.
 */
package com.telnonix.kaoyan.education.adapter.other;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.entity.KaoyanTestInfo;

import java.util.List;

/**
 * 卡片recycler 列表adapter
 */
public class CardRecyclerViewAdapter extends BaseQuickAdapter<KaoyanTestInfo, BaseViewHolder> {

    private List<KaoyanTestInfo> questions;
    
    String type = "kaoyan";
    
    boolean typeClass = false;
    
    String newType = "";
    
    public CardRecyclerViewAdapter(Context context, List<KaoyanTestInfo> data) {
        super(R.layout.card_recycle_item, data);
        this.mContext = context;
        questions = data;
    }
    
    @Override
    public void setNewData(List<KaoyanTestInfo> data) {
    	super.setNewData(data);
    	// Keep questions in step with the base adapter's data, otherwise convert indexes a stale
    	// list.
    	questions = data;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    /**
     * Maps "cet4", "cet6" and "free" to their Chinese labels; any other key, null included, gets
     * the default label.
     */
    public void setTypeClass(String newType, boolean flagClass) {
    	this.typeClass = flagClass;
    	this.newType = newType;
    	if("cet4".equals(newType)) {
    		type = "四级";
    	}else if("cet6".equals(newType)) {
    		type = "六级";
    	}else if("free".equals(newType)) {
    		type = "公开课";
    	}else {
    		type = "考研";
    	}
    }

	@Override
	protected void convert(BaseViewHolder viewHolder, KaoyanTestInfo item) {
		// The question is looked up by this position in questions rather than taken from item, so
		// both must index the same list.
		int position=viewHolder.getAdapterPosition();
		if (questions!=null&&questions.size()>0) {
			KaoyanTestInfo question = questions.get(position);
			TextView tv_index=(TextView) viewHolder.getView(R.id.tv_number);
			
			// isread == 1 marks a visited question, shown as a white number on a filled, correct
			// or wrong shape; otherwise the number is grey on the plain shape.
			if (question.isread == 1) {
				tv_index.setBackground(mContext.getResources().getDrawable(R.drawable.shape_card_number_fill));
				tv_index.setTextColor(mContext.getResources().getColor(R.color.white));
				String answer=question.answer.replace(",", "");
				
				// The key loses ASCII and full-width commas and is upper-cased, while MyAnswer is
				// only upper-cased, so "A,C" against "ac" compares "AC" with "AC" and counts as
				// correct.
				if(question.MyAnswer.toUpperCase().equals(answer.toUpperCase().replace(",","").replace("，", ""))) {
					tv_index.setBackground(mContext.getResources().getDrawable(R.drawable.shape_card_number_correct));
				}else if(TextUtils.isEmpty(question.MyAnswer)) {
					// Reached when MyAnswer is empty and the key is not, which leaves the plain
					// filled shape; an empty key with an empty answer matches above and shows as
					// correct.
					tv_index.setBackground(mContext.getResources().getDrawable(R.drawable.shape_card_number_fill));
				}else {
					tv_index.setBackground(mContext.getResources().getDrawable(R.drawable.shape_card_number_wrong));
				}
			} else {
				tv_index.setBackground(mContext.getResources().getDrawable(R.drawable.shape_card_number));
				tv_index.setTextColor(mContext.getResources().getColor(R.color.grey));
			}
			// Shows the 1-based number, so position 0 reads "1".
			tv_index.setText(""+(position+1));
		}
	}
}
