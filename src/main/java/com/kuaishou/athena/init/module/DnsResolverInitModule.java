/*
 * Declares an InitTask subclass that adds no code of its own.
 */
package com.kuaishou.athena.init.module;

import app.init.InitTask;

public class DnsResolverInitModule extends InitTask {
}
