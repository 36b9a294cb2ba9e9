/*
 * Holds global mutable state fields; the numeric ones start at -2.
 */
package com.melriria.radiofrequencejurarfj.utilities

object Constant {
    var stateLabel: String = ""
    var stateCode: Int = -2
    var stateName: String = ""
    var stateIndex: Int = -2
}
