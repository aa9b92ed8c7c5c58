package com.obnedor.com.santabiblia_tla.utils.notification

import java.util.Random

/**
 * The one random source the daily verse draws from.
 */
class RandomGenerator private constructor() {
    private val random = Random()

    /** A value from 0 up to, not including, bound. */
    fun nextInt(bound: Int) = random.nextInt(bound)

    companion object {
        private val instance = RandomGenerator()

        fun getInstance() = instance
    }
}
