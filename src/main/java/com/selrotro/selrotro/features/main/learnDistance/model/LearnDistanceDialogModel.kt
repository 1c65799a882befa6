/*
 * Fixed dialog contents given as resource ids. LearnDistanceDialog skips any null field, so
 * Station sets no negative button or image, and DisconnectLearnDistance sets no image or
 * animation.
 */
package com.selrotro.selrotro.features.main.learnDistance.model

enum class LearnDistanceDialogModel(
    val titleRes: Int?,
    val subtitleRes: Int?,
    val positiveBtnTextRes: Int? = null,
    val negativeBtnTextRes: Int? = null,
    val imageRes: Int? = null,
    val lottieAnim: Int? = null
) {

    Station(
        2131951767,
        2131951766,
        2131953201, null,null, 2131886099
    ),

    DisconnectLearnDistance(
        2131951757,
        2131951754,
        2131951755,
        2131951756,
        null
    )




}
