/*
 * Lists books with the mybooks_in row. ArrayAdapter inflates or recycles the row, then getView
 * fills in the title, subtitle and price and loads the cover through Picasso. The adapter starts
 * empty, and setBanners replaces the whole list.
 */
package com.telnonix.kaoyan.education.adapter.usercenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.entity.MyBooks;

import java.util.List;

/**
 * The books of the book store: cover, title, subtitle and price a row.
 */
public class MyBooksAdapter extends ArrayAdapter<MyBooks> {

    public MyBooksAdapter(Context context) {
        // tv_title is the view ArrayAdapter writes each book's toString into; getView overwrites
        // it with the title.
        super(context, R.layout.mybooks_in, R.id.tv_title);
    }

    /** Shows these books. */
    public void setBanners(List<MyBooks> books) {
        clear();
        addAll(books);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        view = super.getView(position, view, parent);
        MyBooks book = getItem(position);
        ((TextView) view.findViewById(R.id.tv_title)).setText(book.title);
        ((TextView) view.findViewById(R.id.tv_subtitle)).setText(book.subtitle);
        ((TextView) view.findViewById(R.id.tv_price)).setText("¥" + book.price);
        ImageView cover = (ImageView) view.findViewById(R.id.iv_book);
        // Reset before every load, so a recycled row never keeps the previous book's cover while
        // the new one loads or when this book has no imgurl.
        cover.setImageResource(R.drawable.img_default);
        if (!TextUtils.isEmpty(book.imgurl)) {
            // Picasso ties the request to the ImageView, so a later load into the same recycled
            // view replaces this one.
            Picasso.get().load(book.imgurl).into(cover);
        }
        return view;
    }
}
