/*
 * Backs a list of question-bank entries, where each TypeInfo row shows its name with four fixed
 * category labels stripped out, the matched label in a separate parent-title view, and its
 * question count. Tapping a row whose notdetail is not "0" opens TikuListActivity. Tapping a "0"
 * row first requires a stored phone number, and otherwise starts login. It then reads saved
 * progress under "lastNum:" plus the entry id and offers to resume or restart before launching
 * TikuDetailBase. Callers replace the whole list through setBanners, which refreshes the view.
 */
package com.telnonix.kaoyan.education.adapter.other;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.activity.questionbank.tiku.TikuDetailBase;
import com.telnonix.kaoyan.education.activity.questionbank.tiku.TikuListActivity;
import com.telnonix.kaoyan.education.entity.TypeInfo;
import com.telnonix.kaoyan.education.manager.AccountManager;
import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.telnonix.kaoyan.education.widget.SweetAlertDialog.SweetAlertDialog;

import java.util.ArrayList;

public class TikuInfoAdapter extends BaseAdapter {
    /**
     * Backing list for getCount, getItem and getView; setBanners swaps the reference, so the
     * caller's list object becomes the adapter's list and must not be null when getCount runs.
     */
    public ArrayList<TypeInfo> testList=new ArrayList<>();
    private Context mContext;
    private String vipid="-1";

    private LayoutInflater mInflater;
    /**
     * Holder of the row being bound, reassigned on every getView call, so it only refers to the
     * current row during that call.
     */
    private ViewHolder viewHolder;

