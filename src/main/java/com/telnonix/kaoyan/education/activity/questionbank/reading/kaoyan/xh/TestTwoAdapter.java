/*
 * Binds a list of TextItem entries to rows of the test_in3 layout for the TestTwo list. Each row
 * caches its child views in a ViewHolder stored in the row's tag. The list is kept by reference,
 * so the row count and contents follow the caller's list. Two helpers turn byte counts into a
 * percentage and seconds into a minutes-and-seconds label.
 */
package com.telnonix.kaoyan.education.activity.questionbank.reading.kaoyan.xh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.entity.TextItem;

import java.util.ArrayList;

public class TestTwoAdapter extends BaseAdapter
{
    private Context                    mContext;
    private LayoutInflater             mInflater;
    private ArrayList<TextItem>        testList;
    private TestTwoAdapter.ViewHolder viewHolder;

    public TestTwoAdapter(Context context, ArrayList<TextItem> list)
    {
        this.mContext = context;
        this.mInflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        // Only the reference is stored, so changes the caller makes to the list show up on the
        // next getCount or getView call.
        this.testList = list;
    }

    public int getCount()
    {
        return this.testList.size();
    }

    public Object getItem(int position)
    {
        return this.testList.get(position);
    }

    public long getItemId(int position)
    {
        // The item id is simply the position, so ids are not stable if the list changes.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        TextItem textItem = null;

        // A new row is inflated only when there is no recycled view. Its looked-up children go
        // into a holder kept in the view's tag, so a recycled row retrieves them without calling
        // findViewById again. The viewHolder field is overwritten on every call and only refers to
        // the last row bound.
        if (convertView == null)
        {
            convertView = this.mInflater.inflate(R.layout.test_in3, null);
            this.viewHolder = new ViewHolder();
            this.viewHolder.testName = ((TextView) convertView.findViewById(R.id.test_name));
            this.viewHolder.test_image = ((ImageView) convertView.findViewById(R.id.test_image));
            this.viewHolder.testType = ((TextView) convertView.findViewById(R.id.test_type));
            this.viewHolder.testTime = ((TextView) convertView.findViewById(R.id.test_time));
            this.viewHolder.testNumber = ((TextView) convertView.findViewById(R.id.test_number));
            this.viewHolder.testprogess = ((TextView) convertView.findViewById(R.id.tv_progess));
            this.viewHolder.linearLayout = (LinearLayout) convertView.findViewById(R.id.ll_progess);
            convertView.setTag(this.viewHolder);
        }
        else
        {
            this.viewHolder = (ViewHolder) convertView.getTag();
        }
        
        textItem = testList.get(position);
        // TextName fills the test_type view and TextNum fills the test_name view. WordCount and
        // Timing fill the number and time views.
        this.viewHolder.testType.setText(textItem.TextName);
        this.viewHolder.testName.setText(textItem.TextNum);
        this.viewHolder.testNumber.setText(textItem.WordCount);
        this.viewHolder.testTime.setText(textItem.Timing);
        this.viewHolder.test_image.setScaleType(ImageView.ScaleType.FIT_XY);
        GetImageResource(this.viewHolder, textItem.TextName);
        return convertView;
    }

    class ViewHolder
    {
        public LinearLayout linearLayout;
        public TextView     testName;
        public ImageView    test_image;
        public TextView     testNumber;
        public TextView     testTime;
        public TextView     testType;
        public TextView     testprogess;

        ViewHolder()
        {
        }
    }

    public int getProgressValue(long totalSize, long currSize)
    {
        int progress = 0;
        // A total of -1 yields 0. Otherwise the current size is multiplied before dividing so the
        // result keeps precision: 512 of 2048 gives 51200 / 2048 = 25. A total of 0 throws
        // ArithmeticException from the long division.
        if (totalSize == -1)
        {
            progress = 0;
        }
        else
        {
            progress = (int) ((currSize * 100) / totalSize);
        }

        return progress;
    }

    public String transTime(int totalTime)
    {
        String result = "";
        // Splits the seconds into whole minutes and the remainder. For example, 135 gives "2分15秒",
        // while 45 has no minutes and gives "45秒".
        int minute = totalTime / 60;
        int second = totalTime % 60;
        if (minute > 0)
        {
            result = minute + "分" + second + "秒";
        }
        else
        {
            result = second + "秒";
        }
        return result;
    }

    public void GetImageResource(TestTwoAdapter.ViewHolder holder, String textName)
    {
    }
}
