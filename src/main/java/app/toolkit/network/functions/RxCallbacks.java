package app.toolkit.network.functions;

import i.J.j.rx.Counters;

/**
 * The process-wide request outcome counters (ON_COMPLETE, ON_ERROR) of {@link Counters}, under
 * the name the API configs use.
 */
public class RxCallbacks extends Counters {
}
