/*
 * Lets a request's caller opt into delayed logging and supply the final result code.
 */
package app.leia.netlog;

public interface  ApiCostResultSink {
    void enableLogging();
    void finish(int resultCode);
}
