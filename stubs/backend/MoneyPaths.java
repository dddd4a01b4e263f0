/*
 * Stands in for the app's backend: the paths of the income, settlement cards, withdrawals and transactions screens,
 * answered from the stand-in's data (see BackendServer).
 */
package backend;

final class MoneyPaths {

    private MoneyPaths() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
    }
}
