/*
 * Marks a Module as the logging module, which ModuleRegistry finds by type.
 */
package download;

public interface LogLoader extends Module {

}
