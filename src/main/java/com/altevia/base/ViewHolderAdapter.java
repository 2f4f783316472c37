/*
 * Adapts a list to a BaseAdapter with view holders. getView asks the subclass for a new holder
 * only when no recycled row view is given, and stores that holder in the view's tag. On every call
 * it binds the item at the position through onBindViewHolder. The holder keeps its root view and
 * binds its annotated fields once, in its constructor.
 */
package com.altevia.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import butterknife.ButterKnife;

/**
 * A list adapter whose rows are view holders: a holder is made once per row view and bound on
 * every show.
 */
public abstract class ViewHolderAdapter<T, VH extends ViewHolderAdapter.ViewHolder> extends BaseAdapter {
    protected Context context;
    protected List<T> data;

    public ViewHolderAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list reads as zero rows, so the adapter may be built before its data arrives.
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        VH holder;
        if (convertView == null) {
            holder = onCreateViewHolder(parent, getItemViewType(position));
            // Tagging the root view lets a recycled view give back its holder below, with no new
            // inflate or bind.
            holder.getConvertView().setTag(holder);
        } else {
            holder = (VH) convertView.getTag();
        }
        onBindViewHolder(holder, position);
        return holder.getConvertView();
    }

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int position);

    public static class ViewHolder {
        private final View convertView;

        public ViewHolder(View view) {
            convertView = view;
            ButterKnife.bind(this, view);
        }

        public View getConvertView() {
            return convertView;
        }
    }
}
