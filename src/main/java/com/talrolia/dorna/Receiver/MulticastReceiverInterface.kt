/*
 * Callback contract for a multicast listener: packets with sender, connection, messages, errors.
 */
package com.talrolia.dorna.Receiver

interface MulticastReceiverInterface {

    fun packetReceived(message : String, fromAddress : String)
    fun onConnected()
    fun showMessage(message : String)
    fun showError(throwable : Throwable)

}
