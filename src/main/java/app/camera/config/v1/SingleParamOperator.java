package app.camera.config.v1;

import app.camera.config.CameraParamsBuilder;
import app.camera.config.ParamItem;

import com.webank.mbank.wecamera.config.CameraConfig;

import java.util.List;

/**
 * Operate each parameter for camera1.
 *
 */
public class SingleParamOperator {

    public static final String TAG = "V1SingParaOperator";

    public CameraConfig cameraConfig;
    public CameraParamsBuilder operatorProvider;

    public SingleParamOperator(CameraConfig cameraConfig, CameraParamsBuilder operatorProvider) {
        this.cameraConfig = cameraConfig;
        this.operatorProvider = operatorProvider;
    }

    /**
     * Sequential application of each camera configuration.
     * Please pay attention to the order of ParasOperator to prevent conflicts that may be caused by setting the camera parameters
     *
     * @param cameraHolder camera holder
     */
    public void applyConfig(CameraHolder cameraHolder) {

        ParasOperator paraOperator = new ParasOperator();

        // Built-in operators run first and in this order, because each one sets its values on the
        // parameters left by the one before.
        paraOperator.addOperator(new ListHost(this, cameraConfig));
        paraOperator.addOperator(new FocusModeOperator(this, cameraConfig));
        paraOperator.addOperator(new PreviewSizeOperator(this, cameraConfig));
        paraOperator.addOperator(new PictureSizeOperator(this, cameraConfig));
        paraOperator.addOperator(new FpsRangeOperator(this, cameraConfig));


        // Custom filters are added after the built-in operators, so a filter can override any
        // value those operators set.
        List<ParamItem> paramOperatorList = operatorProvider.getFilters();

        if (paramOperatorList != null && paramOperatorList.size() > 0) {
            //加入自定义扩展功能
            //按从后往前的顺序添加filter
            for (int i = paramOperatorList.size() - 1; i >= 0; i--) {
                ParamItem filter = paramOperatorList.get(i);
                // Items that are not ParamOperator cannot act on camera1 parameters, so they are
                // skipped here.
                if (filter instanceof ParamOperator) {
                    paraOperator.addOperator((ParamOperator) filter);
                }

            }
        }
        paraOperator.applyToCamera(cameraHolder);
    }
}
