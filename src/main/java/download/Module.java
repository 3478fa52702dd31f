/*
 * Contract for SDK modules, which ModuleRegistry sets up by calling init(Context).
 */
package download;

import android.content.Context;

public interface Module {
    
    void init(Context context);
}
