/*
 * Base for pages that show a list as text. A subclass's newInstance passes its items to withItems,
 * which stores a copy in the arguments. onCreateView reads them back, maps each through the
 * subclass's row into a simple list, and shows tv_detail_empty when there are none.
 */
package com.altevia.cp.main.bill.detail.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.altevia.cp.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A page of a card's detail: one text row per item, or a word when there are none.
 */
public abstract class DetailListFragment<T extends Serializable> extends Fragment {
    static final String KEY_ITEMS = "items";

    static <F extends DetailListFragment<T>, T extends Serializable> F withItems(F fragment, List<T> items) {
        Bundle args = new Bundle();
        // The copy is an ArrayList, which is Serializable whatever list type was passed, and the
        // items survive recreation with the arguments. A null list throws here.
        args.putSerializable(KEY_ITEMS, new ArrayList<>(items));
        fragment.setArguments(args);
        return fragment;
    }

    protected abstract String row(T item);

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bill_detail_list_fragment, container, false);
        // Only a fragment built through withItems has these arguments, and one created otherwise
        // fails here.
        List<T> items = (List<T>) getArguments().getSerializable(KEY_ITEMS);
        List<String> rows = new ArrayList<>();
        for (T item : items)
            rows.add(row(item));
        ListView list = (ListView) view.findViewById(R.id.lv_detail_items);
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, rows));
        list.setEmptyView(view.findViewById(R.id.tv_detail_empty));
        return view;
    }
}
