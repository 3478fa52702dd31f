// Stand-in for the Kwai open SDK's loading screen (com.kwai.opensdk.sdk.LoadingActivity), shown while
// the SDK hands over to the Kwai app. Here it is a plain activity that the close-loading broadcast
// finishes.
package com.kwai.opensdk.sdk;

import android.app.Activity;

public class LoadingActivity extends Activity {
}
