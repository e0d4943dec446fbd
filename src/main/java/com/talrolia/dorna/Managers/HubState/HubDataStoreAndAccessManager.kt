/*
 * Keeps a list of known hub serial numbers, one stored access record per hub, and which hub is
 * currently selected, all held in SecureStorage. Every read goes to storage, and every write reads
 * the hub's record, changes one field and saves the whole record back. Methods named "Current"
 * pass the selected serial number to the matching per-hub method. The selection is loaded and all
 * stored hubs are marked reachable the first time the object is used.
 */
package com.talrolia.dorna.Managers.HubState

import com.talrolia.dorna.Data.Store.SecureStorage
import com.talrolia.dorna.Managers.HubState.DataModel.HubAccessDataModel

/**
 * The list of serial numbers and each hub's record are stored separately, so a record can exist
 * for a serial that is not in the list: the per-hub setters never call addHub.
 */
object HubDataStoreAndAccessManager : HubAccessManagerInterface, HubDataStoreInterface {

    /**
     * Cached copy of the selected serial number; setCurrentHub updates it together with its stored
     * value. It stays empty when no selection was ever saved.
     */
    private var selectedHubSerialNumber: String = ""


    /**
     * Runs once, on first access of the object, so reachability flags are reset to true at that
     * point and each stored record is rewritten.
     */
    init {
        selectedHubSerialNumber = SecureStorage.getString(SecureStorage.SELECTED_HUB_SERIAL_NUMBER).orEmpty()
        markAllHubsReachable()
    }


    private fun getCurrentHubAccessDataModel(): HubAccessDataModel {
        return getHubAccessDataModel(selectedHubSerialNumber)
    }

    /**
     * Never returns null: a missing or differently typed stored value gives a new record holding
     * only the serial number. That record is not saved here, so reads have no side effects.
     */
    private fun getHubAccessDataModel(forHubWithSerialNumber: String): HubAccessDataModel {
         val hubDataModel = SecureStorage.get(forHubWithSerialNumber) as? HubAccessDataModel
        hubDataModel?.let {
            return it
        }
        return HubAccessDataModel(forHubWithSerialNumber, null, null, null, null, null, null, null)
    }

    /**
     * A serial already in the list is ignored, so the list holds no duplicates when it is built
     * only through this method. New serials are appended at the end, which sets the order used by
     * the rotation.
     */
    override fun addHub(withSerialNumber: String) {
        if (!getStoredHubSerialNumbers().contains(withSerialNumber)){
            val tempStoredHubSerialNumbers = getStoredHubSerialNumbers()
            saveHubSerialNumbers(tempStoredHubSerialNumbers.plus(withSerialNumber))
        }
    }

    /**
     * A missing value, or one that is not an Array<String>, gives an empty array, so callers never
     * see null.
     */
    private fun getStoredHubSerialNumbers(): Array<String> {
        return (SecureStorage.get(SecureStorage.HUB_SERIAL_NUMBERS) as? Array<String>) ?: arrayOf()
    }

    /**
     * Advances the selection to the next hub in stored order and wraps around. For example, with
     * hubs [A, B, C], B moves to C and C moves to A. With zero or one hub, or when the current
     * serial is not in the list, nothing changes.
     */
    override fun changeHubSelectInRotaryFashion() {
        if (getHubs().size > 1) {
            val lastPosition = getHubs().size -1
            val index = getHubs().indexOf(getCurrentHubSerialNumber())
            if (index != -1) {
               if (index != lastPosition) {
                   setCurrentHub(getHubs()[index + 1])
               } else {
                   setCurrentHub(getHubs()[0])
               }
            }
        }
    }

    /**
     * Each call to setLocalIsReachable reads the hub's record and saves it again, once per stored
     * hub.
     */
    private fun markAllHubsReachable() {
        for (serialNumber in getHubs()) {
            setLocalIsReachable(serialNumber, true)
        }
    }

    /**
     * Rebuilds the list without the given serial, dropping every copy. A serial that is not listed
     * leaves the list unchanged.
     */
    override fun deleteHub(withSerialNumber: String) {
        var arrayOfSerialNumbers = arrayOf<String>()
        val tempStoredHubSerialNumbers = getStoredHubSerialNumbers()
        for (tempStoredHubSerialNumber in tempStoredHubSerialNumbers) {
            if (!tempStoredHubSerialNumber.contentEquals(withSerialNumber)) {
                arrayOfSerialNumbers = arrayOfSerialNumbers.plus(tempStoredHubSerialNumber)
            }
        }
        saveHubSerialNumbers(arrayOfSerialNumbers)
        // The hub's record is overwritten with a blank one holding only the serial number, rather
        // than being removed from storage.
        saveHubAccessDataModel(withSerialNumber, null)
    }

