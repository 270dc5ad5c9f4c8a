/*
 * Shows one video in a vertical RecyclerView, built from the title, image URL and info string
 * passed in the launching intent. onCreate reads those extras into fields before initRecyclerView
 * builds the adapter from getVideoList, so the fields are filled before the list is made. A player
 * inside a row is released when that row leaves the window. Back presses go to
 * ItemVideoPlayerManager first and close the activity only if the manager does not handle them.
 */
package com.telnonix.kaoyan.education.activity.excellentcourse;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.adapter.other.VideoPlayerListAdapter;
import com.telnonix.kaoyan.education.entity.VideoInfo;
import com.telnonix.kaoyan.education.itemvideoplayer.ItemVideoPlayer;
import com.telnonix.kaoyan.education.itemvideoplayer.ItemVideoPlayerManager;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayerListActivity extends AppCompatActivity{
    private RecyclerView mRecyclerView;
    private VideoPlayerListAdapter videoPlayerListAdapter;
    private String info = "";
    private String videoStyle = "";
    String classid = "";
    String lessonid = "";
    String id = "";
    String videotitle = "";
    String videoimageurl = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videoplayer_list);
        // A missing extra makes getStringExtra return null, which replaces the empty-string
        // default and is passed on to VideoInfo unchanged.
        info = getIntent().getStringExtra("videoInfo");
        videotitle = getIntent().getStringExtra("videotitle");
        videoimageurl = getIntent().getStringExtra("videoimageurl");

        initRecyclerView();
    }

    private void initRecyclerView()
    {
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        //设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        videoPlayerListAdapter = new VideoPlayerListAdapter(this, getVideoList());
        mRecyclerView.setAdapter(videoPlayerListAdapter);

        //条目移出窗口时释放其中的播放器
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Rows without a view of this id give null, so only rows that hold a player are
                // released.
                ItemVideoPlayer itemVideoPlayer = (ItemVideoPlayer) view
                        .findViewById(R.id.item_video_view);
                if (itemVideoPlayer != null) {
                    itemVideoPlayer.release();
                }
            }
        });
    }

    /**
     * Always returns a one-element list made from the field values at the time of the call.
     */
    public List<VideoInfo> getVideoList() {
        List<VideoInfo> videoList = new ArrayList<>();
        videoList.add(new VideoInfo(videotitle,videoimageurl,info));
        return videoList;
    }



    @Override
    public void onBackPressed() {
        // If the manager reports that it handled the press, returning here keeps the activity
        // open.
        if (ItemVideoPlayerManager.instance().onBackPressd()) {
            return;
        }
        super.onBackPressed();
    }
}
