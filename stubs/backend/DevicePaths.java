/*
 * Stands in for the app's backend: the paths of the devices, terminal applications and activation codes screens,
 * answered from the stand-in's data (see BackendServer).
 */
package backend;

final class DevicePaths {

    private DevicePaths() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
    }
}
