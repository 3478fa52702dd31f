package app.dialog2;

import k.a.A;

/**
 * Supplies a deferred boolean result used by the confirm, cancel and negative checks.
 */
public interface AsyncBooleanSource {
    A<Boolean> call();
}
