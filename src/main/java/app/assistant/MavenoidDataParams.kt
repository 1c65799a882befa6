/*
 * Holds the assistant's user and robot fields and renders them as a URL query string that begins
 * with "?".
 */
package app.assistant

data class MavenoidDataParams(
    val userEmail: String,
    val userName: String,
    val country: String,
    val language: String,
    val modelFamily: String,
    val serialNumber: String,
    val modelNumber: String,
) {

    /**
     * Only country, language and family are lowercased. For example, "SE", "EN" and "RT" yield
     * country-code=se&language-code=en&model-family=rt, and the other values are inserted as
     * given.
     */
    fun buildQueryString(): String {
        val lowercaseCountry = country.lowercase()
        val lowercaseLanguage = language.lowercase()
        val lowercaseModelFamily = modelFamily.lowercase()

        return "?email=${userEmail}&name=${userName}&country-code=${lowercaseCountry}" +
                "&language-code=${lowercaseLanguage}&model-family=${lowercaseModelFamily}" +
                "&serial-number=${serialNumber}&model-number=${modelNumber}"
    }

}
