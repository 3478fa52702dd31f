package com.kuaishou.athena.business.import_result;

/**
 * The answer of the screenshot import (kayak-server sync/import/images): the task and the podcasts
 * found in the screenshots.
 */
public class ImportResultResponse extends ImportResultInfo {
}
