/*
 * Stands in for the app's backend: the paths of the data tab and performance screens,
 * answered from the stand-in's data (see BackendServer).
 */
package backend;

final class DataPaths {

    private DataPaths() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
    }
}
