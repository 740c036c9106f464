package cn.welviren.club;

import server.ClubApiServer;

/**
 * Starts the club API stand-in (stubs/server) for a run and points this JVM's HTTP traffic at it
 * (http.proxyHost/http.proxyPort), so the app's club hosts reach it unchanged.
 */
public final class StubServer {

    private static ClubApiServer server;

    private StubServer() {
    }

    public static synchronized ClubApiServer startForApp() throws java.io.IOException {
        if (server == null) server = ClubApiServer.startDefault(0);
        // re-pointed each time: a test that ran its own server in between moved the proxy
        return server.useAsProxy();
    }
}
