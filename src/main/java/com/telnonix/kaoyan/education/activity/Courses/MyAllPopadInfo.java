/*
 * Serializable holder for three lists delivered together: pop-up entries, plus banner and
 * splash-screen images that share one bitmap-info type.
 */
package com.telnonix.kaoyan.education.activity.Courses;

import com.telnonix.kaoyan.education.bean.MainBitmapInfoResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class MyAllPopadInfo implements Serializable {
    public ArrayList<MyPopadInfo> popad;//弹框
    public ArrayList<MainBitmapInfoResponse> banner;//Banner
    public ArrayList<MainBitmapInfoResponse> screen;//闪屏
}
