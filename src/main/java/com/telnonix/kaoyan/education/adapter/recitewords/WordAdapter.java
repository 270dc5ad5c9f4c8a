/*
 * Lists word books through ArrayAdapter, which inflates and recycles the one-TextView row. getView
 * then overwrites that text with the book type, name and word count, and makes the whole row open
 * WordMainActivity with the book attached as the MyBooks extra. The adapter starts empty until
 * setBanners fills it.
 */
package com.telnonix.kaoyan.education.adapter.recitewords;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.activity.recitewords.WordMainActivity;
import com.telnonix.kaoyan.education.entity.MyBooks;

import java.util.ArrayList;

/**
 * The word books to choose from, a row each; a tap opens the book's words.
 */
public class WordAdapter extends ArrayAdapter<MyBooks> {

    public WordAdapter(Context context) {
        super(context, R.layout.more_question_bank_adpter, R.id.tv_year_item);
    }

    /** Shows these books. */
    public void setBanners(ArrayList<MyBooks> books) {
        // clear then addAll swaps the whole list, and each of them notifies the list view by
        // default.
        clear();
        addAll(books);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super binds the row with the book's toString; the text is replaced just below.
        View view = super.getView(position, convertView, parent);
        final MyBooks book = getItem(position);
        ((TextView) view.findViewById(R.id.tv_year_item))
                .setText(book.booktypetitle + "：" + book.name + "（" + book.number + "词）");
        // Set again on every bind because rows are recycled; putExtra with a MyBooks compiles only
        // because MyBooks is Serializable or Parcelable.
        view.setOnClickListener(v -> getContext().startActivity(new Intent(getContext(), WordMainActivity.class).putExtra("MyBooks", book)));
        return view;
    }
}
