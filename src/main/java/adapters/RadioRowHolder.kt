/*
 * Binds one list row and is used by the category, favourite, radio and top-hit adapters, which
 * build it through create and fill it through bind.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melriria.radiofrequencejurarfj.R
import com.squareup.picasso.Picasso
import viewbinding.RadioRowBinding

/**
 * A list row: logo, label, and the menu icon that opens the share sheet.
 */
class RadioRowHolder(val row: RadioRowBinding) : RecyclerView.ViewHolder(row.root) {

    fun bind(label: String?, logoUrl: String?, onOpen: () -> Unit, onShare: (() -> Unit)?) {
        row.rowLabel.text = label
        // Rows are recycled, so every bind resets the logo: a null or empty URL shows the launcher
        // icon, and any other URL loads through Picasso with that icon as the placeholder.
        if (logoUrl.isNullOrEmpty()) {
            row.rowLogo.setImageResource(R.mipmap.ic_launcher)
        } else {
            Picasso.get().load(logoUrl).placeholder(R.mipmap.ic_launcher).into(row.rowLogo)
        }
        row.rowLayout.setOnClickListener { onOpen() }
        // A null onShare hides the menu icon; the click listener is still set but then does
        // nothing.
        row.ivMenu.visibility = if (onShare == null) android.view.View.GONE else android.view.View.VISIBLE
        row.ivMenu.setOnClickListener { onShare?.invoke() }
    }

    companion object {
        /**
         * Inflates row_radio without attaching it, since RecyclerView adds the row itself.
         */
        fun create(parent: ViewGroup): RadioRowHolder = RadioRowHolder(
            RadioRowBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.row_radio, parent, false))
        )
    }
}
