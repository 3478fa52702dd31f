/*
 * Success callback for the boot-up report. When the server answers, it reads the device id, logs
 * it together with the OAID, and may announce on the default EventBus that the id is ready. The
 * response body itself is never examined.
 */
package app.main;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.SplashActivity;
import com.velbeno.retrofit.model.ActionResponse;
import com.velbeno.utility.SystemUtil;

import app.helper.StringUtils2;
import app.log2.SpaceShipLog;
import app.net.response.ApiResponse;
import app.podcast.model.model.ImeiReadyEvent;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class BootUpReporter implements Consumer<ApiResponse<ActionResponse>> {

    public final SplashActivity splashActivity;

    @Override
    public void accept(ApiResponse<ActionResponse> apiResponse) throws Exception {
        String deviceId = SystemUtil.getIMEI(KwaiApp.theApp);
        SpaceShipLog.d("SplashActivity", 
        StringUtils2.buildThree("reportBootUp ok ", deviceId, " ")
        .append(KwaiApp.getOAID()).toString());
        // The event is posted only for a non-empty id, so subscribers waiting on ImeiReadyEvent
        // are not woken when no id is available.
        if (!StringUtils2.isEmpty(deviceId)) {
            EventBus.getDefault().post(new ImeiReadyEvent());
        }
    }

    public BootUpReporter(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

}
