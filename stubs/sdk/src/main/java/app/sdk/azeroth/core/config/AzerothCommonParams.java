// Stand-in for the maker's Azeroth middleware SDK: base class of the app's common parameters.
package app.sdk.azeroth.core.config;

public abstract class AzerothCommonParams implements AzerothParams {
}
