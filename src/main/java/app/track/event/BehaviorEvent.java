/*
 * Describes one user-behaviour or background-task event as an immutable value built through a
 * generated builder. builder() presets the action to an empty string and sets type, status,
 * operation and direction to their default constants; fromAction starts from those presets with a
 * given action. The nested annotation interfaces hold the string constants those fields take.
 * build() creates the value and passes its action to EventChecks.check, and fromBundle stores a
 * bundle's JSON form as the raw data.
 */
package app.track.event;

import android.os.Bundle;

import app.util3.EventChecks;
import com.google.auto.value.AutoValue;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 用户行为事件
 */
@AutoValue
abstract public class BehaviorEvent {

    /**
     * 事件类型：<p>
     * 后台任务事件<p>
     * 用户操作事件<p>
     * 停留时长统计事件<p>
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventType {
        /**
         * Values for type(); builder() defaults to BACKGROUND_TASK_EVENT, so a user operation must
         * set USER_OPERATION explicitly.
         */
        String BACKGROUND_TASK_EVENT = "BACKGROUND_TASK_EVENT";
        String USER_OPERATION = "USER_OPERATION";
        String STAY_LENGTH_STAT_EVENT = "STAY_LENGTH_STAT_EVENT";
        String UNKNOWN_TYPE = "UNKNOWN_TYPE";
    }

    /**
     * 状态:<p>
     * 开始<p>
     * 完成<p>
     * 成功<p>
     * 失败<p>
     * 取消<p>
     * 暂停<p>
     * 重试<p>
     * 处理中<p>
     * 等待中<p>
     * 恢复<p>
     *
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
        /**
         * Values for status(); UNKNOWN_STATUS is the builder default.
         */
        String UNKNOWN_STATUS = "UNKNOWN_STATUS";
        String START = "START";
        String FINISH = "FINISH";
        String SUCCESS = "SUCCESS";
        String FAIL = "FAIL";
        String CANCEL = "CANCEL";
        String PAUSE = "PAUSE";
        String RETRY = "RETRY";
        String PROCESSING = "PROCESSING";
        String PENDING = "PENDING";
        String RESUME = "RESUME";
    }

    /**
     * 操作类型:<p>
     * 单击<p>
     * 双击<p>
     * 三连击<p>
     * 拖动<p>
     * 放大缩小<p>
     * 拉送<p>
     * 向上拉送<p>
     * 向下拉送<p>
     * 长按<p>
     * 未知<p>
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OperationType {
        /**
         * Values for getOperation(); builder() presets UNKNOWN_OPERATION.
         */
        String UNKNOWN_OPERATION = "UNKNOWN_OPERATION";
        String CLICK = "CLICK";
        String DOUBLE_CLICK = "DOUBLE_CLICK";
        String TRIPLE_CLICK = "TRIPLE_CLICK";
        String SCALE = "SCALE";
        String DRAG = "DRAG";
        String PULL = "PULL";
        String PULL_UP = "PULL_UP";
        String PULL_DOWN = "PULL_DOWN";
        String LONG_PRESS = "LONG_PRESS";
    }

    /**
     * 操作方向类型：
     * 向左<p>
     * 向右<p>
     * 向上<p>
     * 向下<p>
     * 未知<p>
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Direction {
        /**
         * Values for getDirection(); builder() presets UNKNOWN_OPERATION_DIRECTION.
         */
        String LEFT = "LEFT";
        String RIGHT = "RIGHT";
        String UP = "UP";
        String DOWN = "DOWN";
        String UNKNOWN_OPERATION_DIRECTION = "UNKNOWN_OPERATION_DIRECTION";
    }

    /**
     * Shortcut for builder() followed by setAction, so every other preset stays in place.
     */
    public static Builder fromAction(String action) {
        return builder().setAction(action);
    }


    public static Builder builder() {
        return new AutoValue_TaskEvent.TaskEventBuilder()
                .setAction("")
                .setType(EventType.BACKGROUND_TASK_EVENT)
                .setStatus(Status.UNKNOWN_STATUS)
                .setOperation(OperationType.UNKNOWN_OPERATION)
                .setDirection(Direction.UNKNOWN_OPERATION_DIRECTION);
    }

    /**
     * Source and target have no preset and are not nullable, so both must be given before build; a
     * generated AutoValue builder throws IllegalStateException when a required property is
     * missing.
     */
    abstract public CommonParams getSource();

    @Nullable
    abstract public String getPageName();

    @Nullable
    abstract public String getPageId();

    public abstract String getTarget();

    public abstract String action();

    /**
     * Though nullable, type, status, operation and direction are all preset by builder(), so a
     * builder that leaves them alone yields non-null values.
     */
    @Nullable
    public abstract String type();

    @Nullable
    public abstract String status();

    @Nullable
    public abstract String getOperation();

    @Nullable
    public abstract String getDirection();

    @Nullable
    abstract public String getPage();

    @Nullable
    abstract public String getRawData();

    public abstract Builder toBuilder();

    @AutoValue.Builder
    abstract static public class Builder {
        abstract public Builder setSource(CommonParams params);

        abstract public Builder setTarget(String target);

        abstract public Builder setAction(String action);

        abstract public Builder setType(String type);

        abstract public Builder setStatus(String status);

        abstract public Builder setOperation(String operation);

        abstract public Builder setDirection(String direction);

        abstract public BehaviorEvent autoBuild();

        abstract public Builder setPageId(@Nullable String pageIdentity);

        abstract public Builder setPage(@Nullable String pageName);

        abstract public Builder setRawData(@Nullable String rawData);

        /**
         * Converts the bundle to JSON text through BundleJson.bundleToJson and stores the result
         * as the raw data, replacing any earlier raw data.
         */
        public Builder fromBundle(@Nullable Bundle bundle) {
            return setRawData(BundleJson.bundleToJson(bundle));
        }

        /**
         * Builds first so the check runs on the final action; an action never set reaches
         * EventChecks.check as the empty string preset by builder().
         */
        public BehaviorEvent build() {
            BehaviorEvent event = autoBuild();
            EventChecks.check(event.action());
            return event;
        }

    }
}
