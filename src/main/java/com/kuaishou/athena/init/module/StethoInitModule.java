package com.kuaishou.athena.init.module;

import app.init.InitTask;

/**
 * Slot of the Stetho debug inspector in the start order. Stetho is not part of this build, so the
 * module has nothing to start.
 */
public class StethoInitModule extends InitTask {
}
