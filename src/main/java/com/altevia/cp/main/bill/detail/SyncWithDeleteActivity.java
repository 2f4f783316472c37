/*
 * Adds bill syncing to a deletable detail screen. syncCallback handles the reply to a sync
 * request: it takes the task id from data.myTaskId, passes a BillMessage with the bill's ids to
 * BillSycService, and marks the footer. Between onStart and onStop the activity listens on
 * EventBus for lists of task statuses. For this bill, a success reloads the detail, and a failure
 * or a need for validation is written to the footer. The footer must be set through
 * setViewDetailFooter, or those notes are skipped.
 */
package com.altevia.cp.main.bill.detail;

import com.altevia.cp.entities.ResultInfo;
import com.altevia.cp.syc.BillSycService;
import com.altevia.cp.syc.entities.BillMessage;
import com.altevia.cp.syc.entities.SyncEnum;
import com.altevia.cp.syc.entities.SyncTaskResult.TaskStatus;
import com.altevia.cp.view.BillDetailFooterView;
import com.altevia.utils.DialogUtils;
import com.altevia.utils.JsonUtils;
import com.altevia.utils.net.BaseRequestCallback;
import com.altevia.utils.net.RequestCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * A detail screen that can delete its bill and sync it: the footer's refresh sends bill/billSync,
 * the sync task is followed by BillSycService, and the detail reloads when it is done. A code the
 * sync asks for is entered from the bills tab's row; the footer only says that one is needed.
 */
public abstract class SyncWithDeleteActivity extends BaseWithDeleteActivity {
    /**
     * This field may stay null, and every use checks it first.
     */
    private BillDetailFooterView viewDetailFooter;

    protected RequestCallback syncCallback = new BaseRequestCallback(this) {
        @Override
        public void onSuccess(String result) {
            ResultInfo info = JsonUtils.fromJson(result, ResultInfo.class);
            String data = JsonUtils.getValue(result, "data");
            // The task id sits inside the data object. A null data skips the inner lookup, and the
            // resulting null task id is treated as a failure below.
            String taskId = data == null ? null : JsonUtils.getValue(data, "myTaskId");
            if (info == null || !info.isOperationResult() || taskId == null) {
                // A reply that does not parse gets a fixed failure text, and otherwise the
                // server's own message is shown.
                DialogUtils.showMessage(context, info == null ? "同步失败" : info.getDisplayInfo());
                return;
            }
            BillMessage message = new BillMessage();
            message.setOrderId(currentOrder.getOrderId());
            message.setOrderType(currentOrder.getOrderType());
            message.setTaskId(taskId);
            // onSyncStatus later matches statuses to this bill by the order id set in this
            // message.
            BillSycService.getInstance().startTask(message);
            // This check runs after startTask, once the service holds the new task.
            checkSyncStatus();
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

    protected void setViewDetailFooter(BillDetailFooterView footer) {
        viewDetailFooter = footer;
    }

    /** Shows in the footer that this bill is being synced, while it is. */
    protected void checkSyncStatus() {
        if (viewDetailFooter != null && currentOrder != null
                && BillSycService.getInstance().isSyncing(currentOrder.getOrderId()))
            viewDetailFooter.setUpDate("正在同步…");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means statuses arrive only while the
        // screen is visible. A status posted while the screen is stopped is missed, and the footer
        // is not updated for it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncStatus(List<TaskStatus> statuses) {
        for (TaskStatus status : statuses)
            if (currentOrder != null && currentOrder.getOrderId().equals(status.getBillMessage().getOrderId())) {
                // A success reloads the whole detail instead of only changing the footer, and any
                // status other than the three checked is ignored.
                if (SyncEnum.SyncStatus.SUCCESS.getStatus().equals(status.getStatus()))
                    loadData();
                else if (SyncEnum.SyncStatus.FAIL.getStatus().equals(status.getStatus()) && viewDetailFooter != null)
                    viewDetailFooter.setUpDate("同步失败");
                else if (SyncEnum.SyncStatus.VALIDATE.getStatus().equals(status.getStatus()) && viewDetailFooter != null)
                    viewDetailFooter.setUpDate("需要验证");
            }
    }
}
