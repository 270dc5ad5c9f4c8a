/*
 * Binds a list of VideoInfo to video rows. Each holder gets one controller at creation. Each bind
 * updates that controller's title and cover image, attaches it to the row's player and hands the
 * player the video URL.
 */
package com.telnonix.kaoyan.education.adapter.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telnonix.kaoyan.education.entity.VideoInfo;
import com.telnonix.kaoyan.education.itemvideoplayer.ItemVideoPlayerController;

import java.util.List;

public class VideoPlayerListAdapter extends RecyclerView.Adapter<VideoPlayerItemHolder> {
    /**
     * Held by reference, so getItemCount reflects the caller's list as it stands when RecyclerView
     * asks.
     */
    private List<VideoInfo> mVideoList;
    private Context mContext;

    public VideoPlayerListAdapter(Context context, List<VideoInfo> videoList) {
        mVideoList = videoList;
        mContext = context;
    }

    @Override
    public VideoPlayerItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        VideoPlayerItemHolder holder = new VideoPlayerItemHolder(LayoutInflater.from(mContext), parent);
        // One controller per holder, created here once and reused on every later bind of that
        // holder.
        holder.setController(new ItemVideoPlayerController(mContext));
        return holder;
    }

    @Override
    public void onBindViewHolder(VideoPlayerItemHolder holder, final int position) {
        VideoInfo videoInfo = mVideoList.get(position);
        holder.getController().setTitle(videoInfo.getTitle());
        holder.getController().setImage(videoInfo.getImageUrl());
        // Reattached on every bind, so a recycled holder's player is pointed at its own controller
        // again before the new URL is set.
        holder.getVideoPlayer().setController(holder.getController());
        holder.getVideoPlayer().setUp(videoInfo.getVideoUrl(), null);
    }

    @Override
    public int getItemCount() {
        return mVideoList.size();
    }
}
