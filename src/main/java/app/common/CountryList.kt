/*
 * Supplies a fixed list of 26 countries, each a two-letter code with an English display name,
 * through getCountries.
 */
package app.common

import com.selrotro.selrotro.data.model.dataclasses.Country

class CountryList {

    companion object {

        /**
         * Returns the same mutable ArrayList instance on every call, not a copy. A caller that
         * adds, removes or sorts entries changes the list that every later caller receives.
         */
        fun getCountries(): ArrayList<Country> {
            return countries
        }

        /**
         * Entries are ordered alphabetically by display name, and callers receive them in this
         * order.
         */
        private val countries: ArrayList<Country> = arrayListOf(
                Country("AT", "Austria"),
                Country("BF", "Belgium Flanders"),
                Country("BW", "Belgium Wallonia"),
                Country("CA", "Canada"),
                Country("CZ", "Czech Republic"),
                Country("DK", "Denmark"),
                Country("EE", "Estonia"),
                Country("FI", "Finland"),
                Country("FR", "France"),
                Country("DE", "Germany"),
                Country("HU", "Hungary"),
                Country("IE", "Ireland"),
                Country("IL", "Israel"),
                Country("IT", "Italy"),
                Country("LV", "Latvia"),
                Country("LT", "Lithuania"),
                Country("LU", "Luxembourg"),
                Country("NL", "Netherlands"),
                Country("NO", "Norway"),
                Country("PL", "Poland"),
                Country("RU", "Russian Federation"),
                Country("ES", "Spain"),
                Country("SE", "Sweden"),
                Country("CH", "Switzerland"),
                Country("GB", "United Kingdom"),
                Country("US", "United States"))
    }
}
