package com.kwai.chat.components.clogic.async;

/**
 * A piece of work posted to a serialized worker thread: tasks run one after another in posting order.
 */
public abstract class AsyncSerializedTask implements Runnable {
}
