/*
 * Singleton Dagger component over AppContextModule and ControlModule exposing just the
 * ControlManager.
 */
package i.t.c.a.di;

import channel.factory.ControlManager;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppContextModule.class, ControlModule.class})
public interface ControlComponent {
    ControlManager controlManager();
}
