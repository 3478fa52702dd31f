/*
 * Listens to one Fresco image load started by HtmlImageGetter and shares its Ref cells for the
 * holder and the image size. Most callbacks only write a log line. onFinalImageSet records a
 * static bitmap's size, scales the holder's top-level drawable to the getter's maxWidth while
 * keeping the aspect ratio, and has a TextView lay out again when the bounds change.
 */
package app.drawee

import android.graphics.drawable.Animatable
import android.net.Uri
import android.util.Log
import android.widget.TextView
import app.log2.SpaceShipLog
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.view.DraweeHolder
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.image.CloseableStaticBitmap
import kotlin.jvm.internal.Ref

class HtmlImageListener(val uri: Uri, val owner: HtmlImageGetter, val drawableRef: Ref.ObjectRef<GenericDraweeHierarchy?>, val holderRef: Ref.ObjectRef<DraweeHolder<GenericDraweeHierarchy>?>, val heightRef: Ref.IntRef, val widthRef: Ref.IntRef) : ControllerListener<ImageInfo> {

    override fun onSubmit(id: String?, callerContext: Any?) {
        SpaceShipLog.d("gcc", "onSubmit")
    }

    override fun onRelease(id: String?) {
        SpaceShipLog.d("gcc", "onRelease")
    }

    override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
       // The stored size is only updated for a static bitmap. Other results keep the earlier values.
       if(imageInfo is CloseableStaticBitmap) {
           heightRef.element = imageInfo.height
           widthRef.element = imageInfo.width
       }

        // Current bounds are read as right and bottom, which equal width and height only because
        // bounds are always set from the origin.
        val drawable = holderRef.element?.topLevelDrawable
        var size = drawable?.bounds?.let { Pair(it.right, it.bottom) } ?: Pair(0, 0)
        // Zero bounds mean nothing has been set yet, so the stored image size is used instead; if
        // that is also zero, nothing changes.
        if (size.first == 0 || size.second == 0) {
            size = Pair(widthRef.element, heightRef.element)
        }

        if (size.first != 0 && size.second != 0) {
            // For example, with size 400x300 and maxWidth 600, the bounds become 600x450. If the
            // bounds were already 600x450, scaling gives 450 again, so newSize equals size and the
            // text is not set a second time.
            drawable?.setBounds(0, 0, owner.maxWidth, size.second * owner.maxWidth / size.first)
            val newSize = drawable?.bounds?.let { Pair(it.right, it.bottom) }
            // Re-assigning the text makes the TextView lay out again with the new image bounds
            if (newSize != null && (size.first != newSize.first || size.second != newSize.second) && owner.view is TextView) {
                owner.view.text = owner.view.text
            }
        }
    }

    /**
     * Intermediate results are only logged and never change the stored size or the bounds.
     */
    override fun onIntermediateImageSet(id: String?, imageInfo: ImageInfo?) {
        SpaceShipLog.d("gcc", "onIntermediateImageSet")
    }

    override fun onIntermediateImageFailed(id: String?, throwable: Throwable?) {
        SpaceShipLog.d("gcc", "onIntermediateImageFailed" + Log.getStackTraceString(throwable))
    }

    /**
     * On failure the drawable keeps whatever bounds it had before.
     */
    override fun onFailure(id: String?, throwable: Throwable?) {
        SpaceShipLog.d("gcc", "onFailure" + Log.getStackTraceString(throwable))
    }

}
