/*
 * Fills a DoDownloadTitlePresenter's shared objects, looked up by class on a tagged object: an
 * ArrayList into list, a DownloadListLoader into callback and a PublishSubject into
 * refreshSubject. No name keys are used, so getRegisteredNames returns an empty set. reset clears
 * the same three fields.
 */
package app.download.presenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import app.download.list.loader.DownloadListLoader;
import com.kuaishou.athena.business.download.presenter.DoDownloadTitlePresenter;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class DoDownloadTitlePresenterInjector implements ScopeRegistry<DoDownloadTitlePresenter>
{
    /**
     * Both key sets start null and are built on the first call to their getter; after that the
     * same instance is returned each time.
     */
    public Set<String> stringKeys;
    public Set<Class> classKeys;

    private void initStringKeys()
    {
        this.stringKeys = new HashSet<String>();

    }

    private void initClassKeys()
    {
        this.classKeys = new HashSet<Class>();
        this.classKeys.add(ArrayList.class);
        this.classKeys.add(DownloadListLoader.class);
        this.classKeys.add(PublishSubject.class);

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
    public final void register(DoDownloadTitlePresenter $$provider, Object $$object)
    {

        // Each class is optional: an untagged class leaves its field as it was, while a tag that
        // maps to null throws IllegalArgumentException.
        if(TagStoreProxy.hasClassTag($$object, ArrayList.class))
        {
            // The ArrayList is raw, so its element type is not checked when it is assigned.
            ArrayList $$value = TagStoreProxy.getByClass($$object, ArrayList.class);
            if($$value == null)
            {
                throw new IllegalArgumentException("list 不能为空");
            }
            $$provider.list = $$value;
        }
        if(TagStoreProxy.hasClassTag($$object, DownloadListLoader.class))
        {
            DownloadListLoader $$value = TagStoreProxy.getByClass($$object, DownloadListLoader.class);
            if($$value == null)
            {
                throw new IllegalArgumentException("pageList 不能为空");
            }
            $$provider.callback = $$value;
        }
        if(TagStoreProxy.hasClassTag($$object, PublishSubject.class))
        {
            PublishSubject $$value = TagStoreProxy.getByClass($$object, PublishSubject.class);
            if($$value == null)
            {
                throw new IllegalArgumentException("publishSubject 不能为空");
            }
            $$provider.refreshSubject = $$value;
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
    public final void reset(DoDownloadTitlePresenter $$provider)
    {
        // Clearing all three fields lets the presenter be bound to a new object without keeping
        // the previous one's values.
        $$provider.list = null;
        $$provider.callback = null;
        $$provider.refreshSubject = null;

    }
}