    /**
     * A null model is saved as a blank record, so the storage key always holds a
     * HubAccessDataModel after this call.
     */
    private fun saveHubAccessDataModel(serialNumber: String, hubAccessDataModel: HubAccessDataModel?) {
        if (hubAccessDataModel == null) {
            SecureStorage.save(serialNumber, HubAccessDataModel(serialNumber, null, null, null, null, null, null, null))
        } else {
            SecureStorage.save(serialNumber, hubAccessDataModel)
        }
    }

    private fun saveHubSerialNumbers(serialNumbersArray: Array<String>) {
        SecureStorage.save(SecureStorage.HUB_SERIAL_NUMBERS, serialNumbersArray)
    }

    override fun getCurrentHubLocalIsReachable(): Boolean {

        return getLocalIsReachable(selectedHubSerialNumber)
    }

    override fun getCurrentHubName(): String? {

        return getHubName(selectedHubSerialNumber)
    }

    /**
     * Returns the cached field without reading storage.
     */
    override fun getCurrentHubSerialNumber(): String? {

        return selectedHubSerialNumber
    }

    override fun getCurrentHubUsername(): String? {

        return getHubUsername(selectedHubSerialNumber)
    }

    override fun getCurrentHubVersion(): String? {

        return getHubVersion(selectedHubSerialNumber)
    }

    override fun getCurrentLocalAccessToken(): String? {

        return getLocalAccessToken(selectedHubSerialNumber)
    }

    override fun getCurrentLocalBaseUrl(): String? {

        return getLocalBaseUrl(selectedHubSerialNumber)
    }

    override fun getCurrentRemoteAccessToken(): String? {

        return getRemoteAccessToken(selectedHubSerialNumber)
    }

    override fun getCurrentRemoteBearerToken(): String? {

        return getRemoteBearerToken(selectedHubSerialNumber)
    }

    override fun getHubName(forHubWithSerialNumber: String): String? {

        return getHubAccessDataModel(forHubWithSerialNumber).hubName
    }

    override fun getHubUsername(forHubWithSerialNumber: String): String? {

        return getHubAccessDataModel(forHubWithSerialNumber).userName
    }

    override fun getHubVersion(forHubWithSerialNumber: String): String? {

        return getHubAccessDataModel(forHubWithSerialNumber).hubVersion
    }

    /**
     * Reads storage on every call, so a caller that loops over the result reads it again each time
     * it calls this.
     */
    override fun getHubs(): Array<String> {

        return getStoredHubSerialNumbers()
    }

    override fun getLocalAccessToken(forHubWithSerialNumber: String): String? {

        return getHubAccessDataModel(forHubWithSerialNumber).localAccessToken
    }

    override fun getLocalBaseUrl(forHubWithSerialNumber: String): String? {

        return getHubAccessDataModel(forHubWithSerialNumber).localBaseUrl
    }

    override fun getLocalIsReachable(forHubWithSerialNumber: String): Boolean {

        return getHubAccessDataModel(forHubWithSerialNumber).isLocalReachable
    }

    override fun getRemoteAccessToken(forHubWithSerialNumber: String): String? {

        return getHubAccessDataModel(forHubWithSerialNumber).remoteAccessToken
    }

    override fun getRemoteBearerToken(forHubWithSerialNumber: String): String? {

        return getHubAccessDataModel(forHubWithSerialNumber).remoteBearerToken
    }

    /**
     * Only persists the serial number. It does not change the cached selection and does not add
     * the hub to the list, unlike setCurrentHub.
     */
    override fun saveSelectedHub(withSerialNumber: String) {
        SecureStorage.save(SecureStorage.SELECTED_HUB_SERIAL_NUMBER, withSerialNumber)
    }

    /**
     * Order: the hub is added to the list, then the selection is cached and persisted, and then
     * the hub's record is saved under its serial number. Because of this, the hub becomes
     * selectable by the rotation.
     */
    override fun setCurrentHub(hubSerialNumber: String) {
        addHub(hubSerialNumber)
        selectedHubSerialNumber = hubSerialNumber
        saveSelectedHub(hubSerialNumber)
        // Writes the serial number into the record before it is saved, so a record created as a
        // blank default carries its own serial.
        getCurrentHubAccessDataModel().hubSerialNumber = hubSerialNumber
        saveHubAccessDataModel(hubSerialNumber, getCurrentHubAccessDataModel())
    }

