/*
 * Gathers the constants shared by the JavaScript bridge: file names, the bridge object name,
 * format templates, an error code, and nested interfaces that group parameter keys, page config
 * keys, header keys, load stages, event names and lifecycle events. Interface fields are
 * implicitly public static final, so classes use them directly as constants. ManifestCache, for
 * example, statically imports MANIFEST_FILE_NAME to build its file path. The nested interfaces are
 * implicitly static and public, so they are referenced as BridgeConstants.ParamKeys and so on.
 */
package bridge.constants;

/**
 * JSBridge内部常量
 */
public interface BridgeConstants {

    // BIZ ID
    String BIZ_ID_KEY = "bizId";

    /**
     * File name that ManifestCache appends to <filesDir>/<bizDir>/ when it loads a manifest.
     */
    String MANIFEST_FILE_NAME = "_manifest_.json";
    /**
     * Name of a page config file, kept next to the manifest name.
     */
    String CONFIG_FILE_NAME = "config.json";
    /**
     * MIME type for form-encoded request bodies.
     */
    String CONTENT_TYPE_FORM = "application/x-www-form-urlencoded";

    /**
     * Bridge object name, fixed as a string constant.
     */
    String BRIDGE_OBJECT_NAME = "__yodaBridge__";

    /**
     * URL KEY
     */
    String URL_KEY = "url";

    /**
     * LAUNCH OPTIONS KEY
     */
    String LAUNCH_OPTIONS_KEY = "__launch_options__";

    /**
     * Model key
     */
    String MODEL_KEY = "model";

    /**
     * 返回结构模版
     */
    String RESULT_TEMPLATE = "{'result':%d,'message':'%s'}";

    /**
     * CallbackScriptTemplate
     */
    String CALLBACK_SCRIPT_TEMPLATE = "typeof __yodaBridgeCallback__ === 'function' && __yodaBridgeCallback__('%s', %s)";


    ////////////////////////////////////////////////////////////////////////////////

    /**
     * Error code
     */
    int ERROR_CODE_NOT_SUPPORTED = -200;

    ////////////////////////////////////////////////////////////////////////////////

    /**
     * Event template
     */
    String TOP_BAR_CLICK_EVENT = "top-bar-button-click";

    /**
     * Event type name for the device back button, meant to fill TYPE_EVENT_TEMPLATE.
     */
    String PHYSICAL_BACK_EVENT = "physical-back-button";

    /**
     * Takes one event name through %s. For example, TOP_BAR_CLICK_EVENT gives {'type':
     * 'top-bar-button-click'}, which uses single quotes as RESULT_TEMPLATE does.
     */
    String TYPE_EVENT_TEMPLATE = "{'type': '%s'}";

    ////////////////////////////////////////////////////////////////////////////////

    /**
     * Param keys in invoking
     */
    interface ParamKeys {

        /**
         * Aliases the outer BIZ_ID_KEY, so its value is "bizId".
         */
        String BIZ_ID_PARAM_KEY = BIZ_ID_KEY;

        String VIEW_TYPE_KEY = "viewType";

        String ROLE_KEY = "role";

        String ID = "id";

        String COMMAND = "command";

        String BEHAVIOR_KEY = "behavior";

        String DATA = "data";

        String PARAMS_KEY = "params";

        String RESULT_KEY = "result";

        String MESSAGE = "message";

        String LAUNCH_OPTIONS_PARAM_KEY = "launchOptions";

        String IDENTIFIER_KEY = "identifier";

        String SCHEME = "scheme";

        String SECURITY_POLICY_CHECK_RESULT_KEY = "securityPolicyCheckResult";

        String CALLBACK_ID_KEY = "callbackId";

        String NAMESPACE_KEY = "namespace";

        String ON_RECEIVED_ERROR_KEY = "onReceivedError";

        String RECORDS_KEY = "records";

        String LOCAL_INJECTED_KEY = "localInjected";

        String LAUNCHED_KEY = "launched";

        String COST_KEY = "cost";

        String INSTALLED_KEY = "installed";

        String BRAND = "brand";

        String MODEL = "model";

        String NAME = "name";

        String ACCURACY_KEY = "accuracy";

        String SPEED_KEY = "speed";

        String LISTENER_KEY = "listener";

        String TYPE = "type";

        /**
         * The "lat" and "lon" values match the location keys that CommonParamsHelper.fillAllParams
         * writes.
         */
        String LATITUDE = "lat";

        String LONGITUDE = "lon";

        String NET_KEY = "net";

        String IMEI_KEY = "imei";

        String SYSTEM_VERSION_KEY = "systemVersion";

        String SYSTEM_NAME_KEY = "systemName";

