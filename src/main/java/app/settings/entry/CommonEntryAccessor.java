/*
 * Exposes a single CommonEntry through the Accessor interface, so a registry can hand out the
 * entry itself for the CommonEntry type.
 */
package app.settings.entry;

import com.kuaishou.athena.business.settings.model.CommonEntry;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class CommonEntryAccessor extends Accessor<CommonEntry> {
  public final CommonEntryAccessorRegistrar registrar;
  public final CommonEntry entry;

  public CommonEntryAccessor(CommonEntryAccessorRegistrar registrar, CommonEntry entry) {
    super();
    this.registrar = registrar;
    this.entry = entry;
  }

  /**
   * Always yields the entry passed to the constructor; no setter is overridden here.
   */
  @Override
  public CommonEntry get() {
    return entry;
  }
}
