/*
 * Backs the left-hand year menu of a question-bank screen: each row shows a year title, and a row
 * stays highlighted while its click flag is set. A tap puts the chosen item in DataManager, calls
 * updateYearList with its chapter id on the host activity chosen by the mCurTiku key, then moves
 * the highlight to the tapped row. upDateView makes a selection from code by year text instead.
 * The selection lives in the click field of the TestInfo items themselves, so it lasts across
 * redraws.
 */
package com.telnonix.kaoyan.education.adapter.other.politics;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.activity.questionbank.psychology.QuestionBankTypeActivity;
import com.telnonix.kaoyan.education.entity.TestInfo;
import com.telnonix.kaoyan.education.manager.DataManager;

import java.util.ArrayList;

/**
 * 测试题库界面左侧的年份菜单adapter
 */
public class NewYearLibAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<TestInfo> testList;
    private LayoutInflater mInflater;
    private int screenWidth;
    /**
     * Subject key; it decides which activity class the click handler casts the context to.
     */
    private String mCurTiku = "";

    public NewYearLibAdapter(Context mContext, ArrayList<TestInfo> testList, int screenWidth,
                             String curTiku) {
        this.mContext = mContext;
        this.mInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.testList = testList;
        this.screenWidth = screenWidth;
        this.mCurTiku = curTiku;
    }

    /**
     * 更新列表数据
     *
     * @param testList
     */
    public void setBanners(ArrayList<TestInfo> testList) {
        // Only the reference is replaced; the old list is left as it was.
        this.testList = testList;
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
        return position;
    }

    @Override
    public View getView(final int index, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Each holder is built once per inflated view and then reused through the view's tag.
            convertView = mInflater.inflate(R.layout.tiku_year_type_left_item, null);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.tv_year_item);
            holder.icon_function_listen = (ImageView) convertView.findViewById(R.id.icon_function_listen);
            holder.linearLayout = (LinearLayout) convertView.findViewById(R.id.test_in_relativlayout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // An index outside the list returns the view as it was inflated or recycled, with no data
        // bound and no listener set.
        if (index >= testList.size() || index < 0) {
            return convertView;
        }
        final TestInfo curTitleInfo = testList.get(index);
        // A selected row gets orange text and an orange marker, and the others get normal text and
        // a white marker.
        if (curTitleInfo.click) {
            holder.title.setTextColor(mContext.getResources().getColor(R.color.orange));
            holder.icon_function_listen.setBackgroundColor(mContext.getResources().getColor(R.color.orange));
        } else {
            holder.title.setTextColor(mContext.getResources().getColor(R.color.fragment_text));
            holder.icon_function_listen.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        // A null or empty year title shows a fixed error label in its place.
        if (TextUtils.isEmpty(curTitleInfo.year_title)) {
            holder.title.setText("服务器异常");
        } else {
            holder.title.setText(curTitleInfo.year_title);
        }
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The chosen item is put alone in a one-element list in the shared ShuXueDate
                // field, and PageStats_index gets the row index as text.
                ArrayList<TestInfo> list = new ArrayList<TestInfo>();
                list.add(curTitleInfo);
                DataManager.Instance().ShuXueDate = list;
                DataManager.Instance().PageStats_index = index + "";

                // Each case calls updateYearList only when the context really is that subject's
                // activity. If it is not, the call is skipped, but the highlight below still
                // moves. Any key not listed is handled like politics.
                switch (mCurTiku) {
                    case "politics":
                        if (mContext instanceof com.telnonix.kaoyan.education.activity.questionbank.politics.QuestionBankTypeActivity) {
                            ((com.telnonix.kaoyan.education.activity.questionbank.politics.QuestionBankTypeActivity) mContext).updateYearList(curTitleInfo.chapter_id);
                        }
                        break;
                    case "medical":
                        if (mContext instanceof com.telnonix.kaoyan.education.activity.questionbank.medical.QuestionBankTypeActivity) {
                            ((com.telnonix.kaoyan.education.activity.questionbank.medical.QuestionBankTypeActivity) mContext).updateYearList(curTitleInfo.chapter_id);
                        }
                        break;
                    case "ncre":
                        if (mContext instanceof com.telnonix.kaoyan.education.activity.questionbank.ncre.QuestionBankTypeActivity) {
                            ((com.telnonix.kaoyan.education.activity.questionbank.ncre.QuestionBankTypeActivity) mContext).updateYearList(curTitleInfo.chapter_id);
                        }
                        break;
                    case "concept":
                        if (mContext instanceof com.telnonix.kaoyan.education.activity.questionbank.concept.QuestionBankTypeActivity) {
                            ((com.telnonix.kaoyan.education.activity.questionbank.concept.QuestionBankTypeActivity) mContext).updateYearList(curTitleInfo.chapter_id);
                        }
                        break;
                    case "education":
                        if (mContext instanceof com.telnonix.kaoyan.education.activity.questionbank.e311.QuestionBankTypeActivity) {
                            ((com.telnonix.kaoyan.education.activity.questionbank.e311.QuestionBankTypeActivity) mContext).updateYearList(curTitleInfo.chapter_id);
                        }
                        break;
                    case "ncre.one":
                        if (mContext instanceof com.telnonix.kaoyan.education.activity.questionbank.one.QuestionBankTypeActivity) {
                            ((com.telnonix.kaoyan.education.activity.questionbank.one.QuestionBankTypeActivity) mContext).updateYearList(curTitleInfo.chapter_id);
                        }
                        break;
                    case "psychology":
                        if (mContext instanceof QuestionBankTypeActivity) {
                            ((QuestionBankTypeActivity) mContext).updateYearList(curTitleInfo.chapter_id);
                        }
                        break;
                    case "mathematics":
                        if (mContext instanceof com.telnonix.kaoyan.education.activity.questionbank.mathematics.QuestionBankTypeActivity) {
                            ((com.telnonix.kaoyan.education.activity.questionbank.mathematics.QuestionBankTypeActivity) mContext).updateYearList(curTitleInfo.chapter_id);
                        }
                        break;
                    case "mba":
                        if (mContext instanceof com.telnonix.kaoyan.education.activity.questionbank.mba.QuestionBankTypeActivity) {
                            ((com.telnonix.kaoyan.education.activity.questionbank.mba.QuestionBankTypeActivity) mContext).updateYearList(curTitleInfo.chapter_id);
                        }
                        break;
                    case "jurismaster":
                        if (mContext instanceof com.telnonix.kaoyan.education.activity.questionbank.jurismaster.QuestionBankTypeActivity) {
                            ((com.telnonix.kaoyan.education.activity.questionbank.jurismaster.QuestionBankTypeActivity) mContext).updateYearList(curTitleInfo.chapter_id);
                        }
                        break;
                    default:
                        if (mContext instanceof com.telnonix.kaoyan.education.activity.questionbank.politics.QuestionBankTypeActivity) {
                            ((com.telnonix.kaoyan.education.activity.questionbank.politics.QuestionBankTypeActivity) mContext).updateYearList(curTitleInfo.chapter_id);
                        }
                        break;
                }
                // Clearing every flag before setting this one leaves exactly one highlighted row
                // after a tap.
                for (TestInfo chapterInfo : testList) {
                    chapterInfo.click = false;
                }
                curTitleInfo.click = true;
                notifyDataSetChanged();
            }
        };
        holder.linearLayout.setOnClickListener(listener);
        return convertView;
    }

    /**
     * Selects by year text rather than by a tap. Only the e311 activity is told, and it gets the
     * year itself, not a chapter id. Every item whose title contains the year is marked, so
     * several rows or none may end up highlighted: with year "2019", a title "2019年真题" is marked.
     */
    public void upDateView(String year, TestInfo chapterInfo, int index) {
        ArrayList<TestInfo> list = new ArrayList<TestInfo>();
        list.add(chapterInfo);
        DataManager.Instance().ShuXueDate = list;
        DataManager.Instance().PageStats_index = index + "";
        if (mContext instanceof com.telnonix.kaoyan.education.activity.questionbank.e311.QuestionBankTypeActivity) {
            ((com.telnonix.kaoyan.education.activity.questionbank.e311.QuestionBankTypeActivity) mContext).updateYearList(year);
        }

        for (TestInfo bean : testList) {
            bean.click = false;
            if (bean.title.contains(year)) {
                bean.click = true;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Truncated percentage, with the multiply done first: 30 of 120 gives 3000 / 120 = 25. A
     * totalSize of -1 returns 0.
     */
    public int getProgressValue(long totalSize, long finishedSize) {
        if (totalSize == -1) {
            return 0;
        }
        return (int) (finishedSize * 100 / totalSize);
    }

    /**
     * Only these three views are looked up per row; the holder is reached again through the view's
     * tag.
     */
    class ViewHolder {
        public LinearLayout linearLayout;
        public TextView title;
        public ImageView icon_function_listen;
    }

    /**
     * Seconds as minutes and seconds: 61 gives 1分1秒, and 59 gives 59秒 with the minute part left
     * out.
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
