package text.layout;

import java.lang.reflect.Field;

/**
 * Provides access to the Ellipsizer class which is private in Android but
 * needed to determine ellipsization.
 */
public class EllipsizerReflection {

    public static Class ellipsizerClass;
    public static Field ellipsizerTextField;
    static {
        try {
            ellipsizerClass = Class.forName("android.text.Layout$Ellipsizer");
            ellipsizerTextField = ellipsizerClass.getDeclaredField("mText");
            ellipsizerTextField.setAccessible(true);
        } catch (ClassNotFoundException cnfe) {
            cnfe.printStackTrace();
        } catch (NoSuchFieldException nsfe) {
            nsfe.printStackTrace();
        }
    }

    /**
     * Attempts to unwrap an ellipsized CharSequence and return the original
     * un-ellipsized text.
     * @param text a possibly ellipsized string
     * @return the original unwrapped text, or null if it could not be unwrapped
     */
    public static CharSequence unwrapEllipsized(final CharSequence text) {
        if (ellipsizerTextField != null && isEllipsized(text)) {
            try {
                return (CharSequence)ellipsizerTextField.get(text);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * False when the class lookup failed; the text field may still be null when this is true.
     */
    public static boolean isEllipsized(final CharSequence text) {
        return ellipsizerClass != null && ellipsizerClass.isInstance(text);
    }

}
