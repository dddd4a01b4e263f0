/*
 * Stands in for the app's backend: the paths of the merchants, merchant entry, acquiring and staff screens,
 * answered from the stand-in's data (see BackendServer).
 */
package backend;

final class MerchantPaths {

    private MerchantPaths() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
    }
}
