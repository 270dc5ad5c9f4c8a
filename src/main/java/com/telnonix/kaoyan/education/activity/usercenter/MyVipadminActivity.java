/*
 * Shows the user's VIP membership screen. On creation it shows the stored username, or failing
 * that the phone number, and sets the status line by comparing the stored "endtime" with today,
 * updating the "is_vip" preference to match. The refresh button asks the server for VIP info by
 * phone number. That callback parses the end date, updates SettingConfig, SPUtils and the stored
 * "endtime", then posts code 0, 1 or 2 to the handler, which changes the screen. The callback
 * writes endvip before posting 0, and the handler reads it. Other buttons join the VIP QQ group,
 * open the renewal page or close the screen.
 */
package com.telnonix.kaoyan.education.activity.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.application.SpeakingApplication;
import com.telnonix.kaoyan.education.base.BasisActivity;
import com.telnonix.kaoyan.education.entity.Banner;
import com.telnonix.kaoyan.education.entity.UserCountInfo;
import com.telnonix.kaoyan.education.entity.VipInfo;
import com.telnonix.kaoyan.education.frame.network.ClientSession;
import com.telnonix.kaoyan.education.frame.network.INetStateReceiver;
import com.telnonix.kaoyan.education.frame.network.IResponseReceiver;
import com.telnonix.kaoyan.education.frame.protocol.BaseHttpRequest;
import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.ErrorResponse;
import com.telnonix.kaoyan.education.manager.AccountManager;
import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.telnonix.kaoyan.education.protocol.VipInfoRequest;
import com.telnonix.kaoyan.education.protocol.VipInfoResponse;
import com.telnonix.kaoyan.education.setting.SettingConfig;
import com.telnonix.kaoyan.education.utils.ApplicationUIUtils;
import com.telnonix.kaoyan.education.utils.DialogThridUtils;
import com.telnonix.kaoyan.education.utils.SPUtils;
import com.telnonix.kaoyan.education.widget.dialog.CustomToast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MyVipadminActivity extends BasisActivity {
	
	private Button btn_title_left;
	private Button btn_title_right;
	private Button tv_title_name;
	Context mContext;
	TextView tv_name,tv_time;
	/**
	 * Formatted end date set by GetVipInfo's callback just before message 0; stays null until a
	 * refresh returns an unexpired date.
	 */
	String endvip;
	/**
	 * Replaced by the server's VipInfo only when a "200" response's end_time parses.
	 */
	public VipInfo vi=new VipInfo();
	private LinearLayout rl_join_vip_qun;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myvip_admin_layout);
		mContext = this;
		// getView must run first, because setView uses tv_name, tv_time, rl_join_vip_qun and
		// tv_xufei, which stay null until found.
		getView();
		setView();
		
	}
	private void setView() {
		// 显示用户名或手机号
		if(!ConfigManager.Instance(mContext).loadString("username").equals("")){
			tv_name.setText(ConfigManager.Instance(mContext).loadString("username"));
		}else{
			if(!ConfigManager.Instance(mContext).loadString("phone").equals("")){
				tv_name.setText(ConfigManager.Instance(mContext).loadString("phone"));
			}
			   
		}
		
		
		// Only the part before the first space is parsed, so any time of day is dropped and endT
		// is midnight at the start of the end day. A membership ending today therefore shows as
		// expired for all of that day.
		String endtime=ConfigManager.Instance(mContext).loadString("endtime");
		if(!ConfigManager.Instance(mContext).loadString("endtime").equals("")){
        	SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        	try {
				Date endT=(Date)formatter.parse(endtime.split(" ")[0]);
				Date now=new Date();
				if(endT.getTime()-now.getTime()>0){
					SPUtils.setIsVipe("is_vip", true);
            		tv_time.setText("您的VIP有效期至："+formatter.format(endT));
				}else{
					SPUtils.setIsVipe("is_vip", false);
					tv_time.setText("您的VIP已过期：请重新购买！");
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
        	
        }else{
        	SPUtils.setIsVipe("is_vip", false);
        	tv_time.setText("当前不是VIP会员");
        }
		rl_join_vip_qun.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Not logged in opens login. Logged in but SettingConfig.isVip() not 1 opens the
				// VIP purchase dialog. A VIP logs a stats event, then joins the group using the
				// stored "vipqun" key. This uses SettingConfig's flag, not the "is_vip" preference
				// set above.
				if(AccountManager.Instace(MyVipadminActivity.this).checkUserLogin()) {
					if(SettingConfig.Instance(MyVipadminActivity.this).isVip()==1) {
						UserCountInfo info = new UserCountInfo();
						info.page_code = "joinQQGroup";
						info.page_name = "加入VIP会员专属QQ群";
						info.from_page_code = "UserCenterFragment";
						info.from_page_name = "个人";
						info.from_position_code = "Button_4";
						info.from_position_name = "加入VIP会员专属QQ群";
						info.vendor = ConfigManager.Instance(MyVipadminActivity.this).loadString("channel")+"";
						info.content_type = "action";
						info.ext1 = "加入VIP会员专属QQ群";
						ApplicationUIUtils.setPageStatslog(info);
						
						String key=ConfigManager.Instance(MyVipadminActivity.this).loadString("vipqun");
						AccountManager.Instace(MyVipadminActivity.this).joinQQGroup(key);
					}else {
						DialogThridUtils.showVipWindowDialog(
								"UserCenterFragment", "加入VIP会员专属QQ群", MyVipadminActivity.this,true,true);
					}
				}else {
					AccountManager.Instace(MyVipadminActivity.this).Login(MyVipadminActivity.this);
				}
			}
		});

		btn_title_left.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
				
			}
		});
		btn_title_right.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Only sends the request; every visible change arrives later through the handler.
				GetVipInfo();
				
			}
		});
		// Renewal opens AllAppActivity with the purchase page. The url and title go both as plain
		// extras and inside the serialized Banner under DUITANG_INFO_KEY.
		tv_xufei.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UserCountInfo info = new UserCountInfo();
				info.page_code = "AllAppActivity";
				info.page_name = "Html页面";
				info.from_page_code = "MyVipadminActivity";
				info.from_page_name = "我的课程";
				info.from_position_code = "Button_0";
				info.from_position_name = "续费";
				info.vendor = ConfigManager.Instance(mContext).loadString("channel")+"";
				info.content_type = "action";
				info.ext1 = "我的课程";
				ApplicationUIUtils.setPageStatslog(info);
				Banner banner=new Banner();
				banner.name="购买示例应用全平台VIP会员";
				banner.url="https://www.studyhub.example/site/info_mgt/payHalfYearAccount?test=test";
				Intent it = new Intent(MyVipadminActivity.this, AllAppActivity.class);
				it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Bundle bundle = new Bundle();
				bundle.putSerializable(SpeakingApplication.DUITANG_INFO_KEY, banner);
				it.putExtra("url", banner.url);
				it.putExtra("title",banner.name);
				it.putExtras(bundle);
				startActivity(it);
			}
		});
	}
	/**
	 * Assigned in getView; it is declared here but used by setView above.
	 */
	TextView tv_xufei;
	public void getView() {
		btn_title_left = (Button) findViewById(R.id.btn_title_left);
		btn_title_right = (Button) findViewById(R.id.btn_title_right);
		tv_title_name = (Button) findViewById(R.id.btn_title);
		tv_name=(TextView)findViewById(R.id.tv_name);
		tv_time=(TextView)findViewById(R.id.tv_time);
		tv_title_name.setText("会员管理");
		btn_title_right.setText("刷新");
		// Clearing the background makes the "刷新" refresh button show as plain text.
		btn_title_right.setBackground(null);
		btn_title_right.setVisibility(View.VISIBLE);
		tv_xufei=(TextView)findViewById(R.id.tv_xufei);
		rl_join_vip_qun=(LinearLayout) findViewById(R.id.rl_join_vip_qun);
	}

	/**
	 * 弹出应用页面对话框
	 *
	 */
	public void ShareButtonProcess() {

		try {
			 
			    // The try/catch is there because showAppPageWindowDialog declares ParseException.
			    DialogThridUtils.showAppPageWindowDialog(mContext,true,true);
		} catch (ParseException e) {
			e.printStackTrace();
		}

	}
	
	private void GetVipInfo() {
		// The request is keyed by the stored phone number, not the username.
		VipInfoRequest request = new VipInfoRequest(ConfigManager.Instance(mContext).loadString("phone")); // 会员信息请求
		// The response callback never touches views; it only stores state and posts a message
		// code, so all view work happens in handleMessage.
		ClientSession.Instace().asynGetResponse(request, new IResponseReceiver() {
			@Override
			public void onResponse(BaseHttpResponse response, BaseHttpRequest request, int rspCookie) {
				
				VipInfoResponse vir = (VipInfoResponse) response;
				// "400" and any other result both post 2, the same as a network error.
				if (vir.result.equals("200")) {
					Date now=new Date();
					SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
					try {
						// Parsing with "yyyy-MM-dd" ignores trailing text, so a time part is
						// dropped. The >= 0 test keeps an end equal to now as active.
						Date endT=(Date)formatter.parse(vir.vi.end_time);
						vi=vir.vi;
						if(endT.getTime()-now.getTime()>=0){
							//显示vip
							SettingConfig.Instance(mContext).setVip(1);
							SPUtils.setIsVipe("is_vip", true);
							//保存vip有效期
					        ConfigManager.Instance(mContext).putString("endtime",vir.vi.end_time);
					        
					        endvip=formatter.format(endT.getTime());
							handler.sendEmptyMessage(0);
						}else{
							//显示不是vip
							SettingConfig.Instance(mContext).setVip(0);
							SPUtils.setIsVipe("is_vip", false);
							handler.sendEmptyMessage(1);
						}
						
					} catch (ParseException e) {
						// No message is posted on a parse failure, so the screen stays as it was.
						e.printStackTrace();
					}
				}else if(vir.result.equals("400")){
					handler.sendEmptyMessage(2);
				}else {
					handler.sendEmptyMessage(2);
				}
			}
		}, null, new INetStateReceiver() {
			@Override
			public void onStartSend(BaseHttpRequest rspRequest, int rspCookie, int total) {

			}
			@Override
			public void onStartRecv(BaseHttpRequest rspRequest, int rspCookie, int total) {

			}
			@Override
			public void onStartConnect(BaseHttpRequest rspRequest, int rspCookie) {

			}
			@Override
			public void onSendFinish(BaseHttpRequest rspRequest, int rspCookie) {

			}
			@Override
			public void onSend(BaseHttpRequest rspRequest, int rspCookie, int current) {

			}
			@Override
			public void onRecvFinish(BaseHttpRequest rspRequest, int rspCookie) {

			}
			@Override
			public void onRecv(BaseHttpRequest rspRequest, int rspCookie, int currLen) {

			}
			@Override
			public void onNetError(BaseHttpRequest rspRequest, int rspCookie, ErrorResponse err) {
				handler.sendEmptyMessage(2);
			}
			@Override
			public void onConnected(BaseHttpRequest rspRequest, int rspCookie) {

			}
			@Override
			public void onCancel(BaseHttpRequest rspRequest, int rspCookie) {

			}
		});
	}
	/**
	 * Message codes: 0 is an active VIP, showing a toast and the end date; 1 is expired, showing
	 * text, a toast and the purchase dialog; 2 is a request or network failure.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				// TextUtils.isEmpty covers null as well, falling back to a general welcome toast.
				if(TextUtils.isEmpty(endvip)){
					CustomToast.showToast(mContext, "尊敬VIP会员，您可以享受我们的最优质的服务!", 1000);
				}else{
					CustomToast.showToast(mContext, "您的VIP有效期至：" + endvip, 1000);
				}
				tv_time.setText("您的VIP有效期至：" + endvip);
				break;
			case 1:
				tv_time.setText("您的VIP已过期：请重新购买！" );
				CustomToast.showToast(mContext, "您当前不是VIP会员,快快加入我们的会员计划吧!", 1000);
				// An expired result also opens the VIP purchase dialog straight away.
				DialogThridUtils.showVipWindowDialog("ListeningQuestionDetail", 
						"听力真题详情", mContext,true,true);
				break;
			case 2:
				CustomToast.showToast(mContext, "网络异常", 1000);
				break;
			}
		};
	};
}
