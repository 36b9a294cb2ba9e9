/*
 * Lists saved favourites as rows with logo and share icon. Each tap goes to onClick with the
 * favourite, which part of the row was tapped and the row's current position.
 */
package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import model.ShareContent

/**
 * onClick gets the favourite, whether the share icon was tapped, and the row's position.
 */
class FavouritesAdapter(
    private val list: MutableList<ShareContent>,
    private val onClick: (ShareContent, Boolean, Int) -> Unit
) : RecyclerView.Adapter<RadioRowHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RadioRowHolder.create(parent)

    override fun onBindViewHolder(holder: RadioRowHolder, position: Int) {
        val item = list[position]
        // The position is read from the holder when the tap happens, not captured at bind time, so
        // a row that moved after binding reports where it is now.
        holder.bind(item.name, item.imageUrl,
            { onClick(item, false, holder.adapterPosition) },
            { onClick(item, true, holder.adapterPosition) })
    }

    override fun getItemCount() = list.size
}
