/*
 * Mixes radio rows and ad rows in one list. getItemViewType tells them apart, and
 * onCreateViewHolder builds either a RadioRowHolder or an AdHolder from row_ad. onBindViewHolder
 * then binds the radio, or adds a banner to an empty ad container and loads it.
 */
package adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.melriria.radiofrequencejurarfj.R
import com.melriria.radiofrequencejurarfj.utilities.Tools
import model.RadioItem

/**
 * The radios of a category; a blank RadioItem is an ad row holding a banner, shown once it loads.
 * onItemClick gets the radio and whether the share icon (true) or the row (false) was tapped.
 */
class RadioAdapter(
    private val activity: Activity,
    private val list: List<RadioItem>,
    private val onItemClick: (RadioItem, Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class AdHolder(val container: FrameLayout) : RecyclerView.ViewHolder(container)

    /**
     * Data-class equality makes any RadioItem whose four fields are all null an ad row; a radio
     * with even one field set, such as only a name, is a radio row.
     */
    override fun getItemViewType(position: Int) = if (list[position] == RadioItem()) AD_ROW else RADIO_ROW

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == RADIO_ROW) return RadioRowHolder.create(parent)
        return AdHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_ad, parent, false) as FrameLayout)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        if (holder is RadioRowHolder) {
            holder.bind(item.name, item.image, { onItemClick(item, false) }, { onItemClick(item, true) })
        } else if (holder is AdHolder && holder.container.childCount == 0) {
            val banner = AdView(activity)
            banner.adUnitId = Tools.getBannerAdUnitId(activity)
            banner.setAdSize(AdSize.BANNER)
            banner.adListener = object : AdListener() {
                // The container is made visible only after a successful load; on failure it keeps
                // whatever visibility the row_ad layout gives it.
                override fun onAdLoaded() {
                    holder.container.visibility = View.VISIBLE
                }
            }
            holder.container.addView(banner)
            banner.loadAd(Tools.createAdRequest())
        }
    }

    override fun getItemCount() = list.size

    companion object {
        /**
         * View type codes returned by getItemViewType and checked in onCreateViewHolder.
         */
        const val RADIO_ROW = 0
        const val AD_ROW = 1
    }
}
