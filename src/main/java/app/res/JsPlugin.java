/*
 * Contract for a named native object exposed to page scripts. It has listeners for data the page
 * reads or pushes and for events, and AsyncDataListener lets data be supplied later through an
 * Observable.
 */
package app.res;

import app.net.captcha.callback.ResultCallback;

public interface JsPlugin extends ContextAware {

    interface DataListener {

        void onData(Object data);

        Object getData(String name);
    }

    /**
     * {@link DataListener} 的变种，要求延时返回数据.
     */
    interface AsyncDataListener extends DataListener {

        io.reactivex.Observable<?> observeData(String name);
    }

    interface EventListener {

        void onEvent(Object event, Object data);
    }

    /** 当前 plugin 标识名 */
    String getName();

    /** 当前插件对应的 java 对象 */
    Object getObject();

    /** 用于状态清理工作 */
    void reset();

    void setClientLogger(ResultCallback logger);

    /**
     * 是否在使用中
     */
    boolean isActive();

    void setDataListener(DataListener listener);

    void setEventListener(EventListener listener);
}
