/*
 * Adapts a list of StationList.Station items to BaseSimpleAdapter, showing each station_name in a
 * list_station row and mapping a station back to its position for selection. The constructor
 * passes spinnerItems!! to the superclass, so a null list is rejected at construction.
 */
package jp.co.pelvelia.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import jp.co.pelvelia.databinding.ListStationBinding
import jp.co.pelvelia.task.response.station.StationList

class StationSimpleAdapter(
    context: Context,
    spinnerItems: List<StationList.Station>?
) : BaseSimpleAdapter<StationList.Station>(context, spinnerItems!!) {

    private val layoutInflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater


    override fun getItemText(item: StationList.Station?): String {
        return item.let {
            // A null item or a null station_name both yield an empty string.
            it?.station_name ?: ""
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var binding: ListStationBinding? = null

        if (convertView == null) {
            // Inflates a new row only when there is no recycled view; otherwise it binds the
            // existing one.
            binding = ListStationBinding.inflate(layoutInflater, parent, false)
        } else {
            binding = ListStationBinding.bind(convertView)
        }


        val itemText: CharSequence = getItemText(getItem(position))
        binding.stationName.setText(itemText)
        return binding.root
    }

    /**
     * Looks up by equality first, then by station_cd. For example, an object equal to no entry but
     * sharing station_cd with the third entry returns 2. A null item or no match returns 0, which
     * selects the first entry.
     */
    override fun getItemIndex(item: StationList.Station?): Int {

        var index = 0
        item?.let {
            val i = items.indexOf(item)
            if (i < 0) {
                // Fall back to matching by station code
                for (j in 0 until items.size) {
                    val elem = items.get(j)
                    if (elem.station_cd == item.station_cd) {
                        return j
                    }
                }
            } else {
                index = i
            }
        }

        return index
    }
}
