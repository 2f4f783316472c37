/*
 * List adapter that shows each NewsInfo's title in a plain one-line row. It stores the NewsInfo on
 * the row view under cb_item_tag, so a click handler can get the news item back from the view.
 */
package com.altevia.cp.main.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altevia.base.ViewHolderAdapter;
import com.altevia.cp.R;
import com.altevia.cp.entities.NewsInfo;

import java.util.List;

/**
 * News rows: the title; a row carries its news under cb_item_tag.
 */
public class NewsAdapter extends ViewHolderAdapter<NewsInfo, ViewHolderAdapter.ViewHolder> {
    public NewsAdapter(Context context, List<NewsInfo> news) {
        super(context, news);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NewsInfo news = getItem(position);
        ((TextView) holder.getConvertView().findViewById(android.R.id.text1)).setText(news.getTitle());
        // The tag is rewritten on every bind, so a reused row always carries the item it now
        // shows.
        holder.getConvertView().setTag(R.id.cb_item_tag, news);
    }
}
