package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import model.TopSong

/**
 * onClick gets the song and whether the share icon (true) or the row (false) was tapped.
 */
class TopHitsAdapter(
    private val list: List<TopSong>,
    private val onClick: (TopSong, Boolean) -> Unit
) : RecyclerView.Adapter<RadioRowHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RadioRowHolder.create(parent)

    override fun onBindViewHolder(holder: RadioRowHolder, position: Int) {
        val item = list[position]
        // Each lambda captures the bound song, so a tap reports that song; no position is passed,
        // unlike favourites.
        holder.bind(item.name, item.imageUrl, { onClick(item, false) }, { onClick(item, true) })
    }

    override fun getItemCount() = list.size
}
