/*
 * Empty public class with no fields or methods.
 */
package app.manifest.cache;

public class ManifestStub {
}
