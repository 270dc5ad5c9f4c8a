/*
 * Backs a list of tests in a question bank: each row shows a test title, coloured by whether it
 * has been opened, and a tap on the row leads to the answering screen. A tap first checks the
 * stored phone value, and when it is empty it starts login instead. Otherwise the question number
 * saved under the test title picks the path: zero opens the test at once, and any other value
 * shows a dialog to restart or continue. Each path writes a page-stats log, fills shared fields on
 * DataManager and starts TikuDetailBase with the test in the intent. updateView and setData
 * repaint one row's download or play state from the item's Progress field.
 */
package com.telnonix.kaoyan.education.adapter.other.politics;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.activity.questionbank.tiku.TikuDetailBase;
import com.telnonix.kaoyan.education.entity.TestInfo;
import com.telnonix.kaoyan.education.entity.UserCountInfo;
import com.telnonix.kaoyan.education.manager.AccountManager;
import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.telnonix.kaoyan.education.manager.DataManager;
import com.telnonix.kaoyan.education.sqlite.ZDBHelper;
import com.telnonix.kaoyan.education.util.UIUtils;
import com.telnonix.kaoyan.education.widget.SweetAlertDialog.SweetAlertDialog;

import java.util.ArrayList;

/**
 * 测试题库界面adapter
 */
public class NewTestLibFragmentAdapter extends BaseAdapter {
    /**
     * Database helper, created on the first tap that needs it and then reused by the listeners of
     * every row.
     */
    ZDBHelper helper = null;
    private ArrayList<TestInfo> testList;
    private LayoutInflater mInflater;
    private Context mContext;
    private int screenWidth;

    /**
     * Passed on unchanged to the answering screen as the parent_title extra.
     */
    String mChapterParentTitle = "" ;
    /**
     * Gets the inflater from the given context and keeps the given list by reference, so later
     * changes to that list show up here.
     */
    public NewTestLibFragmentAdapter(Context mContext, ArrayList<TestInfo> testList, int
            screenWidth, String chapterParentTitle) {
        this.mContext = mContext;
        this.mInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.testList = testList;
        this.screenWidth = screenWidth;
        this.mChapterParentTitle = chapterParentTitle ;
    }

    /**
     * 更新列表数据
     *
     * @param testList
     */
    public void setBanners(ArrayList<TestInfo> testList) {
        // The old list is emptied in place before the new one is kept, unless it is the one given.
        if (this.testList != testList) this.testList.clear();
        this.testList = testList;
        // Asks the list view to redraw, so getCount and getView read the list that was just set.
        this.notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        return this.testList.size();
    }

