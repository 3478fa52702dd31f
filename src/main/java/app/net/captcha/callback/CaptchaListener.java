/*
 * Callback contract for a captcha flow's start, cancellation and result, each tagged with a type
 * string.
 */
package app.net.captcha.callback;

public interface CaptchaListener {

    void onCaptchaResult(String type, String ticket, String cookie);

    void onCaptchaCancel(String type);

    void onCaptchaStart(String type);
}
