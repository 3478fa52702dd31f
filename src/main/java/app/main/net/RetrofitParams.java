package app.main.net;

import app.net.SpaceshipSigner;

/**
 * The request parameters of the app's API configs: common parameters, headers, cookies and the
 * signing of SpaceshipSigner.
 */
public class RetrofitParams extends SpaceshipSigner {
}