    @Override
    public Object getItem(int i) {
        return this.testList.get(i);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an item's id changes when items before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The view is inflated without a parent, and the holder is stored as its tag so a
            // recycled view skips all the findViewById lookups below.
            convertView = mInflater.inflate(R.layout.politis_testlib_in, null);
            holder = new ViewHolder();
            holder.testprogess = (TextView) convertView.findViewById(R.id.tv_progess);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tixing = (TextView) convertView.findViewById(R.id.tv_tixing);
            holder.shichang = (TextView) convertView.findViewById(R.id.tv_shichang);
            holder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            holder.fengzhi = (TextView) convertView.findViewById(R.id.tv_fengzhi);
            holder.linearLayout = (LinearLayout) convertView.findViewById(R.id.ll_progess);
            holder.detail = (LinearLayout) convertView.findViewById(R.id.ll_detail);
            holder.ad = (LinearLayout) convertView.findViewById(R.id.ll_ad);
            holder.ri_img = (ImageView) convertView.findViewById(R.id.ri_img);
            holder.total_ll = (LinearLayout) convertView.findViewById(R.id.total_ll);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final TestInfo curTitleInfo = testList.get(position);
        // A final copy lets the listeners below recolour this row's title right after a tap,
        // without a full redraw.
        final ViewHolder viewHolder = holder;
        holder.title.setText(curTitleInfo.title);
        // An isread of 1 marks a test that was already opened and gets the pressed colour; any
        // other value gets the normal text colour.
        if (curTitleInfo.isread==1) {
            holder.title.setTextColor(mContext.getResources().getColor(R.color.spoken_back_press));
        } else {
            holder.title.setTextColor(mContext.getResources().getColor(R.color.fragment_text));
        }
        // The progress area is hidden on every bind; getView never makes it visible.
        holder.linearLayout.setVisibility(View.GONE);
        // A new listener is set on each bind and replaces the one left from the item the recycled
        // view showed before, so a tap acts on the item at this position.
        holder.total_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no phone value stored, login is started and nothing else happens on this
                // tap.
                if(ConfigManager.Instance(mContext).loadString("phone").equals("")){
                    AccountManager.Instace(mContext).Login(mContext);
                }else {

                    // The last question reached in this test is stored with the test title as its
                    // key. Zero goes straight into the test, and any other value asks first.
                    final int curQuestion = ConfigManager.Instance(mContext).loadInt(curTitleInfo.title);

                    if(curQuestion==0){
                        if (helper==null){
                            helper  = new ZDBHelper(mContext);
                        }
                        // The open time is set on the item before updateListTestInfo, so that call
                        // sees the new time. isread is changed afterwards and only on the
                        // in-memory item.
                        long currentTimeMillis = System.currentTimeMillis();
                        Log.i("currentTimeMillis", "onClick:00== "+currentTimeMillis);
                        curTitleInfo.time = currentTimeMillis;
                        helper.updateListTestInfo(curTitleInfo);
                        curTitleInfo.isread = 1;
                        viewHolder.title.setTextColor(mContext.getResources().getColor(R.color.spoken_back_press));
                        // Page-stats record for the jump from the list to the answering page; ext2
                        // and ext4 both carry the title, ext1 the chapter id and ext3 the item id.
                        UserCountInfo logInfo = new UserCountInfo();
                        logInfo.page_code = "KaoyanBase";
                        logInfo.page_name = "考研政治做题详情";
                        logInfo.from_page_code = "TestFragment";
                        logInfo.from_page_name = "题库";
                        logInfo.from_position_code = "ListView_" + position;
                        logInfo.from_position_name = "" + curTitleInfo.title;
                        logInfo.vendor = "" + ConfigManager.Instance(mContext).loadString("channel");
                        logInfo.content_type = "test_content_detail";
                        logInfo.ext1 = "" + curTitleInfo.chapter_id;
                        logInfo.ext2 = "" + curTitleInfo.title;
                        logInfo.ext3 = "" + curTitleInfo.id;
                        logInfo.ext4 = "" + curTitleInfo.title;
                        UIUtils.setPageStatslog(logInfo);


                        // The whole TestInfo goes in the year extra, and the title, chapter id and
                        // parent title are sent beside it.
                        Intent i = new Intent();
                        i.setClass(mContext, TikuDetailBase.class);
                        i.putExtra("position",position);
                        i.putExtra("year",curTitleInfo);
                        i.putExtra("title", curTitleInfo.title);
                        i.putExtra("libraryid", curTitleInfo.chapter_id);
                        i.putExtra("parent_title", mChapterParentTitle);

                        // curQuestion is 0 here, because this branch only runs when the stored
                        // value is zero.
                        i.putExtra("curQuestion", curQuestion);
                        // These shared fields are filled before startActivity, so they already
                        // hold this item when the new screen starts.
                        DataManager.Instance().curTestInfo = curTitleInfo;
                        DataManager.Instance().PageStats_year = curTitleInfo.chapter_id;
                        DataManager.Instance().PageStats_title = curTitleInfo.title;
                        DataManager.Instance().PageStats_index = curTitleInfo.id + "";
                        DataManager.Instance().PageStats_Number_text = curTitleInfo.title + "";
                        mContext.startActivity(i);
                    }else {

                        // Warning dialog: the cancel button means restart and the confirm button
                        // means continue.
                        final SweetAlertDialog pDialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE);
                        pDialog.setTitleText("是否继续上一次答题");
                        pDialog.setContentText("是否继续上一次答题，还是选择重新开始");
                        pDialog.setCancelText("重新开始");
                        pDialog.setConfirmText("继续答题");
                        pDialog.showCancelButton(true);
                        // Restart path: the saved answers for this test are deleted through the
                        // helper before the new open time is written, then the test opens at
                        // question 0.
                        pDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                                if (helper==null){
                                    helper  = new ZDBHelper(mContext);
                                }
                                helper.deleteAllBaseTestInfo(curTitleInfo);
                                long currentTimeMillis = System.currentTimeMillis();
                                Log.i("currentTimeMillis", "onClick:重新== "+currentTimeMillis);
                                curTitleInfo.time = currentTimeMillis;
                                helper.updateListTestInfo(curTitleInfo);
                                curTitleInfo.isread = 1;
                                viewHolder.title.setTextColor(mContext.getResources().getColor(R.color.spoken_back_press));
                                UserCountInfo logInfo = new UserCountInfo();
                                logInfo.page_code = "KaoyanBase";
                                logInfo.page_name = "考研政治做题详情";
                                logInfo.from_page_code = "TestFragment";
                                logInfo.from_page_name = "题库";
                                logInfo.from_position_code = "ListView_" + position;
                                logInfo.from_position_name = "" + curTitleInfo.title;
                                logInfo.vendor = "" + ConfigManager.Instance(mContext).loadString("channel");
                                logInfo.content_type = "test_content_detail";
                                logInfo.ext1 = "" + curTitleInfo.chapter_id;
                                logInfo.ext2 = "" + curTitleInfo.title;
                                logInfo.ext3 = "" + curTitleInfo.id;
                                logInfo.ext4 = "" + curTitleInfo.title;
                                UIUtils.setPageStatslog(logInfo);

                                Intent i = new Intent();
                                i.setClass(mContext, TikuDetailBase.class);
                                i.putExtra("position",position);
                                // Always 0 here, whatever value was stored under the title.
                                i.putExtra("curQuestion", 0);
                                i.putExtra("year",curTitleInfo);
                                i.putExtra("title", curTitleInfo.title);
                                i.putExtra("libraryid", curTitleInfo.chapter_id);
                                i.putExtra("parent_title", mChapterParentTitle);
                                DataManager.Instance().curTestInfo = curTitleInfo;
                                DataManager.Instance().PageStats_year = curTitleInfo.chapter_id;
                                DataManager.Instance().PageStats_title = curTitleInfo.title;
                                DataManager.Instance().PageStats_index = curTitleInfo.id + "";
                                DataManager.Instance().PageStats_Number_text = curTitleInfo.title + "";
                                mContext.startActivity(i);

                            }
                        }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                // Continue path: the item's time and the database are left
                                // untouched; only isread and the title colour change before the
                                // jump.
                                sDialog.dismiss();

