/*
 * Lists the question bank files under DataManager's root folder and lets the user either mark them
 * for deletion or unpack zip archives in place. ini rescans the folder into testList, and
 * getSetView binds that list to a DeleteDataAdapter whose state decides what a row tap does. The
 * title-right button toggles that state, and unpacking a zip rescans the folder and pushes the new
 * list back into the adapter.
 */
package com.telnonix.kaoyan.education.activity.usercenter;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.adapter.other.DeleteDataAdapter;
import com.telnonix.kaoyan.education.base.BasisActivity;
import com.telnonix.kaoyan.education.manager.DataManager;
import com.telnonix.kaoyan.education.providers.downloads.ZipPackageTool;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public class DeleteQueBankActivity extends BasisActivity implements OnClickListener, OnItemClickListener {

    private Button editButton;
    private Button backButton;
    private ListView testListView;
    private Button btn_title_left;
    private Button btn_title_right;
    private TextView tv_title_name;
    public TextView tv_tiku_number;

    private File file;
    /**
     * Null until the first successful scan; it is rebuilt each time ini runs.
     */
    private ArrayList<File> testList;
    private DeleteDataAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delete_test);
        ini();
        getSetView();
    }

    public void ini() {
        String pathRoot = DataManager.Instance().pathRoot;
        file = new File(pathRoot);
        // If the root folder is missing or cannot be listed, testList keeps its previous value,
        // which is null on the first run.
        if (file.exists()) {
            File[] files = file.listFiles();
            if (files != null) {
                testList = new ArrayList<File>();
                for (int i = 0; i < files.length; i++) {
                    // 只保留名称中含"20"的题库文件
                    if (files[i].getName().contains("20")) {
                        testList.add(files[i]);
                    }
                }
                // Files sort in natural File order, which compares path names, so rows appear in
                // name order.
                Collections.sort(testList);
            }
        }
    }

    public void getSetView() {
        adapter = new DeleteDataAdapter(this, testList);
        btn_title_left = (Button) findViewById(R.id.btn_title_left);
        btn_title_left.setVisibility(View.VISIBLE);

        btn_title_right = (Button) findViewById(R.id.btn_title_right);
        btn_title_right.setVisibility(View.VISIBLE);
        btn_title_right.setBackgroundResource(R.drawable.delete_tiku);

        ((Button) findViewById(R.id.btn_title)).setText("题库下载");

        btn_title_left.setOnClickListener(this);
        btn_title_right.setOnClickListener(this);
        if (adapter != null) {
            testListView = (ListView) findViewById(R.id.delete_test_list);
            testListView.setAdapter(adapter);
            testListView.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // In state 0 a tap only changes the row's mark in the adapter and touches no
                    // file.
                    if (adapter.getState() == 0) {
                        adapter.updateView(position);
                    } else {
                        // In any other state only names containing ".zip" react; other files
                        // ignore the tap.
                        if (testList.get(position).getName().contains(".zip")) {
                            try {
                                Toast.makeText(DeleteQueBankActivity.this, "开始解压文件！", Toast.LENGTH_SHORT).show();
                                String strZipPath = testList.get(position).getAbsolutePath();
                                // Extracts into the folder that holds the archive, so the unpacked
                                // files show up on the next scan of that folder.
                                ZipPackageTool.unzip(strZipPath, testList.get(position).getParentFile().getAbsolutePath());
                                // The archive is deleted only after unzip returns without an
                                // IOException, and the folder is rescanned after that, so the list
                                // drops the zip and shows its contents.
                                new File(strZipPath).delete();
                                ini();
                                adapter.SetListData(testList);
                                adapter.notifyDataSetChanged();
                                Toast.makeText(DeleteQueBankActivity.this, "解压" + strZipPath + "文件完成！", Toast.LENGTH_SHORT).show();
                            } catch (IOException e) {
                                Toast.makeText(DeleteQueBankActivity.this, "解压" + e.toString() + "！", Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The title-left button closes the screen.
            case R.id.btn_title_left:
                finish();
                break;
            case R.id.btn_title_right:
                // Switching from state 1 to 0 enters selection mode, and notifyDataSetChanged
                // redraws rows for it; switching back to 1 redraws them without the delete marks.
                if (adapter.getState() == 1) {
                    btn_title_right.setBackground(getResources().getDrawable(R.drawable.delete_tiku_true));
                    adapter.setState(0);
                    adapter.notifyDataSetChanged();
                } else {
                    btn_title_right.setBackground(getResources().getDrawable(R.drawable.delete_tiku));
                    adapter.setState(1);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
