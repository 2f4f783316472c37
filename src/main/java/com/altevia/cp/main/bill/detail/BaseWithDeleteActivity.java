/*
 * Supplies bill detail screens with a shared overflow-menu handler and a bill deletion request. A
 * menu row carries its PopWindowHelper.MenuItem as a view tag. The handler switches on that item's
 * text resource to open a history, payment record or feedback screen, or to ask for confirmation
 * before deleting. A confirmed deletion calls deleteBill with the currentOrder that the subclass
 * must have set, and the server's answer arrives in delBillCallback, which closes the screen on
 * success.
 */
package com.altevia.cp.main.bill.detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.altevia.utils.net.BaseRequestCallback;
import com.altevia.utils.net.RequestCallback;
import com.altevia.utils.ApiUrls;
import com.altevia.utils.JsonUtils;
import com.altevia.utils.DialogUtils;
import com.altevia.base.AbsBaseActivity;
import com.altevia.cp.R;
import com.altevia.cp.entities.BaseOrder;
import com.altevia.cp.entities.ResultInfo;
import com.altevia.cp.main.bill.PaymentHistoryActivity;
import com.altevia.cp.main.lifepay.LifePayExtras;
import com.altevia.cp.main.mine.RecordActivity;
import com.altevia.cp.utils.PopWindowHelper;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseWithDeleteActivity extends AbsBaseActivity {
    protected BaseOrder currentOrder;

    /**
     * Shared by subclasses as the click listener of every menu item. Rows without a MenuItem tag
     * are ignored, and a text resource that matches no case leaves intent null, so nothing starts.
     */
    protected View.OnClickListener popMenuClickListener=new View.OnClickListener() {
        // Holds the most recently clicked item; each click overwrites it.
        PopWindowHelper.MenuItem selectedMenuItem;
        @Override
        public void onClick(View v) {
            Intent intent=null;
            Object tag=v.getTag(R.id.cb_item_tag);
            if (tag!=null&&tag instanceof PopWindowHelper.MenuItem){
                selectedMenuItem=(PopWindowHelper.MenuItem)tag;
                switch(selectedMenuItem.getTextRes()){
                    case R.string.tab_bill_detail_record:
                        intent=new Intent(context,PaymentHistoryActivity.class);
                        intent.putExtra("string_title",getString(selectedMenuItem.getTextRes()));
                        break;
                    case R.string.tab_bill_detail_pay_record:
                        intent=new Intent(context,RecordActivity.class);
                        intent.putExtra(LifePayExtras.getTitleKey(),getString(selectedMenuItem.getTextRes()));
                        intent.putExtra(LifePayExtras.getTypeKey(), "shenghuojiaofei");
                        break;
                    case R.string.tab_bill_detail_feed_back:
                        intent=new Intent(context,FeedbackActivity.class);
                        break;
                    case R.string.tab_bill_detail_delete_card:
                        // Deletion waits for the confirm button, and the cancel button has no
                        // listener. Because deleteBill is protected, a subclass override decides
                        // which id is sent.
                        DialogUtils.showDialog(context,"确定删除？",new DialogInterface.OnClickListener(){
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteBill(currentOrder);
                            }
                        },null,"确定","取消");
                        break;
                }
                if (intent!=null)
                    startActivity(intent);
            }
        }
    };

    /**
     * The screen finishes only when the server reports the operation succeeded. The server's
     * display text is shown for any reply that parses, so a refusal still reaches the user.
     */
    protected RequestCallback delBillCallback=new BaseRequestCallback(this){
        @Override
        public void onSuccess(String responseString) {
            ResultInfo resultInfo= JsonUtils.fromJson(responseString,ResultInfo.class);
            if (resultInfo!=null&&resultInfo.isOperationResult()){
                finish();
            }
            if (resultInfo!=null)
                DialogUtils.showMessage(BaseWithDeleteActivity.this.context,resultInfo.getDisplayInfo(),100);
        }

        @Override
        public void onReqStart() {
            showLoading(true);
        }

        @Override
        public void onReqFinish() {
            showLoading(false);
        }
    };

    /**
     * Sends the order's own id as "id"; order must not be null here.
     */
    protected void deleteBill(BaseOrder order) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", order.getOrderId());
        httpUtil.request(ApiUrls.getUrl("bill/delBill"), map, delBillCallback);
    }
}
