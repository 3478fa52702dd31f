/*
 * Plain chain link that adds no behavior to BaseLogger's forward-or-print step.
 */
package app.log2;

/**
 * 最基础的Logger，透成调用
 */
public class PassThroughLogger extends BaseLogger {

	@Override
	public void setNext(Logger2 next) {
		super.setNext(next);
	}
}
