/*
 * Lists numbered levels in a grid and, after a confirmation dialog, stores the picked level in
 * DataManager's shared curLevel and closes. onCreate sets the layout, then getView binds the title
 * bar and grid, then setView fills titleList and attaches the adapter and listeners. setView
 * depends on the views that getView binds, so that order must hold. The number of levels comes
 * from DataManager's wordNumber.
 */
package com.telnonix.kaoyan.education.activity.recitewords;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.activity.StatusBarUtils;
import com.telnonix.kaoyan.education.adapter.recitewords.WordSelectLevelAdapter;
import com.telnonix.kaoyan.education.base.BasisActivity;
import com.telnonix.kaoyan.education.manager.DataManager;
import com.telnonix.kaoyan.education.widget.SweetAlertDialog.SweetAlertDialog;

import java.util.ArrayList;

public class WordSelectLevelActivity extends BasisActivity {

    /**
     * WordSelectLevelActivity_ViewBinding assigns this field directly from R.id.ll_content, so it
     * must stay accessible to that class in the same package.
     */
    @BindView(R.id.ll_content)
    public LinearLayout ll_content;

    private Button
            btn_title_left,
            btn_title_right;
    private TextView
            tv_title_name;
    public GridView
            gv_read_grid;

    /**
     * Holds the labels "1" to "n" shown by the adapter. setView fills it once, so grid position p
     * holds the label p+1.
     */
    ArrayList<String>
            titleList = new ArrayList<String>();        // 关卡编号列表

    private WordSelectLevelAdapter
            mReadAdapter;

    int
            wordNumber = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.word_selcet_level_list);
        StatusBarUtils.setTranslucentStatus(this);
        getView();
        setView();
    }

    public void getView() {
        btn_title_left = findViewById(R.id.btn_title_left);
        btn_title_left.setVisibility(View.VISIBLE);
        btn_title_left.setBackgroundResource(R.drawable.back_but);
        btn_title_right = findViewById(R.id.btn_title_right);
        btn_title_right.setVisibility(View.VISIBLE);
        btn_title_right.setBackgroundResource(R.drawable.share_white);
        tv_title_name = findViewById(R.id.btn_title);
        tv_title_name.setText("切换关卡");
        gv_read_grid = (GridView) findViewById(R.id.gv_read_grid);
    }

    public void setView() {
        // There is one level per ten words, plus one, using integer division: wordNumber 25 gives
        // 25/10 + 1 = 3 labels, 30 gives 4, and 0 still gives a single label.
        for (int i = 1; i <= DataManager.Instance().wordNumber/10 + 1; ++i) {
            titleList.add("" + i);
        }

        mReadAdapter = new WordSelectLevelAdapter(WordSelectLevelActivity.this, titleList);
        gv_read_grid.setAdapter(mReadAdapter);
        gv_read_grid.setOnItemClickListener(ReadOnItemClickListener);

        btn_title_left.setOnClickListener(backOnClickListener);
        btn_title_right.setOnClickListener(synsButtOnClickListener);
    }

    // 返回监听
    private View.OnClickListener backOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    // 同步按钮
    private View.OnClickListener synsButtOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    //--------------------grideview gv_read_grid 点击事件--------------
    private AdapterView.OnItemClickListener ReadOnItemClickListener = new AdapterView.OnItemClickListener() {
        // Cancel only dismisses the dialog. Confirm writes position + 1 into curLevel, so the
        // first cell sets level 1, then it dismisses the dialog and finishes this activity.
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {

            new SweetAlertDialog(WordSelectLevelActivity.this, 4)
                    .setCustomImage(R.drawable.teacher_long)
                    .setTitleText("温馨提示")
                    .setContentText("确定要切换到当前关卡吗!")
                    .setCancelText("取消")
                    .setConfirmText("确定")
                    .showCancelButton(true)
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                        }
                    })
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            DataManager.Instance().curLevel = position + 1;
                            sDialog.dismiss();
                            finish();
                        }
                    })
                    .show();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
