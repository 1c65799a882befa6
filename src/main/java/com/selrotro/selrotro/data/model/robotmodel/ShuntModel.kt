/*
 * Holds three integer readings, of which only primary is public and returned by value(). The
 * no-argument constructor sets primary to -1 and the other two to 0, and copyFrom overwrites all
 * three.
 */
package com.selrotro.selrotro.data.model.robotmodel

class ShuntModel
{
    var primary: Int
    private var secondary: Int
    private var tertiary: Int

    constructor(primary: Int, secondary: Int, tertiary: Int)
    {
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    constructor()
    {
        this.primary = -1
        this.secondary = 0
        this.tertiary = 0
    }

    fun value() = primary

    fun copyFrom(shuntModel: ShuntModel)
    {
        primary = shuntModel.primary
        secondary = shuntModel.secondary
        tertiary = shuntModel.tertiary
    }
}
