/*
 * Converts an incoming JSON object to the subclass's type using the Gson from the supplier,
 * fetched on each call, and hands the result to onParsed. When dataKey is set, only the element
 * JsonHelper finds under that key is converted.
 */
package i.J.j.rx;

import com.google.common.reflect.TypeToken;

import app.JsonHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.google.common.base.Supplier;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;

public abstract class ParsingConsumer<T> implements Consumer<JsonObject> {
	/**
	 * when null, parse whole body as the response
	 */
	@Nullable
	public final String dataKey;
	@NonNull
	public final Supplier<Gson> converterProvider;
	@NonNull
	public final Type responseType;

	public ParsingConsumer(@NonNull Supplier<Gson> converterProvider) {
		this(null, converterProvider);
	}

	public ParsingConsumer(String dataKey, @NonNull Supplier<Gson> converterProvider) {
		this.dataKey = dataKey;
		this.converterProvider = converterProvider;
		// The TypeToken reads T from the runtime subclass, so a concrete subclass must fix T. For
		// example, a subclass of ParsingConsumer<User> yields User.
		this.responseType = new TypeToken<T>(getClass()){}.getType();
	}

	@Override
	public final void accept(JsonObject jsonObject) throws Exception {
		JsonElement jsonElement = dataKey != null
				? JsonHelper.getElementOrNull(jsonObject, dataKey)
				: jsonObject;
		Object response = converterProvider.get().fromJson(jsonElement, responseType);

		onParsed((T) response);
	}

	public abstract void onParsed(T pojo) throws Exception;

}
