package i.J.j.annotation;

import androidx.annotation.NonNull;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import retrofit2.Converter;

/**
 * Assign explicitly a Converter for String type in a service
 * method's parameter to substitute the Factory detected automatically.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface ConverterClass {
	// Instantiated through its no-argument constructor by AnnotatedStringConverterFactory, so the
	// class needs an accessible one.
	@NonNull
	Class<? extends Converter> value();
}
