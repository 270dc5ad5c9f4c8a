/*
 * Holds one video row for a RecyclerView: it inflates item_video_player without attaching it and
 * keeps the ItemVideoPlayer found inside. It also keeps a controller that the adapter supplies
 * after construction.
 */
package com.telnonix.kaoyan.education.adapter.other;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.itemvideoplayer.ItemVideoPlayer;
import com.telnonix.kaoyan.education.itemvideoplayer.ItemVideoPlayerController;

public class VideoPlayerItemHolder extends RecyclerView.ViewHolder {

    /**
     * Null until setController is called; VideoPlayerListAdapter sets it right after creating the
     * holder.
     */
    public ItemVideoPlayerController mController;
    public ItemVideoPlayer mVideoPlayer;

    public VideoPlayerItemHolder(View itemView) {
        super(itemView);
        mVideoPlayer = itemView.findViewById(R.id.item_video_view);
    }

    public VideoPlayerItemHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        this(inflater.inflate(R.layout.item_video_player, parent, false));
    }

    public void setController(ItemVideoPlayerController controller) {
        mController = controller;
    }

    public ItemVideoPlayerController getController() {
        return mController;
    }

    public ItemVideoPlayer getVideoPlayer() {
        return mVideoPlayer;
    }

    public void setVideoPlayer(ItemVideoPlayer videoPlayer) {
        mVideoPlayer = videoPlayer;
    }
}
