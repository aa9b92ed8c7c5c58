/*
 * Holds two private argument key strings, visible only within this file.
 */
package com.obnedor.com.santabiblia_tla.fragment

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
