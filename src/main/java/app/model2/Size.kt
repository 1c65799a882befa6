/*
 * Mutable width and height pair, each defaulting to 100 when omitted.
 */
package app.model2

class Size(
	var width : Int = 100,
	var height : Int = 100
)
