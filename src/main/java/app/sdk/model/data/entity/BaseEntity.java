package app.sdk.model.data.entity;

/**
 * Common base of the plain data entities (DeviceRecord, DeviceSnapshot). The entities keep their
 * data in their own public fields; the base adds no state.
 */
public class BaseEntity {
}
