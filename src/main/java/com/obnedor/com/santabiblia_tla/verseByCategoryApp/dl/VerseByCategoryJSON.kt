/*
 * Declares an empty class with no members or behavior.
 */
package com.obnedor.com.santabiblia_tla.verseByCategoryApp.dl

class VerseByCategoryJSON {

}
