/*
 * Supplies the images for Html text, loading each image source through Fresco into a drawable
 * whose bounds are filled in later. For each source, getDrawable builds a hierarchy and a holder,
 * gives the holder a controller whose HtmlImageListener shares Ref cells with it, and adds the
 * holder to one MultiDraweeHolder. The constructor passes this object to owner.setDraweeDelegate,
 * and onAttach and onDetached forward to every holder added so far. Once the image has loaded, the
 * listener scales the drawable to maxWidth.
 */
package app.drawee

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Html
import android.view.View
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.view.DraweeHolder
import com.facebook.drawee.view.MultiDraweeHolder
import com.facebook.imagepipeline.request.ImageRequestBuilder
import kotlin.jvm.internal.Ref

class HtmlImageGetter(owner: DraweeOwner, private val drawableCallback: Drawable.Callback = ViewDrawableCallback(owner.view), val maxWidth: Int) : Html.ImageGetter, AttachListener {

    val view: View = owner.view
    val context: Context = view.context

    private val draweeHolder = MultiDraweeHolder<GenericDraweeHierarchy>()

    init {
        owner.setDraweeDelegate(this)
    }

    /**
     * A null, empty or whitespace-only source gives null, and getDrawable then returns null with
     * no request built.
     */
    fun parseUri(source: String?): Uri? {
        if (source.isNullOrBlank()) {
            return null
        }

        return Uri.parse(source)
    }


    /**
     * Holders are kept in one MultiDraweeHolder, so a single call reaches every image created by
     * getDrawable.
     */
    override fun onAttach() {
        draweeHolder.onAttach()
    }

    override fun onDetached() {
        draweeHolder.onDetach()
    }

    override fun getDrawable(source: String?): Drawable? {
        // Ref cells let the listener write the image size and read the holder after this method
        // has returned; width and height start at 0.
        val drawable = Ref.ObjectRef<GenericDraweeHierarchy?>()
        val drawableHolder = Ref.ObjectRef<DraweeHolder<GenericDraweeHierarchy>?>()

        val width = Ref.IntRef()
        val height = Ref.IntRef()
        var uri = parseUri(source)
        if(uri != null) {
            drawable.element = GenericDraweeHierarchyBuilder(view.resources).build()
            val holder: DraweeHolder<GenericDraweeHierarchy> = DraweeHolder.create(drawable.element, context)
            val request = ImageRequestBuilder.newBuilderWithSource(uri).build()
            val draweeController = Fresco.newDraweeControllerBuilder().setImageRequest(request).setAutoPlayAnimations(false)
                .setControllerListener(HtmlImageListener(uri, this, drawable, drawableHolder, height, width)).build()
            holder.setController(draweeController)
            drawableHolder.element = holder
            draweeHolder.add(holder)
        }
        return drawableHolder.element?.topLevelDrawable?.apply {
            // Bounds are set here only if a size is already stored; otherwise the listener sets
            // them. For example, with maxWidth 600 and an image of 400x300, h = 600*300/400 = 450
            // (integer division).
            if (bounds.isEmpty && height.element != 0 && width.element != 0) {
                val h = maxWidth * height.element / width.element
                setBounds(0, 0, maxWidth, h)
            }

            // Invalidations from the drawable go to drawableCallback, which by default wraps
            // owner.view.
            callback = drawableCallback
        }
    }
}
