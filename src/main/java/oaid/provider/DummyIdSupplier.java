/*
 * Fallback supplier that reports no support and an empty string for every identifier; it counts as
 * enabled, and init and releaseService do nothing.
 */
package oaid.provider;

public class DummyIdSupplier implements com.kuaishou.romid.providers.KIdSupplier {

	@Override
	public boolean isSupported() {
		return false;
	}

	@Override
	public String getOAID() {
		return "";
	}

	@Override
	public String getUDID() {
		return "";
	}

	@Override
	public String getVAID() {
		return "";
	}

	@Override
	public String getAAID() {
		return "";
	}

	@Override
	public void releaseService() {
	}

	@Override
	public boolean isEnabled() {
		return true;
	}

	@Override
	public void init(com.kuaishou.romid.providers.ProviderListener listener) {
	}
}
