package backend

/** Reply of the device registration (Devices_Register); the app reads no field of it. */
class BackendModel
