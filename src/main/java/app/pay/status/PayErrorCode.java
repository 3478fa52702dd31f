/*
 * Source-retained annotation whose int constants are the payment error and status codes, marked
 * for parameters, fields and methods. The compiler discards it, so it adds no runtime check.
 * ERROR, NO_ERROR_CODE and SUCCESS are -1, 0 and 1; the other codes are larger positive values,
 * each distinct.
 */
package app.pay.status;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 支付错误码
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD})
public @interface PayErrorCode {

    int ERROR = -1;

    int SUCCESS = 1;

    int NO_ERROR_CODE = 0;
    int UNAUTHORIZED = 401;
    int NOT_FOUND = 404;
    int UNSUPPORTED_MEDIA = 415;
    int RANGE_NOT_SATISFIABLE = 416;
    int REQUEST_REJECTED = 427;
    int PAYMENT_REJECTED = 432;
    int UNKNOWN_ERROR =  412;

}
