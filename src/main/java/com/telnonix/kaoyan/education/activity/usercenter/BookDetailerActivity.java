/*
 * Fills the book page from the MyBooks extra: title, subtitle, price, original price, description
 * and cover image.
 */
package com.telnonix.kaoyan.education.activity.usercenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.application.SpeakingApplication;
import com.telnonix.kaoyan.education.base.BasisActivity;
import com.telnonix.kaoyan.education.entity.MyBooks;

/**
 * A book: the MyBooks handed over under SpeakingApplication.NEWTYPE_INFO_KEY (with its "id").
 */
public class BookDetailerActivity extends BasisActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.book_detail);
        MyBooks book = (MyBooks) getIntent().getSerializableExtra(SpeakingApplication.NEWTYPE_INFO_KEY);
        // The title bar's button is hidden but still takes its space.
        setTitleBar("图书详情").setVisibility(View.INVISIBLE);
        ((TextView) findViewById(R.id.tv_title)).setText(book.title);
        ((TextView) findViewById(R.id.tv_subtitle)).setText(book.subtitle);
        ((TextView) findViewById(R.id.tv_price)).setText("¥" + book.price);
        ((TextView) findViewById(R.id.tv_org_price)).setText("原价 ¥" + book.org_price);
        ((TextView) findViewById(R.id.tv_des)).setText(book.des);
        // The cover is loaded only when there is a URL; otherwise the layout's own image stays.
        if (!TextUtils.isEmpty(book.imgurl)) {
            Picasso.get().load(book.imgurl).into((ImageView) findViewById(R.id.iv_book));
        }
    }
}
