/*
 * Shows a list of NewTypeInfo items fetched from the server in a ListView. The title-right and
 * sync buttons both open DialogThridUtils.showWinxinWindowDialog. onCreate reads the screen width,
 * builds the adapter over an empty list, finds and wires the views, sets up the title bar, then
 * starts the request. Success and error both post message 2 to the handler, so the progress dialog
 * is dismissed either way. The handler then gives the adapter the current list.
 */
package com.telnonix.kaoyan.education.activity.other;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.adapter.questionbank.NewTypeAdapter;
import com.telnonix.kaoyan.education.base.BasisActivity;
import com.telnonix.kaoyan.education.entity.NewTypeInfo;
import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.protocol.ExeProtocol;
import com.telnonix.kaoyan.education.protocol.NewTypeRequest;
import com.telnonix.kaoyan.education.protocol.NewTypeResponse;
import com.telnonix.kaoyan.education.protocol.ProtocolResponse;
import com.telnonix.kaoyan.education.utils.DialogThridUtils;
import com.telnonix.kaoyan.education.widget.dialog.CustomDialog;
import com.telnonix.kaoyan.education.widget.dialog.WaittingDialog;

import java.util.ArrayList;

/**
 * 资讯列表
 */
public class NewType extends BasisActivity {

    // 索引
    private int pageIndex = 1;
    // 分页大小
    private int pageSize = 10;

    private String userName;

    // 编辑按钮
    private Button editButton;
    // 列表
    private ListView favWordListView;

    // 同步按钮
    private Button synsButton;

    // 适配器
    private NewTypeAdapter adapter;
    // 列表数据
    private ArrayList<NewTypeInfo> newTypeInfoList;

    private Button btn_title_left;
    private Button btn_title_right;
    private TextView tv_title_name;
    /**
     * Display width in pixels. It is read in onCreate before ini so the adapter is built with it,
     * and stays 0 until then.
     */
    int screenWidth = 0;
    // 加载数据时的进度框
    private CustomDialog wettingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newtype);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        // Must exist before ini, which hands this list to the adapter, so the adapter starts with
        // an empty list and not null.
        newTypeInfoList = new ArrayList<NewTypeInfo>();
        ini();
        // getView must run before setView, because setView attaches the adapter and listeners to
        // the views it finds.
        getView();
        setView();
        btn_title_left = (Button) findViewById(R.id.btn_title_left);
        btn_title_left.setVisibility(View.VISIBLE);
        btn_title_left.setBackgroundResource(R.drawable.back_but);

        btn_title_right = (Button) findViewById(R.id.btn_title_right);
        btn_title_right.setVisibility(View.VISIBLE);
        btn_title_right.setBackgroundResource(R.drawable.weixin_icon);
        Button btn_title = (Button) findViewById(R.id.btn_title);
        btn_title.setText("资讯");
        btn_title_left.setOnClickListener(backOnClickListener);
        btn_title_right.setOnClickListener(synsButtOnClickListener);

        GetNewTypeData();
    }

    /**
     * 回退事件
     */
    private View.OnClickListener backOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            NewType.this.finish();
        }
    };

    public void ini() {
        adapter = new NewTypeAdapter(NewType.this, screenWidth);
        adapter.setBanners(newTypeInfoList);
        // 创建进度框
        wettingDialog = new WaittingDialog().wettingDialog(this);
    }

    public void getView() {
        editButton = (Button) findViewById(R.id.fav_word_edit);
        favWordListView = (ListView) findViewById(R.id.fav_word_list);
        synsButton = (Button) findViewById(R.id.fav_word_synchro);
    }

    public void setView() {
        editButton.setOnClickListener(onClickListener);
        favWordListView.setAdapter(adapter);
        favWordListView.setOnItemClickListener(onItemClickListener);
        synsButton.setOnClickListener(synsButtOnClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    /**
     * 弹出微信对话框
     */
    private View.OnClickListener synsButtOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            DialogThridUtils.showWinxinWindowDialog(NewType.this, true, true);
        }
    };

    /**
     * 获取资讯列表
     */
    private void GetNewTypeData() {
        ExeProtocol.exe(new NewTypeRequest(), new ProtocolResponse() {

            @Override
            public void finish(BaseHttpResponse bhr) {
                NewTypeResponse bodyResponse = (NewTypeResponse) bhr;
                // An empty reply keeps the current list. A non-empty reply first clears the old
                // list, which the adapter received in ini, and then replaces the field with the
                // reply's own list.
                if (bodyResponse.listBanner.size() > 0) {
                    newTypeInfoList.clear();
                    newTypeInfoList = bodyResponse.listBanner;

                }

                // Posted even when the reply is empty, so the progress dialog is dismissed
                // whenever a reply arrives.
                Message msg = handler.obtainMessage(2, 0);
                handler.sendMessage(msg);
            }

            @Override
            public void error() {
                // A failed request posts the same message, so the dialog still closes and the
                // adapter keeps its current list.
                Message msg = handler.obtainMessage(2, 0);
                handler.sendMessage(msg);
            }
        });
    }

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        }
    };

    /**
     * Built without a Looper argument, so it uses the looper of the thread that constructs the
     * activity. The request callbacks change the views only through it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                wettingDialog.dismiss();
                favWordListView.setAdapter(adapter);
                // Gives the adapter the field's current list. After a non-empty reply this is the
                // response's list, not the one passed in ini.
                adapter.setBanners(newTypeInfoList);
                adapter.notifyDataSetChanged();

            }

        }
    };

}