    override fun setCurrentHubLocalIsReachable(isReachable: Boolean) {

        setLocalIsReachable(selectedHubSerialNumber, isReachable)
    }

    override fun setCurrentHubName(hubName: String?) {

        setHubName(selectedHubSerialNumber, hubName)
    }

    override fun setCurrentHubUsername(username: String?) {

        setHubUsername(selectedHubSerialNumber, username)
    }

    override fun setCurrentLocalAccessToken(localAccessToken: String?) {

        setLocalAccessToken(selectedHubSerialNumber, localAccessToken)
    }

    override fun setCurrentLocalBaseUrl(localBaseUrl: String?) {

        setLocalBaseUrl(selectedHubSerialNumber, localBaseUrl)
    }

    override fun setCurrentRemoteAccessToken(remoteAccessToken: String?) {

        setRemoteAccessToken(selectedHubSerialNumber, remoteAccessToken)
    }

    override fun setCurrentRemoteBearerToken(remoteBearerToken: String?) {

        setRemoteBearerToken(selectedHubSerialNumber, remoteBearerToken)
    }

    override fun setCurrentVersion(version: String?) {

        setHubVersion(selectedHubSerialNumber, version)
    }

    /**
     * This setter and the ones below follow the same pattern: read the record (or a blank one),
     * change one field, then save the full record. Two overlapping calls for the same hub can
     * therefore overwrite each other's change.
     */
    override fun setHubName(forHubWithSerialNumber: String, hubName: String?) {
        val hubAccessDataModel = getHubAccessDataModel(forHubWithSerialNumber)
        hubAccessDataModel.hubName = hubName
        saveHubAccessDataModel(forHubWithSerialNumber, hubAccessDataModel)
    }

    override fun setHubUsername(forHubWithSerialNumber: String, username: String?) {
        val hubAccessDataModel = getHubAccessDataModel(forHubWithSerialNumber)
        hubAccessDataModel.userName = username
        saveHubAccessDataModel(forHubWithSerialNumber, hubAccessDataModel)
    }

    override fun setHubVersion(forHubWithSerialNumber: String, hubVersion: String?) {
        val hubAccessDataModel = getHubAccessDataModel(forHubWithSerialNumber)
        hubAccessDataModel.hubVersion = hubVersion
        saveHubAccessDataModel(forHubWithSerialNumber, hubAccessDataModel)
    }

    override fun setLocalAccessToken(forHubWithSerialNumber: String, localAccessToken: String?) {
        val hubAccessDataModel = getHubAccessDataModel(forHubWithSerialNumber)
        hubAccessDataModel.localAccessToken = localAccessToken
        saveHubAccessDataModel(forHubWithSerialNumber, hubAccessDataModel)
    }

    override fun setLocalBaseUrl(forHubWithSerialNumber: String, localBaseUrl: String?) {
        val hubAccessDataModel = getHubAccessDataModel(forHubWithSerialNumber)
        hubAccessDataModel.localBaseUrl = localBaseUrl
        saveHubAccessDataModel(forHubWithSerialNumber, hubAccessDataModel)
    }

    /**
     * Also called from init for every listed hub with true. Calling it for a serial that has no
     * record creates and saves one.
     */
    override fun setLocalIsReachable(forHubWithSerialNumber: String, isReachable: Boolean) {
        val hubAccessDataModel = getHubAccessDataModel(forHubWithSerialNumber)
        hubAccessDataModel.isLocalReachable = isReachable
        saveHubAccessDataModel(forHubWithSerialNumber, hubAccessDataModel)
    }

    override fun setRemoteAccessToken(forHubWithSerialNumber: String, remoteAccessToken: String?) {
        val hubAccessDataModel = getHubAccessDataModel(forHubWithSerialNumber)
        hubAccessDataModel.remoteAccessToken = remoteAccessToken
        saveHubAccessDataModel(forHubWithSerialNumber, hubAccessDataModel)
    }

    override fun setRemoteBearerToken(forHubWithSerialNumber: String, remoteBearerToken: String?) {
        val hubAccessDataModel = getHubAccessDataModel(forHubWithSerialNumber)
        hubAccessDataModel.remoteBearerToken = remoteBearerToken
        saveHubAccessDataModel(forHubWithSerialNumber, hubAccessDataModel)
    }
}
