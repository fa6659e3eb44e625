package br.com.lorlavan.app;

import br.com.lorlavan.stub.ApiStubServer;

/** Starts the API stub once per JVM and points the app's base-URL setting at it. */
public final class TestApi {
    private TestApi() {
    }

    /**
     * The stub's base URL; the first call starts it on a free localhost port. The system property
     * is checked first because Robolectric may load this class in more than one class loader. Call it
     * from @BeforeClass: Robolectric creates the app before a test class's static initializer runs.
     */
    public static synchronized String start() {
        String url = System.getProperty("lorlavan.api.url");
        if (url == null) {
            url = "http://127.0.0.1:" + ApiStubServer.start(0).port() + "/api/";
            System.setProperty("lorlavan.api.url", url);
        }
        return url;
    }
}
