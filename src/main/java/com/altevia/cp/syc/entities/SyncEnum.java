package com.altevia.cp.syc.entities;

/**
 * The states of a bill sync task and the kinds of code it may ask for.
 */
public class SyncEnum {
    public enum SyncStatus {
        START("1"), VALIDATE("2"), SUCCESS("3"), FAIL("4");

        private final String status;

        SyncStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }
    }

    public enum ValidateType {
        GRAPH("1"), SMS("2"), INDEP("4");

        private final String type;

        ValidateType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
