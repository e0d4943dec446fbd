/*
 * Pairs a mutable low and high integer bound as a value-compared data class.
 */
package com.talrolia.dorna.DataModel.Endpoint.SubObjects

data class SensorRange(var low : Int, var high : Int)
