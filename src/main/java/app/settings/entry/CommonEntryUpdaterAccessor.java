package app.settings.entry;

import com.kuaishou.athena.business.settings.model.CommonEntry;
import com.smile.gifshow.annotation.provider.v2.Accessor;

/**
 * Reads and writes the entry's updater field directly, so whatever is set here is what the entry
 * holds.
 */
public class CommonEntryUpdaterAccessor extends Accessor<CommonEntry.Updater> {
  public final CommonEntryAccessorRegistrar registrar;
  public final CommonEntry entry;

  public CommonEntryUpdaterAccessor(CommonEntryAccessorRegistrar registrar, CommonEntry entry) {
    super();
    this.registrar = registrar;
    this.entry = entry;
  }

  @Override
  public void set(CommonEntry.Updater updater) {
    entry.updater = updater;
  }

  @Override
  public CommonEntry.Updater get() {
    return entry.updater;
  }
}