                                Log.i("currentTimeMillis", "onClick:继续== "+curTitleInfo.time);


                                curTitleInfo.isread = 1;
                                viewHolder.title.setTextColor(mContext.getResources().getColor(R.color.spoken_back_press));



                                UserCountInfo logInfo = new UserCountInfo();
                                logInfo.page_code = "KaoyanBase";
                                logInfo.page_name = "考研政治做题详情";
                                logInfo.from_page_code = "TestFragment";
                                logInfo.from_page_name = "题库";
                                logInfo.from_position_code = "ListView_" + position;
                                logInfo.from_position_name = "" + curTitleInfo.title;
                                logInfo.vendor = "" + ConfigManager.Instance(mContext).loadString("channel");
                                logInfo.content_type = "test_content_detail";
                                logInfo.ext1 = "" + curTitleInfo.chapter_id;
                                logInfo.ext2 = "" + curTitleInfo.title;
                                logInfo.ext3 = "" + curTitleInfo.id;
                                logInfo.ext4 = "" + curTitleInfo.title;
                                UIUtils.setPageStatslog(logInfo);

                                // 读取上次答到的题号
                                int curQuestion = ConfigManager.Instance(mContext).loadInt(curTitleInfo.title);

                                // The number is read again at this point rather than taken from
                                // the value read before the dialog opened.
                                Intent i = new Intent();
                                i.setClass(mContext, TikuDetailBase.class);
                                i.putExtra("position",position);
                                i.putExtra("year",curTitleInfo);
                                i.putExtra("curQuestion",curQuestion);
                                i.putExtra("title", curTitleInfo.title);
                                i.putExtra("libraryid", curTitleInfo.chapter_id);
                                i.putExtra("parent_title", mChapterParentTitle);
                                // The same key is written twice with the same value, so the extra
                                // holds curQuestion.
                                i.putExtra("curQuestion", curQuestion);
                                DataManager.Instance().curTestInfo = curTitleInfo;
                                DataManager.Instance().PageStats_year = curTitleInfo.chapter_id;
                                DataManager.Instance().PageStats_title = curTitleInfo.title;
                                DataManager.Instance().PageStats_index = curTitleInfo.id + "";
                                DataManager.Instance().PageStats_Number_text = curTitleInfo.title + "";
                                mContext.startActivity(i);

                            }
                        }).show();

                    }
                }
            }
        });

        return convertView;
    }

    /**
     * Gives the percentage of finishedSize over totalSize, truncated. Multiplying by 100 before
     * dividing keeps small shares: 50 of 200 gives 5000 / 200 = 25, where 50 / 200 would be 0 in
     * integer maths. A totalSize of -1 yields 0.
     */
    public int getProgressValue(long totalSize, long finishedSize) {
        if (totalSize == -1) {
            return 0;
        }
        return (int) (finishedSize * 100 / totalSize);
    }

    /**
     * Holds a row's child views; it is filled once per inflated view and reached again through the
     * view's tag.
     */
    class ViewHolder {
        public LinearLayout total_ll;
        public TextView title;
        public TextView tixing;
        public TextView shichang;
        public TextView fengzhi;
        public TextView testprogess;
        public LinearLayout linearLayout;
        public TextView tv_type;
        public LinearLayout detail;
        public LinearLayout ad;
        public ImageView ri_img;
    }


    /**
     * Changes the row only when Progress is zero or more. Exactly 100 with no download running
     * shows the play background and clears the text; any other value shows the download background
     * and the percent, so 40 shows "40%". A negative Progress leaves the row as it was.
     */
    private void setData(ViewHolder holder, int position) {

        TestInfo item = testList.get(position);
        if (item.Progress>=0) {
            if(item.Progress == 100&&!item.isDownloading){
                holder.linearLayout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.play_go));
                holder.testprogess.setText("");

            }else {
                holder.linearLayout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.download_go));
                holder.testprogess.setText(item.Progress + "%");
            }
        }

    }

    /**
     * Repaints one row in place without notifyDataSetChanged and does nothing for a null view. The
     * progress TextView is looked up again before setData uses it.
     */
    public void updateView(View convertView,int index){
        if(convertView==null){
            return;
        }
        ViewHolder holder = (ViewHolder)convertView.getTag();
        holder.testprogess = (TextView) convertView.findViewById(R.id.tv_progess);
        setData(holder, index);
    }

    /**
     * Formats a count of seconds: 125 gives 2分5秒, and 45 gives 45秒 with no minute part.
     */
    public String transTime(int time) {
        int min = time / 60;
        int sec = time % 60;

        String timestr = "";
        if (min > 0) {
            timestr = min + "分" + sec + "秒";
        } else {
            timestr = sec + "秒";
        }
        return timestr;

    }

}
