/*
 * Shows a list of image URLs as ViewPager pages: each page is a new ImageView that Glide fills
 * from its URL, and a tap passes the view's current drawable to an optional listener. The view
 * that instantiateItem returns is the page key, which isViewFromObject compares and destroyItem
 * removes.
 */
package jp.co.pelvelia.adapter

import android.content.ContentResolver
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import java.util.Objects

class ImageUrlPagerAdapter(
    private val mContext: Context,
    mCallback: ImageClickListener?,
    mList: List<String>
) : PagerAdapter() {
    fun interface ImageClickListener {
        fun onImageClick(d: Drawable?)
    }

    /**
     * May be null and can be swapped at any time; the click handler reads it at tap time, so a
     * listener set after pages exist still gets their clicks.
     */
    private var mCallback: ImageClickListener?
    private val mList: List<String>
    private val mResolver: ContentResolver

    constructor(context: Context, drawableList: List<String>) : this(context, null, drawableList)

    init {
        this.mCallback = mCallback
        this.mList = mList
        mResolver = mContext.contentResolver
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val url: String = mList[position]
        val view = ImageView(mContext)
        view.setScaleType(ImageView.ScaleType.FIT_XY)
        val options: RequestOptions = RequestOptions().skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        // The memory cache stays on and the disk cache keeps everything, so paging back to a URL
        // can reuse the image it already loaded.
        Glide.with(mContext).load(url).apply(options).into(view)
        container.addView(view)
        view.setOnClickListener(View.OnClickListener {
            if (Objects.nonNull(mCallback)) {
                // The drawable can be null if Glide has not finished loading, since no placeholder
                // is set.
                mCallback!!.onImageClick(view.getDrawable())
            }
        })
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast holds because instantiateItem always returns the ImageView it added.
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return mList.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    fun setImageClickListener(callback: ImageClickListener?) {
        mCallback = callback
    }
}
