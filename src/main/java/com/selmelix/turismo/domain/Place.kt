package com.selmelix.turismo.domain

/**
 * A historic place of the town: its walking-order index, its marker image (a drawable id) and
 * its story recording (a raw id).
 */
data class Place(
    val index: Int,
    val shortTitle: String,
    val latitude: Double,
    val longitude: Double,
    val icon: Int,
    val audio: Int
)
