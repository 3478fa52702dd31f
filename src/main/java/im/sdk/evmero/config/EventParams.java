package im.sdk.evmero.config;

/**
 * Extra fields for one analytics event: the service and sub-business it belongs to, whether it is
 * sent encrypted, extra attributes from H5 pages, and the container (NATIVE, WEB, ...).
 */
public class EventParams {

    private final String serviceName;
    private final String subBiz;
    private final boolean needEncrypt;
    private final String h5ExtraAttr;
    private final String container;

    public EventParams(String serviceName, String subBiz, boolean needEncrypt, String h5ExtraAttr, String container) {
        this.serviceName = serviceName;
        this.subBiz = subBiz;
        this.needEncrypt = needEncrypt;
        this.h5ExtraAttr = h5ExtraAttr;
        this.container = container;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getSubBiz() {
        return subBiz;
    }

    public boolean isNeedEncrypt() {
        return needEncrypt;
    }

    public String getH5ExtraAttr() {
        return h5ExtraAttr;
    }

    public String getContainer() {
        return container;
    }
}
