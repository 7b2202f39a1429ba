/*
 * Supplies a fixed, ordered list of six places, each pairing a coordinate with a marker drawable
 * and a raw audio resource.
 */
package com.selmelix.turismo.data

import com.selmelix.turismo.R
import com.selmelix.turismo.domain.Place

object PlacesRepository {

    /**
     * Indices run 1 to 6 in listed order and latitude moves steadily south with each index, so
     * sorting by index keeps this order.
     */
    private val places = listOf(
        Place(1, "Desembarco del telégrafo", -46.4331, -67.5129, R.drawable.pin1, R.raw.desembarcotelegrafo),
        Place(2, "Almacén Álvarez", -46.4342, -67.5152, R.drawable.pin2, R.raw.almacenalvarez),
        Place(3, "Surtidor Berezowsky", -46.4351, -67.5170, R.drawable.pin3, R.raw.surtidorberezowsky),
        Place(4, "Escuela N° 14", -46.4362, -67.5186, R.drawable.pin4, R.raw.escuela14),
        Place(5, "Vivienda Maimó", -46.4370, -67.5201, R.drawable.pin5, R.raw.viviendamaimo),
        Place(6, "Vivienda Romberg", -46.4379, -67.5218, R.drawable.pin6, R.raw.viviendaromberg)
    )

    /**
     * Returns the same read-only list instance on every call.
     */
    fun getPlaces(): List<Place> = places
}
