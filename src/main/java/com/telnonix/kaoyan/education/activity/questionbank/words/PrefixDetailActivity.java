/*
 * Shows the words sharing the root or affix passed as "prefix". One request to PrefixRequest
 * carries the prefix and the page "index" (default 0). The list starts empty and the reply fills
 * both the word list and the meaning text above it.
 */
package com.telnonix.kaoyan.education.activity.questionbank.words;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.base.BasisActivity;
import com.telnonix.kaoyan.education.entity.Prefix;
import com.telnonix.kaoyan.education.entity.PrefixDetail;
import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.protocol.ExeProtocol;
import com.telnonix.kaoyan.education.protocol.PrefixRequest;
import com.telnonix.kaoyan.education.protocol.PrefixResponse;
import com.telnonix.kaoyan.education.protocol.ProtocolResponse;


/**
 * The words sharing a root or affix (extra "prefix"), from page "index" of prefix/getPrefix,
 * under what the root means.
 */
public class PrefixDetailActivity extends BasisActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.word_list);
        String prefix = getIntent().getStringExtra("prefix");
        setTitleBar(prefix).setVisibility(View.GONE);
        final TextView tv_word_info = findViewById(R.id.tv_word_info);
        // The adapter starts empty and only receives words when the reply arrives.
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.more_question_bank_adpter, R.id.tv_year_item);
        ((ListView) findViewById(R.id.lv_words)).setAdapter(adapter);

        ExeProtocol.exe(new PrefixRequest(prefix, getIntent().getIntExtra("index", 0)), new ProtocolResponse() {
            @Override
            public void finish(BaseHttpResponse bhr) {
                final PrefixResponse response = (PrefixResponse) bhr;
                // The reply may arrive off the main thread, so the adapter and text changes are
                // posted to the UI thread.
                runOnUiThread(() -> {
                    StringBuilder indicate = new StringBuilder();
                    // All groups and details are flattened. Each detail adds one meaning line, and
                    // its words go into the single list in reply order.
                    for (Prefix group : response.listWritting) {
                        for (PrefixDetail detail : group.classContentList) {
                            indicate.append(detail.indicate).append('\n');
                            adapter.addAll(detail.words);
                        }
                    }
                    // trim drops the newline left after the last meaning line.
                    tv_word_info.setText(indicate.toString().trim());
                });
            }

            // On failure nothing changes, leaving an empty list and no meaning text.
            @Override
            public void error() {
            }
        });
    }
}
