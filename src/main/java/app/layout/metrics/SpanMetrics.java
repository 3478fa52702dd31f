/*
 * Interface pairing a span computation per position, given a grid size, with a maximum count.
 */
package app.layout.metrics;

public interface SpanMetrics {
    int computeSpan(int position, int gridSize);
    int getMaxCount();
}
