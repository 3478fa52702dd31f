package app.common.util;

import i.o.f.c.TypeToken;

/**
 * Declares no members; only its TypeToken superclass matters.
 */
public final class JsonHolder extends TypeToken {
}
