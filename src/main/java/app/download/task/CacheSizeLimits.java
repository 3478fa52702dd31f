/*
 * Byte-count limits for the cache. The leading (long) cast keeps each product in long arithmetic;
 * for example, 2 GB is 2,147,483,648, one past int's maximum.
 */
package app.download.task;

public @interface CacheSizeLimits {

    long UNLIMITED_SIZE = Long.MAX_VALUE;

    long SIZE_500_MB = (long) 500 * 1024 * 1024;

    long SIZE_1_GB = (long) 1024 * 1024 * 1024;

    long SIZE_2_GB = (long) 2 * 1024 * 1024 * 1024;

    long SIZE_5_GB = (long) 5 * 1024 * 1024 * 1024;


}
