package app.camera.record;

/**
 * ResultSource is a abstract of an async result.
 */
interface ResultSource<V> {
  V get();
}
