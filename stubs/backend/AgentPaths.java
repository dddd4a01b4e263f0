/*
 * Stands in for the app's backend: the paths of the agents, teams and profit settings screens,
 * answered from the stand-in's data (see BackendServer).
 */
package backend;

final class AgentPaths {

    private AgentPaths() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
    }
}
