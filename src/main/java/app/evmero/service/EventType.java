/*
 * Integer codes for event kinds, from none (0) to custom (4), held in an annotation kept only in
 * source.
 */
package app.evmero.service;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EventType{
        int TYPE_NONE = 0;
        int TYPE_SESSION = 1;
        int TYPE_PAGE = 2;
        int TYPE_EVENT = 3;
        int TYPE_CUSTOM = 4;
    }