    public TikuInfoAdapter(Context context) {
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Replaces the list and calls notifyDataSetChanged so the owning list view re-reads the count
     * and rebinds the visible rows.
     */
    public void setBanners(ArrayList<TypeInfo> testList) {
        this.testList = testList;
        notifyDataSetChanged();
    }

    /**
     * Stores the value and triggers a rebind of the visible rows.
     */
    public void setVipid(String vipid) {
        this.vipid = vipid;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return testList.size();
    }

    @Override
    public TypeInfo getItem(int i) {
        return testList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids change whenever setBanners supplies a different
        // list.
        return i;
    }

    /**
     * Caches the four child views of a row so recycled rows skip the findViewById lookups.
     */
    class ViewHolder {
        public TextView tv_chapter_title;
        public TextView tv_chapter_parent_title;
        public TextView tv_chapter_number;
        public LinearLayout rl_root_view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // A row is inflated only when no recycled view is offered; the holder is stored as the
        // view's tag and read back on reuse.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_chapter_info, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_chapter_title = (TextView) convertView.findViewById(R.id.tv_chapter_title);
            viewHolder.tv_chapter_parent_title = (TextView) convertView.findViewById(R.id.tv_chapter_parent_title);
            viewHolder.tv_chapter_number = (TextView) convertView.findViewById(R.id.tv_chapter_number);
            viewHolder.rl_root_view = (LinearLayout) convertView.findViewById(R.id.rl_root_view);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final TypeInfo typeInfo = getItem(position);
        // Cleared first because a recycled row may still show the previous item's label; it stays
        // empty when none of the four labels is in the name.
        viewHolder.tv_chapter_parent_title.setText("");
        // Every occurrence of each of the four labels is removed, so a name made of one label
        // followed by a chapter name shows only the chapter name here.
        viewHolder.tv_chapter_title.setText(typeInfo.name.replace("历年真题","").replace("章节练习","").replace("考前押题","").replace("模似试题",""));
        // These checks have no else, so when a name contains several labels the last matching one
        // in this order is the one shown.
        if (typeInfo.name.contains("历年真题")) {
            viewHolder.tv_chapter_parent_title.setText("历年真题");
        }
        if (typeInfo.name.contains("章节练习")) {
            viewHolder.tv_chapter_parent_title.setText("章节练习");
        }
        if (typeInfo.name.contains("考前押题")) {
            viewHolder.tv_chapter_parent_title.setText("考前押题");
        }
        if (typeInfo.name.contains("模似试题")) {
            viewHolder.tv_chapter_parent_title.setText("模似试题");
        }
        viewHolder.tv_chapter_number.setText("共 " + typeInfo.nums + " 题");

        // A new listener is set on every bind, replacing the one left from the row's previous
        // item, and it captures this row's final typeInfo.
        viewHolder.rl_root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "0" leads to the question screen; any other value opens the sub-list screen
                // instead.
                if (typeInfo.notdetail.equals("0")) {
                    String localPhone = ConfigManager.Instance(mContext).loadString("phone");
                    // An empty stored phone is treated as logged out, so login starts and nothing
                    // opens until the row is tapped again.
                    if (localPhone.equals("")) {
                        AccountManager.Instace(mContext).Login(mContext);
                        return;
                    }
                    // Progress is saved per entry id, and only a value above zero counts as
                    // progress worth offering to resume.
                    int lastNum = ConfigManager.Instance(mContext).loadInt("lastNum:" + typeInfo.id);
                    if (lastNum > 0) {
                        // The dialog presents lastNum + 1 as the question to continue from, so a
                        // stored 4 is shown as question 5, while the resume path passes 4 itself
                        // as curQuestion.
                        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("是否继续上一次答题")
                                .setContentText("上一次答题练习到第" + (lastNum + 1) + "题，是否继续从第" + (lastNum + 1) + "题开始继续答题，还是选择重新开始答题")
                                .setCancelText("重新答题")
                                .setConfirmText("继续答题")
                                .showCancelButton(true)
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        // Each dialog button dismisses the dialog before starting
                                        // the activity.
                                        sDialog.dismiss();

                                        // Restart path: same extras as resume except curQuestion
                                        // is 0, so answering begins from the first question.
                                        Intent intent = new Intent(mContext, TikuDetailBase.class);
                                        intent.putExtra("title", typeInfo.name);
                                        intent.putExtra("weid", typeInfo.weid);
                                        intent.putExtra("vipid", typeInfo.vipid);
                                        // pid and libraryid both receive typeInfo.id, while gpid
                                        // receives typeInfo.pid.
                                        intent.putExtra("pid", typeInfo.id);
                                        intent.putExtra("gpid", typeInfo.pid);
                                        intent.putExtra("libraryid", typeInfo.id);
                                        intent.putExtra("position", 0);
                                        intent.putExtra("curQuestion", 0);
                                        mContext.startActivity(intent);
                                    }
                                })
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismiss();

                                        Intent intent = new Intent(mContext, TikuDetailBase.class);
                                        intent.putExtra("title", typeInfo.name);
                                        intent.putExtra("weid", typeInfo.weid);
                                        intent.putExtra("vipid", typeInfo.vipid);
                                        intent.putExtra("pid", typeInfo.id);
                                        intent.putExtra("gpid", typeInfo.pid);
                                        intent.putExtra("libraryid", typeInfo.id);
                                        intent.putExtra("position", 0);
                                        // Resume path: the saved count goes through unchanged as
                                        // curQuestion.
                                        intent.putExtra("curQuestion", lastNum);
                                        mContext.startActivity(intent);
                                    }
                                })
                                .show();

                    } else {
                        // With no saved progress, the question screen opens directly at
                        // curQuestion 0 without asking.
                        Intent intent = new Intent(mContext, TikuDetailBase.class);
                        intent.putExtra("title", typeInfo.name);
                        intent.putExtra("weid", typeInfo.weid);
                        intent.putExtra("vipid", typeInfo.vipid);
                        intent.putExtra("pid", typeInfo.id);
                        intent.putExtra("gpid", typeInfo.pid);
                        intent.putExtra("libraryid", typeInfo.id);
                        intent.putExtra("position", 0);
                        intent.putExtra("curQuestion", 0);
                        mContext.startActivity(intent);
                    }
                } else {
                    // Non-"0" entries open the list screen with the same extras, with position and
                    // curQuestion both 0.
                    Intent intent = new Intent(mContext, TikuListActivity.class);
                    intent.putExtra("title", typeInfo.name);
                    intent.putExtra("weid", typeInfo.weid);
                    intent.putExtra("vipid", typeInfo.vipid);
                    intent.putExtra("pid", typeInfo.id);
                    intent.putExtra("gpid", typeInfo.pid);
                    intent.putExtra("libraryid", typeInfo.id);
                    intent.putExtra("position", 0);
                    intent.putExtra("curQuestion", 0);
                    mContext.startActivity(intent);
                }
            }
        });
        return convertView;
    }
}