        /**
         * DEVICE_ID and DID_KEY hold the same string "did", so either name reads the same entry.
         */
        String DEVICE_ID = "did";

        /**
         * This is the same "did" as CommonParamsKeys.DID_KEY and the "did" entry in
         * CommonParamsHelper.COMMON_PARAM_KEYS.
         */
        String DID_KEY = "did";

        String URL = "url";

        String TITLE = "title";

        String TEXT = "text";

        String PROGRESS = "progress";
    }

    ////////////////////////////////////////////////////////////////////////////////

    /**
     * Param keys of common params query
     * Description 常用參數查詢
     */
    interface CommonParamKeys {

        /**
         * Most keys in this interface repeat the literals written by
         * CommonParamsHelper.putCommonParams ("did", "kpf", "userId" and so on), so a rename must
         * change both places.
         */
        String DID_KEY = "did";

        String CUSER_ID_KEY = "cUserId";

        String KPF_KEY = "kpf";

        String USER_ID_KEY = "userId";

        String COUNTRY_CODE_KEY = "countryCode";

        String LANGUAGE = "language";

        String KPN = "kpn";

        /**
         * A single-letter key, used as it stands; CommonParamsHelper writes the upper-cased
         * channel under "c".
         */
        String C = "c";

        String APPVER_KEY = "appver";

        String VER_KEY = "ver";
    }

    ////////////////////////////////////////////////////////////////////////////////

    /**
     * Param keys of device params query
     */
    interface DeviceKeys {

        /**
         * "mod", "sys" and "deviceName" are the keys that CommonParamsHelper.putDeviceParams
         * writes.
         */
        String MOD_KEY = "mod";

        String SYS_KEY = "sys";

        String DEVICE_NAME = "deviceName";
    }

    ////////////////////////////////////////////////////////////////////////////////

    /**
     * Config Keys
     */
    interface PageConfigKeys {

        /**
         * Keys read from a page config, grouped apart from the invocation parameter keys.
         */
        String HY_ID_KEY = "hyId";

        String TITLE = "title";

        String ENABLE_LOADING_KEY = "enableLoading";

        String PROGRESS_BAR_COLOR_KEY = "progressBarColor";

        String ENABLE_PROGRESS_KEY = "enableProgress";

        String ENABLE_ERROR_PAGE_KEY = "enableErrorPage";

        String ON_SLIDE_BACK_KEY = "onSlideBack";

        /**
         * Top bar related
         */
        String TOP_BAR_POSITION_KEY = "topBarPosition";

        String TOP_BAR_BG_COLOR_KEY = "topBarBgColor";

        String TOP_BAR_BORDER_COLOR_KEY = "topBarBorderColor";

        String STATUS_BAR_COLOR_TYPE_KEY = "statusBarColorType";

        String WEBVIEW_BG_COLOR_KEY = "webviewBgColor";

        String TITLE_COLOR_KEY = "titleColor";
    }

    ////////////////////////////////////////////////////////////////////////////////

    /**
     * Header related keys
     */
    interface HeaderKeys {

        String YODA_TAG = "Yoda";

        String NET_TYPE_KEY = "NetType";

        String TITLE_HT_KEY = "TitleHT";

        String STATUS_HT_KEY = "StatusHT";
    }

    ////////////////////////////////////////////////////////////////////////////////

    /**
     * Page loading stage events
     */
    interface PageLoadStage {

        /**
         * Load stage names, listed in the order of a page load from creation to bridge readiness.
         */
        String CREATED = "created";

        String START_LOAD = "start_load";

        String DID_START_LOAD = "did_start_load";

        String DID_END_LOAD = "did_end_load";

        String BRIDGE_READY = "bridge_ready";
    }

    ////////////////////////////////////////////////////////////////////////////////

    /**
     * Event names
     */
    interface EventNames {

        /**
         * Webview load event name
         */
        String WEBVIEW_LOAD_EVENT = "yoda_webview_load_event";

        /**
         * Hybrid load event name
         */
        String HYBRID_LOAD_EVENT = "yoda_hybrid_load_event";

        /**
         * JsBridge invoke event name
         */
        String JS_BRIDGE_INVOKE_EVENT = "yoda_js_bridge_invoke_event";

        /**
         * JsBridge emit event name
         */
        String JS_BRIDGE_EMIT_EVENT = "yoda_js_bridge_emit_event";
    }

    ////////////////////////////////////////////////////////////////////////////////

    /**
     * Lifecycle event
     */
    interface LifecycleEvents {

        /**
         * Lifecycle event names, split between page-level and app-level resume and pause.
         */
        String PAGE_RESUME = "pageResume";

        String PAGE_PAUSE = "pagePause";

        String APP_RESUME = "appResume";

        String APP_PAUSE = "appPause";
    }
}
