package com.altevia.cp.syc.entities;

import com.altevia.cp.entities.ResultInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The states of sync tasks, from task/getStatus.
 */
public class SyncTaskResult extends ResultInfo {
    private List<TaskStatus> data = new ArrayList<>();

    public List<TaskStatus> getData() {
        return data;
    }

    /**
     * Where a sync task stands: its state (SyncEnum.SyncStatus), progress, and the code it waits
     * for when validating (type and, for a picture code, the picture as Base64).
     */
    public static class TaskStatus implements Serializable {
        private BillMessage billMessage;
        private String status;
        private String progress;
        private String taskID;
        private String validateType;
        private String baseCode;

        public BillMessage getBillMessage() {
            return billMessage;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getProgress() {
            return progress;
        }

        public void setProgress(String progress) {
            this.progress = progress;
        }

        public String getTaskID() {
            return taskID;
        }

        public String getValidateType() {
            return validateType;
        }

        public String getBaseCode() {
            return baseCode;
        }
    }
}
