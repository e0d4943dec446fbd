/*
 * Runs on its own thread: it opens a multicast socket on port 8000, joins a fixed group and passes
 * each datagram, decoded as text, with the sender's host address to the optional callback.
 * stopPoolingForMessage, called from another thread, clears the flag and closes the socket, so a
 * receive that is blocked throws and run ends through its finally block.
 */
package com.talrolia.dorna.Receiver

import android.content.Context
import android.util.Log

import java.net.DatagramPacket
import java.net.InetAddress
import java.net.MulticastSocket

class MulticastReceiver(
    val context: Context,
    val output : MulticastReceiverInterface?
    ) : Thread() {

    @Volatile var socket: MulticastSocket? = null
    var group: InetAddress? = null
    /**
     * Payloads longer than 256 bytes are cut to fit.
     */
    var buf = ByteArray(256)

    @Volatile var isRunning: Boolean = true

    override fun run() {
        try {
            output?.showMessage("trying to connect to multicast socket")
            socket = MulticastSocket(8000)
            val address = InetAddress.getByName("239.10.10.10")
            group = address
            socket?.joinGroup(address)
            output?.showMessage("joined group")
            output?.onConnected()

            while (isRunning) {
                val packet = DatagramPacket(buf, buf.size)
                socket?.receive(packet)

                val msg = String(packet.data, 0, packet.length)
                Log.i("MulticastPacketReceived", msg)
                output?.packetReceived(msg, packet.address.hostAddress)

            }

        } catch (e: Throwable) {
            // A close from stopPoolingForMessage arrives here too.
            output?.showError(e)
        } finally {
            if (socket != null && !socket!!.isClosed) {
                socket?.close()
            }
            output?.showMessage("left group")
        }
    }

    fun stopPoolingForMessage() {
        isRunning = false
        if (socket != null && !socket!!.isClosed) {
            socket?.close()
        }
    }


}
