package com.kuaishou.athena.model.response;

import java.io.Serializable;

/**
 * Answer to an operation-log upload; it carries nothing the app reads, its arrival means the
 * uploaded logs can be deleted.
 */
public class UploadLogResponse implements Serializable {
}
