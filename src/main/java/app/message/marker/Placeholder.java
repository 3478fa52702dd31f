package app.message.marker;

/**
 * 占位类
 */
public class Placeholder {
}
