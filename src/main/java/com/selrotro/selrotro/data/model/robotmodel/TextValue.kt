package com.selrotro.selrotro.data.model.robotmodel

class TextValue
{
    // Starts empty, so readers never see null.
    var text: String = ""

    // The callers set the text under this name too.
    var value: String
        get() = text
        set(value) {
            text = value
        }
    fun setType(type: String) {
        text = type
    }
    fun type() = text
}
