/*
 * Lets a service parameter choose its own string converter. stringConverter takes the first
 * ConverterClass annotation on the parameter and creates that class through its no-argument
 * constructor. It returns null when there is no such annotation or creation fails, which makes
 * Retrofit ask the next factory.
 */
package i.J.j.converter;

import i.J.j.annotation.ConverterClass;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class AnnotatedStringConverterFactory extends Converter.Factory {

    public static AnnotatedStringConverterFactory create() {
        return new AnnotatedStringConverterFactory();
    }

    @Override
    public Converter<?, String> stringConverter(
        Type type,
        Annotation[] annotations,
        Retrofit retrofit) {

        Class<? extends Converter> convClass = null;
        for (Annotation anno : annotations) {
            if (anno.annotationType().equals(ConverterClass.class)) {
                convClass = ((ConverterClass) anno).value();
                break;
            }
        }
        if (convClass == null) {
            return null;
        }

        try {
            // Needs an accessible no-argument constructor; a failure is only printed and falls
            // through to null.
            return convClass.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return null;
    }
}
