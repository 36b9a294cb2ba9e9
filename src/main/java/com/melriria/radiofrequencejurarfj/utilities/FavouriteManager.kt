/*
 * Persists a list of ShareContent favourites as one Gson JSON string in a private
 * SharedPreferences file. Every read parses the whole stored string. Add and remove each read the
 * list, change a mutable copy and write the whole list back with apply.
 */
package com.melriria.radiofrequencejurarfj.utilities

import android.content.Context
import android.content.SharedPreferences
import java.lang.reflect.Type
import model.ShareContent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class FavouriteManager(context: Context) {
    private val preferences: SharedPreferences
    private val gson: Gson
    private val favouritesKey: String

    init {
        preferences = context.getSharedPreferences("favourites_prefs", Context.MODE_PRIVATE)
        gson = Gson()
        favouritesKey = "favourites_list"
    }

    // Save the entire list of favourites
    fun saveFavourites(favourites: List<ShareContent?>?) {
        val json = gson.toJson(favourites)
        preferences.edit().putString(favouritesKey, json).apply()
    }

    // Retrieve the entire list of favourites
    val allFavourites: List<ShareContent>
        get() {
            // A missing key means nothing has been saved yet, which gives an empty list.
            val json: String? = preferences.getString(favouritesKey, null)
            return if (json == null) {
                ArrayList()
            } else {
                // The TypeToken keeps the element type, so Gson builds ShareContent objects
                // instead of generic maps.
                val type: Type = object : TypeToken<List<ShareContent>>() {}.type
                // Gson returns null for a stored JSON null, for example after
                // saveFavourites(null), and that case also maps to an empty list.
                gson.fromJson<List<ShareContent>>(json, type) ?: ArrayList()
            }
        }

    fun containsFavourite(favouriteId: Int): Boolean {
        return allFavourites.any { it.id == favouriteId }
    }

    // Add a favourite
    fun addFavourite(favourite: ShareContent) {
        val currentFavourites: MutableList<ShareContent> = allFavourites.toMutableList()
        // No duplicate check is made, so adding the same id twice stores two entries, and
        // removeFavourite later drops both.
        currentFavourites.add(favourite)
        saveFavourites(currentFavourites)
    }

    // Remove a favourite by ID
    fun removeFavourite(favouriteId: Int) {
        val currentFavourites: MutableList<ShareContent> = allFavourites.toMutableList()
        currentFavourites.removeAll { favourite -> favourite.id == favouriteId }
        saveFavourites(currentFavourites)
    }
}
