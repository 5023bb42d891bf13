/*
 * Gives spinner-style adapters a shared base over a list of items, where subclasses supply only
 * the text for each item and the way an item maps back to its position. getView inflates
 * R.layout.list_spinner for new rows and caches the row's TextView in a ViewHolder stored in the
 * view's tag, so recycled rows skip the lookup. Count and item access read straight from the
 * stored list.
 */
package jp.co.pelvelia.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import java.util.Objects
import jp.co.pelvelia.R

abstract class BaseSimpleAdapter<T> : BaseAdapter {
    @JvmField
    protected var items: List<T>

    protected var inflater: LayoutInflater

    protected var layoutId: Int = android.R.layout.simple_spinner_dropdown_item

    protected var itemResourceId: Int = android.R.id.text1

    /**
     * Keeps the caller's list itself, so later changes to that list show through the adapter.
     */
    constructor(context: Context, spinnerItems: List<T>) {
        context.resources
        this.inflater = LayoutInflater.from(context)
        this.items = spinnerItems
    }

    /**
     * Copies the array first, so later writes to the caller's array do not change the items shown.
     */
    constructor(context: Context, spinnerItems: Array<T>) {
        context.resources
        this.inflater = LayoutInflater.from(context)
        this.items = spinnerItems.copyOf().asList()
    }

    /**
     * A recycled convertView brings its holder in the tag; only a new view is inflated and given a
     * holder.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View?
        val holder: ViewHolder?

        if (convertView == null) {
            view = inflater.inflate(R.layout.list_spinner, parent, false)

            holder = ViewHolder()
            holder.textView = view.findViewById(R.id.text_field)

            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ViewHolder?
        }

        holder!!.textView!!.text = getItemText(getItem(position))

        return view
    }

    override fun getCount(): Int {
        if (Objects.nonNull(items)) {
            return items.size
        } else {
            return 0
        }
    }

    override fun getItem(position: Int): T {
        if (Objects.nonNull(items)) {
            return items[position]
        } else {
            return null!!
        }
    }

    /**
     * Row IDs are simply positions.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Supplies the label for each row; getItemIndex does the reverse, turning an item into the
     * position to select.
     */
    abstract fun getItemText(item: T?): String?

    abstract fun getItemIndex(item: T?): Int

    class ViewHolder {
        var textView: TextView? = null
    }
}
