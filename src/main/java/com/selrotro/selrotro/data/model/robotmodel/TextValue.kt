package com.selrotro.selrotro.data.model.robotmodel

class TextValue
{
    // Starts empty, so readers never see null.
    var text: String = ""
}
