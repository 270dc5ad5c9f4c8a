/*
 * Shows a list of TestInfo entries as rows, each with its title and a text color that depends on
 * whether the test is read, and handles taps on those rows. A tap with no stored phone value only
 * starts login. Otherwise the question index saved under the test's title picks the path. With no
 * saved index, the test's time is stamped through a lazily created ZDBHelper and TikuDetailBase
 * opens at question 0. With a saved index, a dialog lets the user restart (which first calls
 * deleteAllBaseTestInfo) or continue from that index. Each path that opens TikuDetailBase marks
 * the item read, recolors the row, logs one page-stats record and sets DataManager's current-test
 * fields before starting the activity.
 */
package com.telnonix.kaoyan.education.adapter.other.politics;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
 * Lists politics tests as tappable rows. Tapping a row opens TikuDetailBase, or first offers to resume
 * when progress for that test title was saved earlier.
 */
public class YatiBankAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<TestInfo> testList;
    private int screenWidth;
    /**
     * Starts as null and is created on the first tap that needs it, then reused for every later
     * tap on any row of this adapter.
     */
    ZDBHelper helper = null;
    /**
     * Sent unchanged as the "parent_title" extra on every launch of the detail screen.
     */
    String mChapterParentTitle = "";

    /**
     * The list is kept by reference, not copied, so changes the caller makes to it appear once
     * notifyDataSetChanged runs.
     */
    public YatiBankAdapter(Context context, ArrayList<TestInfo> testList, int screenWidth,String parent_title) {
        this.mContext = context;
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.testList = testList;
        this.screenWidth = screenWidth;

        mChapterParentTitle = parent_title;
    }

    /**
     * The old list is emptied in place before the new one is taken, unless it is the one given. A
     * caller still holding the old list, including the one passed to the constructor, sees it empty.
     */
    public void setBanners(ArrayList<TestInfo>testList){
        if (this.testList != testList) this.testList.clear();
        this.testList=testList;
        notifyDataSetChanged();
    }
    /**
     * Reads whichever list is current, so after setBanners it counts the new list.
     */
    public int getCount() {
        return testList.size();
    }

    public Object getItem(int position) {
        return testList.get(position);
    }

    /**
     * Ids are plain positions, so an id names a slot rather than a test; after setBanners the same
     * id can point to a different test.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds a row's two child views on the row view's tag, so recycled rows skip findViewById.
     */
    class ViewHolder {
        public TextView title;
        public LinearLayout linearLayout;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            // With a null parent the inflater ignores the layout's root layout params, and a
            // holder is built only for freshly inflated rows.
            convertView = mInflater.inflate(R.layout.more_question_bank_adpter, null);
            viewHolder = new ViewHolder();
            viewHolder.title = (TextView) convertView.findViewById(R.id.tv_year_item);
            viewHolder.linearLayout = (LinearLayout) convertView.findViewById(R.id.test_in_relativlayout);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row reuses the holder stored on its tag when it was first inflated.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final TestInfo curTitleInfo = testList.get(position);
        viewHolder.title.setText(curTitleInfo.title);
        // Only isread equal to 1 counts as read; any other value, such as 0, gets the normal text
        // color.
        if (curTitleInfo.isread == 1) {
            viewHolder.title.setTextColor(mContext.getResources().getColor(R.color.spoken_back_press));
        } else {
            viewHolder.title.setTextColor(mContext.getResources().getColor(R.color.fragment_text));
        }

        // A new listener is set on each bind, so a recycled row's taps act on the item and
        // position bound most recently, not on those it showed before.
        viewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // An empty stored phone value is treated as not logged in: the tap only starts
                // login and opens nothing.
                if (ConfigManager.Instance(mContext).loadString("phone").equals("")) {
                    AccountManager.Instace(mContext).Login(mContext);
                } else {

                    // Saved question index for this test; 0 means no earlier progress
                    final int curQuestion = ConfigManager.Instance(mContext).loadInt(curTitleInfo.title);
                    // No saved progress, so the test starts fresh without asking.
                    if (curQuestion == 0) {
                        if (helper==null){
                             helper = new ZDBHelper(mContext);
                        }
                        // The item's time is set before updateListTestInfo runs, so the stored
                        // record gets the time of this tap.
                        long currentTimeMillis = System.currentTimeMillis();
                        Log.i("currentTimeMillis", "onClick:00== "+currentTimeMillis);
                        curTitleInfo.time=currentTimeMillis;
                        helper.updateListTestInfo(curTitleInfo);
                        // Setting isread on the list item keeps the read color when the row is
                        // rebound later, and the direct setTextColor recolors the row that is
                        // already on screen.
                        curTitleInfo.isread = 1;
                        viewHolder.title.setTextColor(mContext.getResources().getColor(R.color.spoken_back_press));

                        UserCountInfo pageStatsInfo = new UserCountInfo();
                        pageStatsInfo.page_code = "KaoyanBase";
                        pageStatsInfo.page_name = "考研政治做题详情";
                        pageStatsInfo.from_page_code = "TestFragment";
                        pageStatsInfo.from_page_name = "题库";
                        // For the row at position 3 the code is "ListView_3". Each + "" turns a
                        // value into text, so a null field becomes the text "null".
                        pageStatsInfo.from_position_code = "ListView_" + position;
                        pageStatsInfo.from_position_name = curTitleInfo.title + "";
                        pageStatsInfo.vendor = ConfigManager.Instance(mContext).loadString("channel") + "";
                        pageStatsInfo.content_type = "test_content_detail";
                        pageStatsInfo.ext1 = curTitleInfo.chapter_id + "";
                        pageStatsInfo.ext2 = curTitleInfo.title + "";
                        pageStatsInfo.ext3 = curTitleInfo.id + "";
                        pageStatsInfo.ext4 = curTitleInfo.title + "";
                        UIUtils.setPageStatslog(pageStatsInfo);


                        Intent intent = new Intent();
                        intent.setClass(mContext, TikuDetailBase.class);
                        intent.putExtra("position", position);
                        // The whole TestInfo goes as an extra, which this putExtra call accepts
                        // only if TestInfo is Serializable or Parcelable.
                        intent.putExtra("year", curTitleInfo);
                        intent.putExtra("title", curTitleInfo.title);
                        intent.putExtra("libraryid", curTitleInfo.chapter_id);
                        intent.putExtra("parent_title",mChapterParentTitle);
                        // In this branch curQuestion is always 0.
                        intent.putExtra("curQuestion", curQuestion);
                        // The shared DataManager fields are set to this test before startActivity,
                        // so they are already in place when the detail screen starts.
                        DataManager.Instance().curTestInfo = curTitleInfo;
                        DataManager.Instance().PageStats_year = curTitleInfo.chapter_id;
                        DataManager.Instance().PageStats_title = curTitleInfo.title;
                        DataManager.Instance().PageStats_index = curTitleInfo.id + "";
                        DataManager.Instance().PageStats_Number_text = curTitleInfo.title + "";

                        mContext.startActivity(intent);
                    } else {
                        // Reached only when a nonzero index is saved. Cancel means restart from
                        // the start and confirm means continue; any other way of closing the
                        // dialog opens nothing.
                        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("是否继续上一次答题")
                                .setContentText("是否继续上一次答题，还是选择重新开始")
                                .setCancelText("重新开始")
                                .setConfirmText("继续答题")
                                .showCancelButton(true)
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        // Restart path: the dialog is dismissed first, then the
                                        // test's stored data is removed before the new time stamp
                                        // is written.
                                        sDialog.dismiss();
                                        if (helper==null){
                                            helper = new ZDBHelper(mContext);
                                        }
                                        // deleteAllBaseTestInfo runs before updateListTestInfo, so
                                        // the update follows the deletion for this test.
                                        helper.deleteAllBaseTestInfo(curTitleInfo);
                                        long currentTimeMillis = System.currentTimeMillis();
                                        Log.i("currentTimeMillis", "onClick:重新== "+currentTimeMillis);
                                        curTitleInfo.time=currentTimeMillis;
                                        helper.updateListTestInfo(curTitleInfo);
                                        curTitleInfo.isread = 1;
                                        viewHolder.title.setTextColor(mContext.getResources().getColor(R.color.spoken_back_press));

                                        UserCountInfo pageStatsInfo = new UserCountInfo();
                                        pageStatsInfo.page_code = "KaoyanBase";
                                        pageStatsInfo.page_name = "考研政治做题详情";
                                        pageStatsInfo.from_page_code = "TestFragment";
                                        pageStatsInfo.from_page_name = "题库";
                                        pageStatsInfo.from_position_code = "ListView_" + position;
                                        pageStatsInfo.from_position_name = curTitleInfo.title + "";
                                        pageStatsInfo.vendor = ConfigManager.Instance(mContext).loadString("channel") + "";
                                        pageStatsInfo.content_type = "test_content_detail";
                                        pageStatsInfo.ext1 = curTitleInfo.chapter_id + "";
                                        pageStatsInfo.ext2 = curTitleInfo.title + "";
                                        pageStatsInfo.ext3 = curTitleInfo.id + "";
                                        pageStatsInfo.ext4 = curTitleInfo.title + "";
                                        UIUtils.setPageStatslog(pageStatsInfo);


                                        Intent intent = new Intent();
                                        intent.setClass(mContext, TikuDetailBase.class);
                                        intent.putExtra("position", position);
                                        // 0 is passed here instead of the saved index, so the
                                        // detail screen starts at the first question even though a
                                        // saved index exists.
                                        intent.putExtra("curQuestion", 0);
                                        intent.putExtra("year", curTitleInfo);
                                        intent.putExtra("title", curTitleInfo.title);
                                        intent.putExtra("libraryid", curTitleInfo.chapter_id);
                                        intent.putExtra("parent_title",mChapterParentTitle);
                                        DataManager.Instance().curTestInfo = curTitleInfo;
                                        DataManager.Instance().PageStats_year = curTitleInfo.chapter_id;
                                        DataManager.Instance().PageStats_title = curTitleInfo.title;
                                        DataManager.Instance().PageStats_index = curTitleInfo.id + "";
                                        DataManager.Instance().PageStats_Number_text = curTitleInfo.title + "";
                                        mContext.startActivity(intent);

                                    }
                                })
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        // Continue path: no ZDBHelper call is made, so the stored
                                        // time is left as it was and is only logged.
                                        sDialog.dismiss();
                                        Log.i("currentTimeMillis", "onClick:继续== "+curTitleInfo.time);
                                        curTitleInfo.isread = 1;
                                        viewHolder.title.setTextColor(mContext.getResources().getColor(R.color.spoken_back_press));

                                        UserCountInfo pageStatsInfo = new UserCountInfo();
                                        pageStatsInfo.page_code = "KaoyanBase";
                                        pageStatsInfo.page_name = "考研政治做题详情";
                                        pageStatsInfo.from_page_code = "TestFragment";
                                        pageStatsInfo.from_page_name = "题库";
                                        pageStatsInfo.from_position_code = "ListView_" + position;
                                        pageStatsInfo.from_position_name = curTitleInfo.title + "";
                                        pageStatsInfo.vendor = ConfigManager.Instance(mContext).loadString("channel") + "";
                                        pageStatsInfo.content_type = "test_content_detail";
                                        pageStatsInfo.ext1 = curTitleInfo.chapter_id + "";
                                        pageStatsInfo.ext2 = curTitleInfo.title + "";
                                        pageStatsInfo.ext3 = curTitleInfo.id + "";
                                        pageStatsInfo.ext4 = curTitleInfo.title + "";
                                        UIUtils.setPageStatslog(pageStatsInfo);

                                        // The index is read again when the user confirms, not
                                        // taken from the tap, so a value saved while the dialog
                                        // was open is the one used. For example, if 7 is saved,
                                        // the screen opens at 7.
                                        int curQuestion = ConfigManager.Instance(mContext).loadInt(curTitleInfo.title);
                                        Intent intent = new Intent();
                                        intent.setClass(mContext, TikuDetailBase.class);
                                        intent.putExtra("position", position);
                                        intent.putExtra("year", curTitleInfo);
                                        intent.putExtra("curQuestion", curQuestion);
                                        intent.putExtra("title", curTitleInfo.title);
                                        intent.putExtra("libraryid", curTitleInfo.chapter_id);
                                        intent.putExtra("parent_title",mChapterParentTitle);
                                        intent.putExtra("curQuestion", curQuestion);
                                        // These are the same DataManager assignments as on the
                                        // other two paths, so every launch leaves the shared state
                                        // pointing at the tapped test.
                                        DataManager.Instance().curTestInfo = curTitleInfo;
                                        DataManager.Instance().PageStats_year = curTitleInfo.chapter_id;
                                        DataManager.Instance().PageStats_title = curTitleInfo.title;
                                        DataManager.Instance().PageStats_index = curTitleInfo.id + "";
                                        DataManager.Instance().PageStats_Number_text = curTitleInfo.title + "";
                                        mContext.startActivity(intent);

                                    }
                                }).show();
                    }

                }
            }
        });


        // The same row view is returned whether it was inflated or recycled, now bound to this
        // position.
        return convertView;
    }


}
