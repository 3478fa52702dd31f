/*
 * Has no fields, so Gson turns any JSON object into a bare instance and ignores every key.
 */
package com.kuaishou.athena.common.webview.model;

import java.io.Serializable;

public class JSEmptyParam implements Serializable {
}
