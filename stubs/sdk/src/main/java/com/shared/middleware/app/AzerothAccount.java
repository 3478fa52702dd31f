// Stand-in for the account object of the maker's Azeroth middleware (com.kwai.middleware.azeroth,
// not served on any registry), under the package name the sources use. The app only passes it
// along in AppAccountChangedEvent.
package com.shared.middleware.app;

public class AzerothAccount {
}
