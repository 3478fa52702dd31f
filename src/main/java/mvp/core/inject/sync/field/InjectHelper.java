package mvp.core.inject.sync.field;

/**
 * Type of the helper objects the presenter framework keeps in injected fields. Gson leaves fields
 * of this type out of JSON (SyncExclusionStrategy).
 */
public class InjectHelper {
}
