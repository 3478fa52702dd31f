package com.kwai.yoda.logger;

/** Outcome of a page load or of an offline-package download, as the yoda load events report it. */
public enum ResultType {
    SUCCESS,
    USER_CANCEL,
    ILLEGAL_URL,
    NETWORK_ERROR,
    FETCH_URL_ERROR,
    UNZIP_ERROR,
    REMOVE,
    OTHER
}
