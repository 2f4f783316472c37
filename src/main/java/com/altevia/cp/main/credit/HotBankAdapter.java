/*
 * RecyclerView adapter for HotBank entries. Each row shows the bank's icon, name and promo.
 * Tapping a row launches BanKaWebViewActivity with the bank's name as title and its apply URL. The
 * bank list is held by reference and its size is the item count.
 */
package com.altevia.cp.main.credit;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.altevia.cp.entities.kotlin.HotBank;
import com.altevia.cp.main.common.BanKaWebViewActivity;
import com.altevia.cp.R;

import java.util.List;

/**
 * Recommended banks: logo, name and offer; a tap opens the bank's apply page.
 */
public class HotBankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    private final List<HotBank> banks;

    public HotBankAdapter(Activity activity, List<HotBank> banks) {
        this.activity = activity;
        this.banks = banks;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract. Views are
        // found again on each bind rather than cached.
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_hot_bank, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // final so the click listener captures this row's bank. The listener is replaced on every
        // bind, so a reused row opens the bank it now shows.
        final HotBank bank = banks.get(position);
        ((ImageView) holder.itemView.findViewById(R.id.iv_hot_bank_icon)).setImageResource(bank.getIconRes());
        ((TextView) holder.itemView.findViewById(R.id.tv_hot_bank_name)).setText(bank.getBankName());
        ((TextView) holder.itemView.findViewById(R.id.tv_hot_bank_promo)).setText(bank.getPromo());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BanKaWebViewActivity.launch(activity, bank.getBankName(), bank.getApplyUrl(), BanKaWebViewActivity.class);
            }
        });
    }

    @Override
    public int getItemCount() {
        return banks.size();
    }
}
