/*
 * Binds the provider list to rows, picking a normal or large row layout for each item. Each row
 * shows either a bundled icon or a remote one loaded with Glide, then gets the bean as its tag and
 * a click dispatcher holding its position. The list is kept by reference, so the caller's in-place
 * changes show up once it notifies the adapter.
 */
package com.altevia.cp.main.bill.add.menu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.altevia.cp.R;
import com.altevia.cp.main.bill.add.menu.entities.BillTypeBean;
import com.altevia.cp.main.common.ItemClickDispatcher;

import java.util.ArrayList;
import java.util.List;

public class BillTypeAdapter extends RecyclerView.Adapter {

    Context mContext;

    /**
     * The empty list is replaced by the constructor argument.
     */
    List<BillTypeBean> mBillTypes = new ArrayList<>();

    protected ItemClickDispatcher.ItemClickListener mItemClickListener;

    public BillTypeAdapter(Context context, List<BillTypeBean> billTypes) {
        this.mContext = context;
        this.mBillTypes = billTypes;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBillTypeHolder(parent, viewType);
    }

    public BillTypeHolder createBillTypeHolder(ViewGroup parent, int viewType) {
        // View type 0 gets the normal row; getItemViewType returns -1 for large items, which falls
        // into the else branch.
        if (viewType == 0) {
            return new BillTypeHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.item_add_bill_type, parent, false));
        } else {
            return new BillTypeHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.item_add_bill_type_large, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindBillTypeHolder((BillTypeHolder) holder, position);
    }

    public void bindBillTypeHolder(BillTypeHolder holder, int position) {
        BillTypeBean bill = mBillTypes.get(position);
        if (bill.getIconId() != 0) {
            // A load still running for this recycled view would cover the bundled icon, and its
            // URL key would skip the next load of that URL: both are dropped.
            Glide.clear(holder.billIcon);
            holder.billIcon.setTag(R.id.glide_image_id, null);
            holder.billIcon.setImageResource(bill.getIconId());
        } else {
            String url = bill.getIconUrl();
            // The view's tag records the last URL requested for it, so rebinding the same URL
            // skips the reload and the image does not flash back to the placeholder.
            Object key = holder.billIcon.getTag(R.id.glide_image_id);
            if (key == null || !key.equals(url))
                Glide.with(mContext)
                        .load(url)
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .into(holder.billIcon);
            // Recorded even when the load was skipped, keeping the tag equal to the URL now shown.
            holder.billIcon.setTag(R.id.glide_image_id, url);
        }
        // Only some row layouts have this right-side view, hence the null check; it shows only for
        // entries with a subtype.
        if (holder.billIconRight != null)
            holder.billIconRight.setVisibility(TextUtils.isEmpty(bill.getSubType()) ? View.GONE : View.VISIBLE);
        holder.billTitle.setText(bill.getTitle());
        // onItemClick in the fragment reads the bean back from this tag.
        holder.itemView.setTag(bill);
        // A new dispatcher is created on every bind so the click carries this bind's position, not
        // a stale one from a recycled row.
        holder.itemView.setOnClickListener(new ItemClickDispatcher(position, mItemClickListener));
    }

    @Override
    public int getItemViewType(int position) {
        // Any large item gets -1, everything else 0; createBillTypeHolder relies on exactly these
        // values.
        return mBillTypes.get(position).isLarge() ? -1 : 0;
    }

    @Override
    public int getItemCount() {
        return mBillTypes.size();
    }

    /**
     * Only swaps the reference and does not notify, so the caller must call notifyDataSetChanged
     * afterwards.
     */
    public BillTypeAdapter setBillTypes(List<BillTypeBean> billTypes) {
        mBillTypes = billTypes;
        return this;
    }

    public void setOnItemClickListener(ItemClickDispatcher.ItemClickListener listener) {
        mItemClickListener = listener;
    }
}
