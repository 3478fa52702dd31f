/*
 * Stores each JSON object it receives as latest, then pushes it to every ParsingConsumer added
 * through addListener. The PublishSubject only delivers values sent after a listener subscribes,
 * so a listener added later can reach earlier data only through getLatest.
 */
package i.J.j.rx;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.functions.Consumer;

/**
 * Retrieve all response result and push result to its subscribers
 */
public final class ResponseRelay implements Consumer<JsonObject> {
	@Nullable
	public JsonObject getLatest() {
		return latest;
	}

	public JsonObject latest;

	public final PublishSubject<JsonObject> mPublisher
		= PublishSubject.create();

	public ResponseRelay addListener(ParsingConsumer<?> completeListener) {
		mPublisher.subscribe(completeListener);
		return this;
	}

	@Override public void accept(JsonObject jsonObject) throws Exception {
		latest = jsonObject;
		mPublisher.onNext(jsonObject);
	}
}
