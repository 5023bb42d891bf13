/*
 * Shows a list of Drawables in a ViewPager, one stretched ImageView per page. instantiateItem
 * builds and adds the view, destroyItem removes it, and the view itself is the page key checked by
 * isViewFromObject. Clicking a page passes its drawable to the listener when one is set.
 */
package jp.co.pelvelia.adapter

import android.content.ContentResolver
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import java.util.Objects

class ImagePagerAdapter : PagerAdapter {
    interface ImageClickListener {
        fun onImageClick(d: Drawable?)
    }

    private val mList: List<Drawable>
    private val mResolver: ContentResolver
    private val mContext: Context
    private var mCallback: ImageClickListener? = null

    /**
     * ViewPagerで表示する画像リソースのリスト
     * @param context
     * @param imageList
     */
    constructor(context: Context, imageList: List<Drawable>) : this(context, null, imageList) {}

    /**
     * ViewPagerで表示する画像リソースのリスト（クリック検知リスナー付き）
     * @param context
     * @param listener
     * @param imageList
     */
    constructor(context: Context, listener: ImageClickListener?, imageList: List<Drawable>) {
        mContext = context
        mList = imageList
        mResolver = context.getContentResolver()
        mCallback = listener
    }

    fun setImageClickListener(callback: ImageClickListener?) {
        // Click lambdas read mCallback at click time, so replacing it also affects pages already
        // created.
        mCallback = callback
    }

    override fun getCount(): Int {
        return mList.size
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        // instantiateItem returns the ImageView itself, so the page object and its view are the
        // same instance.
        return view == any
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val cell: Drawable = mList[position]
        val imageView = ImageView(mContext)
        imageView.setImageDrawable(cell)
        // FIT_XY stretches the image to the page bounds without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY)
        container.addView(imageView)
        imageView.setOnClickListener { view: View? ->
            if (Objects.nonNull(mCallback)) {
                mCallback!!.onImageClick(cell)
            }
        }
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }
}
