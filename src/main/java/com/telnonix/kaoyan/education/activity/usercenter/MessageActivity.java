/*
 * Lists stored notices on the notice screen. getView reads entries saved through SPUtils under the
 * keys "MyMessage1", "MyMessage2" and so on, keeps those with a non-empty title, and hands them to
 * MesaageInfoAdapter. ini must run first because it finds the title bar views, and setView
 * attaches their click handlers afterwards.
 */
package com.telnonix.kaoyan.education.activity.usercenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.adapter.usercenter.MesaageInfoAdapter;
import com.telnonix.kaoyan.education.base.BasisActivity;
import com.telnonix.kaoyan.education.utils.SPUtils;
import com.telnonix.kaoyan.education.widget.ExScrollView;

import java.util.ArrayList;

public class MessageActivity extends BasisActivity {
	private ListView messageListView;
	private Button text_title_left;


	private Button text_title_right,tv_title_name;
	private LinearLayout importent_notice = null;
	private ExScrollView exscrollview_fragment=null;

	MesaageInfoAdapter mesaageInfoAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_layout);

		ini();
		getView();
		setView();
	}

	private void setView() {
		text_title_left.setOnClickListener(leftOnClickListener);
		text_title_right.setOnClickListener(rightOnClickListener);
	}

	private void ini() {
		text_title_left = (Button) findViewById(R.id.btn_title_left);
		text_title_left.setVisibility(View.VISIBLE);
		text_title_right = (Button) findViewById(R.id.btn_title_right);
		// The right title button is invisible, so its empty listener receives no clicks.
		text_title_right.setVisibility(View.INVISIBLE);
		text_title_right.setBackgroundResource(R.drawable.qun);
		tv_title_name = (Button) findViewById(R.id.btn_title);
		tv_title_name.setText("重要通知");
	}
	public void getView() {
		exscrollview_fragment=(ExScrollView)findViewById(R.id.exscrollview_fragment);
		importent_notice = (LinearLayout) findViewById(R.id.importent_notice);
		messageListView=(ListView)findViewById(R.id.test_listA);

		MyMessage myMessage = null;
		ArrayList<MyMessage> messageList = new ArrayList<MyMessage>();
		// "MyMessage1" holds the highest stored message id in maxid
		if(SPUtils.getBean("MyMessage"+1)!=null&&SPUtils.getBean("MyMessage"+1) instanceof MyMessage){
			MyMessage myMessage1=(MyMessage)SPUtils.getBean("MyMessage1");
			// The loop runs from 1 to maxid inclusive and skips gaps. With maxid 3 and nothing
			// stored under "MyMessage2", the list ends up holding entries 1 and 3. An entry is
			// also dropped if it is not a MyMessage or its title is empty.
			for(int i=1;i<=myMessage1.maxid;i++){
				if(SPUtils.getBean("MyMessage"+i)!=null&&SPUtils.getBean("MyMessage"+i) instanceof MyMessage){
					if(!TextUtils.isEmpty(((MyMessage)SPUtils.getBean("MyMessage"+i)).title)){
						myMessage=(MyMessage)SPUtils.getBean("MyMessage"+i);
						messageList.add(myMessage);
					}
				}
			}
			// These visibility switches and the adapter are applied only when "MyMessage1" exists;
			// otherwise the layout keeps its default visibility and the list gets no adapter.
			exscrollview_fragment.setVisibility(View.VISIBLE);
			importent_notice.setVisibility(View.GONE);

			mesaageInfoAdapter = new MesaageInfoAdapter(MessageActivity.this,messageList);
			messageListView.setAdapter(mesaageInfoAdapter);

		}
	}

	private View.OnClickListener leftOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			finish();
		}
	};
	private View.OnClickListener rightOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

		}
	};

}
