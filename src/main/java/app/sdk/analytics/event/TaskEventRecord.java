package app.sdk.analytics.event;

import android.os.Bundle;

import java.util.UUID;

import app.config2.BundleJson;
import app.config2.CommonParams;
import app.config2.TaskEvent;

/**
 * Builds a task event (app.config2.TaskEvent) from an action, a type, params (a Bundle or JSON
 * text) and details; status, operation and direction are 0, the event id is new.
 */
public final class TaskEventRecord {
    private TaskEventRecord() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String action;
        private int type;
        private Bundle params;
        private String paramsJson;
        private String details;

        public Builder action(String action) {
            this.action = action;
            return this;
        }

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        public Builder params(Bundle params) {
            this.params = params;
            return this;
        }

        /** Params already as JSON text. */
        public Builder params(String paramsJson) {
            this.paramsJson = paramsJson;
            return this;
        }

        public Builder details(String details) {
            this.details = details;
            return this;
        }

        public TaskEvent build() {
            return TaskEvent.builder()
                    .setEventId(UUID.randomUUID().toString())
                    .setAction(action)
                    .setType(type)
                    .setStatus(0)
                    .setOperationType(0)
                    .setOperationDirection(0)
                    .setParams(paramsJson != null ? paramsJson : BundleJson.toJson(params))
                    .setDetails(details)
                    .setCommonParams(CommonParams.builder().build())
                    .build();
        }
    }
}
