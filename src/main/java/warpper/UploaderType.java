package warpper;

/**
 * 上报方式
 */
public enum UploaderType {
    /**
     * 上传至 Evmero
     */
    EVMERO,

    /**
     * 直接打印
     */
    LOGGER,
}
