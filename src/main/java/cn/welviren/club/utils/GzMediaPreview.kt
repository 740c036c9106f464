/*
 * A chainable builder around `Diooto` for opening full-screen previews of media URLs. The
 * constructor applies defaults of photo type, fullscreen plus immersive, and start position 0.
 * Each setter forwards to `Diooto` and returns `this`, and `go()` must come last to launch the
 * preview.
 */
package cn.welviren.club.utils

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import me.panpf.sketch.SketchImageView
import net.moyokoo.diooto.Diooto
import net.moyokoo.diooto.config.DiootoConfig

/**
 * Describe: 图片预览类
 *
 */
class GzMediaPreview(context: Context) {

    private var diooto = Diooto(context)

    init {
        mode(true)
        fullScreen(true)
        position(0)
    }

    fun fullScreen(fullScreen: Boolean): GzMediaPreview {
        diooto.fullscreen(fullScreen)
        diooto.immersive(fullScreen)
        return this
    }

    fun longClick(listener: View.OnLongClickListener): GzMediaPreview {
        // The long-click listener is attached to each image view as `Diooto` loads it, before the
        // large image is shown.
        diooto.loadPhotoBeforeShowBigImage(object : Diooto.OnLoadPhotoBeforeShowBigImageListener {
            override fun loadView(imageView: SketchImageView?, position: Int) {
                imageView?.setOnLongClickListener(listener)
            }
        })
        return this
    }

    fun medias(medias: ArrayList<String>): GzMediaPreview {
        diooto.urls(medias.toTypedArray())
        return this
    }

    /**
     * mode default true
     */
    fun mode(isThumb: Boolean): GzMediaPreview {
        // `true` selects `DiootoConfig.PHOTO`; `false` selects `VIDEO`.
        val mode = if (isThumb) DiootoConfig.PHOTO else DiootoConfig.VIDEO
        diooto.type(mode)
        return this
    }

    /**
     * default attach 0
     */
    fun position(position: Int): GzMediaPreview {
        diooto.position(position)
        return this
    }

    fun view(v: View): GzMediaPreview {
        diooto.views(v)
        return this
    }

    /**
     * This passes the list together with an item position, so `Diooto` can locate the source view
     * inside the RecyclerView.
     */
    fun view(recyclerView: RecyclerView, position: Int): GzMediaPreview {
        diooto.views(recyclerView, position)
        return this
    }

    /**
     * A single URL is passed through unchanged, including null.
     */
    fun medias(medias: String?): GzMediaPreview {
        diooto.urls(medias)
        return this
    }

    fun go() {
        diooto.start()
    }

    companion object {
        @JvmStatic
        fun with(context: Context): GzMediaPreview = GzMediaPreview(context)
    }

}
