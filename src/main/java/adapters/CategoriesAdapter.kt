/*
 * Lists categories as rows that show only the name: the null logo falls back to the launcher icon,
 * the null share callback hides the menu icon, and a row tap passes its CategoryItem to onClick.
 */
package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import model.CategoryItem

class CategoriesAdapter(
    private val list: List<CategoryItem>,
    private val onClick: (CategoryItem) -> Unit
) : RecyclerView.Adapter<RadioRowHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RadioRowHolder.create(parent)

    override fun onBindViewHolder(holder: RadioRowHolder, position: Int) {
        val item = list[position]
        holder.bind(item.name, null, { onClick(item) }, null)
    }

    override fun getItemCount() = list.size
}
