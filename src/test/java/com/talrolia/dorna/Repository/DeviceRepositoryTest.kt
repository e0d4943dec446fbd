/*
 * Tests the device repositories for the test hub. Each test loads the devices through the sorted
 * repository as the home screen does, running the main looper until the load's callback reports
 * whether the list changed. It then checks the device classes, states and order. setUp makes the
 * hub current with a local login before the repositories are first used.
 */
package com.talrolia.dorna.Repository

import android.os.Looper
import com.google.gson.Gson
import com.talrolia.dorna.Data.Store.SecureStorage
import com.talrolia.dorna.DataModel.IoTDevices.IoTDeviceBase
import com.talrolia.dorna.Managers.HubState.HubDataStoreAndAccessManager
import com.talrolia.dorna.SessionManager.SessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.hub.StandInHub

@RunWith(RobolectricTestRunner::class)
class DeviceRepositoryTest {
    private val hub = StandInHub()
    /**
     * Lazy, so the repositories are built on first use inside a test, after setUp has chosen the
     * hub and logged in.
     */
    private val repositories by lazy { HubRepositories(HUB) }

    @Before
    fun setUp() {
        HubDataStoreAndAccessManager.setCurrentHub(HUB)
        HubDataStoreAndAccessManager.setLocalBaseUrl(HUB, "https://127.0.0.1:8000/")
        SessionManager(HUB).loggedInLocal("owner-token")
    }

    @After
    fun tearDown() = hub.close()

    // Loads the devices as the home screen does; returns whether the list changed
    private fun load(): Boolean {
        // null until the callback runs, so the polling loop can tell "no answer yet" from
        // "unchanged".
        var changed: Boolean? = null
        repositories.sortedDeviceRepository.loadDevices { changed = it }
        // Up to 200 rounds of 50 ms. Each round idles the main looper so the callback can run.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            changed?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no answer")
    }

    // Each device's class with its endpoints' classes and states
    private fun describe(devices: List<IoTDeviceBase>?) = devices?.map { device ->
        device.javaClass.simpleName + device.endpointBases.map { it.javaClass.simpleName + Gson().toJson(it.state) }
    }

    @Test
    fun hubDevicesBecomeTheirClassesAndReadBackFromTheCache() {
        // The first load always changes the list, since nothing was loaded before.
        assertTrue(load())
        val devices = describe(repositories.deviceRepository.items)
        // Ten devices, each parsed into its own class with typed endpoints whose states come from
        // the hub's data. The two switch-like types with extra endpoints (blind, cooler) still
        // hold SwitchEndpoints.
        assertEquals("""
            TwoGangSwitch[SwitchEndpoint{"state":false}, SwitchEndpoint{"state":true}]
            FourGangSwitch[SwitchEndpoint{"state":false}, SwitchEndpoint{"state":false}, SwitchEndpoint{"state":false}, SwitchEndpoint{"state":false}]
            DimmerSwitch[DimmerEndpoint{"level":40,"state":true}]
            ColorLight[ColorEndpoint{"hue":120,"saturation":100,"colorTemperature":300,"level":80,"state":false}]
            BlindSwitch[SwitchEndpoint{"state":false}, SwitchEndpoint{"state":false}]
            CoolerSwitch[SwitchEndpoint{"state":false}, SwitchEndpoint{"state":false}, SwitchEndpoint{"state":false}]
            Thermostat[ThermostatEndpoint{"mode":"HEAT","fan":"AUTO","temperature":22,"state":true}]
            ThermostatRemote[ThermostatEndpoint{"mode":"COOL","fan":"LOW","temperature":24,"state":false}]
            Sensor[MotionSensorEndpoint{"value":0}]
            OneGangSwitch[SwitchEndpoint{"state":false}]
        """.trimIndent(), devices?.joinToString("\n"))
        // the next start reads the same classes and states from the cache
        assertEquals(devices, describe(HubRepositories(HUB).deviceRepository.items))
    }

    @Test
    fun deviceWithoutEndpointsIsKeptWithTheOthers() {
        // The third device loses its endpoints field in the hub's data.
        hub.device("00:00:00:00:00:03").remove("endpoints")
        assertTrue(load())
        // It is still one of the ten, not dropped while parsing.
        assertEquals(10, repositories.deviceRepository.items!!.size)
        assertEquals(emptyList<Any>(), repositories.deviceRepository.findBy("00:00:00:00:00:03")!!.endpointBases)
    }

    @Test
    fun onlyAChangedDigestReplacesTheDevices() {
        load()
        val devices = repositories.deviceRepository.items!!.toList()
        // Nothing changed on the hub, so the second load reports false and the items are left as
        // they were.
        assertFalse(load())
        assertEquals(devices, repositories.deviceRepository.items)

        // A state change on one endpoint of the second device is enough to make the next load
        // report a change.
        hub.endpoint("00:00:00:00:00:02", 1)["state"].asJsonObject.addProperty("state", "on")
        assertTrue(load())
        assertTrue(repositories.deviceRepository.findBy("00:00:00:00:00:02")!!.isOn)
    }

    @Test
    fun sortedDevicesLeaveOutBindingSourcesAndFollowTheStoredOrder() {
        load()
        // Read each time it is called, so it reflects the stored order without another load.
        val order = { repositories.sortedDeviceRepository.items!!.map { it.macAddress.takeLast(2) } }
        // Nine of the ten devices: the tenth, the one-gang switch, is left out of the sorted list.
        assertEquals(listOf("01", "02", "03", "04", "05", "06", "07", "08", "09"), order())
        SecureStorage.save(SecureStorage.DEVICE_ORDER, listOf("00:00:00:00:00:07", "00:00:00:00:00:0A", "00:00:00:00:00:03"))
        // Stored devices come first in stored order; an entry for a device that is not in the
        // sorted list is skipped. The rest keep their default order, e.g. 01 and 02 come after 07
        // and 03.
        assertEquals(listOf("07", "03", "01", "02", "04", "05", "06", "08", "09"), order())
    }

    companion object {
        private const val HUB = "HUB0001"
    }
}
