/*
 * Stands in for the app's backend: the paths of the account, security, feedback, notices and survey orders screens,
 * answered from the stand-in's data (see BackendServer).
 */
package backend;

final class AccountPaths {

    private AccountPaths() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
    }
}
