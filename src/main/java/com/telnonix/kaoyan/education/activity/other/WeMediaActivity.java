/*
 * Shows a list of MediaInfo items fetched from the server in a ListView. The title-right and sync
 * buttons pass a group number, read from stored config, to AccountManager.joinQQGroup. onCreate
 * reads the screen width, builds the adapter over an empty list, wires the views and title bar,
 * then starts the request. Only a non-empty reply posts message 2 to the handler, which gives the
 * adapter the new list and refreshes it. An empty reply or an error leaves the list as first
 * shown.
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
import com.telnonix.kaoyan.education.adapter.other.MediaInfoAdapter;
import com.telnonix.kaoyan.education.base.BasisActivity;
import com.telnonix.kaoyan.education.entity.MediaInfo;
import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.manager.AccountManager;
import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.telnonix.kaoyan.education.protocol.ExeProtocol;
import com.telnonix.kaoyan.education.protocol.MediaInfoRequest;
import com.telnonix.kaoyan.education.protocol.MediaInfoResponse;
import com.telnonix.kaoyan.education.protocol.ProtocolResponse;

import java.util.ArrayList;

public class WeMediaActivity extends BasisActivity {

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
    private MediaInfoAdapter adapter;
    // 列表数据
    private ArrayList<MediaInfo> MediaInfoList;

    private Button btn_title_left;
    private Button btn_title_right;
    private TextView tv_title_name;
    /**
     * Display width in pixels. It is read in onCreate before ini so the adapter is built with it,
     * and stays 0 until then.
     */
    int screenWidth = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.media);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        // Must exist before ini, which hands this list to the adapter, so the adapter starts with
        // an empty list and not null.
        MediaInfoList = new ArrayList<MediaInfo>();
        ini();
        getView();
        // getView must run before setView, because setView attaches the adapter and listeners to
        // the views it finds.
        setView();
        btn_title_left = (Button) findViewById(R.id.btn_title_left);
        btn_title_left.setVisibility(View.VISIBLE);
        btn_title_left.setBackgroundResource(R.drawable.back_but);

        btn_title_right = (Button) findViewById(R.id.btn_title_right);
        btn_title_right.setVisibility(View.VISIBLE);
        btn_title_right.setBackgroundResource(R.drawable.qun);
        Button btn_title = (Button) findViewById(R.id.btn_title);
        btn_title.setText("示例学堂-自媒体");
        btn_title_left.setOnClickListener(backOnClickListener);
        btn_title_right.setOnClickListener(synsButtOnClickListener);

        GetMediaInfoData();
    }

    /**
     * 回退事件
     */
    private View.OnClickListener backOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            WeMediaActivity.this.finish();
        }
    };

    public void ini() {
        adapter = new MediaInfoAdapter(WeMediaActivity.this, screenWidth);
        adapter.setBanners(MediaInfoList);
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
     * 加入QQ群
     */
    private View.OnClickListener synsButtOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The number is read from config key "qun" on each click, so a value stored after the
            // activity opened is still used.
            String qunNumber = ConfigManager.Instance(WeMediaActivity.this).loadString("qun");
            AccountManager.Instace(WeMediaActivity.this).joinQQGroup(qunNumber);
        }
    };

    /**
     * 获取自媒体列表
     */
    private void GetMediaInfoData() {
        ExeProtocol.exe(new MediaInfoRequest(), new ProtocolResponse() {

            @Override
            public void finish(BaseHttpResponse bhr) {
                MediaInfoResponse bodyResponse = (MediaInfoResponse) bhr;
                // Only a non-empty reply clears the old list, swaps in the new one and posts the
                // update. An empty reply changes nothing and the handler never runs.
                if (bodyResponse.listBanner.size() > 0) {
                    MediaInfoList.clear();
                    MediaInfoList = bodyResponse.listBanner;
                    Message msg = handler.obtainMessage(2, 0);
                    handler.sendMessage(msg);
                }


            }

            @Override
            public void error() {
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
     * activity. The request callback changes the views only through it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                // Setting the adapter again and then passing the reply's list makes the view draw
                // from the response and not from the empty list given in ini.
                favWordListView.setAdapter(adapter);
                adapter.setBanners(MediaInfoList);
                adapter.notifyDataSetChanged();
            }

        }
    };

}
