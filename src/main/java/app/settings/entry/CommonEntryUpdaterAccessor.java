/*
 * Gives a registry read and write access to a CommonEntry's builder field through the Accessor
 * interface.
 */
package app.settings.entry;

import com.kuaishou.athena.business.settings.model.CommonEntry;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class CommonEntryUpdaterAccessor extends Accessor<CommonEntry.Builder> {
  public final CommonEntryAccessorRegistrar registrar;
  public final CommonEntry entry;

  public CommonEntryUpdaterAccessor(CommonEntryAccessorRegistrar registrar, CommonEntry entry) {
    super();
    this.registrar = registrar;
    this.entry = entry;
  }

  /**
   * Writes straight into the entry, so every holder of the same CommonEntry sees the new builder
   * and get returns it at once.
   */
  @Override
  public void set(CommonEntry.Builder updater) {
    entry.builder = updater;
  }

  @Override
  public CommonEntry.Builder get() {
    return entry.builder;
  }
}
