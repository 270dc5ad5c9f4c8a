/*
 * Supplies the left-hand year list of a question bank screen, one row per TestInfo, and highlights
 * the row whose click flag is set. Tapping a row stores that entry and its index in the
 * DataManager singleton. It then calls updateYearList with the entry's chapter_id on the hosting
 * QuestionBankTypeActivity from the package that matches mCurTiku, and finally moves the selection
 * flag to that row. upDateView does the same store-and-notify step for an externally supplied key.
 * The click flags live on the TestInfo objects themselves, so any holder of the same list sees the
 * selection change. The last two methods are standalone helpers that format a progress percentage
 * and a duration.
 */
package com.telnonix.kaoyan.education.adapter.questionbank;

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
import com.telnonix.kaoyan.education.entity.TestInfo;
import com.telnonix.kaoyan.education.manager.DataManager;

import java.util.ArrayList;

public class NewYearLibAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<TestInfo> testList;
    private int screenWidth;
    /**
     * Question bank key fixed at construction. A row tap uses it to choose which activity type
     * receives the update.
     */
    private String mCurTiku = "";

    public NewYearLibAdapter(Context mContext,
                             ArrayList<TestInfo> testList, int width, String curTiku) {
        this.mContext = mContext;
        this.mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.testList = testList;
        this.screenWidth = width;
        this.mCurTiku = curTiku;
    }

    /**
     * Swaps the list and redraws immediately. The new list must not be null, because getCount
     * reads its size directly.
     */
    public void setBanners(ArrayList<TestInfo> testList) {
        this.testList = testList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return testList.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getView, this does no bounds check, so an out-of-range position throws from
        // ArrayList.get.
        return testList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int index, View view, ViewGroup parent) {
        ViewHolder vholder;
        // Inflates a row and caches its title, icon and clickable container on first use; recycled
        // rows reuse the tag.
        if (view == null) {
            view = mInflater.inflate(R.layout.tiku_year_type_left_item, null);
            vholder = new ViewHolder();
            vholder.title = (TextView) view.findViewById(R.id.tv_year_item);
            vholder.icon_function_listen = (ImageView) view
                    .findViewById(R.id.icon_function_listen);
            vholder.linearLayout = (LinearLayout) view.findViewById(R.id.test_in_relativlayout);
            view.setTag(vholder);
        } else {
            vholder = (ViewHolder) view.getTag();
        }
        // Rows outside the list range keep whatever a recycled view last showed and get no new
        // click listener.
        if (index < testList.size() && index >= 0) {
            final TestInfo curTitleInfo = testList.get(index);
            // The selected row gets orange text and an orange icon background; every other row
            // resets to the default text color and a white icon, because recycled views would
            // otherwise carry a stale highlight.
            if (curTitleInfo.click) {
                vholder.title.setTextColor(mContext.getResources().getColor(R.color.orange));
                vholder.icon_function_listen.setBackgroundColor(mContext.getResources().getColor(R.color.orange));
            } else {
                vholder.title.setTextColor(mContext.getResources().getColor(R.color.fragment_text));
                vholder.icon_function_listen.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
            // TextUtils.isEmpty treats both null and an empty year_title as missing and shows a
            // fixed error label instead.
            if (TextUtils.isEmpty(curTitleInfo.year_title)) {
                vholder.title.setText("服务器异常");
            } else {
                vholder.title.setText(curTitleInfo.year_title);
            }
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // DataManager receives a fresh one-element list holding only the tapped entry,
                    // replacing whatever it held before.
                    ArrayList<TestInfo> tempList = new ArrayList<TestInfo>();
                    tempList.add(curTitleInfo);
                    DataManager.Instance().ShuXueDate = tempList;
                    // The index is stored as a decimal string; row 3 becomes "3".
                    DataManager.Instance().PageStats_index = index + "";
                    // A string switch throws NullPointerException if mCurTiku is null. "ncre.one"
                    // is a separate key from "ncre". When the host is not the expected activity
                    // type, the instanceof check skips the call silently.
                    switch (mCurTiku) {
                        case "mathematics":
                            if (mContext instanceof com.telnonix.kaoyan.education.activity.questionbank.mathematics.QuestionBankTypeActivity) {
                                ((com.telnonix.kaoyan.education.activity.questionbank.mathematics.QuestionBankTypeActivity) mContext)
                                        .updateYearList(curTitleInfo.chapter_id);
                            }
                            break;
                        case "psychology":
                            if (mContext instanceof com.telnonix.kaoyan.education.activity.questionbank.psychology.QuestionBankTypeActivity) {
                                ((com.telnonix.kaoyan.education.activity.questionbank.psychology.QuestionBankTypeActivity) mContext)
                                        .updateYearList(curTitleInfo.chapter_id);
                            }
                            break;
                        case "education":
                            if (mContext instanceof com.telnonix.kaoyan.education.activity.questionbank.e311.QuestionBankTypeActivity) {
                                ((com.telnonix.kaoyan.education.activity.questionbank.e311.QuestionBankTypeActivity) mContext)
                                        .updateYearList(curTitleInfo.chapter_id);
                            }
                            break;
                        case "concept":
                            if (mContext instanceof com.telnonix.kaoyan.education.activity.questionbank.concept.QuestionBankTypeActivity) {
                                ((com.telnonix.kaoyan.education.activity.questionbank.concept.QuestionBankTypeActivity) mContext)
                                        .updateYearList(curTitleInfo.chapter_id);
                            }
                            break;
                        case "mba":
                            if (mContext instanceof com.telnonix.kaoyan.education.activity.questionbank.mba.QuestionBankTypeActivity) {
                                ((com.telnonix.kaoyan.education.activity.questionbank.mba.QuestionBankTypeActivity) mContext)
                                        .updateYearList(curTitleInfo.chapter_id);
                            }
                            break;
                        case "politics":
                            if (mContext instanceof com.telnonix.kaoyan.education.activity.questionbank.politics.QuestionBankTypeActivity) {
                                ((com.telnonix.kaoyan.education.activity.questionbank.politics.QuestionBankTypeActivity) mContext)
                                        .updateYearList(curTitleInfo.chapter_id);
                            }
                            break;
                        case "jurismaster":
                            if (mContext instanceof com.telnonix.kaoyan.education.activity.questionbank.jurismaster.QuestionBankTypeActivity) {
                                ((com.telnonix.kaoyan.education.activity.questionbank.jurismaster.QuestionBankTypeActivity) mContext)
                                        .updateYearList(curTitleInfo.chapter_id);
                            }
                            break;
                        case "ncre":
                            if (mContext instanceof com.telnonix.kaoyan.education.activity.questionbank.ncre.QuestionBankTypeActivity) {
                                ((com.telnonix.kaoyan.education.activity.questionbank.ncre.QuestionBankTypeActivity) mContext)
                                        .updateYearList(curTitleInfo.chapter_id);
                            }
                            break;
                        case "medical":
                            if (mContext instanceof com.telnonix.kaoyan.education.activity.questionbank.medical.QuestionBankTypeActivity) {
                                ((com.telnonix.kaoyan.education.activity.questionbank.medical.QuestionBankTypeActivity) mContext)
                                        .updateYearList(curTitleInfo.chapter_id);
                            }
                            break;
                        case "computer":
                            if (mContext instanceof com.telnonix.kaoyan.education.activity.questionbank.computer.QuestionBankTypeActivity) {
                                ((com.telnonix.kaoyan.education.activity.questionbank.computer.QuestionBankTypeActivity) mContext)
                                        .updateYearList(curTitleInfo.chapter_id);
                            }
                            break;
                        case "ncre.one":
                            if (mContext instanceof com.telnonix.kaoyan.education.activity.questionbank.one.QuestionBankTypeActivity) {
                                ((com.telnonix.kaoyan.education.activity.questionbank.one.QuestionBankTypeActivity) mContext)
                                        .updateYearList(curTitleInfo.chapter_id);
                            }
                            break;
                        // Any unlisted key, including an empty one, is routed to the politics
                        // activity type.
                        default:
                            if (mContext instanceof com.telnonix.kaoyan.education.activity.questionbank.politics.QuestionBankTypeActivity) {
                                ((com.telnonix.kaoyan.education.activity.questionbank.politics.QuestionBankTypeActivity) mContext)
                                        .updateYearList(curTitleInfo.chapter_id);
                            }
                            break;
                    }
                    // Clearing every flag before setting one keeps exactly one row selected after
                    // a tap.
                    for (TestInfo testInfo : testList) {
                        testInfo.click = false;
                    }
                    curTitleInfo.click = true;
                    // Redraws all rows so the colors reflect the new selection.
                    notifyDataSetChanged();
                }
            };
            vholder.linearLayout.setOnClickListener(listener);
        }
        return view;
    }

    class ViewHolder {
        public TextView title;
        public ImageView icon_function_listen;
        public LinearLayout linearLayout;
    }


    /**
     * Performs the tap's DataManager update for an entry chosen elsewhere. key serves both as the
     * id passed to updateYearList and as the text used to pick highlighted rows.
     */
    public void upDateView(String key, TestInfo info, int index) {
        ArrayList<TestInfo> tempList = new ArrayList<TestInfo>();
        tempList.add(info);
        DataManager.Instance().ShuXueDate = tempList;
        DataManager.Instance().PageStats_index = index + "";
        // Unlike the tap handler, this ignores mCurTiku and only updates the e311 activity type.
        if (mContext instanceof com.telnonix.kaoyan.education.activity.questionbank.e311.QuestionBankTypeActivity) {
            ((com.telnonix.kaoyan.education.activity.questionbank.e311.QuestionBankTypeActivity) mContext)
                    .updateYearList(key);
        }
        for (TestInfo testInfo : testList) {
            testInfo.click = false;
            // This is a substring match, so several rows can end up selected: key "12" marks both
            // "a12" and "12b". Each TestInfo.title must be non-null.
            if (testInfo.title.contains(key)) {
                testInfo.click = true;
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Returns finishedSize as a truncated percentage of totalSize. For example, 37 of 120 gives
     * 3700 / 120 = 30. A totalSize of -1 returns 0, and a totalSize of 0 throws ArithmeticException.
     */
    public int getProgressValue(long totalSize, long finishedSize) {
        if (totalSize == -1) {
            return 0;
        } else {
            // A finishedSize above totalSize gives more than 100, and the long quotient is
            // narrowed to int.
            return (int) (finishedSize * 100 / totalSize);
        }
    }

    /**
     * Formats seconds as minutes plus seconds with Chinese unit suffixes and no hour unit: 125
     * gives "2分5秒", 3700 gives "61分40秒" and 45 gives "45秒".
     */
    public String transTime(int time) {
        String strtime = "";
        int iminutes = time / 60;
        int iseconds = time % 60;
        // Under a minute, the minutes part is dropped entirely. A negative input such as -5 also
        // lands here, giving "-5秒".
        if (iminutes > 0) {
            strtime = iminutes + "分" + iseconds + "秒";
        } else {
            strtime = iseconds + "秒";
        }
        return strtime;
    }
}
