/*
 * Called once with the result code and data of a launch.
 */
package app.activity.result;

import android.content.Intent;

public interface ActivityResultListener
{
	public void onActivityResult(int resultCode, Intent data);
}
