/*
 * Adapts a caller-owned list of bills to RecyclerView rows. Clicks are not handled here: row taps
 * go through ItemClickDispatcher with the row position, and every button shares one
 * View.OnClickListener that must tell them apart by view id. Listeners have to be set before rows
 * are bound, since each bind copies the current listener objects into the views. Sync state is
 * turned into text by syncText, which can also call back to the owner for a reload.
 */
package com.altevia.cp.main.bill;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.altevia.cp.R;
import com.altevia.cp.entities.BillInfo;
import com.altevia.cp.main.common.ItemClickDispatcher;
import com.altevia.cp.syc.entities.SyncEnum;
import com.altevia.cp.syc.entities.SyncTaskResult.TaskStatus;
import com.altevia.cp.utils.ImageLoader;

import java.util.List;

/**
 * The bills list: a row per bill with its amount and due date, the action its type allows
 * (repay, top up a phone, pay a utility), mark as paid, and its sync state. Buttons carry the bill
 * as their tag, the row carries it under cb_item_tag. A sync that succeeds asks for a reload.
 */
public class BillAdapter extends RecyclerView.Adapter<BillAllHelper> {
    private final Context context;
    private final List<BillInfo> bills;
    private ItemClickDispatcher.ItemClickListener itemClickListener;
    private View.OnClickListener clickListener;
    private BillAdapterListener billAdapterListener;

    public interface BillAdapterListener {
        void onReload();
    }

    /**
     * Keeps the caller's list itself, not a copy, so changes to it appear once the caller notifies
     * the adapter.
     */
    public BillAdapter(Context context, List<BillInfo> bills) {
        this.context = context;
        this.bills = bills;
    }

    public void setItemClickListener(ItemClickDispatcher.ItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    public void setBillAdapterListener(BillAdapterListener listener) {
        billAdapterListener = listener;
    }

    @Override
    public BillAllHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BillAllHelper(LayoutInflater.from(context).inflate(R.layout.item_bill_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(BillAllHelper holder, int position) {
        BillInfo bill = bills.get(position);
        View row = holder.getItemView();
        // Stored under a key id so it does not clash with the row's plain tag.
        row.setTag(R.id.cb_item_tag, bill);
        row.setOnClickListener(new ItemClickDispatcher(position, itemClickListener));
        ImageLoader.loadImage(context, (ImageView) row.findViewById(R.id.iv_bill_icon), bill.getIconUrl());
        ((TextView) row.findViewById(R.id.tv_bill_title)).setText(bill.getTitle());
        ((TextView) row.findViewById(R.id.tv_bill_name)).setText(bill.getBankName() + " " + bill.getNameOnCard());
        ((TextView) row.findViewById(R.id.tv_bill_amount)).setText("¥" + bill.getAmount());
        ((TextView) row.findViewById(R.id.tv_bill_date)).setText(bill.getRepayDate());
        // Chooses the single action button: order type "4" shows recharge, "SH00" shows jiaoFei,
        // and any other type, null included, shows pay; the constant-first equals avoids a null
        // pointer when the type is missing.
        int action = "4".equals(bill.getOrderType()) ? R.id.btn_right_recharge
                : "SH00".equals(bill.getOrderType()) ? R.id.btn_right_jiaoFei : R.id.btn_right_pay;
        // All five views are rebound on every bind because RecyclerView reuses rows, and a reused
        // row would otherwise keep the previous bill's tag, listener and visibility.
        for (int id : new int[]{R.id.btn_right_recharge, R.id.btn_right_jiaoFei, R.id.btn_right_pay, R.id.btn_set_paid, R.id.tv_update_status}) {
            View button = row.findViewById(id);
            button.setTag(bill);
            button.setOnClickListener(clickListener);
            // Only the three action buttons are toggled here; set-paid gets its visibility below
            // and the sync text stays visible.
            if (id != R.id.btn_set_paid && id != R.id.tv_update_status)
                button.setVisibility(id == action ? View.VISIBLE : View.GONE);
        }
        // Bill status "1" hides set-paid; any other value, null included, shows it.
        row.findViewById(R.id.btn_set_paid).setVisibility("1".equals(bill.getBillStatus()) ? View.GONE : View.VISIBLE);
        ((TextView) row.findViewById(R.id.tv_update_status)).setText(syncText(bill));
    }

    /**
     * Maps the bill's sync task to text: no task gives the update message plus 同步, or 同步 alone
     * when the message is empty; START shows progress, e.g. 40 gives 同步中 40%; VALIDATE and FAIL
     * ask for a tap; any other status, null included, counts as done.
     */
    private String syncText(BillInfo bill) {
        TaskStatus status = bill.getTaskStatus();
        if (status == null)
            return TextUtils.isEmpty(bill.getUpdateMsg()) ? "同步" : bill.getUpdateMsg() + " 同步";
        if (SyncEnum.SyncStatus.START.getStatus().equals(status.getStatus()))
            return "同步中 " + status.getProgress() + "%";
        if (SyncEnum.SyncStatus.VALIDATE.getStatus().equals(status.getStatus()))
            return "需要验证，点击输入验证码";
        if (SyncEnum.SyncStatus.FAIL.getStatus().equals(status.getStatus()))
            return "同步失败，点击重试";
        // Runs during binding, each time a row with a finished task is bound.
        if (billAdapterListener != null)
            billAdapterListener.onReload();
        return "同步完成";
    }

    @Override
    public int getItemCount() {
        return bills.size();
    }
}
