/*
 * Fills a MyDownloadPresenter's row data and host fragment. The AudioDownloadEntity is found by
 * class and the Fragment by the name key FRAGMENT, each only when the object carries that tag.
 * DeleteClickListener reads these two fields as item and fragment, and reset clears both.
 */
package app.download.presenter;

import androidx.fragment.app.Fragment;

import app.db.migration.entity.AudioDownloadEntity;
import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import com.kuaishou.athena.business.download.presenter.MyDownloadPresenter;

import java.util.HashSet;
import java.util.Set;

public final class MyDownloadPresenterInjector implements ScopeRegistry<MyDownloadPresenter>
{
    public Set<String> stringKeys;

    public Set<Class> classKeys;

    /**
     * Both key sets are created on first request and then cached.
     */
    private void initStringKeys()
    {
        this.stringKeys = new HashSet<String>();
        this.stringKeys.add("FRAGMENT");

    }

    private void initClassKeys()
    {
        this.classKeys = new HashSet<Class>();
        this.classKeys.add(AudioDownloadEntity.class);

    }

    @Override
    public final Set<Class> getRegisteredClasses()
    {
        if(this.classKeys == null)
        {
            this.initClassKeys();
        }

        return this.classKeys;
    }

    @Override
    public final void register(MyDownloadPresenter $$provider, Object $$object)
    {

        if(TagStoreProxy.hasClassTag($$object, AudioDownloadEntity.class))
        {
            AudioDownloadEntity $$value = TagStoreProxy.getByClass($$object, AudioDownloadEntity.class);
            if($$value == null)
            {
                throw new IllegalArgumentException("audioDownloadEntity 不能为空");
            }
            $$provider.item = $$value;
        }
        if(TagStoreProxy.hasNameTag($$object, "FRAGMENT"))
        {
            // The named value is cast to Fragment, so a value of another type fails here with
            // ClassCastException.
            Fragment $$value = (Fragment)TagStoreProxy.getByName($$object, "FRAGMENT");
            // A present tag with a null value is rejected, so registration never sets fragment to
            // null.
            if($$value == null)
            {
                throw new IllegalArgumentException("fragment 不能为空");
            }
            $$provider.fragment = $$value;
        }


    }

    @Override
    public final Set<String> getRegisteredNames()
    {
        if(this.stringKeys == null)
        {
            this.initStringKeys();
        }

        return this.stringKeys;
    }

    @Override
    public final void reset(MyDownloadPresenter $$provider)
    {
        $$provider.item = null;
        $$provider.fragment = null;

    }
}
