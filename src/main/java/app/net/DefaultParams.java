package app.net;

/**
 * The request parameters of the push API config: the app's common parameters, headers, cookies
 * and signing (SpaceshipSigner).
 */
public class DefaultParams extends SpaceshipSigner {
}
