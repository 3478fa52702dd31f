/*
 * Dagger module that hands the Context given to its constructor to the graph as a singleton
 * binding.
 */
package i.t.c.a.di;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppContextModule {
    public final Context context;

    public AppContextModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        return context;
    }
}
