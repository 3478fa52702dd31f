/*
 * Injects a UserItem into a SearchUserPresenter. The registered class set holds UserItem only and
 * the name set stays empty. register copies the tagged item from the source into userModel, and
 * reset sets userModel back to null.
 */
package app.search.presenter;

import com.kuaishou.athena.business.search.presenter.SearchUserPresenter;

import java.util.HashSet;
import java.util.Set;

import search.item.UserItem;
import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;

public final class SearchUserPresenterBinder implements ScopeRegistry<SearchUserPresenter> {
  public Set<String> injectionKeys;

  public Set<Class> injectionClasses;

  private void initInjectionKeys() {
    injectionKeys = new HashSet<>();
  }

  private void initInjectionClasses() {
    injectionClasses = new HashSet<>();

    injectionClasses.add(UserItem.class);
  }

  @Override
  public final Set<Class> getRegisteredClasses() {
    if (injectionClasses == null) {
      initInjectionClasses();
    }
    return injectionClasses;
  }

  @Override
  public final void register(SearchUserPresenter target, Object source) {

    // Sources without a UserItem tag leave userModel as it was; a tag that resolves to null throws
    // IllegalArgumentException.
    if (TagStoreProxy.hasClassTag(source, UserItem.class)) {
      UserItem searchResultUser = TagStoreProxy.getByClass(source, UserItem.class);
      if (searchResultUser == null) {
        throw new IllegalArgumentException("searchResultUser 不能为空");
      }
      target.userModel = searchResultUser;
    }
  }

  @Override
  public final Set<String> getRegisteredNames() {
    // Created empty on first call and returned as the same instance afterwards.
    if (injectionKeys == null) {
      initInjectionKeys();
    }
    return injectionKeys;
  }

  @Override
  public final void reset(SearchUserPresenter target) {
    target.userModel = null;
  }
}
