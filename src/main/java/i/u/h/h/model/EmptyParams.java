package i.u.h.h.model;

/**
 * 空参数类型
 *
 */

public class EmptyParams {

}
