/*
 * Polls on the main thread, sending every task id still held in one task/getStatus request.
 * startTask starts the loop only if it is idle. Each reply removes tasks whose status is success
 * or fail. The next poll is scheduled when the request finishes, and the loop stops once a poll
 * finds no tasks.
 */
package com.altevia.cp.syc;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.altevia.cp.syc.entities.BillMessage;
import com.altevia.cp.syc.entities.SyncEnum;
import com.altevia.cp.syc.entities.SyncTaskResult;
import com.altevia.cp.syc.entities.SyncTaskResult.TaskStatus;
import com.altevia.global.App;
import com.altevia.utils.ApiUrls;
import com.altevia.utils.HttpUtil;
import com.altevia.utils.JsonUtils;
import com.altevia.utils.net.BaseRequestCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Follows the running bill sync tasks: asks task/getStatus every second while any runs and posts
 * their states (a List of TaskStatus) on the default EventBus. A task leaves when it succeeds or
 * fails, or when it is cancelled.
 */
public class BillSycService {
    private static final BillSycService INSTANCE = new BillSycService();
    private static final long POLL_MS = 1000;
    /**
     * Maps task id to message in insertion order; calling startTask again with the same id
     * replaces the message instead of adding a second task.
     */
    private final Map<String, BillMessage> tasks = new LinkedHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True from the first scheduled poll until a poll finds no tasks; it stops startTask from
     * starting a second loop.
     */
    private boolean polling;

    public static BillSycService getInstance() {
        return INSTANCE;
    }

    public void startTask(BillMessage message) {
        tasks.put(message.getTaskId(), message);
        if (!polling) {
            polling = true;
            handler.postDelayed(poll, POLL_MS);
        }
    }

    public void cancelTask(String taskId) {
        // Only removes the entry; the running loop ends on its next tick if nothing is left.
        tasks.remove(taskId);
    }

    /** True while a task runs for this order. */
    public boolean isSyncing(String orderId) {
        for (BillMessage message : tasks.values())
            if (message.getOrderId().equals(orderId))
                return true;
        return false;
    }

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            if (tasks.isEmpty()) {
                polling = false;
                return;
            }
            Map<String, Object> params = ApiUrls.getBaseParams(false);
            // For tasks "a" and "b", this sends taskIds=a,b.
            params.put("taskIds", TextUtils.join(",", tasks.keySet()));
            new HttpUtil(App.getInstance()).request(ApiUrls.getUrl("task/getStatus"), params, new BaseRequestCallback(null) {
                @Override
                public void onSuccess(String json) {
                    SyncTaskResult result = JsonUtils.fromJson(json, SyncTaskResult.class);
                    // A parse failure or a false operation result leaves every task in place and
                    // posts nothing to the EventBus.
                    if (result == null || !result.isOperationResult())
                        return;
                    for (TaskStatus status : result.getData())
                        if (SyncEnum.SyncStatus.SUCCESS.getStatus().equals(status.getStatus())
                                || SyncEnum.SyncStatus.FAIL.getStatus().equals(status.getStatus()))
                            tasks.remove(status.getTaskID());
                    EventBus.getDefault().post(result.getData());
                }

                @Override
                public void onReqFinish() {
                    // Scheduling from onReqFinish makes each poll wait for the previous reply, so
                    // requests never overlap.
                    handler.postDelayed(poll, POLL_MS);
                }
            });
        }
    };
}
