/*
 * Empty serializable marker type with no fields of its own.
 */
package com.kuaishou.athena.business.chat.model;

import java.io.Serializable;

public class SayHiInfo implements Serializable {
}
